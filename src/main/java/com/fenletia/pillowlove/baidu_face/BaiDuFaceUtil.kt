package com.fenletia.pillowlove.baidu_face

import android.app.Activity
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity

/**
 * Runs the face-liveness screen and hands back the file of the best face image it saved.
 * FaceLivenessExpActivity leaves the images' base64 text in the fields below and finishes with
 * result code [RESULT_FACE] and the file path as "filePath".
 */
class BaiDuFaceUtil private constructor() {

    fun getFaceLiveExpFilePath(activity: FragmentActivity, onFilePath: (String) -> Unit) {
        val key = "face_liveness_${System.nanoTime()}"
        var launcher: androidx.activity.result.ActivityResultLauncher<Intent>? = null
        launcher = activity.activityResultRegistry.register(key, ActivityResultContracts.StartActivityForResult()) {
            launcher?.unregister()
            val path = it.data?.getStringExtra("filePath")
            if (it.resultCode == RESULT_FACE && !path.isNullOrBlank()) onFilePath(path)
        }
        launcher.launch(Intent(activity, FaceLivenessExpActivity::class.java))
    }

    companion object {
        const val RESULT_FACE = 10

        val instance by lazy { BaiDuFaceUtil() }

        var cropBmpStr: String? = null
        var cropSecBmpStr: String? = null
        var srcBmpStr: String? = null
        var srcSecBmpStr: String? = null

        private val destroyActivities = mutableMapOf<String, Activity>()

        /** Keeps an activity of the face flow, by name, to be closed together by destroyActivity. */
        fun addDestroyActivity(activity: Activity, name: String) {
            destroyActivities[name] = activity
        }

        fun destroyActivity() {
            destroyActivities.values.forEach { it.finish() }
            destroyActivities.clear()
        }
    }
}
