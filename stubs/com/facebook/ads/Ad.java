package com.facebook.ads;

/**
 * Stand-in for Audience Network (an ad service, not served here): what every ad of the network is.
 */
public interface Ad {
}
