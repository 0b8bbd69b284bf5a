/*
 * Drives MainActivity under Robolectric against the test runner's server and checks the home page:
 * its category tabs, the row types in each category's grid, the token count, refresh and
 * load-more, the pay button, the daily sign-up tip and the tasks-in-progress row. Each test
 * reaches the page through homeGrid, which starts the activity and waits for the first tab's grid
 * to have rows. Anything a test prepares beforehand, such as login state, the stored tip time or
 * tasks on the server, must therefore happen before that call. LoginManager's user and the
 * server's task delay are shared with other tests, so the test that raises the delay lowers it
 * again in a finally block.
 */
package com.telretro.videos.ui.home

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.telretro.videos.AppTestRunner
import com.telretro.videos.MainActivity
import com.telretro.videos.R
import com.telretro.videos.account.LoginManager
import com.telretro.videos.task.TaskManager
import com.telretro.videos.ui.home.sub.HomeSubAdapter
import com.telretro.videos.ui.home.sub.HomeSubFragment
import com.telretro.videos.ui.home.tip.TokenTip
import com.telretro.videos.ui.pay.PaymentActivity
import com.telretro.videos.server
import com.telretro.videos.uploadPortrait
import com.telretro.videos.waitUntil
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(AppTestRunner::class)
class HomeJobsTest {

    /** Delivers what background work has posted, so no LiveData post is left queued for the next test. */
    @After
    fun settle() = shadowOf(android.os.Looper.getMainLooper()).idle()

    /**
     * JUnit makes a new instance for each test, so each test gets its own controller. No activity
     * exists until homeGrid calls setup.
     */
    private val main = Robolectric.buildActivity(MainActivity::class.java)

    /** The grid of the first tab (category "0") once its first page is shown. */
    private fun homeGrid(): RecyclerView {
        // The activity is started here, so each test calls this only once.
        main.setup()
        lateinit var grid: RecyclerView
        // Polls until some HomeSubFragment's grid has at least one row. The grid is captured by
        // the also block. The elvis binds before the comparison, so a missing fragment, view or
        // adapter counts as zero rows and the wait goes on.
        waitUntil {
            val home = main.get().supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull()
            val sub = home?.childFragmentManager?.fragments?.filterIsInstance<HomeSubFragment>()?.firstOrNull()
            sub?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.also { grid = it }?.adapter?.itemCount ?: 0 > 0
        }
        shadowOf(main.get().mainLooper).idleFor(Duration.ofMillis(100)) // a frame: the rows are laid out
        return grid
    }

    /**
     * Row types in adapter order. Besides the banner (3), template (1) and footer (2) rows, the
     * tasks-in-progress row appears as type 0 in the last test.
     */
    private fun types(grid: RecyclerView) = (grid.adapter as HomeSubAdapter).data.map { it.type }

