package com.fenletia.pillowlove.utils

import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * In Robolectric's sandbox: outside it, kotlin's Random looks up android.os.Build on the plain class path, whose
 * failed start then breaks every Robolectric test that this JVM runs later.
 */
@RunWith(RobolectricTestRunner::class)
class NickNameTest {
    /** The profile screen offers these names and submits only a name the app's own check accepts. */
    @Test
    fun everyRandomNamePassesTheNickCheck() {
        repeat(5000) {
            val name = NickName.randomName(3)
            name.checkLegalNick({ fail("$name: $it") }) {}
        }
    }
}
