// Stand-in for PhotoView's PhotoViewAttacher (com.github.chrisbanes.photoview): zooms an ImageView by touch; a double
// tap switches between 1x and 2x at the tapped point, a pinch scales between 1x and 3x.
package com.github.chrisbanes.photoview;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

public class PhotoViewAttacher implements View.OnTouchListener {
    private final ImageView mImageView;
    private final GestureDetector mGestureDetector;
    private final ScaleGestureDetector mScaleDetector;

    public PhotoViewAttacher(ImageView imageView) {
        mImageView = imageView;
        mGestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A double tap here toggles between 1x and 2x, while the library steps from 1x to
                // its medium scale of 1.75x, then to its maximum of 3x, then back to 1x.
                setScale(mImageView.getScaleX() > 1 ? 1 : 2, e.getX(), e.getY());
                return true;
            }
        });
        mScaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = Math.max(1, Math.min(3, mImageView.getScaleX() * detector.getScaleFactor()));
                setScale(scale, detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        imageView.setOnTouchListener(this);
    }

    private void setScale(float scale, float focusX, float focusY) {
        mImageView.setPivotX(focusX);
        mImageView.setPivotY(focusY);
        mImageView.setScaleX(scale);
        mImageView.setScaleY(scale);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        return true;
    }
}
