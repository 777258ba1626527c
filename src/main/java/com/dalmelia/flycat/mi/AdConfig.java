/*
 * Holds the mediation app identifier and the slot identifiers that the launcher and the
 * interstitial loader read.
 */
package com.dalmelia.flycat.mi;

public class AdConfig {
    public static String APP_ID = "YOUR_APP_ID";
    public static String INSERT_SLOT_ID = "YOUR_INSERT_SLOT_ID";
    public static String BANNER_SLOT_ID = "YOUR_BANNER_SLOT_ID";
}
