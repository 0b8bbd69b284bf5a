/*
 * Screen that hosts a CreateFragment and passes it the Template and MediaModel received as
 * serializable intent extras under "template" and "media_model". start builds that intent and adds
 * each extra only when it is non-null.
 */
package com.telretro.videos.ui.create

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import com.telretro.videos.R
import com.telretro.videos.databinding.ActivityCreateBinding
import com.telretro.videos.model.MediaModel
import com.telretro.videos.model.Template
import com.utils.base.extension.replaceFragment
import com.utils.base.viewbinding.BaseActivity

class CreateActivity : BaseActivity<ActivityCreateBinding>() {
    var template: Template? = null
    var mediaModel: MediaModel? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra gives null here, and that null is still placed in the fragment's bundle.
        template = intent.getSerializableExtra("template") as Template?
        mediaModel = intent.getSerializableExtra("media_model") as MediaModel?
        replaceFragment(R.id.container, CreateFragment().apply {
            // The fragment's arguments reuse the intent's keys, so it reads both values back under
            // the same names.
            arguments = bundleOf("template" to template, "media_model" to mediaModel)
        })
    }


    companion object {
        @JvmStatic
        fun start(context: Context, template: Template?, videoPath: String?, mediaModel: MediaModel?) {
            context.startActivity(Intent(context, CreateActivity::class.java).apply {
                if (template != null) {
                    putExtra("template", template)
                }
                if (mediaModel != null) {
                    putExtra("media_model", mediaModel)
                }
            })
        }
    }
}
