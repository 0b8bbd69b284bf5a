/*
 * Checks the browser screen under Robolectric. open() starts it through BrowserActivity.starter
 * with a URL and a title, then builds the activity from the queued intent. One test calls the
 * page's JavaScript bridge back method and expects the screen to finish. The other reports a load
 * error and expects a tap on the error view to reload the failed URL.
 */
package com.telretro.videos.web

import android.app.Application
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.telretro.videos.AppTestRunner
import com.telretro.videos.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class BrowserJobsTest {

    private val url = AppTestRunner.server.baseUrl() + "media/page.png"

    private fun open(): BrowserActivity {
        val app = ApplicationProvider.getApplicationContext<Application>()
        BrowserActivity.starter(app, url, "Terms")
        // starter gets the application context, so the started intent is read from the
        // application's shadow.
        return Robolectric.buildActivity(BrowserActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    @Test
    fun pageLoadsAndItsBridgeBackClosesTheScreen() {
        val browser = open()
        val web = browser.findViewById<WebView>(R.id.browser_web)
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        assertEquals("Terms", browser.findViewById<TextView>(R.id.browser_title).text)
        (shadowOf(web).getJavascriptInterface("JsCallAndroid") as CommonJs).onBack()
        // Runs pending main-looper work, so anything onBack queued has happened before isFinishing
        // is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(browser.isFinishing)
    }

    @Test
    fun errorViewRetriesTheFailedPage() {
        val browser = open()
        val web = browser.findViewById<WebView>(R.id.browser_web)
        val error = browser.findViewById<View>(R.id.browser_error)
        // The failed URL differs from the loaded one, so the last-loaded check shows that the
        // retry loads the failed URL and not the first page.
        val failing = url.replace("page", "next")
        shadowOf(web).webViewClient.onReceivedError(web, -2, "net::ERR_CONNECTION_REFUSED", failing)
        assertEquals(View.VISIBLE, error.visibility)
        error.performClick()
        assertEquals(View.GONE, error.visibility)
        assertEquals(failing, shadowOf(web).lastLoadedUrl)
    }
}
