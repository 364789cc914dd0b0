/*
 * String constants in two groups: key names for a cross-promotion feature, and ad unit identifiers
 * for AdMob and Facebook ads, one per screen.
 */
package com.evnonex.weightgaindietplan.utils;

public class Constants {

    /**
     * Each of these three values is its own name in lowercase, so these act as lookup keys for a
     * banner URL, a package name and a cross-promotion preference, not as data.
     */
    public static String APP_BANNER_URL = "app_banner_url";
    public static String APP_PACKAGE_NAME="app_package_name";
    public static String FCM_CROSS_PROMO_PREF = "fcm_cross_promo_pref";

    /**
     * Application-level AdMob id, separate from the per-screen unit ids below.
     */
    public static String ADMOB_APP_ID = "YOUR_ADMOB_APP_ID";
    /**
     * Interstitial unit ids, one for each of these screens: launch, the four diet types, and tips.
     */
    public static final String INTERSTITIAL_AT_LAUNCH_WEIGHT_GAIN = "YOUR_INTERSTITIAL_AT_LAUNCH_WEIGHT_GAIN_ID";
    public static final String INTERSTITIAL_AT_WEIGHT_GAIN_STD_DIET = "YOUR_INTERSTITIAL_AT_WEIGHT_GAIN_STD_DIET_ID";
    public static final String INTERSTITIAL_AT_WEIGHT_GAIN_VEG_DIET = "YOUR_INTERSTITIAL_AT_WEIGHT_GAIN_VEG_DIET_ID";
    public static final String INTERSTITIAL_AT_WEIGHT_GAIN_VEGAN_DIET = "YOUR_INTERSTITIAL_AT_WEIGHT_GAIN_VEGAN_DIET_ID";
    public static final String INTERSTITIAL_AT_WEIGHT_GAIN_KETO_DIET = "YOUR_INTERSTITIAL_AT_WEIGHT_GAIN_KETO_DIET_ID";
    public static final String INTERSTITIAL_AT_WEIGHT_GAIN_TIPS = "YOUR_INTERSTITIAL_AT_WEIGHT_GAIN_TIPS_ID";


    /**
     * AdMob unit ids for the second screen and each of the four diet types; this group has no tips
     * entry.
     */
    public static final String ADMOB_AT_SECOND_SCREEN_ID_WEIGHT_GAIN = "YOUR_ADMOB_AT_SECOND_SCREEN_ID_WEIGHT_GAIN";
    public static final String ADMOB_WEIGHT_GAIN_STD_DIET = "YOUR_ADMOB_WEIGHT_GAIN_STD_DIET_ID";
    public static final String ADMOB_WEIGHT_GAIN_VEG_DIET = "YOUR_ADMOB_WEIGHT_GAIN_VEG_DIET_ID";
    public static final String ADMOB_WEIGHT_GAIN_VEGAN_DIET = "YOUR_ADMOB_WEIGHT_GAIN_VEGAN_DIET_ID";
    public static final String ADMOB_WEIGHT_GAIN_KETO_DIET = "YOUR_ADMOB_WEIGHT_GAIN_KETO_DIET_ID";



    /**
     * Facebook ids that match the five AdMob ids above one to one: second screen, standard, veg,
     * vegan and keto.
     */
    public static final String FACEBOOK_AT_SECOND_SCREEN_ID_WEIGHT_GAIN = "YOUR_FACEBOOK_AT_SECOND_SCREEN_ID_WEIGHT_GAIN";
    public static final String FACEBOOK_WEIGHT_GAIN_STD_DIET = "YOUR_FACEBOOK_WEIGHT_GAIN_STD_DIET_ID";
    public static final String FACEBOOK_WEIGHT_GAIN_VEG_DIET = "YOUR_FACEBOOK_WEIGHT_GAIN_VEG_DIET_ID";
    public static final String FACEBOOK_WEIGHT_GAIN_VEGAN_DIET = "YOUR_FACEBOOK_WEIGHT_GAIN_VEGAN_DIET_ID";
    public static final String FACEBOOK_WEIGHT_GAIN_KETO_DIET = "YOUR_FACEBOOK_WEIGHT_GAIN_KETO_DIET_ID";

}
