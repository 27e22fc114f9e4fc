/*
 * Draws a centred row of dots for a MagicIndicator pager, enlarging and recolouring the dot at the
 * current page, and reports which dot a tap lands on. onPageSelected stores the index and redraws.
 * Scroll progress is ignored, so the selection jumps rather than animates.
 */
package com.milarix.linziculture.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * 圆点指示器：选中的圆点放大并变色，点击圆点回调其序号
 */
public class ScaleCircleNavigator extends View implements IPagerNavigator {
    private int mCircleCount;
    private int mNormalCircleColor;
    private int mSelectedCircleColor;
    private int mCurrentIndex;
    private int mRadius;
    private int mSpacing;
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnCircleClickListener mCircleClickListener;

    public interface OnCircleClickListener {
        void onClick(int index);
    }

    public ScaleCircleNavigator(Context context) {
        super(context);
        // A 3dp radius and an 8dp gap, converted to pixels once using the context's density.
        mRadius = UIUtil.dip2px(context, 3);
        mSpacing = UIUtil.dip2px(context, 8);
    }

    public void setCircleCount(int count) {
        mCircleCount = count;
    }

    public void setNormalCircleColor(int color) {
        mNormalCircleColor = color;
    }

    public void setSelectedCircleColor(int color) {
        mSelectedCircleColor = color;
    }

    public void setCircleClickListener(OnCircleClickListener listener) {
        mCircleClickListener = listener;
    }

    private int circleX(int index) {
        // Total row width: with 5 dots of radius 6px and spacing 16px, the width is 5*12 + 4*16 =
        // 124px. The first centre then sits at (width-124)/2 + 6, and each following centre is
        // 28px further along.
        int width = mCircleCount * 2 * mRadius + (mCircleCount - 1) * mSpacing;
        return (getWidth() - width) / 2 + mRadius + index * (2 * mRadius + mSpacing);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < mCircleCount; i++) {
            boolean selected = i == mCurrentIndex;
            mPaint.setColor(selected ? mSelectedCircleColor : mNormalCircleColor);
            // The selected dot is drawn at 1.5 times the radius, but positions still use the
            // normal radius, so an enlarged dot sits closer to its neighbours.
            canvas.drawCircle(circleX(i), getHeight() / 2f, selected ? mRadius * 1.5f : mRadius, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && mCircleClickListener != null) {
            for (int i = 0; i < mCircleCount; i++) {
                // A tap counts for a dot when it falls within radius plus half the gap of that
                // dot's centre horizontally; the vertical position is not checked.
                if (Math.abs(event.getX() - circleX(i)) <= mRadius + mSpacing / 2) {
                    mCircleClickListener.onClick(i);
                }
            }
        }
        // Returning true for every event keeps the view receiving the gesture, so that ACTION_UP
        // arrives.
        return true;
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentIndex = position;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onAttachToMagicIndicator() {
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    @Override
    public void notifyDataSetChanged() {
        invalidate();
    }
}
