// Stand-in for GSYVideoPlayer: a TextureView render view added to the given container (draws nothing here).
package com.shuyu.gsyvideoplayer.render.view;

import android.content.Context;
import android.view.TextureView;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.render.view.listener.IGSYSurfaceListener;
import com.shuyu.gsyvideoplayer.utils.MeasureHelper;

public class GSYTextureView extends TextureView implements IGSYRenderView {
    /**
     * Stored and never called here, whereas the library's view calls this listener when its
     * surface texture is ready and sizes itself to the video through the params listener below.
     */
    public IGSYSurfaceListener surfaceListener;
    public MeasureHelper.MeasureFormVideoParamsListener videoParamsListener;

    public GSYTextureView(Context context) {
        super(context);
    }

    public static GSYTextureView addTextureView(Context context, ViewGroup textureViewContainer, int rotate,
                                     IGSYSurfaceListener surfaceListener,
                                     MeasureHelper.MeasureFormVideoParamsListener videoParamsListener) {
        if (textureViewContainer.getChildCount() > 0) {
            textureViewContainer.removeAllViews();
        }
        GSYTextureView view = new GSYTextureView(context);
        view.surfaceListener = surfaceListener;
        view.videoParamsListener = videoParamsListener;
        view.setRotation(rotate);
        textureViewContainer.addView(view);
        return view;
    }
}
