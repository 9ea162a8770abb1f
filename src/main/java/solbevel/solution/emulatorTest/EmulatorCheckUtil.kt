/*
 * Collects a label for each Build property whose value matches an emulator pattern.
 * checkIsRunningInEmulator passes the matches, joined with commas, to the callback when there is
 * at least one. It returns whether any matched. The context parameter is not read.
 */
package solbevel.solution.emulatorTest

import android.content.Context
import android.os.Build

/**
 * Tells an emulator from a device by the build properties that emulator images set.
 */
object EmulatorCheckUtil {

    interface EmulatorCheckCallback {
        fun findEmulator(emulatorInfo: String)
    }

    fun checkIsRunningInEmulator(context: Context, callback: EmulatorCheckCallback?): Boolean {
        // listOfNotNull keeps only the labels whose check passed. On hardware ranchu with a
        // product containing sdk, for example, the list holds those two entries.
        val signs = listOfNotNull(
            "fingerprint=${Build.FINGERPRINT}".takeIf {
                Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator")
            },
            "model=${Build.MODEL}".takeIf {
                Build.MODEL.contains("google_sdk") || Build.MODEL.contains("Emulator") ||
                        Build.MODEL.contains("Android SDK built for")
            },
            "manufacturer=${Build.MANUFACTURER}".takeIf { Build.MANUFACTURER.contains("Genymotion") },
            "brand=${Build.BRAND},device=${Build.DEVICE}".takeIf {
                Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")
            },
            "hardware=${Build.HARDWARE}".takeIf { Build.HARDWARE == "goldfish" || Build.HARDWARE == "ranchu" },
            "product=${Build.PRODUCT}".takeIf { Build.PRODUCT.contains("sdk") }
        )
        if (signs.isNotEmpty()) callback?.findEmulator(signs.joinToString())
        return signs.isNotEmpty()
    }
}
