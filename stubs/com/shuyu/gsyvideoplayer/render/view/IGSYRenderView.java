// Stand-in for GSYVideoPlayer: a render view (draws nothing here).
package com.shuyu.gsyvideoplayer.render.view;

public interface IGSYRenderView {
}
