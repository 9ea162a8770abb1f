/*
 * Runs the avatar and album upload flows. Each flow asks for file permission and then camera
 * permission, lets the user pick media, uploads the first picked file and posts the returned path
 * to a server endpoint. The avatar flow checks the image for a face before uploading. When isMan
 * is true, the user may keep the image anyway; otherwise the flow stops. Each call makes one
 * loading dialog, shows it once something is picked, and closes it on upload failure, on
 * face-check rejection, or when the final request finishes.
 */
package com.fenletia.pillowlove.utils

import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.fenletia.pillowlove.R
import com.fenletia.pillowlove.data.CommonInfo
import com.fenletia.pillowlove.data.UploadBean
import com.fenletia.pillowlove.data.http.http
import com.fenletia.pillowlove.data.http.uploadFile
import com.fenletia.pillowlove.data.liveData.UserInfoLiveData
import com.fenletia.pillowlove.ui.base.mediaPicker.AtyMediaPicker
import com.ksc.face.FaceDetector
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.setTextColorResource

object MediaUpload {
    /**
     * 上传头像
     */
    fun uploadHeader(aty: FragmentActivity, afterSuccess: () -> Unit = {}, afterFailed: () -> Unit = {}) {

        val dialog = PopUtil.createLoadingDialog(aty, "上传头像中")

        // Local so it captures dialog and the callbacks; it runs only after uploadFile succeeds,
        // and its onFinish closes the dialog whether the request succeeds or fails.
        fun setHeadUrl(headUrl: String) {
            http {
                url = "v1/editUser"
                params.put("image", headUrl)
                onSuccessWithMsg { res, msg -> afterSuccess() }
                onFail { httpCode, e -> afterFailed() }
                onFinish { dialog.dismiss() }
            }
        }

        // Camera permission is requested only once file permission is granted, and the picker
        // opens only after both.
        getFilePermission(aty, {
            getCameraPermission(aty, {
                // Falls back to 0 when no user info is cached, whereas isMan below reads sex from
                // the live data instead.
                val sex: Int = CommonInfo.userInfo?.sex ?: 0
                AtyMediaPicker.showUploadHeaderTip(aty, sex, { selectImages: List<A_MediaItem> ->
                    if (selectImages.isNotEmpty()) {
                        dialog.show()
                        val realFilePath: String = selectImages[0].realFilePath
                        val isMan = UserInfoLiveData.getInstance().value?.sex == 1
                        // A rejected face check only closes the loading dialog here; afterFailed
                        // is not called on that path.
                        checkFace(aty, realFilePath, isMan, {
                            uploadFile(
                                realFilePath,
                                {
                                    dialog.dismiss()
                                    Toast.makeText(aty, "上传头像失败", Toast.LENGTH_SHORT).show()
                                    afterFailed()
                                },
                                { uploadBean: UploadBean ->
                                    setHeadUrl(uploadBean.path)
                                }
                            )
                        }, { dialog.dismiss() })
                    }
                })
            })
        })
    }

    /**
     * 检查图片中是否有人脸
     */
    fun checkFace(
        aty: FragmentActivity,
        imgPath: String,
        isMan: Boolean,
        afterSuccess: () -> Unit,
        afterFailed: () -> Unit
    ) {
        // On success the caller continues straight away; on failure the outcome depends on isMan.
        FaceDetector.getInstance().checkFace(imgPath) { success, msg ->
            if (success) {
                afterSuccess()
            } else {
                // The submit button ("以后再说") calls afterSuccess, so the upload goes ahead without
                // a detected face. The cancel button, relabelled "立即更换", calls afterFailed
                // instead.
                if (isMan) {
                    val dialog =
                        PopUtil.createTextDialog(aty, "以后再说", "检测不到人脸，建议更换照片")
                    dialog.findViewById<TextView>(R.id.tv_pop_submit).apply {
                        setTextColorResource(R.color.cwhite)
                        onClick {
                            afterSuccess()
                            dialog.dismiss()
                        }
                    }
                    dialog.findViewById<TextView>(R.id.tv_pop_cancel).apply {
                        setTextColorResource(R.color.colorAppText)
                        setBackgroundResource(R.drawable.bg_pop_submit_red)
                        text = "立即更换"
                        setOnClickListener {
                            afterFailed()
                            dialog.dismiss()
                        }
                    }
                    dialog.show()
                } else {
                    // Shows the detector's message, then a dialog with only one button, which
                    // calls afterFailed, so this path cannot reach the upload.
                    Toast.makeText(aty, msg, Toast.LENGTH_SHORT).show()
                    PopUtil.createTextDialog(
                        aty, "好的", "检测不到人脸，建议更换照片",
                        showCancel = false,
                        okListener = {
                            afterFailed()
                        }
                    ).show()
                }
            }
        }
    }

    /**
     * 上传相册
     */
    fun uploadAlbum(aty: FragmentActivity, isPickVideo: Boolean = false, afterSuccess: () -> Unit = {}, afterFailed: () -> Unit = {}) {
        val dialog = PopUtil.createLoadingDialog(aty, "上传相册中")

        fun setImg(uploadBean: UploadBean) {
            http {
                url = "v1/uploadAlbum"
                params.put("path", uploadBean.path)
                // Sends "2" for video and "1" for image, the same choice that sets the picker's
                // media type below.
                params.put("type", if (isPickVideo) "2" else "1")
                // Success only toasts and notifies the caller; onFinish handles closing the dialog
                // for both outcomes.
                onSuccessJustDataPart {
                    Toast.makeText(aty, "上传成功", Toast.LENGTH_SHORT).show()
                    afterSuccess()
                }
                onFail { httpCode, e -> afterFailed() }
                onFinish { dialog.dismiss() }
            }
        }

        getFilePermission(aty, {
            getCameraPermission(aty, {
                AtyMediaPicker.pickMedia(aty, if (isPickVideo) A_MediaType.VIDEO else A_MediaType.IMAGE) { selectImages: List<A_MediaItem> ->
                    if (selectImages.isNotEmpty()) {
                        dialog.show()
                        uploadFile(
                            selectImages[0].realFilePath,
                            {
                                // The dialog is closed here because setImg, whose onFinish would
                                // close it, never runs when the file upload fails.
                                dialog.dismiss()
                                Toast.makeText(aty, "上传相册失败", Toast.LENGTH_SHORT).show()
                                afterFailed()
                            },
                            { uploadBean ->
                                setImg(uploadBean)
                            })
                    }
                }
            })
        })
    }
}
