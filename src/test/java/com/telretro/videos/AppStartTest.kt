package com.telretro.videos

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonParser
import com.telretro.videos.account.LoginManager
import com.telretro.videos.ui.me.MeFragment
import com.telretro.videos.ui.order.OrderListActivity
import com.telretro.videos.ui.pay.PaymentActivity
import com.utils.base.utils.BeylaIdCreator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.net.URL

/**
 * Drives app start under AppTestRunner against the stub server: a cold start from FlashActivity to
 * MainActivity and its tabs, a hot start that shows the splash again after stop and restart, and
 * deep links routed through MainActivity both on launch and while running. The started helper
 * drains every start an activity queued, so later checks see only new ones.
 */
@RunWith(AppTestRunner::class)
class AppStartTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * generateSequence stops at the first null, so this pops all queued starts and leaves the
     * queue empty.
     */
    private fun started(a: Activity) = generateSequence { shadowOf(a).nextStartedActivity }.toList()

    @Test
    fun coldStartGoesThroughTheSplashToMainWithItsTabsAndTheVisitorLogin() {
        val flash = Robolectric.buildActivity(FlashActivity::class.java).setup().get()
        idle()
        val next = shadowOf(flash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        // The splash finishes itself once it has started MainActivity.
        assertTrue(flash.isFinishing)

        // Built with the splash's own intent, so its extras reach MainActivity.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        val pager = main.findViewById<ViewPager2>(R.id.view_pager)
        val nav = main.findViewById<BottomNavigationView>(R.id.nav_view)
        assertEquals(0, pager.currentItem)
        main.findViewById<View>(R.id.navigation_me).performClick()
        idle()
        assertEquals(R.id.navigation_me, nav.selectedItemId)
        assertEquals(1, pager.currentItem)
        // ViewPager2's FragmentStateAdapter tags fragments "f" plus the item id, so "f1" is the Me
        // tab's page.
        assertTrue(main.supportFragmentManager.findFragmentByTag("f1") is MeFragment)
        main.findViewById<View>(R.id.navigation_home).performClick()
        idle()
        assertEquals(0, pager.currentItem)

        // The start's visitor login is known to the stub server.
        waitUntil { LoginManager.isLogin() }
        val user = LoginManager.userLiveData.value!!
        val reply = JsonParser.parseString(URL(AppTestRunner.server.baseUrl() +
            "telretro/user/info/get?user_id=${user.userId}&identity_id=${user.identityId}").readText()).asJsonObject
        assertEquals(200, reply["result_code"].asInt)
        // The stub server's record of the logged-in user has login_type 0.
        assertEquals(0, reply["data"].asJsonObject["user_info"].asJsonObject["login_type"].asInt)
        // Robolectric's device has no ANDROID_ID: its id, made anew, is a random one, not one shared by all such devices.
        BeylaIdCreator::class.java.getDeclaredField("mBeylaId").apply { isAccessible = true }.set(BeylaIdCreator, null)
        assertTrue(BeylaIdCreator.getBeylaId().startsWith("u."))
    }

    @Test
    fun hotStartShowsTheSplashAgainAndReturnsWhereAFirstStartDoesNot() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        // A first start shows no splash.
        assertTrue(started(main).none { it.component?.className == FlashActivity::class.java.name })

        // Stopping and restarting counts as a hot start, which must start exactly one
        // FlashActivity with is_hot_start set.
        controller.pause().stop().restart()
        val hot = started(main).single { it.component?.className == FlashActivity::class.java.name }
        assertTrue(hot.getBooleanExtra("is_hot_start", false))

        val flash = Robolectric.buildActivity(FlashActivity::class.java, hot).setup().get()
        idle()
        assertTrue(flash.isFinishing)
        // A hot-start splash finishes without starting anything, so the existing MainActivity
        // shows again.
        assertNull(shadowOf(flash).nextStartedActivity)
    }

    @Test
    fun deepLinksOpenPayAndOrdersOnAColdStartAndWhileRunning() {
        waitUntil { LoginManager.isLogin() }
        val running = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Empties the queue of starts from its own setup, so the check after newIntent sees only
        // the link's start.
        started(running.get())
        val pm = ApplicationProvider.getApplicationContext<TelreTroApplication>().packageManager
        for ((link, screen) in listOf("telretro://route/pay" to PaymentActivity::class.java,
            "telretro://route/pay/order" to OrderListActivity::class.java)) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
            // The manifest resolves both links to MainActivity, which then starts the screen for
            // each.
            assertEquals(MainActivity::class.java.name, pm.resolveActivity(intent, 0)?.activityInfo?.name)
            val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
            assertTrue(link, started(main).any { it.component?.className == screen.name })
            // The running MainActivity (singleTask) gets the link through onNewIntent.
            running.newIntent(intent)
            assertTrue(link, started(running.get()).any { it.component?.className == screen.name })
        }
    }
}
