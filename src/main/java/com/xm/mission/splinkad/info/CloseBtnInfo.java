package com.xm.mission.splinkad.info;

/**
 * refresh: seconds between banner refreshes; interstitialclickbletime: seconds counted down after
 * an interstitial is shown.
 */
public class CloseBtnInfo {
    private int refresh;
    private int interstitialclickbletime;

    public int getRefresh() {
        return refresh;
    }

    public int getInterstitialclickbletime() {
        return interstitialclickbletime;
    }

    @Override
    public String toString() {
        return "CloseBtnInfo{refresh=" + refresh + ", interstitialclickbletime=" + interstitialclickbletime + "}";
    }
}
