package com.telretro.videos

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.telretro.videos.account.LoginManager
import com.telretro.videos.ad.AdRemoteConfig
import com.telretro.videos.ad.AdRewardManager
import com.telretro.videos.databinding.ActivityMainBinding
import com.telretro.videos.ui.main.MainAdapter
import com.telretro.videos.ui.me.EnterInviteCodeDialog
import com.telretro.videos.ui.me.GooglePlayUpdateChecker
import com.telretro.videos.ui.me.InviteCodeDialog
import com.telretro.videos.ui.order.OrderListActivity
import com.telretro.videos.ui.pay.PayManager
import com.telretro.videos.ui.side.SideAdapter
import com.telretro.videos.upload.UploadTemplateActivity
import com.telretro.videos.util.PermissionUtil
import com.telretro.videos.util.SharedPreferencesUtil
import com.telretro.videos.web.BrowserActivity
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.messaging.FirebaseMessaging
import com.gyf.immersionbar.ImmersionBar
import com.utils.base.extension.toResString
import com.utils.base.fb.stats.Stats
import com.utils.base.utils.ShareUtils
import com.utils.base.viewbinding.BaseActivity
import java.util.concurrent.atomic.AtomicBoolean

class MainActivity : BaseActivity<ActivityMainBinding>() {
    companion object {

        private var TAG = "MainActivity"

        @JvmStatic
        fun start(context: Context, tabIndex: Int = 0, clearTop: Boolean = false) {
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra("tabIndex", tabIndex)
            if (clearTop) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            context.startActivity(intent)
        }
    }

    private var consentInformation: ConsentInformation? = null

    private var myReceiver: BroadcastReceiver? = null

    // Create a boolean to check and switch
    private var isMobileAdsInitializeCalled = AtomicBoolean(false)

    private lateinit var viewPager:ViewPager2
    private lateinit var mainAdapter:MainAdapter
    private val viewModel:MainViewModel by viewModels()

    /**
     * On API 33 and later the two media read permissions are requested; below that, external
     * storage read and write; the whole array is passed to the upload launcher at once.
     */
    private val PERMISSIONS = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        arrayOf(
            android.Manifest.permission.READ_MEDIA_VIDEO,
            android.Manifest.permission.READ_MEDIA_IMAGES,
        )
    else
        arrayOf(
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
        )

