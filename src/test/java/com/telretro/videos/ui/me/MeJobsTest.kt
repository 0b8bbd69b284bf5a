/*
 * Tests the Me tab against the test runner's server. The shared helpers log in as a brand-new
 * device user, create works for that user on the server, and force a list row to be laid out so
 * its views can be checked. The tests cover the login header, paged works and their Room copies, a
 * failed page, the detail, error and delete flows, and a work going from in progress to done.
 * State is shared through LoginManager's user, the server's task delay and TaskDatabase. Tests
 * that raise the delay reset it in a finally block.
 */
package com.telretro.videos.ui.me

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.telretro.videos.AppTestRunner
import com.telretro.videos.MainActivity
import com.telretro.videos.R
import com.telretro.videos.account.LoginManager
import com.telretro.videos.account.model.User
import com.telretro.videos.task.db.TaskDatabase
import com.telretro.videos.task.db.TaskStatus
import com.telretro.videos.ui.net.MainRepository
import com.telretro.videos.ui.create.CreateActivity
import com.telretro.videos.ui.detail.DetailActivity
import com.telretro.videos.server
import com.telretro.videos.uploadPortrait
import com.telretro.videos.userInfo
import com.telretro.videos.waitUntil
import com.utils.base.utils.BeylaIdCreator
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.util.UUID

/** Logs in through the app as a new device, so the server's user has no works and is not VIP. */
fun loginAsNewUser(): User {
    // The app's start sends a login (or, for a kept user, a user-info request) of its own: it
    // lands first, so it cannot bring back the earlier user.
    val atStart = LoginManager.userLiveData.value
    // The check uses identity (!==), so the start's user counts as arrived even if it equals the
    // one already held.
    waitUntil { LoginManager.userLiveData.value.let { it != null && it !== atStart } }
    // Sets BeylaIdCreator's private mBeylaId by reflection to "u." plus a random UUID. The next
    // login therefore comes from an unseen device, and the server makes a new user.
    BeylaIdCreator::class.java.getDeclaredField("mBeylaId").apply { isAccessible = true }
        .set(BeylaIdCreator, "u." + UUID.randomUUID())
    // The user is cleared before logging in, so isLogin below waits for the new login rather than
    // passing on the old user.
    LoginManager.userLiveData.value = null
    LoginManager.login()
    waitUntil { LoginManager.isLogin() }
    return LoginManager.userLiveData.value!!
}

/** Uploads a portrait and creates [count] works of template t0_0 on the server, newest first. */
fun createWorks(user: User, count: Int, path: String = "telretro/task/incentive/face/create") {
    // One portrait serves every work. A count of 0 still uploads it but creates nothing.
    val portrait = uploadPortrait(user)
    repeat(count) {
        server(path, user, mapOf("template_id" to "t0_0", "portrait_id" to portrait), post = true)
    }
}

/** Lays out the list's row at [position] and returns its view. */
fun rowAt(list: RecyclerView, position: Int): View {
    // Scrolls, then measures and lays out at a fixed 1080x1920 exactly. The holder at that
    // position is then bound without a window to draw in. The !! fails the test if the row was not
    // laid out.
    list.scrollToPosition(position)
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, 1920)
    return list.findViewHolderForAdapterPosition(position)!!.itemView
}

@RunWith(AppTestRunner::class)
class MeJobsTest {

