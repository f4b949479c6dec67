/*
 * Stand-in for the R class of Umeng's umzid library (not on Maven Central): its one string the project
 * reads is the app's own app_name.
 */
package com.umeng.umzid;

public final class R {
    public static final class string {
        public static final int app_name = com.drarotia.launcherv4.R.string.app_name;
    }
}