    @Test
    fun homeShowsCategoriesTemplatesTokensAndPay() {
        // Waits for the app's own start-up login, so the grid and the token count load for a user.
        waitUntil { LoginManager.isLogin() }
        val grid = homeGrid()
        val home = main.get().supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first().requireView()
        val tabs = home.findViewById<TabLayout>(R.id.table_layout)
        assertEquals(listOf("Popular", "Funny", "Retro"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // Category "0": the top banner row, its four templates, the footer.
        assertEquals(listOf(3, 1, 1, 1, 1, 2), types(grid))
        assertEquals("20", home.findViewById<TextView>(R.id.tv_token_count).text.toString())

        // Keeps the exact item object at position 1. A reload can then be detected by identity
        // even though the row types stay the same.
        val first = (grid.adapter as HomeSubAdapter).data[1]
        val refresh = grid.parent as SmartRefreshLayout
        // autoRefresh returns true only if it starts a refresh. Idling two seconds of looper time
        // lets its animation and request run.
        assertTrue(refresh.autoRefresh())
        shadowOf(main.get().mainLooper).idleFor(Duration.ofSeconds(2))
        waitUntil { (grid.adapter as HomeSubAdapter).data[1] !== first }
        assertEquals(listOf(3, 1, 1, 1, 1, 2), types(grid))
        // The server said the first page was the last (have_next false): no load more.
        assertFalse(refresh.autoLoadMore())

        // nextStartedActivity consumes the intent the click recorded, so the assertion sees this
        // click's start.
        home.findViewById<View>(R.id.home_token_btn).performClick()
        assertEquals(PaymentActivity::class.java.name, shadowOf(main.get()).nextStartedActivity.component?.className)
    }

    @Test
    fun retroTabLoadsItsSecondPage() {
        // Called only to start the activity and wait for the first page; the grid it returns is
        // not needed here.
        homeGrid()
        val home = main.get().supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first()
        // Tab index 2 is the third title, "Retro" in the first test. Selecting it attaches its
        // sub-fragment, which is told apart from the others by getPVE returning "2".
        home.requireView().findViewById<TabLayout>(R.id.table_layout).getTabAt(2)!!.select()
        lateinit var grid: RecyclerView
        waitUntil {
            val retro = home.childFragmentManager.fragments.filterIsInstance<HomeSubFragment>().firstOrNull { it.getPVE() == "2" }
            retro?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.also { grid = it }?.adapter?.itemCount ?: 0 > 0
        }
        // Twenty-one templates, twenty to a page: the first page, then the last one.
        assertEquals(20, types(grid).count { it == 1 })
        // autoLoadMore returns true because the first page reported more. The wait then expects 20
        // + 1 = 21 templates.
        assertTrue((grid.parent as SmartRefreshLayout).autoLoadMore())
        waitUntil { types(grid).count { it == 1 } == 21 }
    }

    @Test
    fun dailySignUpTipLogsIn() {
        // The start-up login has to land before the user is cleared below. Otherwise it could
        // restore a user after the clear.
        waitUntil { LoginManager.isLogin() }
        // TokenTip keeps the storage it opened in an earlier test of this JVM: last shown yesterday.
        (TokenTip::class.java.getDeclaredField("sp").apply { isAccessible = true }.get(null) as MMKV)
            .encode("last_show_home_tip_time", System.currentTimeMillis() - 86_400_000)
        // With no user when the page comes up, the home page shows the sign-up tip. Clicking it
        // must then log in again.
        LoginManager.userLiveData.value = null
        homeGrid()
        // The most recent PopupWindow the application shadow recorded.
        val tip = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(tip.isShowing)
        tip.contentView.performClick()
        waitUntil { LoginManager.isLogin() }
        // Once a day: a pause closes it and the next resume shows none.
        main.pause().resume()
        // If no new tip is shown, latestPopupWindow is still the one clicked above, now closed. So
        // a false isShowing covers both the close and the absence of a new tip.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.isShowing)
    }

    @Test
    fun tasksInProgressRowOpensMeAndCloses() {
        waitUntil { LoginManager.isLogin() }
        // An hour's delay keeps the task created below in progress for the whole test. The finally
        // block sets it back so later tests are not held.
        AppTestRunner.server.setTaskDelayMillis(3_600_000)
        try {
            val user = LoginManager.userLiveData.value!!
            // The task is created straight on the server for the app's user, with a freshly
            // uploaded portrait.
            server("telretro/task/face/create", user, mapOf("template_id" to "t0_0", "portrait_id" to uploadPortrait(user)), post = true)
            // Listening starts before the home grid is built.
            TaskManager.startListenTaskCount()
            val grid = homeGrid()
            // The tasks row arrives after the first page, between the banner and the templates,
            // giving one more row than in the first test.
            waitUntil { types(grid) == listOf(3, 0, 1, 1, 1, 1, 2) }
            // One more frame, so the inserted row is laid out before its bounds are read.
            shadowOf(main.get().mainLooper).idleFor(Duration.ofMillis(100))
            // The banner row is seen, and the tasks row under it.
            val banner = grid.findViewHolderForAdapterPosition(0)!!.itemView
            val row = grid.findViewHolderForAdapterPosition(1)!!.itemView
            // The banner has a height and starts on screen, and the tasks row starts below it and
            // ends inside the grid. Both rows are therefore visible without overlapping.
            assertTrue(banner.height > 0 && banner.top >= 0 && row.top >= banner.bottom && row.bottom <= grid.height)
            // Reads the count from the server directly. It includes at least the task created
            // above, and the row must show the same number.
            val count = server("telretro/task/incompleted/count", user)["task_incompleted"].asInt
            assertTrue(count >= 1)
            assertEquals("$count", row.findViewById<TextView>(R.id.tv_task_count).text.toString())
            // Clicking the row switches the bottom navigation to the Me tab.
            row.performClick()
            assertEquals(R.id.navigation_me, main.get().findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId)
            row.findViewById<View>(R.id.iv_close).performClick()
            assertEquals(View.GONE, row.findViewById<View>(R.id.ll_container).visibility)
        } finally {
            AppTestRunner.server.setTaskDelayMillis(0)
        }
    }
}
