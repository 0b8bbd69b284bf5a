package com.telretro.videos

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(AppTestRunner::class)
class AppStartTest {

    @Test
    fun coldStartGoesThroughTheSplashToMain() {
        val flash = Robolectric.buildActivity(FlashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(MainActivity::class.java.name, shadowOf(flash).nextStartedActivity.component?.className)
    }
}
