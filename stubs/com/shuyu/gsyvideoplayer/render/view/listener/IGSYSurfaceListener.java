// Stand-in for GSYVideoPlayer: listener for a render view's surface.
package com.shuyu.gsyvideoplayer.render.view.listener;

public interface IGSYSurfaceListener {
}
