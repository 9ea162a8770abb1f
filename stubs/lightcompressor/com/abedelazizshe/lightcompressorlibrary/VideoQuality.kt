// Plain stand-in for LightCompressor's quality setting.
package com.abedelazizshe.lightcompressorlibrary

enum class VideoQuality {
    HIGH
}
