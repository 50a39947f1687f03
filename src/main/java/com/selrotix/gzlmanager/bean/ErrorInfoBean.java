/*
 * Declares an empty class with no fields, methods or explicit constructor.
 */
package com.selrotix.gzlmanager.bean;

public class ErrorInfoBean {
}
