/*
 * Wraps a raw PCM file in a WAV container. pcmToWav measures the input's length and writes the
 * 44-byte header that header builds from the rate, channel count and sample size fixed at
 * construction. It then copies the PCM bytes after the header unchanged.
 */
package solbevel.solution.audio.wav

import android.media.AudioFormat
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Wraps raw PCM recorded with the given AudioRecord settings in a WAV (RIFF, PCM) container.
 */
class PcmToWavUtil(
    private val sampleRate: Int,
    channelConfig: Int,
    audioFormat: Int
) {
    /**
     * Any channel config other than mono counts as two channels, and any encoding other than 8-bit
     * counts as 16-bit.
     */
    private val channels = if (channelConfig == AudioFormat.CHANNEL_IN_MONO) 1 else 2
    private val bitsPerSample = if (audioFormat == AudioFormat.ENCODING_PCM_8BIT) 8 else 16

    fun pcmToWav(inFilename: String, outFilename: String) {
        // The length is read once, before copying, and feeds both size fields of the header.
        val dataLength = File(inFilename).length()
        FileInputStream(inFilename).use { input ->
            FileOutputStream(outFilename).use { output ->
                output.write(header(dataLength))
                input.copyTo(output)
            }
        }
    }

    /** The 44-byte header: RIFF chunk, "fmt " sub-chunk for linear PCM, "data" sub-chunk size. */
    private fun header(dataLength: Long): ByteArray {
        // Bytes per sample frame: stereo 16-bit gives 2 * 16 / 8 = 4, so at 44100 Hz the byte rate
        // written below is 176400.
        val blockAlign = channels * bitsPerSample / 8
        return ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN).apply {
            put("RIFF".toByteArray(Charsets.US_ASCII))
            // The RIFF size counts everything after this field: the 36 remaining header bytes plus
            // the data.
            putInt((36 + dataLength).toInt())
            put("WAVE".toByteArray(Charsets.US_ASCII))
            put("fmt ".toByteArray(Charsets.US_ASCII))
            putInt(16)
            putShort(1)
            putShort(channels.toShort())
            putInt(sampleRate)
            putInt(sampleRate * blockAlign)
            putShort(blockAlign.toShort())
            putShort(bitsPerSample.toShort())
            put("data".toByteArray(Charsets.US_ASCII))
            putInt(dataLength.toInt())
        }.array()
    }
}
