/*
 * Builds a side menu and binds each row's icon, title and optional subtitle. A tap sets the
 * matching MainViewModel field to true. The string constants serve only as ids for the click
 * switch in onBindViewHolder, so each must stay distinct. Rows appear in construction order, with
 * logout appended last in init. Titles, the feedback mail and the version subtitle are resolved
 * once, when the adapter is created.
 */
package com.telretro.videos.ui.side

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telretro.videos.MainViewModel
import com.telretro.videos.R
import com.telretro.videos.ad.AdRemoteConfig
import com.utils.base.extension.toResString
import com.utils.base.utils.DeviceHelper
import com.utils.base.utils.ObjectStore

const val FEED_BACK = "feedback"
const val INVITE_GET_TOKEN = "Invite to get free token"
const val UPDATE = "update"
const val ORDER_LIST = "orderlist"
const val PP = "pp"
const val TT = "tt"
const val SHARE = "share"
const val LOGOUT = "logout"
const val ENTER_INVITATION_CODE = "Enter invitation code"

class SideAdapter ( val viewmodel: MainViewModel): RecyclerView.Adapter<SideMenuViewHolder>() {

     /**
      * Only the feedback row (mail address) and the update row (app version) have subtitles; every
      * other row passes null.
      */
     val list = arrayListOf<SideItem>(
        SideItem(FEED_BACK, R.drawable.menu_feedback, toResString(R.string.feedback), AdRemoteConfig.getFeedbackMail()),
        SideItem(ORDER_LIST, R.drawable.menu_order_list, toResString(R.string.order_list), null),
        SideItem(PP, R.drawable.menu_pp, toResString(R.string.privacy_agreement), null),
        SideItem(TT, R.drawable.menu_tt, toResString(R.string.terms_and_conditions), null),
        SideItem(SHARE, R.drawable.menu_share, toResString(R.string.share_telretro), null),
        SideItem(UPDATE, R.drawable.menu_check_update, toResString(R.string.check_update), toResString(R.string.app_version, DeviceHelper.getVersionName(ObjectStore.context))),
        SideItem(INVITE_GET_TOKEN, R.drawable.ic_invite_to_get_token, toResString(R.string.invite_to_get_token),null),
        SideItem(ENTER_INVITATION_CODE, R.drawable.ic_enter_invite_code, toResString(R.string.enter_invite_code), null)
     )

    private val logoutItem = SideItem(LOGOUT, R.drawable.menu_logout, toResString(R.string.logout), null)

    init {
        // Property initialisers and init blocks run in declaration order, so list already holds
        // eight items here and logout lands at index 8, the last row.
        list.add(logoutItem)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SideMenuViewHolder {
        return SideMenuViewHolder(parent)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: SideMenuViewHolder, position: Int) {
        holder.binding.icon.setImageResource(list[position].icon)
        holder.binding.title.text =  list[position].title
        // Both branches set visibility because a recycled holder may still carry the state of the
        // row it showed before.
        if (list[position].subtitle != null) {
            holder.binding.subtitle.visibility = View.VISIBLE
            holder.binding.subtitle.text = list[position].subtitle
        }
        else{
            holder.binding.subtitle.visibility = View.GONE
        }

        // The listener captures the position at bind time, so it relies on list not being
        // reordered after binding. An id with no branch does nothing.
        holder.itemView.setOnClickListener {
            when (list[position].id) {
                FEED_BACK -> viewmodel.feedback.value = true
                UPDATE -> viewmodel.update.value = true
                ORDER_LIST -> viewmodel.orderList.value = true
                PP -> viewmodel.pp.value = true
                TT -> viewmodel.tt.value = true
                SHARE -> viewmodel.share.value = true
                INVITE_GET_TOKEN -> viewmodel.inviteToken.value = true
                LOGOUT -> viewmodel.logout.value = true
                ENTER_INVITATION_CODE -> viewmodel.enterCode.value = true
            }
        }


    }




}
