/*
 * Stand-in for the Facebook Audience Network SDK (an ad service that this network can't reach):
 * why a load failed; here only ever for want of a fill.
 */
package com.facebook.ads;

/**
 * Carries no error code or message, unlike the SDK's AdError.
 */
public class AdError {

    public static final AdError NO_FILL = new AdError();
}
