/*
 * Stand-in for the InMobi ads SDK (see com.inmobi.commons.InMobi): why an interstitial failed.
 * The stand-in never fails, so there are no codes.
 */
package com.inmobi.monetization;

public enum IMErrorCode {
}
