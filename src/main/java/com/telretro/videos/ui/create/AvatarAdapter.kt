/*
 * RecyclerView adapter for Portrait avatars that passes user choices to the fragment's
 * CreateViewModel instead of acting on them. Tapping the default entry asks for an upload. Tapping
 * a portrait with non-negative status selects it and logs a click. Tapping a negative-status
 * portrait, or long-pressing a type "1" portrait, requests deletion. Binding reads the selected
 * portrait from the view model to mark the chosen avatar, and setData and removeItem update the
 * backing list.
 */
package com.telretro.videos.ui.create

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.telretro.videos.R
import com.telretro.videos.databinding.AvatarItemBinding
import com.telretro.videos.model.Portrait
import com.telretro.videos.ui.create.viewmodel.CreateViewModel
import com.utils.base.fb.stats.Stats

class AvatarAdapter(fragment: Fragment) :
    RecyclerView.Adapter<AvatarViewHolder>() {
    private val _data = ArrayList<Portrait>()
    val data: List<Portrait> = this._data
    private val viewModel = ViewModelProvider(fragment).get(CreateViewModel::class.java)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AvatarViewHolder {
        val binding = AvatarItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val viewHolder = AvatarViewHolder(binding)
        viewHolder.itemView.setOnClickListener {
            // The position is read at click time and looked up with getOrNull, so a stale holder
            // or NO_POSITION (-1) gives null and the click is dropped.
            getItem(viewHolder.absoluteAdapterPosition)?.let {
                if (it.id == "default") {
                    viewModel.showUpload.postValue(true)
                } else {
                    if (it.status >= 0) {
                        viewModel.selectedPortrait.postValue(it)
                        Stats.collectClick(
                            "/preparation/face/x",
                            extra = hashMapOf("id" to it.id, "url" to it.url, "type" to it.type)
                        )
                    } else {
                        viewModel.deletePortrait.postValue(it)
                    }
                }
            }
        }

        // Only type "1" portraits can be deleted by long press. For other portraits, or a missing
        // item, false leaves the event unhandled.
        viewHolder.itemView.setOnLongClickListener {
            getItem(viewHolder.absoluteAdapterPosition)?.let { portrait ->
                if (portrait.type == "1") {
                    viewModel.deletePortrait.postValue(portrait)
                    return@setOnLongClickListener true
                }
                return@setOnLongClickListener false
            }
            return@setOnLongClickListener false
        }
        return viewHolder
    }

    override fun getItemCount() = _data.size

    private fun getItem(position: Int) = _data.getOrNull(position)

    override fun onBindViewHolder(holder: AvatarViewHolder, position: Int) {
        val avatar = _data[position]
        if (avatar.isDefault) {
            Glide.with(holder.itemView)
                .load(R.drawable.avatar_add)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(holder.binding.avatarImg)
            holder.binding.avatarSelected.visibility = View.GONE
            holder.binding.avatarFailed.visibility = View.GONE
        } else {
            Glide.with(holder.itemView)
                .load(avatar.thumbnailUrl)
                .placeholder(R.drawable.default_avatar)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(holder.binding.avatarImg)
            // Unselected and non-failed avatars use INVISIBLE, so their overlays keep their layout
            // space, whereas the default entry uses GONE.
            holder.binding.avatarSelected.visibility =
                if (viewModel.selectedPortrait.value == avatar) View.VISIBLE else View.INVISIBLE
            holder.binding.avatarFailed.visibility = if (avatar.status >= 0) {
                View.INVISIBLE
            } else {
                View.VISIBLE
            }
        }
    }

    override fun onBindViewHolder(
        holder: AvatarViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // The super call runs the full bind, and then the selection mark is set again, this time
        // with GONE for unselected items.
        super.onBindViewHolder(holder, position, payloads)
        holder.binding.avatarSelected.visibility =
            if (viewModel.selectedPortrait.value == _data[position]) View.VISIBLE else View.GONE
    }

    /**
     * With refresh false, items are appended but nothing is notified, so the caller must signal
     * the insertion. With refresh true, the list is replaced and fully redrawn.
     */
    fun setData(data: List<Portrait>, refresh: Boolean = false) {
        if (refresh) {
            _data.clear()
        }
        _data.addAll(data)
        if (refresh) {
            notifyDataSetChanged()
        }
    }

    fun removeItem(item: Portrait) {
        // The index is taken before removal so that notifyItemRemoved names the slot the item
        // held, and an item not in the list is ignored.
        if (_data.contains(item)) {
            val index = _data.indexOf(item)
            _data.remove(item)
            notifyItemRemoved(index)
        }
    }
}
