// Stand-in for GSYVideoPlayer: the GL render view added to the given container (a plain SurfaceView here: no GL
// thread, draws nothing).
package com.shuyu.gsyvideoplayer.render.view;

import android.content.Context;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.render.glrender.GSYVideoGLViewBaseRender;
import com.shuyu.gsyvideoplayer.render.view.listener.IGSYSurfaceListener;
import com.shuyu.gsyvideoplayer.utils.MeasureHelper;

public class GSYVideoGLView extends SurfaceView implements IGSYRenderView {
    public interface ShaderInterface {
    }

    public IGSYSurfaceListener surfaceListener;
    public MeasureHelper.MeasureFormVideoParamsListener videoParamsListener;
    /**
     * Effect, matrix, custom renderer and render mode are only stored here, whereas the library's
     * GL view hands them to its GL renderer, which also calls the surface listener.
     */
    public ShaderInterface effect;
    public float[] matrixGL;
    public GSYVideoGLViewBaseRender customRender;
    public int mode;

    public GSYVideoGLView(Context context) {
        super(context);
    }

    public static GSYVideoGLView addGLView(Context context, ViewGroup textureViewContainer, int rotate,
                                           IGSYSurfaceListener surfaceListener,
                                           MeasureHelper.MeasureFormVideoParamsListener videoParamsListener,
                                           ShaderInterface effect, float[] transform,
                                           GSYVideoGLViewBaseRender customRender, int renderMode) {
        if (textureViewContainer.getChildCount() > 0) {
            textureViewContainer.removeAllViews();
        }
        GSYVideoGLView view = new GSYVideoGLView(context);
        view.surfaceListener = surfaceListener;
        view.videoParamsListener = videoParamsListener;
        view.effect = effect;
        view.matrixGL = transform;
        view.customRender = customRender;
        view.mode = renderMode;
        view.setRotation(rotate);
        textureViewContainer.addView(view);
        return view;
    }
}
