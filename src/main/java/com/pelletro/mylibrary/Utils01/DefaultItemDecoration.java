/*
 * Reserves a strip width pixels wide to the right of each child and height pixels tall below it,
 * and paints both strips in one colour before the children draw. Items whose view type is listed
 * in excluded get neither space nor paint. With nothing listed, every item is decorated.
 */
package com.pelletro.mylibrary.Utils01;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps of width w right of and height h below each item, painted in color; items of the excluded
 * view types get none.
 */
public class DefaultItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int width;
    private final int height;
    private final int[] excluded;

    public DefaultItemDecoration(int color, int width, int height, int... excluded) {
        paint.setColor(color);
        this.width = width;
        this.height = height;
        this.excluded = excluded;
    }

    private boolean isExcluded(View view, RecyclerView parent) {
        int viewType = parent.getChildViewHolder(view).getItemViewType();
        for (int type : excluded) {
            if (type == viewType) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Excluded items keep the zero offsets that RecyclerView passes in.
        if (!isExcluded(view, parent)) {
            outRect.set(0, 0, width, height);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!isExcluded(child, parent)) {
                // The right strip runs down to bottom + height, so it also fills the corner. With
                // width 4 and height 4, a child at (0,0)-(100,100) gets (100,0)-(104,104) on the
                // right and (0,100)-(100,104) below.
                canvas.drawRect(child.getRight(), child.getTop(), child.getRight() + width, child.getBottom() + height, paint);
                canvas.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + height, paint);
            }
        }
    }
}
