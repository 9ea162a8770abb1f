/*
 * Uploads image, video and audio files through the shared IApi upload call, each sent as a
 * multipart part named "file". Each method first checks that the file exists; if it does not, it
 * shows a toast and returns a BaseResponse with errCode -1 without any network call. Images are
 * always recompressed to JPEG before sending. Videos over 5 MB are compressed into a cache file
 * while the suspend method waits on a one-slot channel fed by the compressor callbacks. Audio is
 * sent unchanged.
 */
package com.fenletia.pillowlove.data

import android.graphics.Bitmap
import android.widget.Toast
import com.abedelazizshe.lightcompressorlibrary.CompressionListener
import com.abedelazizshe.lightcompressorlibrary.VideoCompressor
import com.abedelazizshe.lightcompressorlibrary.VideoQuality
import com.fenletia.pillowlove.KApplication
import com.fenletia.pillowlove.data.net.BaseResponse
import com.fenletia.pillowlove.data.net.IApi
import com.fenletia.pillowlove.data.net.RetrofitFactory
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.format
import id.zelory.compressor.constraint.size
import java.io.File
import kotlin.random.Random
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class CommonRepository private constructor(private val iApi: IApi) {

    companion object {
        val instance: CommonRepository
            get() = commonRepository

        /**
         * Built lazily on the first read of instance, so the Retrofit api is only obtained when a
         * repository is first needed; every later read returns the same object.
         */
        private val commonRepository: CommonRepository by lazy {
            CommonRepository(RetrofitFactory.instance.api)
        }
    }

    //上传图片文件
    suspend fun uploadImageFile(filePath: String): BaseResponse<UploadBean> {
        val file = File(filePath)
        if (!file.exists()) {
            Toast.makeText(KApplication.instance, "图片文件不存在", Toast.LENGTH_SHORT).show()
            return BaseResponse<UploadBean>().apply { errCode = -1; msg = "图片文件不存在" }
        }
        val newFile =
            Compressor.compress(KApplication.instance, file) {
                format(Bitmap.CompressFormat.JPEG)// 设置输出文件格式为JPEG，即JPG格式。
                size(1024000) // 文件大小调整为1000 Kb。
            }
        // The part is labelled image/jpg to match the JPEG output, and the name sent is the
        // compressed file's name, not the source's.
        val requestBody = newFile.asRequestBody("image/jpg".toMediaTypeOrNull())
        val builder = MultipartBody.Part.createFormData("file", newFile.name, requestBody)
        return iApi.upload(builder)
    }

    //上传视频文件
    suspend fun uploadVideoFile(filePath: String): BaseResponse<UploadBean> {
        // Output goes to the app cache directory with a number from 0 to 9999, e.g.
        // ".../cache/compress4821.mp4"; any leftover file at that path is deleted so the
        // compressor starts from an empty target.
        val targetPath =
            KApplication.instance.cacheDir.absoluteFile.path + "/compress" + Random.nextInt(10000) + ".mp4"
        var newFile = File(targetPath)
        if (newFile.exists()) {
            newFile.delete()
        }
        var file = File(filePath)
        if (!file.exists()) {
            Toast.makeText(KApplication.instance, "视频文件不存在", Toast.LENGTH_SHORT).show()
            return BaseResponse<UploadBean>().apply { errCode = -1; msg = "视频文件不存在" }
        }
        // The threshold is 5 * 1024 * 1024 = 5,242,880 bytes; anything at or below it skips
        // compression and is uploaded as is.
        if (file.length() > 5 * 1024 * 1024) {
            // The capacity-1 channel connects the callback-based compressor to this suspend
            // function: the callbacks send from appScope coroutines because send is suspending,
            // and receive below suspends the caller until one result arrives.
            val result = Channel<Int>(1)
            VideoCompressor.start(
                filePath,
                targetPath,
                object : CompressionListener {
                    override fun onStart() {
                        // Compression start
                    }

                    override fun onSuccess() {
                        KApplication.appScope.launch {
                            result.send(1)
                        }
                    }

                    // The partial output is removed before signalling failure, so only a complete
                    // compressed file is ever read afterwards.
                    override fun onFailure(failureMessage: String) {
                        if (newFile.exists()) {
                            newFile.delete()
                        }
                        KApplication.appScope.launch {
                            result.send(-1)
                        }
                    }

                    override fun onProgress(percent: Float) {
                    }

                    override fun onCancelled() {
                        KApplication.appScope.launch {
                            result.send(-1)
                        }
                    }
                },
                VideoQuality.HIGH,
                true,
                true
            )
            // A value of 1 means success, and -1 means failure or cancellation. A 60 MB source
            // compressed to 40 MB is uploaded, while one compressed to 55 MB returns an error.
            // After a failure, a 30 MB source is uploaded in its original form.
            val resultCode = result.receive()
            if (resultCode == 1) {
                // 视频压缩成功
                if (newFile.length() > 50 * 1024 * 1024) {
                    // 就算视频压缩成功，但是超过最大长度，还是不可以上传
                    val uploadBean = BaseResponse<UploadBean>()
                    uploadBean.errCode = -1
                    uploadBean.msg = "视频太大啦，换个小点的试试！"
                    return uploadBean
                }
            } else if (resultCode == -1) {
                if (file.length() > 50 * 1024 * 1024) {
                    // 视频压缩失败，达到最大上传长度，需要提示用户
                    val uploadBean = BaseResponse<UploadBean>()
                    uploadBean.errCode = -1
                    uploadBean.msg = "视频压缩失败！"
                    return uploadBean
                } else {
                    // 如果压缩失败，但是原视频没有超过最大长度，直接上传原视频
                    newFile = file
                }
            }
        }else{
            newFile = file
        }
        val requestBody = newFile.asRequestBody("video/mp4".toMediaTypeOrNull())
        val builder = MultipartBody.Part.createFormData("file", newFile.name, requestBody)
        return iApi.upload(builder)
    }

    //上传语音文件
    suspend fun uploadAudioFile(filePath: String): BaseResponse<UploadBean> {
        val file = File(filePath)
        if (!file.exists()) {
            Toast.makeText(KApplication.instance, "音频文件不存在", Toast.LENGTH_SHORT).show()
            return BaseResponse<UploadBean>().apply { errCode = -1; msg = "音频文件不存在" }
        }

        // The audio file is sent uncompressed and labelled audio/wav.
        val requestBody = file.asRequestBody("audio/wav".toMediaTypeOrNull())
        val builder = MultipartBody.Part.createFormData("file", file.name, requestBody)
        return iApi.upload(builder)
    }


}
