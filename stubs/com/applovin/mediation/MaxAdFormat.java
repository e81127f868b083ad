// Stand-in for AppLovin MAX ad formats (ad service not rebuilt).
package com.applovin.mediation;

public enum MaxAdFormat { MREC }
