/*
 * Holds the custom permission name for JPush messages as a compile-time string constant.
 */
package cn.calnovo.yy;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="cn.calnovo.yy.permission.JPUSH_MESSAGE";
  }
}
