package com.telretro.videos.ui.pay

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.View
import androidx.media3.common.Player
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
import com.telretro.videos.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class PayJobsTest {

    /** Opens the pay screen as a logged-in user, with the detain dialog not yet shown when [detain]. */
    private fun openPay(detain: Boolean): Pair<PaymentActivity, PaymentFragment> {
        waitUntil { LoginManager.isLogin() }
        SharedPreferencesUtil.putBoolean("has_show_detain_dialog", !detain)
        val activity = Robolectric.buildActivity(PaymentActivity::class.java,
            Intent().putExtra("portal", "test")).setup().get()
        val fragment = activity.supportFragmentManager.fragments.first { it is PaymentFragment } as PaymentFragment
        waitUntil { fragment.tokenPackage.size == 4 }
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
        // With the dialog already seen, close leaves at once.
        f.binding.payClose.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun firstCloseShowsTheDetainDialog() {
        val (activity, f) = openPay(detain = true)
        f.binding.payClose.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("dialog") as DetainmentUserPayDialog
        assertTrue(dialog.dialog!!.isShowing)
        assertFalse(activity.isFinishing)
        // Continue buys the package chosen on the screen: the VIP plan by default.
        dialog.requireView().findViewById<View>(R.id.bt_continue).performClick()
        assertEquals("vip_month", checkout(activity).second.packageId)
        f.binding.payClose.performClick()
        assertTrue(activity.isFinishing)

        // Back shows it too on a first close; give up leaves.
        val (other, _) = openPay(detain = true)
        other.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        val second = other.supportFragmentManager.findFragmentByTag("dialog") as DetainmentUserPayDialog
        second.requireView().findViewById<View>(R.id.tv_give_up).performClick()
        assertTrue(other.isFinishing)
    }
}
