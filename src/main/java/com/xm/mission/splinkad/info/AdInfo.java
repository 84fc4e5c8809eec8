package com.xm.mission.splinkad.info;

/**
 * One ad unit of a slot: id is the ad unit id, positionName the slot, type the format
 * (AndroidUtils.toAdType: 0 banner, 1 interstitial, 2 rewarded, 3 native banner, 4 native list).
 */
public class AdInfo {
    private String id;
    private String positionName;
    private int type;

    public String getId() {
        return id;
    }

    public String getPositionName() {
        return positionName;
    }

    public int getType() {
        return type;
    }
}
