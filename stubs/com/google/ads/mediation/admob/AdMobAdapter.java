// Stand-in for Google Mobile Ads (not served): the AdMob mediation adapter, named only as the key of request extras.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
