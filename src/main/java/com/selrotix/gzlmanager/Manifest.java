/*
 * Holds the app's custom permission name as a single string constant.
 */
package com.selrotix.gzlmanager;

public final class Manifest {
  public static final class permission {
    public static final String gzlmanager = "getui.permission.GetuiService.com.selrotix.gzlmanager";
  }
}
