/*
 * Covers the work detail screen. openDetail makes a new user, creates one work through the given
 * server path, loads it the way the task list returns it and opens DetailActivity on it. The tests
 * then drive DetailFragment's buttons and DetailViewModel: playback and mute, create-same,
 * download with or without an interstitial, sharing to four apps through the FileProvider, a
 * picture work with no result, and watermark removal after a VIP purchase. Downloads are confirmed
 * through Room, where the task row gets the file path that DownloadManager derives from the URL.
 */
package com.telretro.videos.ui.detail

import android.Manifest
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.OpenableColumns
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.anythink.core.api.ATSDK
import com.telretro.videos.AppTestRunner
import com.telretro.videos.R
import com.telretro.videos.account.LoginManager
import com.telretro.videos.model.Task
import com.telretro.videos.task.db.TaskDatabase
import com.telretro.videos.ui.create.CreateActivity
import com.telretro.videos.ui.detail.download.DownloadManager
import com.telretro.videos.ui.detail.ui.DetailFragment
import com.telretro.videos.ui.detail.ui.DetailViewModel
import com.telretro.videos.ui.me.createWorks
import com.telretro.videos.ui.me.loginAsNewUser
import com.telretro.videos.ui.net.MainRepository
import com.telretro.videos.ui.pay.PaymentActivity
import com.telretro.videos.ui.pay.net.PayRepository
import com.telretro.videos.ui.share.ShareVideoDialogFragment
import com.telretro.videos.waitUntil
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(AppTestRunner::class)
class DetailJobsTest {

    private val app: Application get() = ApplicationProvider.getApplicationContext()
    /**
     * This is the DAO of the app's Room task database, polled for download paths.
     */
    private val dao get() = TaskDatabase.dao.taskDao()

    /** A new user's one work, loaded as My works loads it (so Room holds it), opened in detail. */
    private fun openDetail(createPath: String): Pair<DetailFragment, Task> {
        createWorks(loginAsNewUser(), 1, createPath)
        // single() fails unless the new user has exactly one task.
        val task = runBlocking { MainRepository().getTasks(0).first() }.data!!.tasks.single()
        val intent = Intent(app, DetailActivity::class.java).putExtra("detail", task)
        val activity = Robolectric.buildActivity(DetailActivity::class.java, intent).setup().get()
        return activity.supportFragmentManager.fragments.filterIsInstance<DetailFragment>().single() to task
    }

    /**
     * Robolectric records started activities on the activity shadow, and each call takes the next
     * one.
     */
    private fun started(detail: DetailFragment): Intent = shadowOf(detail.requireActivity()).nextStartedActivity

