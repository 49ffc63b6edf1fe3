/* Stand-in for the Google Mobile Ads SDK (not served): ads never fill. */
package com.google.ads.mediation.admob;

public final class AdMobAdapter {}
