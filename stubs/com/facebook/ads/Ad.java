/*
 * Stand-in for the Facebook Audience Network SDK (an ad service that this network can't reach):
 * an ad that the listeners are told about.
 */
package com.facebook.ads;

/**
 * Declares no methods, unlike the SDK's Ad.
 */
public interface Ad {
}
