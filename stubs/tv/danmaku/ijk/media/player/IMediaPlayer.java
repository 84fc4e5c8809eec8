// Stand-in for ijkplayer (GSYVideoPlayer): the media player type.
package tv.danmaku.ijk.media.player;

public interface IMediaPlayer {
}