    /**
     * Registered as a property initializer because registerForActivityResult must run before the
     * activity is started; the upload screen opens only when every requested permission is
     * granted, and any denial does nothing.
     */
    private var mUploadVideoPermissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            if (result.all { it.value }) {
                UploadTemplateActivity.start(this)
            }
        }

    /**
     * Called from onResume, so it runs on every return to the screen; the runtime request is made
     * only while POST_NOTIFICATIONS is not granted, and re-creating a channel with an existing id
     * leaves the user's channel settings unchanged.
     */
    private fun askNotificationPermission() {
        // This is only necessary for API level >= 33 (TIRAMISU)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) !=
                PackageManager.PERMISSION_GRANTED
            ) {
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelId = "fcm_push_chanel_id"
            val channelName = "Channel human readable title"
            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT)

            notificationManager.createNotificationChannel(channel)
        }
    }

    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { _: Boolean ->
        // The result is ignored.
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.i("ceshi22", "onCreate:")
        setContentView(binding.root)
        val immersionBar =
            ImmersionBar
                .with(this, false)
        immersionBar.statusBarColor(R.color.transparent).navigationBarColor(R.color.color_26272c)
        immersionBar.init()

        // Links arriving later through onNewIntent are routed there.
        checkRoute()

        // The push_for extra overrides the tabIndex extra, so an intent carrying both tabIndex 0
        // and switch_me_tab lands on the me tab.
        var tabIndex = intent.getIntExtra("tabIndex", 0)
        if ("switch_me_tab" == intent.getStringExtra("push_for")) tabIndex = 1
        mainAdapter = MainAdapter(this)
        viewPager = binding.viewPager
        viewPager.adapter = mainAdapter
        // Swiping is disabled, so the page changes only through the bottom navigation listener.
        viewPager.isUserInputEnabled = false

        val navView = binding.navView
        navView.itemIconTintList = null
        // Returning true marks the tapped item as selected, including ids not matched below, which
        // leave the page unchanged.
        navView.setOnItemSelectedListener {
            when(it.itemId) {
                R.id.navigation_home -> {
                    viewPager.currentItem = 0
                    Stats.collectClick("/home/x/x")
                }
                R.id.navigation_me -> {
                    viewPager.currentItem = 1
                    Stats.collectClick("/me/x/x")
                }
            }
            return@setOnItemSelectedListener true
        }

        // Setting selectedItemId fires the listener above, which moves the pager and records the
        // click stat; for example tabIndex 2 selects navigation_me and page 1.
        navView.selectedItemId = if (tabIndex == 0) R.id.navigation_home else R.id.navigation_me
        PermissionUtil.checkStoragePermission(this)

        // Each drawer observer acts only when its flag is true; a false value is ignored.
        viewModel.openDrawer.observe(this) {
            if (it) {
                binding.drawerLayout.open()
            }
        }

        viewModel.tt.observe(this) {
            if (it) {
                BrowserActivity.starter(this, "https://web.appsite.example/terms/index.html")
                Stats.collectClick("/me/sidebar/terms")
            }
        }

        viewModel.pp.observe(this) {
            if (it) {
                BrowserActivity.starter(this, "http://web.appsite.example/privacy/index.html")
                Stats.collectClick("/me/sidebar/privacy")
            }
        }

        viewModel.update.observe(this) {
            if (it) {
                GooglePlayUpdateChecker.checkUpdateInfo(this)
                Stats.collectClick("/me/sidebar/update")
            }
        }

        viewModel.share.observe(this) {
            if (it) {
                ShareUtils.shareUrl(this, "https://play.google.com/store/apps/details?id=$packageName")
                Stats.collectClick("/me/sidebar/share")
            }
        }

        viewModel.inviteToken.observe(this) {
            if (it) {
                InviteCodeDialog().show(supportFragmentManager, "invite_code")
                Stats.collectClick("/me/invite/x")
            }
        }

        viewModel.enterCode.observe(this) {
            if (it) {
                EnterInviteCodeDialog().show(supportFragmentManager, "enter_invite_code")
                Stats.collectClick("/me/fillincode/x")
            }
        }

        viewModel.orderList.observe(this) {
            if (it) {
                startActivity(Intent(this, OrderListActivity::class.java))
                Stats.collectClick("/me/sidebar/orderlist")
            }
        }

        viewModel.feedback.observe(this) {
            if (it) {
                copyToClipboard(R.string.feedback_email.toResString())
                Toast.makeText(this, R.string.copy_success, Toast.LENGTH_SHORT).show()
                Stats.collectClick("/me/sidebar/feedback")
            }
        }

        viewModel.logout.observe(this) {
            if(it) {
                // Clearing the shared user LiveData is how logout reaches every observer of
                // LoginManager.userLiveData.
                LoginManager.userLiveData.value = null
            }
        }

        binding.apply {
            sideNaviRecycleView.adapter = SideAdapter(viewModel)
            sideNaviRecycleView.layoutManager =
                LinearLayoutManager(this@MainActivity, RecyclerView.VERTICAL, false)
        }

        // The first tap hides the hint and stores has_click_add_button, so the hint stays hidden
        // on later launches even if the permissions are then denied.
        binding.ivAddVideo.setOnClickListener {
            mUploadVideoPermissionLauncher.launch(PERMISSIONS)
            binding.uploadNote.visibility = View.GONE
            SharedPreferencesUtil.putBoolean("has_click_add_button", true)
            Stats.collectClick("/main/add/x")
        }
        // The hint shows only until the add button or the hint itself has been tapped once, since
        // both store the same flag.
        if (!SharedPreferencesUtil.getBoolean("has_click_add_button")) {
            binding.uploadNote.visibility = View.VISIBLE
        }

        binding.uploadNote.setOnClickListener {
            binding.uploadNote.visibility = View.GONE
            SharedPreferencesUtil.putBoolean("has_click_add_button", true)
        }
        // When the remote switch is off, the consent flow is skipped and this class never
        // initializes the Mobile Ads SDK.
        if (AdRemoteConfig.isGDPROpen()) {
            Log.i(TAG, "gdpr switch open")
            initGDPR()
        }
        initFcmToken()
    }

    /**
     * setIntent must come before checkRoute, because checkRoute reads the activity's current
     * intent rather than its parameter.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        Log.i(TAG, "onnewintent:${intent?.getStringExtra("push_for")}")
        intent?.let { setIntent(it); checkRoute() }
        if ("switch_me_tab" == intent?.getStringExtra("push_for")) {
            changeTab(1)
            Stats.collectClick("/me/x/x")
        }
    }

    /**
     * On success the token is stored under fcm_token before LoginManager.updateUserInfo is called;
     * a failed fetch is only logged and leaves any stored token as it was.
     */
    private fun initFcmToken() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener(
            OnCompleteListener { task ->
                if (!task.isSuccessful) {
                    Log.w(TAG, "Fetching FCM registration token failed", task.exception)
                    return@OnCompleteListener
                }

                // Get new FCM registration token
                val token = task.result

                SharedPreferencesUtil.putString("fcm_token", token)
                LoginManager.updateUserInfo()
                Log.w(TAG, "Fetching FCM registration token success")
            })
    }

    /**
     * A reward ad load is started on every resume, not only at creation.
     */
    override fun onResume() {
        super.onResume()
        AdRewardManager.get().loadRewardAd(this)
        askNotificationPermission()
    }


    private fun checkRoute() {
        intent.data?.let {
            if (it.scheme != "telretro" || it.host != "route") {
                return
            }

            if (it.path == "/pay") {
                PayManager.pay(this, "route")
            } else if (it.path == "/pay/order") {
                val intent = Intent(this, OrderListActivity::class.java)
                startActivity(intent)
            }
        }
    }

    private fun copyToClipboard(text: String) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The text is stored as a plain-text clip labelled share_app, replacing whatever the
        // primary clip held.
        val clip = ClipData.newPlainText("share_app", text)
        clipboard.setPrimaryClip(clip)
    }

    /**
     * Public entry for other screens; index 0 selects home and every other value selects me, and
     * the change goes through the navigation listener, so the page switch and click stat happen
     * there too.
     */
    fun changeTab(index: Int) {
        binding.navView.selectedItemId =  if (index == 0) R.id.navigation_home else R.id.navigation_me
    }

    /**
     * Consent information is refreshed asynchronously; on success the consent form is loaded and
     * shown only if required, and ads are initialized once canRequestAds allows it. The same check
     * also runs right away, so consent from a previous session can start ads before the refresh
     * returns.
     */
    fun initGDPR() {
        val params = ConsentRequestParameters.Builder()
            .setTagForUnderAgeOfConsent(false)
            .build()

        // Set tag for under age of consent. false means users are not under age
        // of consent.
        consentInformation = UserMessagingPlatform.getConsentInformation(this)
        consentInformation?.requestConsentInfoUpdate(
            this,
            params,
            {
                // The consent information state was updated.
                // You are now ready to check if a form is available.
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(this) {
                    error ->
                    if (error != null) {
                        // A form error is only logged; the canRequestAds check still runs, so
                        // consent stored earlier can still enable ads.
                        Log.i(TAG, "loadAndShowError code:${error.errorCode}\nmessage: ${error.message}")
                    }

                    // consentInformation was assigned before the request was issued, so it is
                    // non-null when this callback runs.
                    if (consentInformation!!.canRequestAds()) {
                        // Initialize the Google Mobile Ads SDK.
                        initializeMobileAdsSdk()
                    }
                }
            },
            {
                // Handle the error.
                requestConsentError ->
                Log.i(TAG, "requestConsentError code:${requestConsentError.errorCode}\nmessage: ${requestConsentError.message}")
            })

        // Check if you can initialize the Google Mobile Ads SDK in parallel
        // while checking for new consent information. Consent obtained in
        // the previous session can be used to request ads.
        if (consentInformation!!.canRequestAds()) {
            // This path and the consent callback can both reach initialization in one session,
            // which is why initializeMobileAdsSdk guards against a second call.
            initializeMobileAdsSdk()
        }
    }

    private fun initializeMobileAdsSdk() {
        // getAndSet returns the previous value: the first call sees false, stores true and
        // initializes, and every later call sees true and returns early.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return
        }

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this)
    }
}
