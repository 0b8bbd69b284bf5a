/*
 * Opens a detail screen for a Task. start puts the Task into the Intent under the "detail" key,
 * and onCreate passes that same extra into a new DetailFragment's arguments before placing the
 * fragment in R.id.container.
 */
package com.telretro.videos.ui.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import com.telretro.videos.R
import com.telretro.videos.databinding.ActivityDetailBinding
import com.telretro.videos.model.Task
import com.telretro.videos.ui.detail.ui.DetailFragment
import com.utils.base.extension.replaceFragment
import com.utils.base.viewbinding.BaseActivity

class DetailActivity : BaseActivity<ActivityDetailBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        replaceFragment(R.id.container, DetailFragment().apply {
            // If the activity was launched without the extra, the fragment still gets a "detail"
            // argument, but its value is null.
            arguments = bundleOf("detail" to intent.extras?.getSerializable("detail"))
        })

    }

    companion object {

        @JvmStatic
        fun start(context: Context, task: Task) {
            // The "detail" key here must match the key that onCreate reads back with
            // getSerializable.
            val intent = Intent(context, DetailActivity::class.java)
                .putExtra("detail", task)
            context.startActivity(intent)
        }
    }
}
