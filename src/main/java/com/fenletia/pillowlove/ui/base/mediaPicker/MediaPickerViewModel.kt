/*
 * Loads the device's media list off the main thread and publishes it through imageData, then
 * handles the confirm step for whatever is held in checkImageList. Set mediaType before calling
 * getImageData. A selection whose first item is a video is checked for length and file existence,
 * and then closes the activity, but only when videoKey is set. Image selections are turned into
 * file paths, optionally face-checked behind a loading dialog, and close the activity when
 * nextIsClose is set.
 */
package com.fenletia.pillowlove.ui.base.mediaPicker

import android.app.Activity
import android.os.Build
import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.fenletia.pillowlove.KApplication
import com.fenletia.pillowlove.ui.base.BaseAndroidViewModel
import com.fenletia.pillowlove.utils.A_MediaItem
import com.fenletia.pillowlove.utils.A_MediaType
import com.fenletia.pillowlove.utils.PhotoUtil
import com.fenletia.pillowlove.utils.PopUtil
import com.fenletia.pillowlove.utils.SupportUtil
import com.ksc.face.FaceDetector

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import solbevel.solution.utils.FileUtilW

class MediaPickerViewModel : BaseAndroidViewModel() {


    var imageData = MutableLiveData<List<A_MediaItem>>()

    var sendKey = ""
    val checkImageList = MutableLiveData<List<A_MediaItem>>()


    // 1: images only, 2: videos only, otherwise images and videos
    var mediaType: Int = 1

    var isMan: Boolean = false
    var showExp: Boolean = false
    var nextIsClose: Boolean = false
    var checkFace: Boolean = false
    var videoKey: String? = null

    fun getImageData() {

        viewModelScope.launch {

            // The query runs on the IO dispatcher, and withContext resumes on viewModelScope's
            // main dispatcher, so setting value on the next line is allowed.
            val mediaList = withContext(Dispatchers.IO) {
                if (mediaType == 1) {
                    PhotoUtil.getSystemPhotoList(KApplication.instance)
                } else if (mediaType == 2) {
                    PhotoUtil.getSystemVideoList(KApplication.instance)
                } else {
                    PhotoUtil.getSystemPhoneAndVideoList(KApplication.instance)
                }
            }

            imageData.value = mediaList
        }

    }


    /**
     * 确认 下一步
     */
    fun next(view: View) {

        // A tap that SupportUtil reports as too fast after the last one is ignored.
        if (SupportUtil.isFastClick()) {
            return
        }

        // When checkImageList is null or empty, nothing happens.
        checkImageList.value?.let { list ->

            if (list.size > 0) {

                // Only the first item's type decides the path, so a mixed list that starts with a
                // video is handled as a video.
                if (list[0].typeA == A_MediaType.VIDEO) {

                    if (videoKey != null) {
                        dealVideo(list[0].realFilePath, list[0].videoDuration, view)
                    }
                    // The method returns here even when videoKey is null, so the screen stays open
                    // in that case.
                    return
                }

                val filePathList = ArrayList<String>()

                //高版本中  需要转换为真实路径
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                    list.forEach {

                        if (it.uri != null) {

                            filePathList.add(FileUtilW.getFilePathByUri(view.context, it.uri))
                        } else {

                            filePathList.add(it.realFilePath)
                        }

                    }

                } else {

                    list.forEach {

                        // Below Android Q, items with a blank path are dropped rather than added
                        // as empty strings.
                        if (it.realFilePath.isNotBlank()) {
                            filePathList.add(it.realFilePath)
                        }
                    }
                }


                if (checkFace) {

                    val dialog = PopUtil.createLoadingDialog(view.context, "人脸检测中，请稍后")
                    dialog.show()

                    // Only the first path is checked, and the message is not used. The activity
                    // finishes only when a face is found and nextIsClose is true.
                    FaceDetector.getInstance().checkFace(filePathList[0]) { isFaceResult, message ->

                        dialog.dismiss()

                        if (isFaceResult && nextIsClose) {
                            (view.context as Activity).finish()
                        }
                    }

                } else {

                    if (nextIsClose) {
                        (view.context as Activity).finish()
                    }
                }
            }
        }
    }

    private fun dealVideo(filePath: String, videoDuration: Int, view: View) {


        var videoLong: Long = 0
        //正常情况 是能够获取视频长度
        if (videoDuration == 0) {  //但有时候  会获取不到 长度

            // A stored duration of 0 triggers a fresh read from the file.
            videoLong = SupportUtil.getVideoTime(filePath)
        } else {

            videoLong = videoDuration.toLong()
        }

        // A value of -1 from the fallback read counts as failure.
        if (videoLong == -1L) {
            toast("获取视频长度失败")
            return
        }

        // 15 passes, while 16 is rejected with a toast.
        if (videoLong > 15) {
            toast("仅支持15秒内视频哦！")
            return
        }

        if (!File(filePath).exists()) {
            toast("文件不存在！")
            return
        }


        (view.context as Activity).finish()

    }

}
