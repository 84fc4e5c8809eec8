// Stand-in for GSYVideoPlayer: the default player kernel (decodes nothing here).
package com.shuyu.gsyvideoplayer.player;

public class DefaultPlayerFactory implements IPlayerManager {
}
