/*
 * Drives MyFirebaseMessagingService directly under Robolectric. A built RemoteMessage goes through
 * onMessageReceived, and the posted notification is read back from the shadow NotificationManager.
 * Its content intent is then replayed into a freshly set-up MainActivity to see which ViewPager2
 * page opens. A second path starts FlashActivity with the same extra and follows the activity it
 * launches. The token test needs a logged-in user first, because the server's stored push token is
 * read back by that user's id.
 */
package com.telretro.videos.push

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.firebase.messaging.RemoteMessage
import com.telretro.videos.AppTestRunner
import com.telretro.videos.FlashActivity
import com.telretro.videos.MainActivity
import com.telretro.videos.R
import com.telretro.videos.account.LoginManager
import com.telretro.videos.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class PushJobsTest {

    /**
     * This sets up a whole MainActivity from the given intent and returns the page its pager
     * shows, so each call gives a fresh activity.
     */
    private fun tabOf(intent: Intent) = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        .findViewById<ViewPager2>(R.id.view_pager).currentItem

    @Test
    fun pushNotificationTapOpensTheMeTabForPortalTaskAndHomeForNone() {
        val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)
        val nm = shadowOf(ApplicationProvider.getApplicationContext<Context>()
            .getSystemService(NotificationManager::class.java))
        // With no portal extra, page 0 is expected; with "task", page 1 is expected. Each pass
        // reads notification id 0, so the second message must replace the first under that id.
        for ((portal, tab) in listOf(null to 0, "task" to 1)) {
            service.onMessageReceived(RemoteMessage(Bundle().apply {
                putString("gcm.n.e", "1")
                putString("gcm.n.title", "Done")
                putString("gcm.n.body", "Your video is ready")
                portal?.let { putString("portal", it) }
            }))
            val n = nm.getNotification(0)
            assertEquals("Your video is ready", n.extras.getString(Notification.EXTRA_TEXT))
            assertEquals(tab, tabOf(shadowOf(n.contentIntent).savedIntent))
        }

        // From the system tray the data reaches the launcher activity as extras.
        val flash = Robolectric.buildActivity(FlashActivity::class.java, Intent().putExtra("portal", "task")).setup().get()
        // The launch from FlashActivity may be posted to the main looper, so the looper is drained
        // before the next started activity is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, tabOf(shadowOf(flash).nextStartedActivity))
    }

    @Test
    fun aRefreshedTokenReachesTheServerWithTheUserInfo() {
        waitUntil { LoginManager.isLogin() }
        Robolectric.setupService(MyFirebaseMessagingService::class.java).onNewToken("refreshed-token")
        val user = LoginManager.userLiveData.value!!
        // The token is sent in the background, so the test polls the server until the token stored
        // for this user matches.
        waitUntil { AppTestRunner.server.pushToken(user.userId) == "refreshed-token" }
    }
}
