/*
 * Tests the rows of MainActivity's side drawer against the test runner's server. The helpers
 * create server users directly and swap LoginManager's user, always giving the app its own user
 * back. Each test taps rows through tapRow, then checks the intents started, the clipboard,
 * toasts, the update dialog and the invite-code dialogs. The update test also sets
 * GooglePlayUpdateChecker's static version field by reflection and resets it in a finally block.
 */
package com.telretro.videos.ui.side

import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.telretro.videos.AppTestRunner
import com.telretro.videos.MainActivity
import com.telretro.videos.R
import com.telretro.videos.server
import com.telretro.videos.userInfo
import com.telretro.videos.account.LoginManager
import com.telretro.videos.account.model.User
import com.telretro.videos.ui.me.EnterInviteCodeDialog
import com.telretro.videos.ui.me.GooglePlayUpdateChecker
import com.telretro.videos.ui.me.InviteCodeDialog
import com.telretro.videos.ui.me.UpdateDialog
import com.telretro.videos.ui.order.OrderListActivity
import com.telretro.videos.util.ShareHelper
import com.telretro.videos.waitUntil
import com.telretro.videos.web.BrowserActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.UUID

/** A new user on the stub server (another device: its own beyla id). */
fun newUser(): User = Gson().fromJson(
    server("telretro/user/login", body = mapOf("beyla_id" to "t.${UUID.randomUUID()}"), post = true)["user_info"], User::class.java)

/** The user the app logged in as at its start, once the start's own user requests have landed. */
fun appUser(): User {
    // A condition that is never true makes waitUntil give up after the 1_000 it is given, and
    // runCatching swallows that failure. The pair acts as a fixed pause for the start's requests
    // to land.
    waitUntil { LoginManager.isLogin() }
    runCatching { waitUntil(1_000) { false } }
    return LoginManager.userLiveData.value!!
}

/** Runs [block] with the app logged in as a new user, then gives the app its own user back. */
fun asNewUser(block: (User) -> Unit) {
    val own = appUser()
    // newUser logs in on the server only; the app sees the new user just through the LiveData
    // swap.
    LoginManager.userLiveData.value = newUser()
    try {
        block(LoginManager.userLiveData.value!!)
    } finally {
        // The own user is restored even if the block fails, so the next test starts with the app's
        // user.
        LoginManager.userLiveData.value = own
    }
}

@RunWith(AppTestRunner::class)
class SideJobsTest {

