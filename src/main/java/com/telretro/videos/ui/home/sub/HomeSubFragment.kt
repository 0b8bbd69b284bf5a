/*
 * Shows one channel's templates in a two-column staggered grid with pull-to-refresh and paged
 * loading. Rows come from the templates observer on HomeViewModel: the first page rebuilds the
 * list as an optional ad row, an optional task-count header, the template rows and a trailing
 * footer, and later pages are inserted just before the footer. pageIndex is shared by refreshData,
 * loadNetData and that observer, which advances it only after a non-empty page. A second observer
 * on TaskManager.uncompletedTaskCount inserts, updates or removes the header row in place, at
 * unCompleteTaskViewPosition.
 */
package com.telretro.videos.ui.home.sub

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.ai.snap.ui.base.EventType
import com.telretro.videos.MainActivity
import com.telretro.videos.ad.AdRemoteConfig
import com.telretro.videos.databinding.FragmentSubHomeBinding
import com.telretro.videos.task.TaskManager
import com.telretro.videos.ui.base.BaseRecyclerViewHolder
import com.telretro.videos.ui.base.OnHolderChildEventListener
import com.telretro.videos.ui.create.CreateActivity
import com.telretro.videos.ui.home.HomeViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.utils.base.extension.getDp
import com.utils.base.fb.stats.Stats
import com.utils.base.viewbinding.BaseFragment

class HomeSubFragment : BaseFragment<FragmentSubHomeBinding>() {

