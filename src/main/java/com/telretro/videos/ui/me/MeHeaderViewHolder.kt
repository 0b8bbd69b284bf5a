/*
 * Draws the header row of the Me list from the logged-in user: name, round avatar, VIP badge and
 * expiry, and two token counts. Instead of reading the bound MeItem, it observes
 * LoginManager.userLiveData once per holder, tied to the fragment's view lifecycle, so each user
 * update repaints the header. Tapping a token area only sets a flag on the fragment-scoped
 * MeViewModel and leaves navigation to whoever observes it.
 */
package com.telretro.videos.ui.me

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.telretro.videos.R
import com.telretro.videos.account.LoginManager
import com.telretro.videos.databinding.MeHeaderViewBinding
import com.telretro.videos.ui.base.BaseRecyclerViewHolder
import java.text.SimpleDateFormat
import java.util.Locale

class MeHeaderViewHolder(val fragment: MeFragment,
                         parent: ViewGroup,
                         val binding: MeHeaderViewBinding =
                             MeHeaderViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)) :
    BaseRecyclerViewHolder<MeItem>(parent, binding.root, Glide.with(parent.context)) {
    /**
     * This is the same fragment-scoped instance that MeAdapter hands to its other holders.
     */
    private val meViewModel = ViewModelProvider(fragment)[MeViewModel::class.java]

    private var observing = false

    override fun onBindViewHolder(itemData: MeItem) {
        super.onBindViewHolder(itemData)
        // One observer a holder, added on the first bind; later binds are kept up to date by it.
        if (observing) return
        observing = true
        // The observer is removed when the fragment's view is destroyed; a null user leaves the
        // header as it was last drawn.
        LoginManager.userLiveData.observe(fragment.viewLifecycleOwner) {user ->
            user?.run {
                binding.userName.text = nickName
                // A null or empty avatar skips the load, so the view keeps whatever image it
                // already shows.
                if (!TextUtils.isEmpty(avatar)) {
                    Glide.with(fragment).load(avatar).apply(RequestOptions.bitmapTransform(CircleCrop())).into(binding.userAvatar)
                }

                if(isVip) {
                    binding.userSubIcon.visibility = View.VISIBLE
                    binding.userSubTime.visibility = View.VISIBLE
                    // The pattern gives the standalone full month name, a two-digit day and a
                    // comma before the year with no space; the English locale keeps month names
                    // from following the device language.
                    binding.userSubTime.text = context.getString(R.string.me_vip_expired_time, SimpleDateFormat("LLLL dd,yyyy", Locale.ENGLISH).format(expiredTime).toString())

                    // The VIP state only swaps the background between the valid and invalid token
                    // styles; the count is shown either way.
                    binding.vipRemainingToken.setBackgroundResource(R.drawable.me_vip_token_bg)
                } else {
                    binding.userSubIcon.visibility = View.GONE
                    binding.userSubTime.visibility = View.GONE
                    binding.vipRemainingToken.setBackgroundResource(R.drawable.me_vip_token_invalid_bg)
                }

                binding.remainingTokenNum.text = "${freeTokens}"
                binding.vipRemainingTokenNum.text = "${vipToken}"
                // The listeners are set again on each user update, and each new one replaces the
                // old, so one click fires once.
                binding.remainingToken.setOnClickListener {
                    meViewModel.enterPayPage.value = true
                }

                binding.vipRemainingToken.setOnClickListener {
                    meViewModel.vipEnterPayPage.value = true
                }
            }
        }
    }
}
