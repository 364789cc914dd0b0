/*
 * Holds two shared string values: a broadcast filter action and a progress key.
 */
package com.evnonex.weightgaindietplan.utils;

public class AppUtils {

    public static String WORKOUT_BROADCAST_FILTER = "com.android.weightgain";
    public static String KEY_PROGRESS = "weightgainProgress";
}
