/*
 * Registers a 1000 ms entry with ShadowMediaPlayer so the WavPlayUtil singleton can play it, then
 * idles two seconds past its end. The listener must hear true then false, each once, and stopPlay
 * after the end must add nothing.
 */
package solbevel.solution.audio.wav

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WavPlayUtilTest {

    @Test
    fun reportsPlayingThenOneEndAndAStopAfterTheEndStaysSilent() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/story.wav"), ShadowMediaPlayer.MediaInfo(1000, 0))
        val states = mutableListOf<Boolean>()
        val player = WavPlayUtil.getInstance()
        player.setWavPlayUtilPlayStateListener { states += it }

        player.startPlay("/story.wav")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(listOf(true, false), states)

        player.stopPlay()
        assertEquals(listOf(true, false), states)
    }
}
