package com.telretro.videos.ui.pay

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.telretro.videos.R
import com.telretro.videos.ui.create.DetainmentUserPayDialog
import com.telretro.videos.ui.pay.ui.main.PaymentFragment
import com.telretro.videos.util.SharedPreferencesUtil
import com.utils.base.extension.replaceFragment

class PaymentActivity : AppCompatActivity() {
    private lateinit var paymentFragment: PaymentFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payment)
        // Falls back to "default" when the caller passed no portal. After recreation the fragment
        // manager restores the existing fragment, which is taken, so it is added only on a fresh
        // start.
        paymentFragment = supportFragmentManager.findFragmentById(R.id.container) as? PaymentFragment
            ?: PaymentFragment.newInstance(intent.getStringExtra("portal") ?: "default")
        if (savedInstanceState == null) {
            replaceFragment(R.id.container, paymentFragment)
        }
    }

    override fun onBackPressed() {
        // The first back press ever shows the retention dialog instead of leaving. The stored flag
        // makes later presses close normally.
        if (!SharedPreferencesUtil.getBoolean("has_show_detain_dialog")) {
            DetainmentUserPayDialog().show(supportFragmentManager, "dialog")
            SharedPreferencesUtil.putBoolean("has_show_detain_dialog", true)
        } else {
            super.onBackPressed()
        }
    }

    fun goToPay(){
        paymentFragment.gotoPay()
    }
}
