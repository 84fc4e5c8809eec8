package com.xm.mission.splink.info;

import com.xm.mission.splinkad.info.AdInfo;
import com.xm.mission.splinkad.info.CloseBtnInfo;

import java.util.List;

/**
 * The ad configuration (read with Gson): the close-button settings, the offered app and the ad
 * slots.
 */
public class ConfigInfo {
    private CloseBtnInfo closeBtnInfo;
    private AppInfo app;
    private List<AdInfo> adInfos;

    public CloseBtnInfo getCloseBtnInfo() {
        return closeBtnInfo;
    }

    public AppInfo getApp() {
        return app;
    }

    public List<AdInfo> getAdInfos() {
        return adInfos;
    }
}
