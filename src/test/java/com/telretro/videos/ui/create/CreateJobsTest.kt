/*
 * Exercises the create screen end to end against the test server. Helpers log in, reset the user's
 * portraits, top up tokens through a paid order and bring LoginManager's user in step with the
 * server. Tests then open CreateActivity the way a home-grid tap does and drive its CreateFragment
 * through views, Robolectric shadows and CreateViewModel. The tests cover preview and mute, avatar
 * upload, delete and selection, paid and rewarded creation, the daily reward cap and ad load
 * failure. Server state carries over between calls, so each test first sets the portraits and
 * tokens it needs and compares against the server's own answers afterwards.
 */
package com.telretro.videos.ui.create

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.anythink.core.api.ATSDK
import com.telretro.videos.AppTestRunner
import com.telretro.videos.R
import com.telretro.videos.account.LoginManager
import com.telretro.videos.ad.AdRemoteConfig
import com.telretro.videos.model.MediaModel
import com.telretro.videos.model.Portrait
import com.telretro.videos.model.Task
import com.telretro.videos.model.Template
import com.telretro.videos.net.ApiClient
import com.telretro.videos.net.CommonParamHelper
import com.telretro.videos.touch
import com.telretro.videos.ui.create.repository.UploadRepository
import com.telretro.videos.ui.create.utils.BitmapUtil
import com.telretro.videos.ui.create.viewmodel.ADD_AVATAR
import com.telretro.videos.ui.create.viewmodel.CreateViewModel
import com.telretro.videos.ui.pay.PaymentActivity
import com.telretro.videos.util.SharedPreferencesUtil
import com.telretro.videos.waitUntil
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.OutputStream
import java.time.Duration
import java.util.Calendar

