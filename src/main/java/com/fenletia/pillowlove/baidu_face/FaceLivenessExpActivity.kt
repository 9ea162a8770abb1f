/*
 * Turns a finished liveness check from the face SDK's base activity into an activity result for
 * the caller. onLivenessCompletion lets the base class handle the event first, then either passes
 * both image maps to getBestImage or, on a timeout, shows a retry dialog. getBestImage runs on an
 * IO coroutine in the application scope, so it is not cancelled when this activity finishes. It
 * picks the top crop and source images and writes the source bitmap to a file. It then switches to
 * the main thread, stores the base64 strings in BaiDuFaceUtil's fields, returns the file path in
 * the intent and finishes.
 */
package com.fenletia.pillowlove.baidu_face

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import com.baidu.idl.face.platform.FaceStatusNewEnum
import com.baidu.idl.face.platform.model.ImageInfo
import com.baidu.idl.face.platform.ui.FaceLivenessActivity
import com.fenletia.pillowlove.KApplication
import com.fenletia.pillowlove.utils.PopUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import solbevel.solution.utils.BitmapUtilW

class FaceLivenessExpActivity : FaceLivenessActivity() {

    override fun onLivenessCompletion(
        status: FaceStatusNewEnum,
        message: String,
        base64ImageCropMap: HashMap<String, ImageInfo>?,
        base64ImageSrcMap: HashMap<String, ImageInfo>?,
        currentLivenessCount: Int
    ) {
        // If either map is null, the call returns before the base class sees it, so neither the
        // success path nor the timeout path runs.
        if (base64ImageCropMap == null || base64ImageSrcMap == null) return

        try {
            // Exceptions from the base handler are swallowed so the success or timeout handling
            // below still runs.
            super.onLivenessCompletion(status, message, base64ImageCropMap, base64ImageSrcMap, currentLivenessCount)
        } catch (e: Exception) {

        }

        // Both the OK status and the inherited mIsCompletion flag must hold before a result is
        // built.
        if (status == FaceStatusNewEnum.OK && mIsCompletion) {
            getBestImage(base64ImageCropMap, base64ImageSrcMap)
        } else if (status == FaceStatusNewEnum.DetectRemindCodeTimeout) {

            mViewBg?.visibility = View.VISIBLE

            PopUtil.createTextDialog(
                this,
                "确定",
                "人脸采集超时,请重试",
                onDismissListener = object : DialogInterface.OnDismissListener {
                    override fun onDismiss(dialog: DialogInterface?) {
                        // Dismissing the dialog, by the button or any other way, calls onResume,
                        // which pairs with the onPause call below.
                        onResume()
                    }
                },
                clickListener = { _, dlg -> dlg.dismiss() }).show()

            // onPause is called directly here, so detection stays paused while the timeout dialog
            // is up.
            onPause()
        }
    }

    // Picks the highest-scoring crop and source images (score is the third "_" part of the key)
    // and hands them back as the activity result.
    private fun getBestImage(
        imageCropMap: HashMap<String, ImageInfo>?,
        imageSrcMap: HashMap<String, ImageInfo>?,
    ) {

        KApplication.appScope.launch(Dispatchers.IO) {

            var cropBmpStr: String? = null
            var cropSecBmpStr: String? = null

            var srcBmpStr: String? = null
            var srcSecBmpStr: String? = null

            var bmpFilePath: String? = null

            if (imageCropMap != null && imageCropMap.size > 0) {
                val listCrop: MutableList<MutableMap.MutableEntry<String, ImageInfo>> =
                    ArrayList(imageCropMap.entries)
                // Sorts in descending score order, so with keys "x_y_0.93" and "x_y_0.87" the 0.93
                // entry lands at index 0.
                listCrop.sortWith { o1, o2 ->
                    o2.key.split("_")[2].toFloat().compareTo(o1.key.split("_")[2].toFloat())
                }
                cropBmpStr = listCrop[0].value.base64
                cropSecBmpStr = listCrop[0].value.secBase64
            }
            if (imageSrcMap != null && imageSrcMap.size > 0) {
                val listSrc: MutableList<MutableMap.MutableEntry<String, ImageInfo>> =
                    ArrayList(imageSrcMap.entries)
                listSrc.sortWith { o1, o2 ->
                    o2.key.split("_")[2].toFloat().compareTo(o1.key.split("_")[2].toFloat())
                }
                srcBmpStr = listSrc[0].value.base64
                srcSecBmpStr = listSrc[0].value.secBase64

                val bitmap = base64ToBitmap(srcBmpStr)
                // bmpFilePath is only set when the source map has entries, so otherwise the
                // "filePath" extra is null.
                bmpFilePath = BitmapUtilW.bitmap2File(bitmap!!, KApplication.instance.filesDir)

            }

            withContext(Dispatchers.Main) {
                val intent = Intent()

                // Missing images are stored as empty strings rather than null.
                BaiDuFaceUtil.cropBmpStr = cropBmpStr ?: ""
                BaiDuFaceUtil.cropSecBmpStr = cropSecBmpStr ?: ""
                BaiDuFaceUtil.srcBmpStr = srcBmpStr ?: ""
                BaiDuFaceUtil.srcSecBmpStr = srcSecBmpStr ?: ""

                intent.putExtra("filePath", bmpFilePath)

                setResult(BaiDuFaceUtil.RESULT_FACE, intent)
                finish()
            }
        }
    }
}