    @Test
    fun detailPlaysMutesCreatesTheSameDownloadsAndShares() {
        // cost_channel "2": a work made for a rewarded video.
        val (detail, task) = openDetail("telretro/task/incentive/face/create")
        val b = detail.binding
        val player = b.videoView.player!!
        val url = task.work!!.url
        assertEquals(url, player.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertTrue(player.playWhenReady)
        b.mute.performClick()
        assertEquals(0f, player.volume)
        Thread.sleep(350) // the button takes no second tap within 300 ms
        b.mute.performClick()
        assertEquals(1f, player.volume)

        b.createBtn.performClick()
        started(detail).let {
            assertEquals(CreateActivity::class.java.name, it.component!!.className)
            // Create-same opens CreateActivity with the work's own template as the serializable
            // extra.
            assertEquals(task.template, it.getSerializableExtra("template"))
        }

        // The interstitial stand-in is shown first; the download starts when it closes.
        val vm = ViewModelProvider(detail)[DetailViewModel::class.java]
        b.detailDownload.performClick()
        // Here isDownloading is still false, unlike the token-paid work below, where it is true at
        // once.
        assertFalse(vm.isDownloading)
        val path = DownloadManager.getDownloadFilePath(url, 0)
        // The path comes from the URL with a second argument of 0. The download is done when the
        // task's Room row has it as srcPath.
        waitUntil { runBlocking { dao.getTask(task.id) }?.srcPath == path }
        assertEquals(app.getString(R.string.download_success), ShadowToast.getTextOfLatestToast())
        assertTrue(File(path).length() > 0)

        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO)
        // Robolectric puts the public folders apart from the storage root; Android has them in it.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).parentFile!!.toPath())
        mapOf(R.id.ll_tiktok to "com.zhiliaoapp.musically", R.id.ll_instagram to "com.instagram.android",
            R.id.ll_facebook to "com.facebook.katana", R.id.ll_twitter to "com.twitter.android").forEach { (id, pkg) ->
            b.shareBtn.performClick()
            waitUntil { detail.childFragmentManager.findFragmentByTag("share_video")?.view != null }
            val dialog = detail.childFragmentManager.findFragmentByTag("share_video") as ShareVideoDialogFragment
            dialog.requireView().findViewById<View>(id).performClick()
            waitUntil { detail.childFragmentManager.findFragmentByTag("share_video") == null }
            val share = started(detail).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals(pkg, share.`package`)
            val uri = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
            assertEquals("com.telretro.videos.fileprovider", uri.authority)
            // Matching the size reported for the content URI against the file length shows that
            // the provider serves the downloaded file.
            app.contentResolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)!!.use {
                assertTrue(it.moveToFirst())
                assertEquals(File(path).length(), it.getLong(0))
            }
        }
    }

    @Test
    fun anInterstitialThatFailsToLoadLetsTheDownloadGoOn() {
        // The ad SDK left without its keys: every ad load fails. An ad loaded before is shown once.
        ATSDK.init(app, "", "", null)
        val (detail, _) = openDetail("telretro/task/incentive/face/create")
        // Each of the two rounds clears the toasts and must still end with the success toast.
        repeat(2) {
            ShadowToast.reset()
            detail.binding.detailDownload.performClick()
            waitUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.download_success) }
        }
    }

    @Test
    fun aPictureWorkWithoutItsResultShowsABlankPicture() {
        val (_, task) = openDetail("telretro/task/face/create")
        // A copy with no work and a picture resource type, opened directly, must show the picture
        // view with no image in it.
        val picture = task.copy(work = null, template = task.template.copy(resourceType = 1))
        val activity = Robolectric.buildActivity(DetailActivity::class.java, Intent(app, DetailActivity::class.java).putExtra("detail", picture)).setup().get()
        val b = activity.supportFragmentManager.fragments.filterIsInstance<DetailFragment>().single().binding
        assertEquals(View.VISIBLE, b.pictureView.visibility)
        assertEquals(null, b.pictureView.drawable)
    }

    @Test
    fun watermarkComesOffForVipElseThePayScreenOpens() {
        // cost_channel "1": a work paid with tokens.
        val (detail, task) = openDetail("telretro/task/face/create")
        val b = detail.binding
        val vm = ViewModelProvider(detail)[DetailViewModel::class.java]
        b.detailWatermark.performClick()
        // Without VIP the watermark button opens payment and leaves the watermark on.
        assertEquals(PaymentActivity::class.java.name, started(detail).component!!.className)
        assertEquals(true, vm.hasWatermark.value)

        // Buying vip_month, marking its order paid and refreshing the user makes the local user
        // VIP.
        val jumpUrl = runBlocking { PayRepository().pay("vip_month", "1").first() }.data!!.jumpUrl
        assertTrue(AppTestRunner.server.markOrderPaid(jumpUrl.substringAfterLast('/')))
        LoginManager.updateUserInfo()
        waitUntil { LoginManager.userLiveData.value!!.isVip }
        // While the watermark-free work cannot be had, the watermark stays on with its URL.
        AppTestRunner.server.failNext("/telretro/task/info/get", true)
        b.detailWatermark.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "clear failed" }
        assertEquals(true, vm.hasWatermark.value)
        assertEquals(task.work!!.url, vm.videoUrl.value)
        b.detailWatermark.performClick()
        // The clean URL is the work URL without its query. After the second tap, both the view
        // model URL and the player's media item must be that URL.
        val clean = task.work!!.url.substringBefore('?')
        waitUntil { vm.hasWatermark.value == false && vm.videoUrl.value == clean }
        assertEquals(clean, b.videoView.player!!.currentMediaItem!!.localConfiguration!!.uri.toString())

        // No interstitial for this channel: the download starts at once, and Room keeps the
        // watermark-free file apart.
        b.detailDownload.performClick()
        assertTrue(vm.isDownloading)
        val path = DownloadManager.getDownloadFilePath(clean, 0)
        // The watermark-free file is recorded in srcPathWithoutMark of the task's row, under the
        // path derived from the clean URL.
        waitUntil { runBlocking { dao.getTask(task.id) }?.srcPathWithoutMark == path }
        assertTrue(File(path).length() > 0)
    }
}
