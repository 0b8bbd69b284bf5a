/*
 * Runs the whole own-video flow end to end under Robolectric. A fake media store lists one
 * downloaded clip, and the main screen's add button opens the upload screen. The test picks the
 * first listed video, and the create screen spends tokens on it. TestMediaStore's companion list
 * is static state shared with the provider, so the test clears and refills it before registering
 * the provider under the media authority. The assertions then read the server's task list and user
 * info to check the token charge and the template fields, and that the uploaded file matches the
 * local clip byte for byte.
 */
package com.telretro.videos.upload

import android.Manifest
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.telretro.videos.AppTestRunner
import com.telretro.videos.MainActivity
import com.telretro.videos.R
import com.telretro.videos.ui.create.CreateActivity
import com.telretro.videos.ui.side.asNewUser
import com.telretro.videos.http
import com.telretro.videos.server
import com.telretro.videos.touch
import com.telretro.videos.uploadPortrait
import com.telretro.videos.userInfo
import com.telretro.videos.waitUntil
import okhttp3.Request
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The device's media store, as the test fills it: the videos in [videos], no pictures. */
class TestMediaStore : ContentProvider() {
    override fun onCreate() = true
    /**
     * Only URIs under the external video content URI get rows, so image queries get an empty
     * cursor with the requested columns. Each file becomes one row with _ID counting from 1, a
     * fixed date added of 1 and a duration of 3000 ms.
     */
    override fun query(uri: Uri, projection: Array<String>?, s: String?, a: Array<String>?, o: String?) =
        MatrixCursor(projection).apply {
            if (uri.toString().startsWith(MediaStore.Video.Media.EXTERNAL_CONTENT_URI.toString())) videos.forEachIndexed { i, f ->
                val row = mapOf(MediaStore.MediaColumns._ID to i + 1L, MediaStore.MediaColumns.DATA to f.path,
                    MediaStore.MediaColumns.DISPLAY_NAME to f.name, MediaStore.MediaColumns.SIZE to f.length(),
                    MediaStore.MediaColumns.DATE_ADDED to 1L, MediaStore.Video.VideoColumns.DURATION to 3000L)
                // Values follow the caller's projection order, and a column the row map lacks
                // comes out as null.
                addRow(projection!!.map { row[it] })
            }
        }
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0

    companion object {
        /**
         * The query reads this list on every call, so a change made after registration shows on
         * the next query.
         */
        val videos = mutableListOf<File>()
    }
}

@RunWith(AppTestRunner::class)
class UploadJobsTest {

    /**
     * A blocking GET through the shared client that reads the whole body into memory.
     */
    private fun bytes(url: String) = http.newCall(Request.Builder().url(url).build()).execute().body!!.bytes()

    @Test
    fun addedVideoIsUploadedAsTemplateAndCreatedFrom() = asNewUser { user ->
        val app = ApplicationProvider.getApplicationContext<Application>()
        // A portrait for the create, put on the server as the avatar upload does.
        uploadPortrait(user, bytes(AppTestRunner.server.baseUrl() + "media/face.png"))
        val video = File(app.cacheDir, "clip.mp4").apply { writeBytes(bytes(AppTestRunner.server.baseUrl() + "media/clip.mp4")) }
        TestMediaStore.videos.apply { clear(); add(video) }
        // Registering under MediaStore.AUTHORITY makes the app's media queries resolve to this
        // provider.
        Robolectric.buildContentProvider(TestMediaStore::class.java).create(MediaStore.AUTHORITY)
        // Counted first, so the later wait notices a new task rather than tasks that already
        // exist.
        val tasksBefore = server("telretro/task/list", user)["tasks"].asJsonArray.size()

        // Granted before MainActivity is built, so its permission checks pass from the start.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // A tap at the +, where it shows over the bottom bar.
        touch(main.findViewById(R.id.iv_add_video))
        // Drains started intents until one targets the upload screen; if none is queued, first
        // throws and the test fails.
        val started = generateSequence { shadowOf(main).nextStartedActivity }.first { it.component?.className == UploadTemplateActivity::class.java.name }
        val upload = Robolectric.buildActivity(UploadTemplateActivity::class.java, started).setup().get()
        val pager = upload.findViewById<ViewGroup>(R.id.viewPager)
        var list: RecyclerView? = null
        // The pager's lists fill asynchronously, so the first page whose RecyclerView has items is
        // taken.
        waitUntil {
            list = (0 until pager.childCount).map { pager.getChildAt(it).findViewById<RecyclerView>(R.id.recyclerView) }
                .firstOrNull { (it.adapter?.itemCount ?: 0) > 0 }
            list != null
        }
        // RecyclerView creates no view holders before layout, so without measure and layout
        // findViewHolderForAdapterPosition(0) would return null.
        list!!.apply { measure(0, 0); layout(0, 0, 1000, 1000) }.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        upload.findViewById<View>(R.id.bt_next).performClick()

        val create = Robolectric.buildActivity(CreateActivity::class.java, shadowOf(upload).nextStartedActivity).setup().get()
        val avatars = create.findViewById<RecyclerView>(R.id.avatar_list)
        waitUntil { (avatars.adapter?.itemCount ?: 0) > 1 }
        fun tokens() = userInfo(user)["tokens"].asLong
        val tokensBefore = tokens()
        // The cost comes from the screen, so the assertion below checks that the charge equals
        // what was shown rather than a fixed number.
        val cost = create.findViewById<TextView>(R.id.create_token_num).text.toString().toLong()
        Thread.sleep(350) // avoidFastClickListener drops a tap under 300 ms (real clock) after the last
        create.findViewById<View>(R.id.create_btn).performClick()
        // The create finishes asynchronously, so this polls the server until the task count grows
        // past the earlier count.
        waitUntil { server("telretro/task/list", user)["tasks"].asJsonArray.size() > tasksBefore }
        // The create takes what the screen showed for the own video.
        assertEquals(tokensBefore - cost, tokens())

        // Index 0 is read as the task just created.
        val template = server("telretro/task/list", user)["tasks"].asJsonArray[0].asJsonObject["template"].asJsonObject
        assertEquals("My upload", template["name"].asString)
        assertEquals(0, template["resource_type"].asInt)
        val uploaded = template["preview"].asJsonObject["render_resource"].asJsonObject["url"].asString
        // Downloading the template's render URL and comparing it with the local file shows that
        // the upload sent the exact bytes.
        assertArrayEquals(video.readBytes(), bytes(uploaded))
    }
}
