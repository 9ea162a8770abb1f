package io.custom.multiImageLibrary.imp;

import android.content.Context;
import android.widget.ImageView;

/**
 * 图片加载接口，可以替换为自己项目中的图片加载类（glide/universalimageload）
 */
public interface ImageViewLoader {
    /**
     *图片加载接口
     *
     * @param context 上下文
     * @param path    图片的路径
     * @param imageView 用于显示图片的控件
     */
    void displayImage(Context context, Object path, ImageView imageView);
}
