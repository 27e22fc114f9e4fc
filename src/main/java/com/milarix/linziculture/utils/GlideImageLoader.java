/*
 * Banner image loader that crops each image to fill its view. Depending on its type, it reads the
 * address from a home banner bean or uses the item itself as the address.
 */
package com.milarix.linziculture.utils;

import android.content.Context;
import android.widget.ImageView;

import com.milarix.linziculture.bean.HomeResponse;
import com.youth.banner.loader.ImageLoader;

/**
 * 轮播图的图片加载：type "0" 首页（HomeResponse.BannerListBean），"1" 图片地址
 */
public class GlideImageLoader extends ImageLoader {
    private String type;

    public GlideImageLoader(String type) {
        this.type = type;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Any type other than "0" casts the item to String, so the banner's data list must hold
        // strings in that case.
        if ("0".equals(type)) {
            GlideUtil.loadImg(context, ((HomeResponse.BannerListBean) path).getImg(), imageView);
        } else {
            GlideUtil.loadImg(context, (String) path, imageView);
        }
    }
}
