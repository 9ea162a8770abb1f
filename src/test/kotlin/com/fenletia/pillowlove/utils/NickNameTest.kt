package com.fenletia.pillowlove.utils

import org.junit.Assert.fail
import org.junit.Test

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
