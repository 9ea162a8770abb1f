/*
 * Callback interface whose one method handles a click on the add-image button.
 */
package io.custom.multiImageLibrary.imp;

public interface ImageAddClickListener {
    /**
     *添加图片按钮的点击事件
     */
    void ImageAddClick();
}
