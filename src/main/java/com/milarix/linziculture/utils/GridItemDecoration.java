/*
 * Spaces a GridLayoutManager list. getItemOffsets splits each column gap so that every cell gives
 * up the same width, and onDraw paints those left, right and bottom gaps in the builder's colour.
 * All values are fixed at build time.
 */
package com.milarix.linziculture.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格列表的间隔：列间 horizontalSpan，行间 verticalSpan，用 color 填充；showLastLine 为 false 时最后一行下方不留间隔
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {
    private int horizontalSpan;
    private int verticalSpan;
    private boolean showLastLine;
    private Paint paint = new Paint();

    private GridItemDecoration(Builder builder) {
        horizontalSpan = builder.horizontalSpan;
        verticalSpan = builder.verticalSpan;
        showLastLine = builder.showLastLine;
        paint.setColor(builder.color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Assumes a GridLayoutManager; any other layout manager makes this cast throw.
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter().getItemCount();
        int column = position % spanCount;
        // Last-row test: with 10 items in 3 columns the remainder is 1, so only position 9 is on
        // the last row. With 9 items the remainder is 0, so positions 6 to 8 are.
        boolean lastLine = position >= count - (count % spanCount == 0 ? spanCount : count % spanCount);
        // The left and right offsets of each cell add up to
        // horizontalSpan*(spanCount-1)/spanCount, and every gap between neighbours sums to
        // horizontalSpan. With a 30px span and 3 columns, the cells get 0/20, 10/10 and 20/0.
        outRect.left = column * horizontalSpan / spanCount;
        outRect.right = horizontalSpan - (column + 1) * horizontalSpan / spanCount;
        outRect.bottom = lastLine && !showLastLine ? 0 : verticalSpan;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            Rect offsets = new Rect();
            // Reads the offsets back from the layout manager so the painted strips match what
            // getItemOffsets reserved.
            parent.getLayoutManager().calculateItemDecorationsForChild(child, offsets);
            c.drawRect(child.getLeft() - offsets.left, child.getTop(), child.getLeft(), child.getBottom(), paint);
            c.drawRect(child.getRight(), child.getTop(), child.getRight() + offsets.right, child.getBottom(), paint);
            // The bottom strip also spans the side offsets, so the corners where row and column
            // gaps meet are filled.
            c.drawRect(child.getLeft() - offsets.left, child.getBottom(), child.getRight() + offsets.right,
                    child.getBottom() + offsets.bottom, paint);
        }
    }

    public static class Builder {
        private Context context;
        private int horizontalSpan;
        private int verticalSpan;
        private int color;
        /**
         * Defaults to true, so the last row keeps its bottom gap unless this is turned off.
         */
        private boolean showLastLine = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setHorizontalSpan(@DimenRes int id) {
            horizontalSpan = context.getResources().getDimensionPixelSize(id);
            return this;
        }

        public Builder setVerticalSpan(@DimenRes int id) {
            verticalSpan = context.getResources().getDimensionPixelSize(id);
            return this;
        }

        public Builder setColorResource(@ColorRes int id) {
            color = ContextCompat.getColor(context, id);
            return this;
        }

        public Builder setShowLastLine(boolean showLastLine) {
            this.showLastLine = showLastLine;
            return this;
        }

        public GridItemDecoration build() {
            return new GridItemDecoration(this);
        }
    }
}