    /**
     * Built and set up when the test instance is made, once for each test.
     */
    private val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun tapRow(id: String) {
        val rv = main.findViewById<RecyclerView>(R.id.side_navi_recycle_view)
        // If no row has this id, indexOfFirst gives -1, and the !! below fails the test.
        val pos = (rv.adapter as SideAdapter).list.indexOfFirst { it.id == id }
        rv.scrollToPosition(pos)
        // Measures with unspecified specs, then lays out 1000x4000, so the scrolled-to row is
        // bound without a window. Idling afterwards runs what the click posted.
        rv.measure(0, 0)
        rv.layout(0, 0, 1000, 4000)
        rv.findViewHolderForAdapterPosition(pos)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The first item of the primary clip. The test fails if nothing was copied.
     */
    private fun clip() = (main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
        .primaryClip!!.getItemAt(0).text.toString()

    /**
     * Consumes the next recorded start of the activity.
     */
    private fun next() = shadowOf(main).nextStartedActivity

    @Test
    fun drawerRowsDoTheirWork() {
        tapRow(TT)
        next().let {
            assertEquals(BrowserActivity::class.java.name, it.component!!.className)
            assertTrue(it.getStringExtra(BrowserActivity.KEY_EXTRAS_URL)!!.contains("terms"))
        }
        tapRow(PP)
        assertTrue(next().getStringExtra(BrowserActivity.KEY_EXTRAS_URL)!!.contains("privacy"))
        tapRow(SHARE)
        next().let {
            assertEquals(Intent.ACTION_CHOOSER, it.action)
            val shared = it.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
            assertTrue(shared.endsWith("id=" + main.packageName))
        }
        // A share card asked for from the app's own context, with an app that takes text.
        val chat = ComponentName("com.example.chat", "com.example.chat.Share")
        // Registers an activity that takes plain-text ACTION_SEND, so the share card has a target
        // to offer in its chooser.
        shadowOf(main.packageManager).apply {
            addActivityIfNotPresent(chat)
            addIntentFilterForActivity(chat, IntentFilter(Intent.ACTION_SEND).apply { addDataType("text/plain"); addCategory(Intent.CATEGORY_DEFAULT) })
        }
        ShareHelper.systemShareCard(main.application, "card")
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(main.application).nextStartedActivity.action)
        tapRow(ORDER_LIST)
        assertEquals(OrderListActivity::class.java.name, next().component!!.className)
        tapRow(FEED_BACK)
        assertEquals(main.getString(R.string.feedback_email), clip())
        assertEquals(main.getString(R.string.copy_success), ShadowToast.getTextOfLatestToast())

        // No Play Store under Robolectric: Play Core's query fails, so no newer version is known.
        tapRow(UPDATE)
        waitUntil { ShadowToast.getTextOfLatestToast().startsWith("You are already up to date") }
        assertNull(ShadowDialog.getLatestDialog())

        // Logs out as a new user, so the app's own user comes back afterwards.
        asNewUser {
            tapRow(LOGOUT)
            assertNull(LoginManager.userLiveData.value)
        }
    }

    @Test
    fun newerVersionShowsUpdateDialogThatOpensTheStore() {
        // What the checker decides once Play Core has told it of a newer version code than the app's 1.
        val available = GooglePlayUpdateChecker::class.java.getDeclaredField("availableVersionCode").apply { isAccessible = true }
        available.setInt(null, 2)
        try {
            // A screen that is gone by the time Play answers gets none.
            GooglePlayUpdateChecker.checkNewVersionWhenRequestFinished(Robolectric.buildActivity(MainActivity::class.java).setup().destroy().get())
            assertNull(ShadowDialog.getLatestDialog())
            GooglePlayUpdateChecker.checkNewVersionWhenRequestFinished(main)
        } finally {
            available.setInt(null, 0)
        }
        val dialog = ShadowDialog.getLatestDialog() as UpdateDialog
        assertTrue(dialog.isShowing)
        dialog.findViewById<TextView>(R.id.tv_ok).performClick()
        // OK opens the store page for this package and closes the dialog.
        assertEquals("market://details?id=" + main.packageName, next().dataString)
        assertTrue(!dialog.isShowing)
    }

    @Test
    fun inviteCodeIsShownAndCopied() {
        val user = appUser()
        tapRow(INVITE_GET_TOKEN)
        val dialog = main.supportFragmentManager.findFragmentByTag("invite_code") as InviteCodeDialog
        // The server's code for the app's user, read directly to compare with what the dialog
        // shows.
        val code = server("telretro/activity/invite", user)["invite_code"].asString
        // The dialog's binding may not exist yet; a null text turns into "null", so the wait goes
        // on.
        waitUntil { dialog.binding?.inviteCodeContent?.text.toString() == code }
        dialog.binding!!.inviteCodeCopy.performClick()
        assertEquals(code, clip())
    }

    @Test
    fun enteredInviteCodeWrongThenRight() = asNewUser { user ->
        val inviter = newUser()
        // Reads invite_valid from the server on each call.
        fun canInvite() = userInfo(user)["invite_valid"].asBoolean
        // Balances before entering a code, in the order of the list: the user at 0, the inviter at
        // 1.
        val tokens = listOf(user, inviter).map { userInfo(it)["tokens"].asLong }
        assertTrue(canInvite())
        tapRow(ENTER_INVITATION_CODE)
        val dialog = main.supportFragmentManager.findFragmentByTag("enter_invite_code") as EnterInviteCodeDialog
        val b = dialog.binding!!
        // An unknown code must show the verification failure, keep the dialog, and leave the user
        // able to use an invite code.
        b.enterInviteCodeEt.setText("NOSUCH")
        b.enterInviteCodeContinue.performClick()
        waitUntil { b.loadingView.findViewById<TextView>(R.id.loading_content).text == main.getString(R.string.verification_failed) }
        assertTrue(dialog.isAdded && canInvite())

        b.enterInviteCodeEt.setText(server("telretro/activity/invite", inviter)["invite_code"].asString)
        b.enterInviteCodeContinue.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == main.getString(R.string.verification_successful) }
        // On success the dialog is gone or being removed, and the user can no longer use an invite
        // code.
        assertTrue(!dialog.isAdded || dialog.isRemoving)
        assertTrue(!canInvite())
        // Both the user who entered the code and its owner get tokens.
        listOf(user, inviter).forEachIndexed { i, u -> assertTrue(userInfo(u)["tokens"].asLong > tokens[i]) }
    }
}
