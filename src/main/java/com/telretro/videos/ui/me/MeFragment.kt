/*
 * Shows the signed-in user's works as a paged, two-column staggered grid, with a header row, a
 * section row, and loading, empty or error placeholder rows. LiveData events from the view model
 * start payment, open a work's detail, show the error dialog and run deletion. Login state from
 * LoginManager switches between the login overlay and the list. Paging state lives in pageNum and
 * hasNext: each reload path resets them to 0 and null, re-enables load-more, then calls loadData.
 * A change in the uncompleted task count only marks the list stale, and the next onResume reloads
 * it.
 */
package com.telretro.videos.ui.me

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.telretro.videos.MainViewModel
import com.telretro.videos.account.LoginManager
import com.telretro.videos.databinding.FragmentMeBinding
import com.telretro.videos.task.TaskManager
import com.telretro.videos.ui.detail.DetailActivity
import com.telretro.videos.ui.pay.PayManager
import com.utils.base.fb.stats.Stats
import com.utils.base.utils.ShareUtils
import com.utils.base.viewbinding.BaseFragment
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class MeFragment : BaseFragment<FragmentMeBinding>() {

    private val meViewModel: MeViewModel by viewModels()

    /**
     * Assigned further down in onViewCreated. The observers registered above it read it, which
     * works because LiveData delivers to them only once the view lifecycle is started, after
     * onViewCreated returns.
     */
    lateinit var meAdapter: MeAdapter

    /**
     * The index of the next page to request. It advances only after a page that returns tasks.
     */
    var pageNum = 0
    /**
     * Null means the end is unknown and loading may continue. False makes loadData return at once.
     */
    var hasNext: Boolean? = null

    private val activityViewModel: MainViewModel by activityViewModels()

    /**
     * True from view creation until the first onResume, so that first resume never reloads, even
     * if isNeedRefresh was already set.
     */
    private var isCreate = true

    /**
     * Set when the uncompleted task count changes, which includes the current value LiveData
     * delivers on observe. It is consumed and cleared in onResume.
     */
    private var isNeedRefresh = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCreate = true
        meViewModel.enterPayPage.observe(viewLifecycleOwner) {
            if (it) {
                PayManager.pay(requireContext(), "me_token")
                Stats.collectClick("/me/remainingtoken/x")
            }
        }
        meViewModel.vipEnterPayPage.observe(viewLifecycleOwner) {
            if (it) {
                PayManager.pay(requireContext(), "me_token")
                Stats.collectClick("/me/viptoken/x")
            }
        }
        meViewModel.reload.observe(viewLifecycleOwner) {
            if (it) {
                pageNum = 0
                hasNext = null
                binding.refreshLayout.setEnableLoadMore(true)
                loadData()
            }
        }

        meViewModel.showDetail.observe(viewLifecycleOwner) { task ->
            task?.also {
                // work!! sits inside runCatching, so a task without a work only loses the stats
                // call; the detail screen has already been started.
                if (it.isSuccessful()) {
                    DetailActivity.start(requireActivity(), it)
                    runCatching {
                        Stats.collectClick(
                            "/me/myworks/x",
                            extra = hashMapOf(
                                "id" to it.id,
                                "template_id" to it.template.id,
                                "work_id" to it.work!!.id,
                                "url" to it.work!!.url
                            )
                        )
                    }
                } else if (it.isFailed()) {
                    ErrorDialog().apply {
                        arguments = bundleOf(
                            "template" to it.template
                        )
                    }.show(childFragmentManager, "error")
                    LoginManager.updateUserInfo()
                }
            }
        }
        meViewModel.deleteDetail.observe(viewLifecycleOwner) { deleteDetail ->
            if (deleteDetail != null) {
                // show delete confirm dialog
                DeleteConfirmDialog().show(childFragmentManager, "delete_confirm")
                // The click is logged only when the pending item carries a task.
                deleteDetail.task?.also {
                    Stats.collectClick("/me/works/delete",
                        extra = hashMapOf("create_result" to it.isSuccessful().toString()))
                }
            }
        }
        // deleteItem runs before the pending item is read, and the adapter row is then found by
        // matching that item. Clearing uses postValue, so the null arrives later and the
        // deleteDetail observer ignores it.
        meViewModel.confirmDelete.observe(viewLifecycleOwner) {
            meViewModel.deleteItem()

            val deleteDetail = meViewModel.deleteDetail.value
            if (deleteDetail != null) {
                meAdapter.removeDataAndNotify(meAdapter.getDataPosition(deleteDetail))
                deleteDetail.task?.also {
                    Stats.collectClick("/me/delete/confirm", extra = hashMapOf("create_result" to it.isSuccessful().toString()))
                }
            }
            meViewModel.deleteDetail.postValue(null)
        }

        binding.meMenu.setOnClickListener {
            activityViewModel.openDrawer.value = true
            Stats.collectClick("/me/sidebar/x")
        }

        binding.meShare.setOnClickListener {
            ShareUtils.shareUrl(
                requireActivity(),
                "https://play.google.com/store/apps/details?id=${requireActivity().packageName}"
            )
            Stats.collectClick("/me/share/x")
        }

        binding.meLoginBtn.setOnClickListener {
            LoginManager.login(requireContext())
            Stats.collectClick("/me/signup/x")
        }

        binding.meLoginLayout.setOnClickListener {
        }

        // A signed-out user gets the overlay and an emptied list. A signed-in user triggers a
        // first-page load only when the adapter is empty, so repeated user updates don't refetch a
        // loaded list.
        LoginManager.userLiveData.observe(viewLifecycleOwner) {
            if (it == null) {
                binding.meLoginLayout.visibility = View.VISIBLE
                clearData()
            } else {
                binding.meLoginLayout.visibility = View.GONE
                if (meAdapter.isEmpty()) {
                    pageNum = 0
                    hasNext = null
                    binding.refreshLayout.setEnableLoadMore(true)
                    loadData()
                }
            }
        }

        meAdapter = MeAdapter(this)
        binding.refreshLayout.setOnLoadMoreListener {
            loadData()
        }
        // Besides reloading page 0, this refreshes user info and restarts task-count listening.
        binding.refreshLayout.setOnRefreshListener {
            binding.meLoginLayout.visibility = View.GONE
            pageNum = 0
            hasNext = null
            binding.refreshLayout.setEnableLoadMore(true)
            LoginManager.updateUserInfo()
            TaskManager.startListenTaskCount()
            loadData()
        }
        binding.recyclerView.apply {
            layoutManager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
            adapter = meAdapter
        }
        binding.recyclerView.addItemDecoration(SpaceItemDecoration())

        // Only sets a flag; reloading here could run while the fragment is not resumed.
        TaskManager.uncompletedTaskCount.observe(viewLifecycleOwner) {
            // refresh list
            isNeedRefresh = true
        }
    }

    private fun clearData() {
        // The true flag replaces the content rather than appending, matching how loadData uses it
        // for page 0.
        meAdapter.updateDataAndNotify(emptyList(), true)
        binding.refreshLayout.setEnableLoadMore(true)
    }

    private fun loadData() {
        // Once the server has reported no further pages, nothing is requested until a reset sets
        // hasNext back to null.
        if (hasNext == false) return
        // For the first page the list is replaced at once by header, section and loading rows,
        // which the result or error then replaces.
        if (pageNum == 0) {
            meAdapter.updateDataAndNotify(mutableListOf<MeItem>().apply {
                add(MeItem("header", null))
                add(MeItem("my_works", null))
                add(MeItem("my_works_loading", null))
            }, true)
        }
        lifecycleScope.launch {
            meViewModel.getTasks(pageNum)
                .catch {
                    // A failure of the first page replaces the list with the error row; a later
                    // page's failure keeps the works loaded. pageNum is left unchanged so the next
                    // load asks for the same page again.
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                    if (pageNum == 0) meAdapter.updateDataAndNotify(mutableListOf<MeItem>().apply {
                        add(MeItem("header", null))
                        add(MeItem("my_works", null))
                        add(MeItem("my_works_error", null))
                    }, true)
                }
                .collect {
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                    // A response with null data leaves hasNext null, so loading is still allowed
                    // afterwards.
                    hasNext = it.data?.hasNext
                    val data = mutableListOf<MeItem>()
                    if (pageNum == 0) {
                        data.add(MeItem("header", null))
                        data.add(MeItem("my_works", null))
                    }
                    // Example: page 0 returns 10 tasks, giving header, my_works and 10 item rows
                    // that replace the list, and pageNum becomes 1. Page 1 then returns 8 tasks,
                    // and its 8 rows are appended because the replace flag is false.
                    if (!it.data?.tasks.isNullOrEmpty()) {
                        it.data!!.tasks.forEach { task ->
                            data.add(MeItem("item", task))
                        }
                        binding.refreshLayout.finishLoadMore()
                        meAdapter.updateDataAndNotify(data, pageNum == 0)
                        ++pageNum
                    } else {
                        // An empty later page leaves the loaded works as they are and only turns
                        // off load-more. An empty first page shows the empty row instead.
                        if (pageNum == 0) {
                            // empty
                            data.add(MeItem("my_works_empty", null))
                            meAdapter.updateDataAndNotify(data, true)
                        }
                        binding.refreshLayout.finishLoadMore()
                        binding.refreshLayout.setEnableLoadMore(false)
                    }
                }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads only when the list was marked stale and this is not the first resume after the
        // view was created; the flag is cleared once the reload starts.
        if (!isCreate && isNeedRefresh) {
            pageNum = 0
            hasNext = null
            binding.refreshLayout.setEnableLoadMore(true)
            loadData()
            isNeedRefresh = false
        }
        isCreate = false
    }

    /**
     * The page-view path this screen reports for stats.
     */
    override fun getPVE(): String {
        return "/me/x/x"
    }
}
