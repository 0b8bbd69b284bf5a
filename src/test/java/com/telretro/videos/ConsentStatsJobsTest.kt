package com.telretro.videos

import android.content.Intent
import android.os.Looper
import android.view.View
import com.bravaren.base.core.beylaid.BeylaIdHelper
import com.google.android.gms.ads.MobileAds
import com.telretro.videos.ad.AdRemoteConfig
import com.telretro.videos.ui.create.ReportDialog
import com.telretro.videos.ui.pay.PaymentActivity
import com.telretro.videos.ui.side.appUser
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/**
 * Checks, through log lines read with ShadowLog, that the consent switch leads to the ads SDK
 * starting, and that events reach both the Firebase logging under "Stats" and the core collector
 * under "CoreStats" with the common params and the page path.
 */
@RunWith(AppTestRunner::class)
class ConsentStatsJobsTest {

    private fun logs(tag: String) = ShadowLog.getLogsForTag(tag).map { it.msg }

    @Test
    fun consentSwitchLeadsThroughUmpToMobileAds() {
        // A precondition: with the switch off, the path under test would not run.
        assertTrue(AdRemoteConfig.isGDPROpen())
        // The ads SDK stand-in starts once a JVM; forget an earlier test's start.
        MobileAds::class.java.getDeclaredField("initialized").apply { isAccessible = true }.setBoolean(null, false)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertTrue(logs("MainActivity").contains("gdpr switch open"))
        // The SDK logs a line starting with "initialized" when it starts.
        assertTrue(logs("MobileAds").any { it.startsWith("initialized") })
    }

    @Test
    fun eventsReachAnalyticsAndCoreStatsWithCommonParams() {
        val user = appUser()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val report = ReportDialog().apply { show(controller.get().supportFragmentManager, "report") }
        shadowOf(Looper.getMainLooper()).idle()
        report.requireView().findViewById<View>(R.id.reason_1).performClick()
        // The report click's events arrive through background work, so the test waits on the log
        // rather than idling once.
        waitUntil { logs("CoreStats").any { it.startsWith("result_ve") } && logs("CoreStats").any { it.startsWith("show_ve") } }
        // Pausing is what emits out_page for MainActivity.
        controller.pause()
        val common = listOf("user_id=${user.userId}", "beyla_id=${BeylaIdHelper.getBeylaId()}", "app_ver_code=1", "channel=")
        for ((event, pve) in listOf("in_page" to MainActivity::class.java.name, "click_ve" to "/home/x/x",
            "show_ve" to "/home/preparation/x", "result_ve" to "/report/x,x", "out_page" to MainActivity::class.java.name)) {
            // The pve_cur value picks each event's line, since events of the same name can come
            // from other pages.
            val line = logs("CoreStats").first { it.startsWith(event) && it.contains("pve_cur=$pve") }
            assertTrue(line, common.all { line.contains(it) })
            // Each event also goes to Firebase logging, with the user id in its Bundle.
            assertTrue(logs("Stats").any { it.startsWith("onEvent: $event params:Bundle") && it.contains(user.userId) })
        }
        // A page that has a portal sends it with its page events.
        Robolectric.buildActivity(PaymentActivity::class.java, Intent().putExtra("portal", "create")).setup().pause()
        for (event in listOf("in_page", "out_page")) {
            assertTrue(logs("CoreStats").any { it.startsWith(event) && it.contains("pve_cur=/paypage/x/x") && it.contains("portal=create") })
        }
    }
}
