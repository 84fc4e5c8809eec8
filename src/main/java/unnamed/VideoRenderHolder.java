/*
 * Creates the player's render view and places views inside a container, both based on
 * GSYVideoType's global settings. initRender picks surface, GL or texture rendering from the
 * render type and stores the result in render. addCenteredView centres a child inside a
 * RelativeLayout or FrameLayout and sizes it by the show type.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.shuyu.gsyvideoplayer.render.glrender.GSYVideoGLViewBaseRender;
import com.shuyu.gsyvideoplayer.render.view.GSYSurfaceView;
import com.shuyu.gsyvideoplayer.render.view.GSYTextureView;
import com.shuyu.gsyvideoplayer.render.view.GSYVideoGLView;
import com.shuyu.gsyvideoplayer.render.view.IGSYRenderView;
import com.shuyu.gsyvideoplayer.render.view.listener.IGSYSurfaceListener;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.utils.MeasureHelper;

public class VideoRenderHolder {
    /**
     * Null until initRender runs; each later call replaces the reference with the newly created
     * view.
     */
    public IGSYRenderView render;


    public void initRender(Context context,
                           ViewGroup surfaceView,
                           int rotate,
                           IGSYSurfaceListener display,
                           MeasureHelper.MeasureFormVideoParamsListener listener,
                           GSYVideoGLView.ShaderInterface shaderInterface,
                           float[] matrixGL,
                           GSYVideoGLViewBaseRender renderProxy,
                           int effectFilter) {
        // 1: surface, 2: GL surface, otherwise texture
        if (GSYVideoType.getRenderType() == 1) {
            render = GSYSurfaceView.addSurfaceView(context, surfaceView, rotate, display, listener);
        } else if(GSYVideoType.getRenderType() == 2) {
            // Only this GL branch uses shaderInterface, matrixGL, renderProxy and effectFilter;
            // the other two branches ignore them.
            render = GSYVideoGLView.addGLView(context, surfaceView, rotate, display, listener, shaderInterface, matrixGL, renderProxy, effectFilter);
        } else {
            render = GSYTextureView.addTextureView(context, surfaceView, rotate, display, listener);
        }
    }

    public static void addCenteredView(ViewGroup container, View view) {
        // Show type 0 makes the child fill the container; any other show type wraps it to its own
        // size, for example show type 1 gives WRAP_CONTENT for both width and height.
        int wrap = GSYVideoType.getShowType() != 0 ?
                ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;
        // A container of any other class gets nothing added, so the view stays detached without
        // any error.
        if (container instanceof RelativeLayout) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(wrap, wrap);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            container.addView(view, layoutParams);
        } else if (container instanceof FrameLayout) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(wrap, wrap);
            layoutParams.gravity = Gravity.CENTER;
            container.addView(view, layoutParams);
        }
    }
}
