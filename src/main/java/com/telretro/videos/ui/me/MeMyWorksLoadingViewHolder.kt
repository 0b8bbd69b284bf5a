/*
 * Shows a loading spinner or an error state with a retry action, depending on the item's type tag.
 */
package com.telretro.videos.ui.me

import android.view.ViewGroup

import com.telretro.videos.R
import com.telretro.videos.ui.base.BaseRecyclerViewHolder
import com.telretro.videos.ui.base.LoadingView

class MeMyWorksLoadingViewHolder(parent: ViewGroup, val meViewModel: MeViewModel) : BaseRecyclerViewHolder<MeItem>(parent, R.layout.me_my_works_loading_view) {
    val loadingView: LoadingView? = itemView.findViewById(R.id.loading_view)

    override fun onBindViewHolder(itemData: MeItem) {
        super.onBindViewHolder(itemData)
        // Any other type tag means the load failed.
        if (itemData.type == "my_works_loading") {
            loadingView!!.showLoading()
        } else {
            loadingView!!.error()
            // Retry only posts to reload; the screen observing it does the actual reloading.
            loadingView.setReloadAction {
                meViewModel.reload.postValue(true)
            }
        }
    }
}
