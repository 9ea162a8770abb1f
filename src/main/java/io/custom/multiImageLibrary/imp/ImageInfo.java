package io.custom.multiImageLibrary.imp;

/**
 * @description 接口：传入的数据类实现接口
 */
public interface ImageInfo {
    /*
     *获取所在数据数组的图片路径，或者url
     */
    Object getImagePath();

    /*
     *当前对象是否是“添加照片”的虚拟类
     */
    boolean isLastAddViewData();
}
