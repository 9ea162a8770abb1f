// Plain stand-in for LightCompressor's progress listener.
package com.abedelazizshe.lightcompressorlibrary

interface CompressionListener {
    fun onStart()
    fun onSuccess()
    fun onFailure(failureMessage: String)
    fun onProgress(percent: Float)
    fun onCancelled()
}