    companion object {
        const val KEY_CHANNEL = "channel"
        fun newInstance(channel: String): HomeSubFragment {
            val fragment = HomeSubFragment()
            val args = Bundle()
            args.putString(KEY_CHANNEL, channel)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Slot of the task header row: 0, or 1 when an ad row for channel "0" sits at slot 0. It must
     * match the order the first page is built in below.
     */
    private var unCompleteTaskViewPosition = 0

    /**
     * Returns channel, which onViewCreated assigns, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    override fun getPVE(): String = channel

    private val homeViewModel: HomeViewModel by viewModels()
    private lateinit var channel: String
    /**
     * Next page to request: reset to 0 by refreshData and advanced by the templates observer, so
     * load-more always asks for the page after the last one shown.
     */
    private var pageIndex = 0
    private lateinit var homeSubAdapter: HomeSubAdapter
    private lateinit var refreshLayout: RefreshLayout
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Uses the same condition as the first-page ad row further down, so the header slot stays
        // in line with where the ad is placed.
        if (AdRemoteConfig.isHomeTopBannerAdOpen() && "0" == arguments?.getString(KEY_CHANNEL)) {
            unCompleteTaskViewPosition = 1
        }

        homeSubAdapter = activity?.let { HomeSubAdapter(it) }!!
        channel = arguments?.getString(KEY_CHANNEL).orEmpty()
        homeSubAdapter.itemClickListener = (object : OnHolderChildEventListener<HomeSubItem> {
            override fun onHolderChildViewEvent(
                holder: BaseRecyclerViewHolder<HomeSubItem>,
                eventType: Int
            ) {

            }

            override fun onHolderChildItemEvent(
                holder: BaseRecyclerViewHolder<HomeSubItem>,
                childPos: Int,
                childData: Any?,
                eventType: Int
            ) {
                // 2: item shown, 336: template clicked, 335: open the task tab
                when (eventType) {
                    EventType.ITEM_SHOW -> {
                        if (childData is HomeSubItem) {
                            childData.template?.apply {
                                val params = HashMap<String, String>()
                                params["template_id"] = id
                                Stats.collectShow(
                                    pveCur = "/home/preparation/x",
                                    extra = params
                                )
                            }
                        }
                    }
                    // Opens the creation screen for the tapped template, then logs the click with
                    // both the template id and this channel.
                    EventType.VIEW_HOME_SUB_ITEM_CLICK -> {
                        if (childData is HomeSubItem) {
                            childData.template?.apply {
                                CreateActivity.start(requireContext(), this, null, null)
                                val params = HashMap<String, String>()
                                params["template_id"] = id
                                params["category_id"] = this@HomeSubFragment.channel
                                Stats.collectClick(
                                    pveCur = "/home/preparation/x",
                                    extra = params
                                )
                            }
                        }
                    }
                    // A header tap switches MainActivity to tab index 1.
                    EventType.VIEW_HOME_SUB_HEADER_CLICK -> {
                        (activity as MainActivity).changeTab(1)
                    }
                }

            }
        })
        refreshLayout = binding.refreshLayout
        refreshLayout.setOnRefreshListener {
            refreshData()
        }
        // pageIndex already points past the last loaded page, so it is passed as is.
        refreshLayout.setOnLoadMoreListener {
            loadNetData(pageIndex)
        }
        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        recyclerView.adapter = homeSubAdapter
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val position = parent.getChildAdapterPosition(view)
                // template items get horizontal spacing
                if (homeSubAdapter.getItemViewType(position) == ITEM_VIEW_TYPE_ITEM) {
                    outRect.left = getDp(8)
                    outRect.right = getDp(8)
                }
            }
        })
        homeViewModel.templates.observe(viewLifecycleOwner) { list ->
            binding.refreshLayout.finishLoadMore()
            binding.refreshLayout.finishRefresh()
            // An empty result shows the error view only when it was the first page and nothing is
            // displayed; otherwise existing rows stay and loading is just hidden.
            if (list.isNullOrEmpty()) {
                if (pageIndex != 0 || !homeSubAdapter.isEmpty()) {
                    binding.loadingView.hideLoading()
                } else {
                    binding.loadingView.error()
                }
            } else {
                binding.loadingView.hideLoading()
                // The first page replaces all rows (including any header the count observer
                // inserted), so the header is rebuilt here from the current task count.
                if (pageIndex == 0) {
                    val data = ArrayList<HomeSubItem>()
                    if (AdRemoteConfig.isHomeTopBannerAdOpen() && "0" == arguments?.getString(KEY_CHANNEL)) {
                        val defAdItem = HomeSubItem(ITEM_VIEW_TYPE_AD)
                        data.add(defAdItem)
                    }
                    val taskNumber = TaskManager.uncompletedTaskCount.value!!
                    if (taskNumber > 0) {
                        val taskItem = HomeSubItem(ITEM_VIEW_TYPE_HEADER, count = taskNumber)
                        data.add(taskItem)
                    }
                    list.forEach {
                        val itemData = HomeSubItem(ITEM_VIEW_TYPE_ITEM, it)
                        data.add(itemData)
                    }
                    val footerData = HomeSubItem(ITEM_VIEW_TYPE_FOOTER)
                    data.add(footerData)
                    homeSubAdapter.updateDataAndNotify(data, true)
                } else {
                    val data = ArrayList<HomeSubItem>()
                    list.forEach {
                        val itemData = HomeSubItem(ITEM_VIEW_TYPE_ITEM, it)
                        data.add(itemData)
                    }
                    // Inserts before the footer: with 12 rows and the footer at index 11, new rows
                    // go in at 11 and the footer moves to the end. With no data, size counts as 1,
                    // giving position 0.
                    val position = (homeSubAdapter.data?.size ?: 1) - 1
                    homeSubAdapter.insertDataAndNotify(position, data)
                }
                // Advanced only after a non-empty result, so an empty page is asked for again on
                // the next load-more.
                pageIndex++
            }
        }
        // A null value means "not yet known" after refreshData, so it leaves load-more as it is.
        homeViewModel.hasNext.observe(viewLifecycleOwner) {
            if (it != null) {
                binding.refreshLayout.setEnableLoadMore(it)
            }
        }
        // Retry from the error view shows the spinner and restarts from page 0.
        binding.loadingView.setReloadAction {
            binding.loadingView.showLoading()
            refreshData()
        }
        refreshData()
        TaskManager.uncompletedTaskCount.observe(viewLifecycleOwner) {
            val count = it!!
            if (count > 0) {
                // Nothing is done until the first page has put a row at this slot. If the row
                // there is a template, a header is inserted, e.g. a count going from 0 to 2 in
                // channel "0" with the ad on puts a header at slot 1.
                val item: HomeSubItem = homeSubAdapter.getItem(unCompleteTaskViewPosition) ?: return@observe
                if (item.type == ITEM_VIEW_TYPE_HEADER) {
                    item.count = count
                    homeSubAdapter.notifyItemChanged(unCompleteTaskViewPosition)
                } else {
                    homeSubAdapter.insertDataAndNotify(
                        unCompleteTaskViewPosition,
                        HomeSubItem(ITEM_VIEW_TYPE_HEADER, count = count)
                    )
                }
            } else {
                // When the count drops to 0, the header is removed only if it is actually present
                // at the slot.
                if (!homeSubAdapter.isEmpty()) {
                    val item: HomeSubItem = homeSubAdapter.getItem(unCompleteTaskViewPosition) ?: return@observe
                    if (item.type == ITEM_VIEW_TYPE_HEADER) {
                        homeSubAdapter.removeDataAndNotify(unCompleteTaskViewPosition)
                    }
                }
            }
        }
    }

    private fun refreshData() {
        pageIndex = 0
        // Clearing hasNext keeps loadNetData's early return, which fires only on false, from
        // blocking a refresh after the last page was reached.
        homeViewModel.hasNext.value = null
        loadNetData(pageIndex)
    }

    /**
     * The parameter shadows the pageIndex field. Once the view model reports no next page,
     * load-more is stopped and disabled instead of issuing another request.
     */
    private fun loadNetData(pageIndex: Int) {
        if (homeViewModel.hasNext.value == false) {
            binding.refreshLayout.finishLoadMore()
            binding.refreshLayout.setEnableLoadMore(false)
            return
        }
        homeViewModel.loadTemplates(channel, pageIndex)
    }
}
