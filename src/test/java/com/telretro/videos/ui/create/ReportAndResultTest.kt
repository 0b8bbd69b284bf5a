/*
 * Tests the report dialog and the result fragment of the create screen. Both tests open
 * CreateActivity for the first picture template the server lists, passing it as the "template"
 * extra, and keep the ActivityController. The result test puts CreateResultFragment in by hand
 * with a server image URL, then follows its two buttons to MainActivity. Last, it recreates the
 * activity through the kept controller and checks which fragment fills the container.
 */
package com.telretro.videos.ui.create

import android.content.Intent
import android.os.Looper
import android.widget.ImageView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.telretro.videos.AppTestRunner
import com.telretro.videos.MainActivity
import com.telretro.videos.R
import com.telretro.videos.account.LoginManager
import com.telretro.videos.net.ApiClient
import com.telretro.videos.net.CommonParamHelper
import com.telretro.videos.waitUntil
import com.utils.base.extension.replaceFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

@RunWith(AppTestRunner::class)
class ReportAndResultTest {

    /** Delivers what background work has posted, so no LiveData post is left queued for the next test. */
    @After
    fun settle() = shadowOf(android.os.Looper.getMainLooper()).idle()

    /**
     * Set by createScreen; the result test needs it later to recreate the activity.
     */
    private lateinit var controller: ActivityController<CreateActivity>

    /** The create screen for the picture template "Oil Portrait", as a template tap opens it. */
    private fun createScreen(): CreateActivity {
        waitUntil { LoginManager.isLogin() }
        // Templates are listed with the common parameters of the logged-in user, which is why
        // createScreen first waits for login.
        val template = runBlocking {
            ApiClient.mainApiService.getTemplateList("0", 0, 20, CommonParamHelper.buildCommonParams())
        }.data!!.templates.first { it.resourceType == 1 }
        val intent = Intent().putExtra("template", template)
        controller = Robolectric.buildActivity(CreateActivity::class.java, intent).setup()
        return controller.get()
    }

    @Test
    fun reportReasonToastsAndCloses() {
        val create = createScreen()
        val fragment = create.supportFragmentManager.findFragmentById(R.id.container)!!
        fragment.requireView().findViewById<android.view.View>(R.id.report).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(400) // taps closer than 300 ms (wall clock) are dropped
        val dialog = fragment.childFragmentManager.findFragmentByTag("report") as ReportDialog
        // Choosing a reason should show the success toast and remove the dialog fragment; both are
        // checked after idling the looper.
        dialog.requireView().findViewById<android.view.View>(R.id.reason_3).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Report successful", ShadowToast.getTextOfLatestToast())
        assertNull(fragment.childFragmentManager.findFragmentByTag("report"))
    }

    @Test
    fun resultShowsCoverAndAvatarAndGoesBack() {
        val create = createScreen()
        create.replaceFragment(R.id.container, CreateResultFragment(AppTestRunner.server.baseUrl() + "media/avatar.png"), "create_result")
        val view = create.supportFragmentManager.findFragmentByTag("create_result")!!.requireView()
        // Both images load in the background from the server, so the test polls until each
        // ImageView has a drawable.
        waitUntil {
            view.findViewById<ImageView>(R.id.iv_pic).drawable != null && view.findViewById<ImageView>(R.id.avatar_img).drawable != null
        }
        view.findViewById<android.view.View>(R.id.back_home_btn).performClick()
        val home = shadowOf(create).nextStartedActivity
        assertEquals(MainActivity::class.java.name, home.component?.className)
        // Masking with the flag checks only the CLEAR_TOP bit, so other flags may be set as well.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP)

        // "View progress": the running MainActivity (singleTask) gets the intent and opens Me.
        view.findViewById<android.view.View>(R.id.progress_text).performClick()
        val progress = shadowOf(create).nextStartedActivity
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // newIntent delivers the progress intent to the existing MainActivity, which must then
        // select the Me item in the bottom navigation.
        main.newIntent(progress)
        assertEquals(R.id.navigation_me, main.get().findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId)

        // The screen made anew, as after a rotation, restores the result and comes back.
        controller.recreate()
        // The new activity is read from the controller, and its container fragment must be a
        // CreateFragment.
        assertTrue(controller.get().supportFragmentManager.findFragmentById(R.id.container) is CreateFragment)
    }
}
