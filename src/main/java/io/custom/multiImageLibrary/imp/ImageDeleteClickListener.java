package io.custom.multiImageLibrary.imp;

import io.custom.multiImageLibrary.UploadMultiImageView;

/**
 *
* @description 接口：删除图片
 *
 */
public interface ImageDeleteClickListener {
    /**
     * 删除图片按钮的点击事件
     *
     * UploadMultiImageView：多图上传控件本身
     *
     * @param position 图片位置
     */
    void ImageDeleteClick(UploadMultiImageView uploadMultiImageView, int position);
}