    private fun openMe(): MeFragment {
        // The tabIndex extra of 1 opens MainActivity on the Me tab.
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java).putExtra("tabIndex", 1)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // single() fails the test if more than one MeFragment is attached.
        waitUntil { activity.supportFragmentManager.fragments.any { it is MeFragment && it.view != null } }
        return activity.supportFragmentManager.fragments.filterIsInstance<MeFragment>().single()
    }

    /**
     * Only "item" rows are kept. The adapter has a header row at 0 and a my_works row at 1, so the
     * first work sits at position 2, which rowAt calls rely on.
     */
    private fun works(me: MeFragment) = me.meAdapter.data.filter { it.type == "item" }.map { it.task!! }

    @Test
    fun loginShowsHeaderAndPagedWorksCachedInRoomAndRefreshes() {
        val user = loginAsNewUser()
        createWorks(user, 12)
        // The works were made while logged in. The user is then cleared, so the Me tab opens on
        // its login layout.
        LoginManager.userLiveData.value = null
        val me = openMe()
        assertEquals(View.VISIBLE, me.binding.meLoginLayout.visibility)

        me.binding.meLoginBtn.performClick()
        // The first page holds 10 of the 12 works.
        waitUntil { works(me).size == 10 }
        assertEquals(View.GONE, me.binding.meLoginLayout.visibility)
        val header = rowAt(me.binding.recyclerView, 0)
        assertEquals(user.nickName, header.findViewById<TextView>(R.id.user_name).text.toString())
        assertEquals("${user.freeTokens}", header.findViewById<TextView>(R.id.remaining_token_num).text.toString())
        assertEquals(View.GONE, header.findViewById<View>(R.id.user_sub_icon).visibility)
        val dao = TaskDatabase.dao.taskDao()
        // Every shown work must have a Room row in the Success state.
        works(me).forEach { assertEquals(TaskStatus.Success, runBlocking { dao.getTask(it.id) }!!.state) }

        // A later page that fails keeps the works loaded; the next load asks for it again.
        AppTestRunner.server.failNext("/telretro/task/list", true)
        me.binding.refreshLayout.autoLoadMore()
        // A state of None means the failed load has finished. The count must still be 10.
        waitUntil { me.binding.refreshLayout.state == RefreshState.None }
        assertEquals(10, works(me).size)
        me.binding.refreshLayout.autoLoadMore()
        // The second load fetches the last 2, for 10 + 2 = 12 works.
        waitUntil { works(me).size == 12 && me.binding.refreshLayout.state == RefreshState.None }
        // A second load of the same works replaces their Room rows.
        me.binding.refreshLayout.autoRefresh()
        // After the refresh the adapter holds 12 rows: the header, my_works and the first page of
        // 10 works.
        waitUntil { me.meAdapter.data.size == 12 && !me.binding.refreshLayout.isRefreshing }
        assertEquals(listOf("header", "my_works"), me.meAdapter.data.take(2).map { it.type })
        assertEquals(10, works(me).size)
    }

    @Test
    fun aWorkOpensDetailOrTheErrorDialogAndIsDeleted() {
        val user = loginAsNewUser()
        createWorks(user, 2)
        // Re-reads the server's token balance on each call.
        fun tokens() = userInfo(user)["tokens"].asLong
        val tokens = tokens()
        // A portrait deleted while a task made with it is in progress fails that task; its tokens come back.
        AppTestRunner.server.setTaskDelayMillis(3_600_000)
        try {
            val portrait = uploadPortrait(user)
            server("telretro/task/face/create", user, mapOf("template_id" to "t0_0", "portrait_id" to portrait), post = true)
            // Creating the task takes tokens. Deleting its portrait while it runs must give them
            // back, which is checked after the finally block.
            assertTrue(tokens() < tokens)
            server("telretro/portrait/delete", user, mapOf("portrait_id" to portrait), post = true)
        } finally {
            AppTestRunner.server.setTaskDelayMillis(0)
        }
        assertEquals(tokens, tokens())
        val me = openMe()
        // Works come newest first. The task that failed was created last, so it leads, followed by
        // the two earlier works, named done and deleted.
        waitUntil { works(me).size == 3 }
        val (failed, done, deleted) = works(me)
        val list = me.binding.recyclerView
        val started = shadowOf(me.requireActivity())
        // Position 3 is the second work, done, since the header and my_works take 0 and 1.
        rowAt(list, 3).findViewById<View>(R.id.iv_pic).performClick()
        waitUntil { started.peekNextStartedActivity() != null }
        started.nextStartedActivity.let {
            assertEquals(DetailActivity::class.java.name, it.component!!.className)
            assertEquals(done, it.getSerializableExtra("detail"))
        }
        // The same row shown again for a work in progress opens nothing.
        me.meAdapter.updateDataAndNotify(me.meAdapter.data.map { if (it.task == done) MeItem("item", done.copy(status = 0)) else it }, true)
        rowAt(list, 3).findViewById<View>(R.id.iv_pic).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // Drains every recorded start and requires that none of them is DetailActivity.
        assertNull(generateSequence { started.nextStartedActivity }.find { it.component?.className == DetailActivity::class.java.name })

        assertTrue(failed.isFailed())
        // Position 2 is the failed work. Its mask shows, and a tap opens the dialog tagged
        // "error".
        rowAt(list, 2).let {
            assertEquals(View.VISIBLE, it.findViewById<View>(R.id.failed_mask).visibility)
            it.findViewById<View>(R.id.iv_pic).performClick()
        }
        waitUntil { me.childFragmentManager.findFragmentByTag("error")?.view != null }
        me.childFragmentManager.findFragmentByTag("error")!!.requireView().findViewById<View>(R.id.recreate).performClick()
        // Its recreate button opens CreateActivity with the failed work's template.
        started.nextStartedActivity.let {
            assertEquals(CreateActivity::class.java.name, it.component!!.className)
            assertEquals(failed.template, it.getSerializableExtra("template"))
        }

        // Position 4 is the third work, deleted. Its delete button asks for confirmation in a
        // dialog tagged "delete_confirm".
        rowAt(list, 4).findViewById<View>(R.id.work_delete).performClick()
        waitUntil { me.childFragmentManager.findFragmentByTag("delete_confirm")?.view != null }
        me.childFragmentManager.findFragmentByTag("delete_confirm")!!.requireView().findViewById<View>(R.id.yes).performClick()
        val dao = TaskDatabase.dao.taskDao()
        // Deletion removes the Room row first. The server then answers 404 for that work, the list
        // drops it, and done is left in Room.
        waitUntil { runBlocking { dao.getTask(deleted.id) } == null }
        assertEquals(404, runBlocking { MainRepository().getTaskDetail(deleted.id, true).first() }.code)
        assertNull(works(me).find { it.id == deleted.id })
        assertTrue(runBlocking { dao.getTask(done.id) } != null)
    }

    @Test
    fun aWorkInProgressThenDoneShowsEachStateAndRoomFollows() {
        val user = loginAsNewUser()
        // The delay applies only while the work is created and the tab opened, so the work first
        // shows in progress. It is reset before the refresh below, which must find the work done.
        AppTestRunner.server.setTaskDelayMillis(3_600_000)
        val me = try {
            createWorks(user, 1)
            openMe().also { me -> waitUntil { works(me).size == 1 } }
        } finally {
            AppTestRunner.server.setTaskDelayMillis(0)
        }
        val dao = TaskDatabase.dao.taskDao()
        val id = works(me).single().id
        // Position 2 is the only work. While it is in progress the row shows its progress text and
        // hides delete.
        rowAt(me.binding.recyclerView, 2).let {
            assertEquals(View.VISIBLE, it.findViewById<View>(R.id.progress_text).visibility)
            assertEquals(View.GONE, it.findViewById<View>(R.id.work_delete).visibility)
        }
        assertEquals(TaskStatus.Running, runBlocking { dao.getTask(id) }!!.state)

        me.binding.refreshLayout.autoRefresh()
        waitUntil { works(me).singleOrNull()?.isSuccessful() == true }
        rowAt(me.binding.recyclerView, 2).let {
            assertEquals(View.GONE, it.findViewById<View>(R.id.progress_text).visibility)
            assertEquals(View.VISIBLE, it.findViewById<View>(R.id.work_delete).visibility)
            assertEquals(View.GONE, it.findViewById<View>(R.id.failed_mask).visibility)
        }
        assertEquals(TaskStatus.Success, runBlocking { dao.getTask(id) }!!.state)
    }
}
