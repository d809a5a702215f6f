// Stand-in for an ad served by AppLovin MAX: the ad unit it belongs to.
package com.applovin.mediation;

public class MaxAd {
    private final String adUnitId;

    public MaxAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
