// Stand-in for GSYVideoPlayer's ExoPlayer module: the Exo player kernel (decodes nothing here).
package tv.danmaku.ijk.media.exo2;

import com.shuyu.gsyvideoplayer.player.IPlayerManager;

public class Exo2PlayerManager implements IPlayerManager {
}
