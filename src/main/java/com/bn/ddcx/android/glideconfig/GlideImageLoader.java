/*
 * Lets the banner library load each slide with Glide: displayImage passes the path, of any type
 * Glide.load accepts, through Glide.with(context) into the image view.
 */
package com.bn.ddcx.android.glideconfig;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/*****************************
 * 类描述: 图片加载类
 *****************************/
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context)
                .load(path)
                .into(imageView);
    }
}
