/*
 * Shows a paged list of orders from PayRepository. The first page is requested when the view is
 * created, and the next page is requested whenever scrolling brings the last fully visible row
 * within three items of the end. loadData uses an atomic flag so that only one request runs at a
 * time, and it stops once a response reports no further page. An error or empty message appears
 * only while the adapter holds no rows.
 */
package com.telretro.videos.ui.order

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telretro.videos.R
import com.telretro.videos.account.LoginManager
import com.telretro.videos.databinding.OrderListFragmentBinding
import com.telretro.videos.ui.pay.net.PayRepository
import com.utils.base.extension.toResString
import com.utils.base.viewbinding.BaseFragment
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class OrderListFragment : BaseFragment<OrderListFragmentBinding>() {

    /**
     * Zero-based index of the next page to request; it advances only after a response that carries
     * data.
     */
    private var currentPage = 0
    /**
     * True while a request is in flight; it is reset on both success and failure, so scrolling can
     * trigger a retry.
     */
    private val requesting = AtomicBoolean(false)
    /**
     * Copied from each response; once it is false, loadData returns at once.
     */
    private var hasNext = true

    private val adapter: OrderListAdapter by lazy { OrderListAdapter() }
    val repository: PayRepository by lazy { PayRepository() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LoginManager.updateUserInfo()
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

        loadData()

        // Load the next page when the list is scrolled close to its end
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
                val visibleItemCount = layoutManager.itemCount
                // With 20 rows, position 17 triggers a load (17 + 3 >= 20); position 16 does not.
                // Scroll events keep calling this, but the requesting flag drops the extra calls.
                if (visibleItemCount > 0 &&
                    lastVisibleItemPosition + 3 >= visibleItemCount
                ) {
                    loadData()
                }
            }
        })

        binding.backView.setOnClickListener {
            activity?.finish()
        }
    }

    private fun loadData() {
        if (!hasNext) return
        lifecycleScope.launch {
            // Checking the flag here prevents a second request from overlapping one still in
            // flight.
            if (!requesting.compareAndSet(false, true)) return@launch
            repository.getOrderList(currentPage).catch {
                requesting.set(false)
                showErrorView()
            }.collect {
                requesting.set(false)
                try {
                    it.data?.let { result ->
                        hasNext = result.hasNext
                        // Captured before the increment so the adapter can tell the first page
                        // from later ones.
                        val isFirstPage = currentPage == 0
                        currentPage += 1
                        if (result.list.isEmpty()) {
                            showErrorView(true)
                        } else {
                            hideErrorView()
                            adapter.updateDataAndNotify(result.list, isFirstPage)
                        }

                    } ?: run {
                        showErrorView()
                    }

                } catch (e: Exception) {
                    showErrorView()
                }
            }
        }
    }

    private fun showErrorView(isEmpty: Boolean = false) {
        // Once rows are shown, a failing or empty later page leaves them visible with no message.
        if (adapter.getData().isEmpty()) {
            if (isEmpty) {
                binding.errorIcon.visibility = View.VISIBLE
                binding.errorText.visibility = View.VISIBLE
                binding.errorText.text = R.string.no_record.toResString()
            } else {
                binding.errorIcon.visibility = View.GONE
                binding.errorText.visibility = View.VISIBLE
                binding.errorText.text = R.string.load_error.toResString()
            }
        }
    }

    private fun hideErrorView() {
        binding.errorIcon.visibility = View.GONE
        binding.errorText.visibility = View.GONE
    }

}
