/*
 * An in-app web screen that loads a URL passed in intent extras and shows it in a WebView with a
 * back button, a title bar and an error view. starter builds the launch intent. onCreate reads the
 * extras, sets up the window, views, web settings and a JavaScript bridge, then calls loadView to
 * load the URL. Links whose scheme starts with neither "http" nor "ftp" are handed to other apps.
 * Load errors show the error view, and tapping it retries the failing URL. The back key walks the
 * page history before closing the screen.
 */
package com.telretro.videos.web

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView

import com.telretro.videos.R
import com.telretro.videos.databinding.ActivityWebBrowserBinding
import com.gyf.immersionbar.ImmersionBar
import com.utils.base.viewbinding.BaseActivity

class BrowserActivity : BaseActivity<ActivityWebBrowserBinding>() {

    private lateinit var mTopView: ViewGroup
    private lateinit var mTitleView: TextView
    private var mWebView: WebView? = null
    private lateinit var mRootView: ViewGroup
    private lateinit var mErrorView: View

    private var mFailingUrl: String? = null
    private var mUrl: String? = null
    private var mTitleString: String? = null
    private var needRefresh: Boolean = false

    companion object {
        private const val TAG = "BrowserActivity"
        const val KEY_EXTRAS_URL = "url"
        const val KEY_EXTRAS_WEB_TITLE = "web_title"
        const val KEY_IMMER = "immer"
        const val KEY_NEED_REFRESH = "need_refresh"

        /**
         * The immer flag travels as a string and hides the top bar only when it is exactly "true".
         * FLAG_ACTIVITY_NEW_TASK lets callers pass a non-activity context.
         */
        fun starter(
            context: Context,
            url: String?,
            title: String? = "",
            immer: String? = "false",
            needRefresh: Boolean = false
        ) {
            // A null or blank URL starts nothing, so the screen is only opened with something to
            // load.
            if (url.isNullOrBlank()) return

            val intent = Intent(context, BrowserActivity::class.java)
                .apply {
                    putExtra(KEY_EXTRAS_URL, url)
                    putExtra(KEY_EXTRAS_WEB_TITLE, title)
                    putExtra(KEY_IMMER, immer)
                    putExtra(KEY_NEED_REFRESH, needRefresh)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }

            context.startActivity(intent)
        }
    }

    @SuppressWarnings("all")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Log.d(TAG, "onCreate() called with: savedInstanceState = $savedInstanceState")

        // 开启窗口硬件加速
        window.setFlags(
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
        )
        val immBar = ImmersionBar.with(this, false)
        immBar.statusBarColor(R.color.transparent)
        immBar.navigationBarColor(R.color.black)
        immBar.init()

        mRootView = binding.browserRoot
        mErrorView = binding.browserError
        mErrorView.setOnClickListener {
            // mFailingUrl is set only by onReceivedError, so a tap before any failure does
            // nothing. The error view is hidden before the retry load starts.
            if (!mFailingUrl.isNullOrBlank()) {
                mErrorView.visibility = View.GONE
                mWebView!!.loadUrl(mFailingUrl!!)
            }
        }

        mTopView = binding.browserTop
        // Only the string "true" hides the bar. A value such as "True", or a boolean extra, leaves
        // it visible.
        if (intent.hasExtra(KEY_IMMER) && intent.getStringExtra(KEY_IMMER) == "true") {
            mTopView.visibility = View.GONE
        }

        if (intent.hasExtra(KEY_NEED_REFRESH)) {
            needRefresh = intent.getBooleanExtra(KEY_NEED_REFRESH, false)
        }

        mTitleView = binding.browserTitle
        if (intent.hasExtra(KEY_EXTRAS_WEB_TITLE)) {
            mTitleString = intent.getStringExtra(KEY_EXTRAS_WEB_TITLE)
        }

        // With no title from the intent, the title view stays empty until onReceivedTitle fills it
        // from the page.
        if (!TextUtils.isEmpty(mTitleString)) {
            mTitleView.text = mTitleString
        }

        binding.browserBack.setOnClickListener { finish() }

