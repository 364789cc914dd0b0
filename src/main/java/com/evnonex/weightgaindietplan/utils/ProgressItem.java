/*
 * Mutable segment spec for CustomSeekBar: a width given as a percentage of the bar, and a color
 * resource id.
 */
package com.evnonex.weightgaindietplan.utils;

public class ProgressItem {

   public float progressItemPercentage;
    public int color;
}
