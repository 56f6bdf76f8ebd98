/*
 * Draws a divider in two steps. getItemOffsets reserves a one-pixel gap after each row except the
 * last, and onDraw paints a grey rectangle into that gap. Both steps use the same isLast check and
 * LINE_PX, so the line lands exactly in the space that was reserved. Rows with no known adapter
 * position still get a gap and a line.
 */
package com.brinorel.desis.teacher.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A 1px grey line between the rows of a list: under each row for LinearLayout.VERTICAL, right of
 * each column for LinearLayout.HORIZONTAL. The last item gets none.
 */
public class LineItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * This value is both the size of the gap that is reserved and the thickness of the rectangle
     * that is drawn, so the two always match.
     */
    private static final int LINE_PX = 1;
    private final Paint paint = new Paint();
    /**
     * Any value other than LinearLayout.VERTICAL is treated as horizontal.
     */
    private final int orientation;

    public LineItemDecoration(Context context, int orientation) {
        this.orientation = orientation;
        paint.setColor(ContextCompat.getColor(context, android.R.color.darker_gray));
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The last item's offsets are all zero, so no gap is left after the list's end.
        if (isLast(view, parent, state)) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == LinearLayout.VERTICAL) {
            outRect.set(0, 0, 0, LINE_PX);
        } else {
            outRect.set(0, 0, LINE_PX, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent, state)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayout.VERTICAL) {
                // The line starts below the child's bottom margin and is shifted by its
                // translation, so it follows a row while it animates. For example, bottom 120,
                // margin 4 and translationY 0 fill pixel row 124.
                int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + LINE_PX, paint);
            } else {
                // Horizontal lists get the same calculation along the x axis, using the right
                // edge, right margin and translationX.
                int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
                c.drawRect(left, parent.getPaddingTop(), left + LINE_PX, parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }

    private static boolean isLast(View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A child that is being removed reports NO_POSITION and is never treated as last. With 5
        // items, only position 4 is last.
        return position != RecyclerView.NO_POSITION && position == state.getItemCount() - 1;
    }
}