@RunWith(AppTestRunner::class)
class CreateJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Runs a suspend API call on the test thread. Every server helper below goes through it, so
     * each one blocks until the reply is parsed.
     */
    private fun <T> call(block: suspend () -> T): T = runBlocking { block() }
    private fun params() = CommonParamHelper.buildCommonParams()
    private fun login() = waitUntil { LoginManager.isLogin() }
    /**
     * Reads the token balance from the server, not from LoginManager, so it is the figure the
     * local user is compared against.
     */
    private fun tokens() = call { ApiClient.loginApiService.getUserInfo(params()) }.data.userInfo.tokens
    private fun portraits() = call { ApiClient.uploadApiService.portraitList(params()) }.data.portrait
    /**
     * Gives the first task of the list the server returns for these arguments, or null when the
     * list is empty; the tests treat it as the newest task.
     */
    private fun latestTask(): Task? = call { ApiClient.mainApiService.getTaskList(0, 1, params()) }.data.tasks.firstOrNull()
    /**
     * Picks the first template of the given resource type; first throws NoSuchElementException if
     * none has it. As the screen checks show, type 0 opens a video preview and type 1 opens a
     * picture.
     */
    private fun template(resourceType: Int) =
        call { ApiClient.mainApiService.getTemplateList("0", 0, 10, params()) }.data.templates.first { it.resourceType == resourceType }

    /** Brings the local user in step with the server's. */
    private fun syncUser() {
        val server = tokens()
        LoginManager.updateUserInfo()
        // updateUserInfo does not block, so the helper polls until the LiveData user shows the
        // server's balance.
        waitUntil { LoginManager.userLiveData.value?.tokens == server }
    }

    private fun writeImage(out: OutputStream) = out.use {
        Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
    }

    /**
     * Writes a fresh 16×16 JPEG into the cache dir on each call, overwriting any file of the same
     * name.
     */
    private fun image(name: String) = File(app.cacheDir, name).apply { writeImage(outputStream()) }

    /** Leaves the server with [n] portraits of the logged-in user. */
    private fun setPortraits(n: Int) {
        // Every existing portrait is deleted first and then n are uploaded, so the count is exact
        // whatever an earlier test left.
        portraits().forEach { p -> call { ApiClient.uploadApiService.deletePortrait(params().apply { put("portrait_id", p.id) }) } }
        val repo = UploadRepository()
        repeat(n) {
            call {
                // Each upload takes three steps in this order: ask for a pre-signed URL, put the
                // JPEG there, then report the location so the server records the portrait.
                val pre = repo.preUpload("face.jpg").first().data
                repo.upload(image("face.jpg"), pre.preSignedUrl)
                repo.notifyUploadFinish(pre.location).first()
            }
        }
    }

    private fun topUp(atLeast: Int) {
        // Buys the tokens_80 package until the balance reaches atLeast. The order id is the last
        // path segment of the jump URL, and the server marks that order paid. When atLeast is
        // already met, no order is made and only the sync runs.
        while (tokens() < atLeast) {
            val url = call { ApiClient.payApiService.pay(params().apply { put("package_id", "tokens_80") }) }.data.jumpUrl
            // check throws IllegalStateException if the server does not accept the order id, which
            // stops the loop instead of letting it spin.
            check(AppTestRunner.server.markOrderPaid(url.substringAfterLast('/')))
        }
        syncUser()
    }

    private class Screen(val activity: CreateActivity, val fragment: CreateFragment) {
        /**
         * The view model is looked up with the fragment as owner; the assertions rely on it being
         * the instance the screen drives.
         */
        val vm = ViewModelProvider(fragment)[CreateViewModel::class.java]
        val adapter get() = fragment.binding.avatarList.adapter as AvatarAdapter
        /**
         * This is non-null once the create flow has put in the fragment tagged create_result.
         */
        fun result() = activity.supportFragmentManager.findFragmentByTag("create_result")
    }

    /** A template tap on the home grid starts CreateActivity so; the screen waits for its avatars. */
    private fun open(template: Template?, media: MediaModel? = null): Screen {
        // start is handed a throwaway activity. Its started intent is read from the application
        // shadow and used to build the real CreateActivity, so the extras are exactly those that
        // start puts in.
        CreateActivity.start(Robolectric.buildActivity(Activity::class.java).setup().get(), template, null, media)
        val activity = Robolectric.buildActivity(CreateActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val screen = Screen(activity, activity.supportFragmentManager.findFragmentById(R.id.container) as CreateFragment)
        // Returns only after the avatar signal leaves 1, so tests read the list after it has
        // settled.
        waitUntil { screen.vm.avatarLoadingSignal.value != 1 }
        return screen
    }

    /** Taps as a user does: the app drops taps under 300 ms apart. */
    private fun tap(v: View) {
        // A 350 ms wall-clock sleep clears the 300 ms window with some margin; idling afterwards
        // runs the work the click posted.
        Thread.sleep(350)
        v.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun tile(s: Screen, pos: Int): View {
        val list = s.fragment.binding.avatarList
        // A RecyclerView has no view holders until it is measured and laid out. A pass 1080 pixels
        // wide makes the holder at pos exist; otherwise the !! throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        list.layout(0, 0, 1080, list.measuredHeight)
        return list.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    /**
     * Compares icons by the resource id their drawable was created from.
     */
    private fun drawableId(v: ImageView) = shadowOf(v.drawable).createdFromResId

    @Test
    fun createScreenShowsPreviewMuteSheetAndAvatars() {
        login()
        setPortraits(2)
        val video = template(0)
        val s = open(video)
        val b = s.fragment.binding
        assertEquals(video.preview.raw.video, b.videoView.player!!.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertEquals(View.VISIBLE, b.videoView.visibility)
        tap(b.mute)
        assertEquals(0f, b.videoView.player!!.volume)
        assertEquals(R.drawable.sound_mute, drawableId(b.mute))
        tap(b.mute)
        assertEquals(1f, b.videoView.player!!.volume)
        // Tapping the bottom container should expand the sheet. One second of looper time lets it
        // settle before the state is read.
        tap(b.bottomContainer)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(b.bottomContainer).state)
        val server = portraits()
        // The adapter holds ADD_AVATAR followed by the server's portraits in server order, and the
        // first portrait is selected by default. That is why tile 1 carries the selected mark.
        assertEquals(listOf(ADD_AVATAR) + server, s.adapter.data)
        assertEquals(server.first(), s.vm.selectedPortrait.value)
        assertEquals(View.VISIBLE, tile(s, 1).findViewById<View>(R.id.avatar_selected).visibility)
        tile(s, 2).performClick()
        // Selection changes after the click, so the test polls until the second portrait is
        // selected.
        waitUntil { s.vm.selectedPortrait.value == server[1] }

        val picture = open(template(1)).fragment.binding
        assertEquals(View.VISIBLE, picture.pictureView.visibility)
        assertEquals(View.GONE, picture.videoView.visibility)
        assertEquals(R.drawable.ic_template_pic, drawableId(picture.mute))
    }

    /** Answers the picker or camera the screen started, as the system would. */
    private fun answer(s: Screen, data: (Intent) -> Intent?) {
        // Takes the newest startActivityForResult request and delivers RESULT_OK with data built
        // from that request's intent.
        val request = shadowOf(s.activity).nextStartedActivityForResult
        shadowOf(s.activity).receiveResult(request.intent, Activity.RESULT_OK, data(request.intent))
    }

    private fun chooseInUploadDialog(s: Screen, id: Int) {
        // A finger on the add tile where the screen shows it: no view may lie over it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        touch(s.fragment.binding.avatarList.findViewHolderForAdapterPosition(0)!!.itemView)
        // single() fails unless exactly one UploadAvatarDialog has been added to the fragment.
        val dialog = s.fragment.childFragmentManager.fragments.filterIsInstance<UploadAvatarDialog>().single()
        assertTrue(dialog.dialog!!.isShowing)
        tap(dialog.requireView().findViewById(id))
        // The dialog must be gone once an option has been chosen.
        assertFalse(dialog.isAdded)
    }

    /** Under native graphics the picked and taken pictures are decoded and scaled as on a device. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun uploadAvatarFromAlbumAndCameraStartingWithNoneThenCreate() {
        login()
        setPortraits(0)
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val s = open(template(0))
        // An empty list: the list's error state, only the add tile, nothing selected.
        assertEquals(3, s.vm.avatarLoadingSignal.value)
        // With no portraits, the list holds only this add-tile Portrait, compared by equality.
        assertEquals(listOf(Portrait("default", "", "", "", 0, true)), s.adapter.data)
        assertNull(s.vm.selectedPortrait.value)

        chooseInUploadDialog(s, R.id.album)
        answer(s) { Intent().setData(Uri.fromFile(image("album.jpg"))) }
        // The upload and the list refresh run in the background, so the test waits for a second
        // tile to appear.
        waitUntil { s.adapter.data.size == 2 }
        val first = portraits().single()
        assertEquals(listOf(ADD_AVATAR, first), s.adapter.data)
        assertEquals(first, s.vm.selectedPortrait.value)
        assertEquals(View.GONE, s.fragment.binding.avatarListLoading.visibility)
        // During the upload a dialog holding loading_view was shown, while the spinner inside the
        // list stays hidden.
        assertTrue(ShadowDialog.getShownDialogs().any { it.findViewById<View>(R.id.loading_view) != null })

        chooseInUploadDialog(s, R.id.camera)
        // The camera writes the shot where the FileProvider URI in EXTRA_OUTPUT points ("camera" path).
        answer(s) {
            val out = it.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
            assertEquals(listOf("com.telretro.videos.fileprovider", "camera"), listOf(out.authority, out.pathSegments[0]))
            // The shot goes into getExternalFilesDir("DCIM/Camera") under the URI's last segment.
            // Returning null data leaves the screen with only the EXTRA_OUTPUT file to read.
            writeImage(File(app.getExternalFilesDir("DCIM/Camera"), out.lastPathSegment!!).outputStream()); null
        }
        waitUntil { s.adapter.data.size == 3 }
        val second = portraits().first()
        assertTrue(second.url.endsWith(".jpg"))
        // The newest portrait sits right after the add tile and becomes the selected one; the
        // server lists it first.
        assertEquals(listOf(ADD_AVATAR, second, first), s.adapter.data)
        assertEquals(second, s.vm.selectedPortrait.value)
        assertFalse(ShadowDialog.getShownDialogs().any { it.isShowing })
        // Tokens are topped up to the template's cost only at this point, so the create tap takes
        // the paid path and the task carries the new portrait.
        topUp(s.vm.template.value!!.cost)
        tap(s.fragment.binding.createBtn)
        waitUntil { s.result() != null }
        assertEquals(second.id, latestTask()!!.portrait.id)
    }

    @Test
    fun failedUploadToastsAndAddsNothing() {
        login()
        setPortraits(1)
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val s = open(template(0))
        chooseInUploadDialog(s, R.id.album)
        // The server takes no .txt file: its pre-signed URL is refused.
        answer(s) { Intent().setData(Uri.fromFile(File(app.cacheDir, "notes.txt").apply { writeText("x") })) }
        // The failure surfaces in the background, so the test polls for the upload_failed toast
        // and then for every dialog to close.
        waitUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.upload_failed) }
        waitUntil { ShadowDialog.getShownDialogs().none { it.isShowing } }
        assertEquals(1, portraits().size)
        // The server still has one portrait, and the adapter holds only the add tile and that
        // portrait.
        assertEquals(2, s.adapter.data.size)
    }

    @Test
    fun deleteTheLastAvatar() {
        login()
        setPortraits(1)
        val s = open(template(0))
        val removed = tile(s, 1)
        // performLongClick returns true only when a listener handled it; here it should open the
        // dialog tagged avatar_delete.
        assertTrue(removed.performLongClick())
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = s.fragment.childFragmentManager.findFragmentByTag("avatar_delete") as AvatarDeleteConfirmDialog
        assertTrue(dialog.dialog!!.isShowing)
        val view = dialog.requireView()
        assertEquals(app.getString(R.string.avatar_delete_message), view.findViewById<android.widget.TextView>(R.id.content).text)
        tap(view.findViewById(R.id.yes))
        // A tap on the tile while it goes away does nothing.
        removed.performClick()
        waitUntil { portraits().isEmpty() }
        assertEquals(listOf(ADD_AVATAR), s.adapter.data)
        assertNull(s.vm.selectedPortrait.value)
    }

    @Test
    fun createWithEnoughTokensShowsTheResultAndRefreshesTheUser() {
        login()
        setPortraits(1)
        val t = template(0)
        topUp(t.cost)
        val before = tokens()
        val s = open(t)
        tap(s.fragment.binding.createBtn)
        waitUntil { s.result() != null }
        val task = latestTask()!!
        // The task must carry the token channel, this template and the only portrait. The server
        // balance must drop by exactly the cost, and the local user is expected to follow later.
        assertEquals(listOf("1", t.id, portraits().single().id), listOf(task.costChannel, task.template.id, task.portrait.id))
        assertEquals(before - t.cost, tokens())
        waitUntil { LoginManager.userLiveData.value?.tokens == before - t.cost }
    }

    @Test
    fun tooFewTokensOpenThePayScreenAndLoggedOutLogsInFirst() {
        login()
        val user = LoginManager.userLiveData.value!!.userId
        setPortraits(1)
        val t = template(0)
        val cheap = template(1)
        val portrait = portraits().single()
        // Spends tokens on the picture template until the balance is below the video template's
        // cost, so the create tap that follows has too few.
        while (tokens() >= t.cost) call { UploadRepository().createTask(portrait, cheap).first() }
        syncUser()
        val last = latestTask()!!.id
        val s = open(t)
        tap(s.fragment.binding.createBtn)
        assertEquals(PaymentActivity::class.java.name, shadowOf(s.activity).nextStartedActivity.component!!.className)
        // The refused tap created no task.
        assertEquals(last, latestTask()!!.id)
        assertNull(s.result())

        topUp(t.cost)
        val logged = open(t)
        // Clearing the LiveData user makes the screen log in before it creates. The test expects
        // the same userId back, so the topped-up balance pays for the task.
        LoginManager.userLiveData.value = null
        tap(logged.fragment.binding.createBtn)
        waitUntil { logged.result() != null }
        assertEquals(t.id, latestTask()!!.template.id)
        val left = tokens()
        waitUntil { LoginManager.userLiveData.value?.tokens == left }
        assertEquals(user, LoginManager.userLiveData.value!!.userId)
    }

    private fun rewardDay(day: Int, times: Int) {
        // Sets the reward counters in preferences: the last day a reward was shown and how many
        // were shown that day.
        SharedPreferencesUtil.putInt("show_reward_last_day", day)
        SharedPreferencesUtil.putInt("has_show_times", times)
    }

    private val LIMIT = "Reaches the upper limit today"
    /**
     * This is the day of the year from the device calendar. On January 1 today - 1 is 0, which
     * still differs from today.
     */
    private val today get() = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)

    /** Taps "get free" on a fresh screen; true when a rewarded task was created. */
    private fun createForReward(t: Template): Boolean {
        val last = latestTask()?.id
        val s = open(t)
        val user = LoginManager.userLiveData.value
        s.fragment.binding.createBtnAd.performClick()
        // The wait ends with whichever comes first: a result screen or the limit toast.
        waitUntil { s.result() != null || ShadowToast.getTextOfLatestToast() == LIMIT }
        if (s.result() == null) return false
        assertNotEquals(last, latestTask()?.id)
        // Channel "2" marks a rewarded creation. The !== check waits for the user object to be
        // replaced, not for its content to change.
        assertEquals("2", latestTask()!!.costChannel)
        waitUntil { LoginManager.userLiveData.value !== user }
        return true
    }

    @Test
    fun createForARewardedVideo() {
        login()
        setPortraits(1)
        val t = template(0)
        val before = tokens()
        // No rewards have been shown today yet, so the cap is not hit.
        rewardDay(today, 0)
        assertTrue(createForReward(t))
        // A rewarded creation leaves the token balance unchanged and raises the day's count from 0
        // to 1.
        assertEquals(before, tokens())
        assertEquals(1, SharedPreferencesUtil.getInt("has_show_times"))
    }

    @Test
    fun rewardedCreateOfAnOwnVideoCountsWhenItsTemplateComesAfterTheReward() {
        login()
        setPortraits(1)
        rewardDay(today, 0)
        val video = File(app.cacheDir, "own.mp4").apply { writeBytes(ByteArray(64)) }
        // The screen is opened with no template and the user's own video; the rewarded create must
        // still finish and count once.
        val s = open(null, MediaModel(1, Uri.fromFile(video), video.path, video.name, video.length(), 1, 3000, true, 0))
        s.fragment.binding.createBtnAd.performClick()
        waitUntil { s.result() != null }
        assertEquals("2", latestTask()!!.costChannel)
        assertEquals(1, SharedPreferencesUtil.getInt("has_show_times"))
    }

    @Test
    fun pictureSizeFlowEndsWhenThePictureCannotBeHad() = runBlocking {
        // A picture that cannot be fetched must complete the flow with no items within 5 seconds,
        // rather than hang.
        withTimeout(5_000) { assertEquals(0, BitmapUtil.getPicSize(AppTestRunner.server.baseUrl() + "media/none.jpg").toList().size) }
    }

    @Test
    fun aRewardVideoThatFailsToLoadSaysSo() {
        login()
        setPortraits(1)
        rewardDay(today, 0)
        // The ad SDK left without its keys: every ad load fails. An ad loaded before still plays once.
        ATSDK.init(app, "", "", null)
        // The loop runs until a tap fails. A tap that still yields a result used an ad loaded
        // earlier, so a fresh screen tries again.
        do {
            val s = open(template(0))
            ShadowToast.reset()
            s.fragment.binding.createBtnAd.performClick()
            waitUntil { s.result() != null || ShadowToast.getTextOfLatestToast() != null }
        } while (s.result() != null)
        assertEquals("Fail to redeem, Please check the network and try again", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun rewardCapHoldsForTheDayAndStartsAgainNextDay() {
        login()
        setPortraits(1)
        val t = template(0)
        val cap = AdRemoteConfig.getMaxRewardVideoTimesOneDay()
        // With today's count already at the cap, the tap must be refused with the limit toast and
        // leave no new task.
        rewardDay(today, cap)
        val last = latestTask()?.id
        assertFalse(createForReward(t))
        assertEquals(LIMIT, ShadowToast.getTextOfLatestToast())
        assertEquals(last, latestTask()?.id)

        ShadowToast.reset()
        // When the cap was reached yesterday, the next tap succeeds and the count for today starts
        // again at 1.
        rewardDay(today - 1, cap)
        assertTrue(createForReward(t))
        assertNotEquals(LIMIT, ShadowToast.getTextOfLatestToast())
        assertEquals(1, SharedPreferencesUtil.getInt("has_show_times"))
    }
}
