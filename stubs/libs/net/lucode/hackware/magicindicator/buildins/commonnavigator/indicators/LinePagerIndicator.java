// Stand-in for MagicIndicator's LinePagerIndicator (net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators):
// a line along the bottom under the selected title, sliding to the next title during a swipe.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mLineHeight;
    private List<Rect> mPositionDataList;
    private float mStartX;
    private float mEndX;

    public LinePagerIndicator(Context context) {
        super(context);
        mLineHeight = UIUtil.dip2px(context, 3);
    }

    /**
     * The line takes the first colour.
     */
    public void setColors(Integer... colors) {
        // Only the first colour is used, and passing none throws. The library's LinePagerIndicator
        // keeps them all and blends the line between neighbouring titles' colours while swiping.
        mPaint.setColor(colors[0]);
        invalidate();
    }

    @Override
    public void onPositionDataProvide(List<Rect> dataList) {
        mPositionDataList = dataList;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mPositionDataList == null) {
            return;
        }
        Rect current = mPositionDataList.get(position);
        Rect next = position + 1 < mPositionDataList.size() ? mPositionDataList.get(position + 1) : current;
        mStartX = current.left + (next.left - current.left) * positionOffset;
        mEndX = current.right + (next.right - current.right) * positionOffset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(mStartX, getHeight() - mLineHeight, mEndX, getHeight(), mPaint);
    }
}
