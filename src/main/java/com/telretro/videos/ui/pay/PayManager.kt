/*
 * Opens PaymentActivity with the caller's portal in the "portal" extra. When the user is logged in
 * it opens at once; otherwise it opens only after the login callback gets a non-null result.
 */
package com.telretro.videos.ui.pay

import android.content.Context
import android.content.Intent
import com.telretro.videos.account.LoginManager

object PayManager {
    fun pay(context: Context, portal: String) {
        if (LoginManager.isLogin()) {
            val intent = Intent(context, PaymentActivity::class.java)
            intent.putExtra("portal", portal)
            context.startActivity(intent)
        } else {
            LoginManager.login(context) {
                // When the callback gets null, no payment screen opens and the portal is dropped.
                if (it != null) {
                    val intent = Intent(context, PaymentActivity::class.java)
                    intent.putExtra("portal", portal)
                    context.startActivity(intent)
                }
            }
        }
    }
}
