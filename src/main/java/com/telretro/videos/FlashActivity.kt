/*
 * Splash screen that shows a splash ad and moves to MainActivity after a remotely configured
 * delay. The ad is requested straight away, while a coroutine waits and then navigates, whether or
 * not the ad has finished. Extras tell it whether this is a hot start and whether it came from the
 * "task" portal.
 */
package com.telretro.videos

import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.lifecycleScope

import com.telretro.videos.ad.AdRemoteConfig
import com.telretro.videos.ad.AdSplashManager
import com.telretro.videos.databinding.ActivityFlashBinding
import com.utils.base.viewbinding.BaseActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FlashActivity : BaseActivity<ActivityFlashBinding>() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val isPushPortal = "task" == intent.getStringExtra("portal")
        lifecycleScope.launch {
            // delay takes milliseconds, so the config value is read as seconds (3 becomes 3000
            // ms). The coroutine is tied to lifecycleScope, so it is cancelled if the activity is
            // destroyed first.
            delay(AdRemoteConfig.getSplashSkipTime()*1000)
            val intent = Intent(this@FlashActivity, MainActivity::class.java)
            if (isPushPortal) {
                // MainActivity can read this extra to open the Me tab when the launch came from
                // the task portal.
                intent.putExtra("push_for", "switch_me_tab")
            }
            withContext(Dispatchers.Main) {
                startActivity(intent)
                finish()
            }
        }
        val isHotStart = getIntent().getBooleanExtra("is_hot_start", false)
        // is_hot_start is set by TelreTroApplication when an activity comes back to the
        // foreground.
        AdSplashManager.get().showSplashAd(this, binding.splashContainer, isHotStart, isPushPortal)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
    }

    override fun getPVE(): String {
        return "splash/x/x"
    }
}
