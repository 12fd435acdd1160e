package com.belvonia.torchlight;

/**
 * Publisher ids passed to UcUnionAdSdk.loadAds for traffic, banner and interstitial ads.
 */
public class Constant {

    public static String UC_TRAFFIC = "YOUR_UC_TRAFFIC_PUB_ID";
    public static String UC_INTERSTITIAL = "YOUR_UC_INTERSTITIAL_PUB_ID";
    public static String UC_BANNER = "YOUR_UC_BANNER_PUB_ID";
}
