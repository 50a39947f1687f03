package com.selrotix.gzlmanager.bean;

/**我的收藏bean
 */
public class MyCollectBean {
}
