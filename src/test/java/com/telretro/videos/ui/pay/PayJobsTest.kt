package com.telretro.videos.ui.pay

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.View
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.telretro.videos.AppTestRunner
import com.telretro.videos.R
import com.telretro.videos.account.LoginManager
import com.telretro.videos.net.ApiClient
import com.telretro.videos.net.CommonParamHelper
import com.telretro.videos.ui.create.DetainmentUserPayDialog
import com.telretro.videos.ui.order.OrderConstant
import com.telretro.videos.ui.order.OrderItem
import com.telretro.videos.ui.pay.ui.main.PaymentFragment
import com.telretro.videos.util.SharedPreferencesUtil
import com.telretro.videos.web.BrowserActivity
import com.telretro.videos.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(AppTestRunner::class)
class PayJobsTest {

    private lateinit var controller: ActivityController<PaymentActivity>

    /** Opens the pay screen as a logged-in user, with the detain dialog not yet shown when [detain]. */
    private fun openPay(detain: Boolean, packs: Int = 4): Pair<PaymentActivity, PaymentFragment> {
        waitUntil { LoginManager.isLogin() }
        SharedPreferencesUtil.putBoolean("has_show_detain_dialog", !detain)
        controller = Robolectric.buildActivity(PaymentActivity::class.java,
            Intent().putExtra("portal", "test")).setup()
        val activity = controller.get()
        val fragment = activity.supportFragmentManager.fragments.first { it is PaymentFragment } as PaymentFragment
        waitUntil { fragment.tokenPackage.size == packs }
        return activity to fragment
    }

    /** The checkout the screen opened, with the newest order of the user on the server. */
    private fun checkout(activity: PaymentActivity): Pair<Intent, OrderItem> {
        var intent: Intent? = null
        waitUntil { shadowOf(activity).nextStartedActivity?.also { intent = it } != null }
        val order = runBlocking { ApiClient.payApiService.orderList(0, CommonParamHelper.buildCommonParams()) }
            .data!!.list.first()
        assertEquals(Intent.ACTION_VIEW, intent!!.action)
        assertEquals(AppTestRunner.server.baseUrl() + "checkout/" + order.orderId, intent!!.dataString)
        return intent!! to order
    }

    @Test
    fun choosingAPackagePurchasesItUnpaidAndOpensItsCheckout() {
        val (activity, f) = openPay(detain = false)
        assertEquals("30", f.binding.payBtnCount2.text.toString())
        assertEquals("$ 4.99", f.binding.payBtnCost2.text.toString())
        f.binding.payBtn2.performClick()
        assertTrue(f.binding.payBtn2.isSelected)
        // The chosen package looks unlike the others.
        val color = { v: View -> (v.background.current as GradientDrawable).color!!.defaultColor }
        assertNotEquals(color(f.binding.payBtn1), color(f.binding.payBtn2))
        // The top of the screen plays the app's own video.
        waitUntil { f.binding.videoView.player!!.playbackState == Player.STATE_READY }
        f.binding.payContinue.performClick()
        val order = checkout(activity).second
        assertEquals("tokens_30", order.packageId)
        assertEquals(OrderConstant.STATUS_PAYING, order.status)
        // The terms and privacy links open their pages.
        for (link in listOf(f.binding.payUa, f.binding.payPp)) {
            link.performClick()
            assertEquals(BrowserActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        }
        // With the dialog already seen, close leaves at once, and the video player goes with the screen.
        val player = f.binding.videoView.player as ExoPlayer
        f.binding.payClose.performClick()
        assertTrue(activity.isFinishing)
        controller.pause().stop().destroy()
        assertTrue(player.isReleased)
    }

    @Test
    fun packagesWithoutDataShowTheErrorAndAPackTapChoosesNothing() {
        AppTestRunner.server.failNext("/telretro/payment/package/list", false)
        val (_, f) = openPay(detain = false, packs = 0)
        waitUntil { f.binding.loadingView.findViewById<View>(R.id.load_status_icon).visibility == View.VISIBLE }
        f.binding.payBtn4.performClick()
        assertNull(f.selectedDetail)
        // A tap on the error loads them again.
        f.binding.loadingView.performClick()
        waitUntil { f.tokenPackage.size == 4 && f.binding.loadingView.visibility == View.GONE }
    }

    @Test
    fun firstCloseShowsTheDetainDialog() {
        val (activity, f) = openPay(detain = true)
        f.binding.payClose.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("dialog") as DetainmentUserPayDialog
        assertTrue(dialog.dialog!!.isShowing)
        assertFalse(activity.isFinishing)
        // Continue buys the package chosen on the screen: the VIP plan by default, also on a screen
        // made anew, as after a rotation.
        controller.recreate()
        val again = controller.get().supportFragmentManager.findFragmentByTag("dialog") as DetainmentUserPayDialog
        val restored = controller.get().supportFragmentManager.findFragmentById(R.id.container) as PaymentFragment
        waitUntil { restored.selectedDetail != null }
        again.requireView().findViewById<View>(R.id.bt_continue).performClick()
        assertEquals("vip_month", checkout(controller.get()).second.packageId)
        restored.binding.payClose.performClick()
        assertTrue(controller.get().isFinishing)

        // Back shows it too on a first close; give up leaves.
        val (other, _) = openPay(detain = true)
        other.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        val second = other.supportFragmentManager.findFragmentByTag("dialog") as DetainmentUserPayDialog
        second.requireView().findViewById<View>(R.id.tv_give_up).performClick()
        assertTrue(other.isFinishing)
    }
}
