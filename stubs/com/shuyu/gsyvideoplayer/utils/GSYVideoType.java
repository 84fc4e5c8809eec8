// Stand-in for GSYVideoPlayer: the render and show types (0: texture render, default show).
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {
    private static int renderType = 0;
    private static int showType = 0;

    public static int getRenderType() {
        return renderType;
    }

    public static int getShowType() {
        return showType;
    }
}
