/*
 * Loads an image into an ImageView with Glide, showing the same default image while loading and on
 * failure. The rounded variant also centre-crops the image and rounds its corners.
 */
package com.milarix.linziculture.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.milarix.linziculture.R;

/**
 * 图片加载：url 为图片地址或本地资源 id
 */
public class GlideUtil {

    public static void loadImg(Context context, Object url, ImageView imageView) {
        Glide.with(context).load(url).apply(new RequestOptions().placeholder(R.mipmap.img_default)
                .error(R.mipmap.img_default)).into(imageView);
    }

    /**
     * 圆角图片
     */
    public static void loadBorderRadiusImg(Context context, Object url, ImageView imageView) {
        // CenterCrop runs before RoundedCorners so the corners are cut on the cropped image; 10 is
        // the corner radius in pixels.
        Glide.with(context).load(url).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(10))
                .placeholder(R.mipmap.img_default).error(R.mipmap.img_default)).into(imageView);
    }
}
