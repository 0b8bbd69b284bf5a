/*
 * Hosts the order list screen by placing an OrderListFragment in the container under the tag
 * order_list.
 */
package com.telretro.videos.ui.order

import android.content.Intent
import android.os.Bundle
import com.telretro.videos.R
import com.telretro.videos.databinding.OrderListActivityBinding
import com.utils.base.extension.replaceFragment
import com.utils.base.viewbinding.BaseActivity

class OrderListActivity : BaseActivity<OrderListActivityBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        replaceFragment(R.id.container, OrderListFragment(), "order_list")
    }

    /**
     * A new intent installs a fresh fragment instance under the same container and tag instead of
     * keeping the current one.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        replaceFragment(R.id.container, OrderListFragment(), "order_list")
    }

}