        mWebView = binding.browserWeb
        mWebView?.run {
            setBackgroundColor(resources.getColor(R.color.color_091726))
            webViewClient = MyWebViewClient()
            webChromeClient = MyWebChromeClient()
            try {
                settings.javaScriptEnabled = true
                settings.builtInZoomControls = false
                settings.saveFormData = true

                // These named interfaces are removed before the app adds its own bridge at the end
                // of onCreate.
                removeJavascriptInterface("searchBoxJavaBridge_")
                removeJavascriptInterface("accessibility")
                removeJavascriptInterface("accessibilityTraversal")
            } catch (e: Exception) {
                Log.e(TAG, "WebSettings error $e")
            }
        }

        val jsInterface = CommonJs()
        jsInterface.setCommonJsCallBack(object : CommonJsCallBack {
            override fun onBack() {
                finish()
            }

            override fun onShare(msg: String) {
            }
        })
        // Pages can call onBack through the "JsCallAndroid" object to close this screen.
        mWebView?.addJavascriptInterface(jsInterface, "JsCallAndroid")

        loadView()
    }

    override fun onPause() {
        super.onPause()
        mWebView!!.onPause()
    }

    override fun onResume() {
        super.onResume()
        mWebView!!.onResume()
    }

    override fun onDestroy() {
        val wb = mWebView ?: return
        // The WebView is detached from the root layout and hidden before destroy(), and the field
        // is then cleared.
        mRootView.removeView(wb)
        wb.removeAllViews()
        wb.visibility = View.GONE
        wb.destroy()
        mWebView = null
        super.onDestroy()
    }

    private fun loadView() {
        mUrl = intent.getStringExtra(KEY_EXTRAS_URL)
        Log.d(TAG, "loadView: $mUrl")
        // A missing URL extra loads an empty string instead of a page.
        if (mUrl == null) {
            mWebView!!.loadUrl("")
        } else {
            mWebView!!.loadUrl(mUrl!!)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The key is consumed only when goBack handled it. Otherwise the default handling runs
            // and the activity closes.
            if (goBack()) {
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun goBack(): Boolean {
        val canGoBack = mWebView?.canGoBack() ?: false
        if (canGoBack) {
            // While the error view is showing, the original intent URL is reloaded instead of
            // stepping back through the history.
            if (mErrorView.visibility == View.VISIBLE) {
                mErrorView.visibility = View.GONE
                mWebView?.loadUrl(mUrl!!)
            } else {
                mWebView?.goBack()
            }
            return true
        }
        return canGoBack
    }

    /**
     * 判断是否由第三方应用来处理Url打开
     */
    private fun shouldOverrideUrlLoadingByApp(url: String): Boolean {
        return if (!url.startsWith("http") && !url.startsWith("https") && !url.startsWith("ftp")) {
            openUrlByThirdApp(url)
            true
        } else {
            false
        }
    }

    private fun openUrlByThirdApp(url: String) {
        try {
            val uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            // Clearing the component and selector means the intent is matched only by its action,
            // data and BROWSABLE category. A failure, such as no app handling the scheme, is
            // caught and logged.
            intent.component = null
            intent.selector = null
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.d(TAG, "open url by third app error: $url")
        }

    }

    //[region定义webview相关操作]

    private inner class MyWebViewClient : WebViewClient() {

        /**
         * Returning true stops the WebView from loading the URL itself.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            return when {
                shouldOverrideUrlLoadingByApp(url) -> true
                else -> super.shouldOverrideUrlLoading(view, url)
            }
        }

        override fun onReceivedError(
            view: WebView,
            errorCode: Int,
            description: String,
            failingUrl: String
        ) {
            // The failing URL is kept for the error view's retry tap. Loading empty HTML replaces
            // whatever error page the WebView would otherwise show.
            mErrorView.visibility = View.VISIBLE
            mFailingUrl = failingUrl
            view.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            super.onReceivedError(view, errorCode, description, failingUrl)
        }

    }

    private inner class MyWebChromeClient : WebChromeClient() {

        /**
         * A 1×1 bitmap is returned as the default video poster.
         */
        override fun getDefaultVideoPoster(): Bitmap {
            return Bitmap.createBitmap(
                1,
                1,
                Bitmap.Config.ARGB_8888
            )
        }

        override fun onReceivedTitle(view: WebView, title: String) {
            super.onReceivedTitle(view, title)
            // A page title is applied only while mTitleString is empty. Once the first page title
            // is stored, later titles are ignored. A title passed through the intent always wins.
            if (TextUtils.isEmpty(mTitleString)) {
                mTitleString = title
                mTitleView.text = title
            }
        }
    }

    //[endregion]
}
