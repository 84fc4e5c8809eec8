// Stand-in for GSYVideoPlayer: a custom GL renderer.
package com.shuyu.gsyvideoplayer.render.glrender;

public abstract class CustomGlRender {
}
