/*
 * Converts 1000 bytes of counting PCM with the stereo, 16-bit, 44.1 kHz settings. It then checks
 * the 44-byte RIFF/WAVE header field by field in little-endian order, and checks that the PCM
 * follows the header unchanged.
 */
package solbevel.solution.audio.wav

import android.media.AudioFormat
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder

class PcmToWavUtilTest {

    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun headerDescribesTheRecordedPcmAndTheDataFollowsIt() {
        val pcm = ByteArray(1000) { it.toByte() }
        val pcmFile = tmp.newFile("in.pcm").apply { writeBytes(pcm) }
        val wavFile = File(tmp.root, "out.wav")

        // The settings WavRecorder records with: 44.1 kHz, stereo, 16 bit.
        PcmToWavUtil(44100, AudioFormat.CHANNEL_IN_STEREO, AudioFormat.ENCODING_PCM_16BIT)
            .pcmToWav(pcmFile.absolutePath, wavFile.absolutePath)

        val wav = wavFile.readBytes()
        assertEquals(44 + pcm.size, wav.size)
        val h = ByteBuffer.wrap(wav).order(ByteOrder.LITTLE_ENDIAN)
        assertEquals("RIFF", String(wav, 0, 4))
        // The RIFF size counts everything after the first 8 bytes: 36 header bytes plus 1000 data
        // bytes, which is 1036.
        assertEquals(36 + pcm.size, h.getInt(4))
        assertEquals("WAVEfmt ", String(wav, 8, 8))
        assertEquals(16, h.getInt(16))
        // Format 1 is uncompressed PCM.
        assertEquals(1.toShort(), h.getShort(20))
        assertEquals(2.toShort(), h.getShort(22))
        assertEquals(44100, h.getInt(24))
        // Byte rate is 44100 samples × 2 channels × 2 bytes = 176400. Block align at offset 32 is
        // 2 × 2 = 4.
        assertEquals(44100 * 4, h.getInt(28))
        assertEquals(4.toShort(), h.getShort(32))
        assertEquals(16.toShort(), h.getShort(34))
        assertEquals("data", String(wav, 36, 4))
        // The data chunk size is the PCM length alone, 1000.
        assertEquals(pcm.size, h.getInt(40))
        assertArrayEquals(pcm, wav.copyOfRange(44, wav.size))
    }
}
