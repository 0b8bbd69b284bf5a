package com.telretro.videos.ui.me

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.utils.base.extension.dp

/**
 * Spaces the work cells of the two-column grid: 8dp on each side and below. Full-span rows
 * (header, titles, loading, empty) get none.
 */
class SpaceItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val params = view.layoutParams as? StaggeredGridLayoutManager.LayoutParams ?: return
        if (params.isFullSpan) return
        outRect.left = 8.dp
        outRect.right = 8.dp
        outRect.bottom = 8.dp
    }
}
