package io.custom.multiImageLibrary.imp;

/**
 * @description 接口：照片的点击事件
 *
 */
public interface ImageItemClickListener {
    /**
     * 图片的点击事件
     *
     * @param position 图片位置
     */
    void ImageItemClick(int position);
}
