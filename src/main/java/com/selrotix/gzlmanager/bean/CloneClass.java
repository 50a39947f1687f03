/*
 * ArrayList subclass adding one public int; clone returns ArrayList's shallow copy, cast back.
 */
package com.selrotix.gzlmanager.bean;

import java.util.ArrayList;

public class CloneClass extends ArrayList implements Cloneable{

    public int aInt;

    @Override
    public ArrayList clone() {
        return (CloneClass) super.clone();
    }
}
