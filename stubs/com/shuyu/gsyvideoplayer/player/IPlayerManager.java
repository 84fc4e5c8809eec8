// Stand-in for GSYVideoPlayer: the type of a player kernel class.
package com.shuyu.gsyvideoplayer.player;

public interface IPlayerManager {
}
