package com.vungle.warren;

/**
 * Stand-in for the Vungle SDK (an ad service, not served here): the play options; none is set
 * here.
 */
public class AdConfig {
}
