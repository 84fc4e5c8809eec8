package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;

/** A floating view dragged by DragTouchListener: touch points, its animator, options and position. */
public class FloatingViewController {
    public float downX;
    public float downY;
    public float upX;
    public float upY;
    public boolean isMoved;
    public int touchSlop;
    public ValueAnimator animator;
    public Options options = new Options();
    public Positioner positioner;

    public static void startAnimator(FloatingViewController controller) {
        controller.animator.start();
    }

    /** moveType 3 slides to the nearer side, 4 returns to the origin. */
    public static class Options {
        public Context context;
        public int moveType;
        public int slideLeftMargin;
        public int slideRightMargin;
        public int originX;
        public int originY;
        public FloatingStateListener stateListener;
    }

    /** Reads and moves the floating view's position. */
    public interface Positioner {
        int getX();

        int getY();

        void updateX(int x);

        void updateXY(int x, int y);
    }
}
