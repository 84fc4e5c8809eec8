// Stand-in for GSYVideoPlayer: render measuring (only the listener type is named).
package com.shuyu.gsyvideoplayer.utils;

public class MeasureHelper {
    public interface MeasureFormVideoParamsListener {
    }
}
