/*
 * An empty class body: no fields, methods or declared constructors.
 */
package com.selrotix.gzlmanager.bean;

public class SearchInfoListBean {
}
