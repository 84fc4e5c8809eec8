/*
 * Reserves a strip below each RecyclerView row and paints it as a filled rectangle. getItemOffsets
 * and onDraw each ask getDivider on their own for the same adapter position, so an implementation
 * should answer the same way both times, or the painted strip will not match the gap.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Draws a divider under each row; getDivider(position) says its size and colour (null: none). */
public abstract class LineItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();

    public abstract Divider getDivider(int position);

    public abstract static class Divider {
        public int width;
        public int height;
        public int color;
    }

    public static class SimpleDivider extends Divider {
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // getChildAdapterPosition gives RecyclerView.NO_POSITION (-1) for a view that is being
        // removed, so getDivider may receive -1.
        Divider divider = getDivider(parent.getChildAdapterPosition(view));
        // Only the bottom offset is set, so a divider of height 2 adds a 2-pixel gap under the
        // row. The width field is never read here.
        outRect.set(0, 0, 0, divider == null ? 0 : divider.height);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            Divider divider = getDivider(parent.getChildAdapterPosition(child));
            if (divider == null) {
                continue;
            }
            // The single Paint is shared by all rows, so its colour is set again before each
            // rectangle is drawn.
            paint.setColor(divider.color);
            int top = child.getBottom();
            // getBottom excludes the decoration offset, so the rectangle from top to top + height
            // fills exactly the gap reserved in getItemOffsets.
            c.drawRect(child.getLeft(), top, child.getRight(), top + divider.height, paint);
        }
    }
}
