/*
 * Tests OrderListActivity against the test runner's server. Orders are bought through the app's
 * PayRepository, which leaves them unpaid; the stub can mark one paid. The tests check that the
 * list loads its next page when scrolled near the end, and that each status code shows its text.
 */
package com.telretro.videos.ui.order

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telretro.videos.AppTestRunner
import com.telretro.videos.R
import com.telretro.videos.account.LoginManager
import com.telretro.videos.net.ApiClient
import com.telretro.videos.net.CommonParamHelper
import com.telretro.videos.ui.pay.net.PayRepository
import com.telretro.videos.waitUntil
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(AppTestRunner::class)
class OrderJobsTest {

    /** Buys a package through the app's repository; the order id ends its checkout URL. */
    private fun buy(id: String, type: String) =
        runBlocking { PayRepository().pay(id, type).first() }.data!!.jumpUrl.substringAfterLast('/')

    /**
     * Each call builds and starts a new activity.
     */
    private fun openList(): RecyclerView {
        val activity = Robolectric.buildActivity(OrderListActivity::class.java).setup().get()
        return activity.findViewById(R.id.recycler_view)
    }

    /**
     * Idles 100 ms so the row is laid out before reading. The !! fails the test if the row at pos
     * is not bound.
     */
    private fun RecyclerView.status(pos: Int): String {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return findViewHolderForAdapterPosition(pos)!!.itemView.findViewById<TextView>(R.id.status).text.toString()
    }

    @Test
    fun orderListLoadsTheNextPageNearItsEnd() {
        waitUntil { LoginManager.isLogin() }
        // Eleven orders: the first page shows 10, so one more is left for the next page.
        repeat(11) { buy("tokens_10", "2") }
        val list = openList()
        waitUntil { list.adapter!!.itemCount == 10 }
        // Asks the API for page 1 directly, to know what the list should append.
        val next = runBlocking { ApiClient.payApiService.orderList(1, CommonParamHelper.buildCommonParams()) }.data!!.list
        // Scrolling to the tenth row, the last one loaded, must load page 1, giving 10 + next.size
        // rows.
        list.scrollToPosition(9)
        waitUntil { list.adapter!!.itemCount == 10 + next.size }
        assertEquals(next[0].orderId, (list.adapter as OrderListAdapter).getItem(10)!!.orderId)
    }

    @Test
    fun eachStatusShowsAsTheCodeMapsIt() {
        waitUntil { LoginManager.isLogin() }
        buy("tokens_10", "2")
        val paid = buy("vip_month", "1")
        // The billing side leaves orders unpaid; only the test marks one paid.
        assertTrue(AppTestRunner.server.markOrderPaid(paid))
        val list = openList()
        waitUntil { list.adapter!!.itemCount > 1 }
        val ctx = list.context
        // The paid VIP order, bought last, is at position 0. The unpaid tokens order is at
        // position 1.
        assertEquals(ctx.getString(R.string.order_status_success), list.status(0))
        assertEquals(ctx.getString(R.string.order_status_paying), list.status(1))
        // Codes the stub server never sets, bound by the list's own holder.
        for ((code, text) in listOf(OrderConstant.STATUS_FAILED to R.string.order_status_fail,
                OrderConstant.STATUS_CLOSE to R.string.order_status_close, 9 to R.string.other)) {
            // A holder bound directly with a made-up OrderItem. The code 9 is not one of the named
            // statuses and must show the "other" text.
            val holder = OrderItemViewHolder(list)
            holder.onBindViewHolder(OrderItem("o1", 2, "tokens_10", "$", code, 0, "10", "1.99", "1.99"))
            assertEquals(ctx.getString(text), holder.itemView.findViewById<TextView>(R.id.status).text.toString())
        }
    }
}
