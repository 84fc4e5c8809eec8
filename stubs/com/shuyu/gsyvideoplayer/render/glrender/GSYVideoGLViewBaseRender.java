// Stand-in for GSYVideoPlayer: the base of the GL renderers.
package com.shuyu.gsyvideoplayer.render.glrender;

public abstract class GSYVideoGLViewBaseRender {
}
