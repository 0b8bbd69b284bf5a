/*
 * Shows the device's videos and pictures as two swipeable grid tabs, lets the user pick one item,
 * and sends that pick onward to the create screen. Each tab's page is inflated when the pager asks
 * for it, and it loads its list from MediaStore on the IO dispatcher. The result goes into that
 * tab's adapter on the main thread. The selected item is kept in one field that both tabs share. A
 * tap changes it and redraws both adapters. Each query also reads it, so a reloaded list keeps the
 * mark on the chosen item.
 */
package com.telretro.videos.upload

import android.app.Activity
import android.content.ContentUris
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.PagerAdapter
import com.telretro.videos.databinding.FragmentUploadMediaBinding
import com.telretro.videos.databinding.FragmentUploadTemplateBinding
import com.telretro.videos.model.MediaModel
import com.telretro.videos.ui.base.BaseRecyclerViewHolder
import com.telretro.videos.ui.base.OnHolderChildEventListener
import com.telretro.videos.ui.create.CreateActivity
import com.utils.base.viewbinding.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The add-video screen: local videos (tab 0, mediaType 0) and pictures (tab 1, mediaType 1) from
 * MediaStore, newest first. One item can be selected across both tabs; Next hands it to
 * CreateActivity, which uploads it as a new template.
 */
class UploadTemplateActivity : BaseActivity<FragmentUploadTemplateBinding>() {

    /**
     * There is one adapter per tab. The index is the tab position and also the mediaType that load
     * and queryMedia use: 0 is videos and 1 is pictures.
     */
    private val adapters = List(TITLES.size) { VideosAdapter(this) }
    /**
     * Null until the first tap, and while null the Next button does nothing.
     */
    private var selected: MediaModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val listener = object : OnHolderChildEventListener<MediaModel> {
            override fun onHolderChildViewEvent(holder: BaseRecyclerViewHolder<MediaModel>, eventType: Int) {
                // UploadVideoViewHolder sends item events only.
            }

            override fun onHolderChildItemEvent(
                holder: BaseRecyclerViewHolder<MediaModel>, childPos: Int, childData: Any?, eventType: Int
            ) {
                // A tap event without a MediaModel changes nothing.
                if (childData is MediaModel) select(childData)
            }
        }
        // The same listener goes to both adapters, so a tap in either tab reaches select.
        adapters.forEach { it.itemClickListener = listener }

        binding.viewPager.adapter = object : PagerAdapter() {
            override fun getCount() = TITLES.size
            override fun getPageTitle(position: Int): CharSequence = TITLES[position]
            override fun isViewFromObject(view: View, obj: Any) = view === obj

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                // Attaching adds the page to the pager container. Its root is returned as the page
                // key, which isViewFromObject compares by identity.
                val page = FragmentUploadMediaBinding.inflate(layoutInflater, container, true)
                page.recyclerView.layoutManager = GridLayoutManager(this@UploadTemplateActivity, 3)
                page.recyclerView.adapter = adapters[position]
                page.refreshLayout.setEnableLoadMore(false)
                // Pull-to-refresh runs the same query again for this tab. The list only refreshes;
                // it has no load-more.
                page.refreshLayout.setOnRefreshListener { load(page, position) }
                // The list is loaded every time the pager creates the page, including when it
                // recreates one it had destroyed.
                load(page, position)
                return page.root
            }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                // obj is the page root returned by instantiateItem.
                container.removeView(obj as View)
            }
        }
        binding.tableLayout.setupWithViewPager(binding.viewPager)

        // The bottom bar stays hidden until select shows it after the first pick.
        binding.btBottom.visibility = View.GONE
        binding.btNext.setOnClickListener {
            selected?.let {
                CreateActivity.start(this, null, it.data, it)
                // The screen closes after handing off the item, so going back from CreateActivity
                // does not return here.
                finish()
            }
        }
    }

    /**
     * Items are compared by identity, so every item except the tapped object is unmarked,
     * including those in the other tab. Both adapters are fully redrawn.
     */
    private fun select(media: MediaModel) {
        selected = media
        adapters.forEach { adapter ->
            adapter.getData().forEach { it.isSelected = it === media }
            adapter.notifyDataSetChanged()
        }
        binding.btBottom.visibility = View.VISIBLE
    }

    private fun load(page: FragmentUploadMediaBinding, mediaType: Int) {
        lifecycleScope.launch {
            // The query runs off the main thread. The adapter and views are updated only after it
            // returns to the lifecycle scope's dispatcher.
            val list = withContext(Dispatchers.IO) { queryMedia(mediaType) }
            // true replaces the whole list, so a refresh never duplicates rows.
            adapters[mediaType].updateDataAndNotify(list, true)
            page.viewNoVideo.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
            // Ends the refresh spinner, whether it was started by a pull or by the first load.
            page.refreshLayout.finishRefresh()
        }
    }

    private fun queryMedia(mediaType: Int): List<MediaModel> {
        val video = mediaType == 0
        val uri = if (video) MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        else MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        // Only videos get the DURATION column, at index 5, so c.getLong(5) below is read only when
        // video is true.
        val projection = arrayOf(
            MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.SIZE,
            MediaStore.MediaColumns.DATE_ADDED
        ) + if (video) arrayOf(MediaStore.Video.VideoColumns.DURATION) else emptyArray<String>()
        val list = ArrayList<MediaModel>()
        // DATE_ADDED DESC puts the newest first. A null cursor gives an empty list, and use closes
        // the cursor after reading.
        contentResolver.query(uri, projection, null, null, "${MediaStore.MediaColumns.DATE_ADDED} DESC")
            ?.use { c ->
                while (c.moveToNext()) {
                    // The column indexes follow the projection order: 0 id, 1 path, 2 name, 3
                    // size, 4 date added.
                    val id = c.getLong(0)
                    // CreateActivity uploads from the file path, so rows without one are skipped.
                    val path = c.getString(1) ?: continue
                    // The selected flag counts only when both id and mediaType match. For example,
                    // a chosen video with id 42 stays marked after a refresh, while a picture that
                    // also has id 42 does not.
                    list.add(MediaModel(
                        id, ContentUris.withAppendedId(uri, id), path, c.getString(2).orEmpty(),
                        c.getLong(3), c.getLong(4), if (video) c.getLong(5) else 0L,
                        selected?.let { it.id == id && it.mediaType == mediaType } == true, mediaType
                    ))
                }
            }
        return list
    }

    companion object {
        private val TITLES = listOf("Videos", "Pictures")

        @JvmStatic
        fun start(activity: Activity) {
            // Takes no extras, since everything the screen shows comes from MediaStore.
            activity.startActivity(Intent(activity, UploadTemplateActivity::class.java))
        }
    }
}
