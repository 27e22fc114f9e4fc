// Stand-in for PhotoView (com.github.chrisbanes.photoview.PhotoView): an ImageView that zooms by touch through its
// PhotoViewAttacher.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        new PhotoViewAttacher(this);
    }
}
