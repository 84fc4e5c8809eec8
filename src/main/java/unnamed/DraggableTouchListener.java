/*
 * Lets a user drag a video player inside a FrameLayout by moving its left and top margins with the
 * finger. The down event stores the start point and the finger's offset from the player's corner,
 * each move puts the corner at finger minus offset clamped to 0..maxLeft and 0..maxTop, and the up
 * event decides whether the gesture was a tap.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class DraggableTouchListener implements View.OnTouchListener {

    /**
     * Largest left margin allowed; with maxLeft 300, a move that would give leftMargin 350 is held
     * at 300.
     */
    public int maxLeft;
    public int maxTop;
    public GSYBaseVideoPlayer player;

    public int downX;
    public int downY;
    public int offsetX;
    public int offsetY;


    public DraggableTouchListener(GSYBaseVideoPlayer player, int maxLeft , int maxTop){
        this.maxLeft = maxLeft;
        this.maxTop = maxTop;
        this.player = player;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int currX = (int) event.getRawX();
        int currY = (int) event.getRawY();
        int action = event.getAction();
        switch (action & MotionEvent.ACTION_MASK) {

            case MotionEvent.ACTION_UP:
                // Under 5 pixels of travel on both axes counts as a tap and returns false so the
                // click still happens; larger moves are consumed.
                if (Math.abs(downY - currY) < 5 && Math.abs(downX - currX) < 5) {
                    return false;
                }
                return true;
            case MotionEvent.ACTION_DOWN:
                downX = currX;
                downY = currY;
                FrameLayout.LayoutParams downParams = (FrameLayout.LayoutParams)player.getLayoutParams();
                // Example: leftMargin 100 and a touch at raw x 150 give offsetX 50, so a later
                // move to x 400 sets leftMargin 350.
                offsetX = currX - downParams.leftMargin;
                offsetY = currY - downParams.topMargin;
                break;

            case MotionEvent.ACTION_MOVE:
                FrameLayout.LayoutParams lParams = (FrameLayout.LayoutParams)player.getLayoutParams();
                lParams.leftMargin = currX - offsetX;
                lParams.topMargin = currY - offsetY;
                int right = lParams.leftMargin ;
                int bottom = lParams.topMargin;
                // 不能跑到屏幕外面去了
                if (right >= maxLeft) {
                    lParams.leftMargin = maxLeft;
                }
                if (bottom >= maxTop) {
                    lParams.topMargin = maxTop;
                }
                // The zero checks run after the max checks, so 0 wins if a max is negative.
                if (lParams.leftMargin <= 0) {
                    lParams.leftMargin = 0;
                }
                if (lParams.topMargin <= 0) {
                    lParams.topMargin = 0;
                }
                player.setLayoutParams(lParams);
                break;
        }
        return false;
    }
}
