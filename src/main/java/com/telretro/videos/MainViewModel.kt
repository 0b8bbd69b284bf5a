/*
 * Holds UI-event flags shared between screens through MainViewModel.
 */
package com.telretro.videos

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class MainViewModel : ViewModel() {
    /**
     * Each field is a Boolean LiveData that starts at false. This class holds no logic of its own,
     * so whatever sets a flag is responsible for resetting it.
     */
    val openDrawer: MutableLiveData<Boolean> = MutableLiveData(false)
    val feedback: MutableLiveData<Boolean> = MutableLiveData(false)
    val orderList: MutableLiveData<Boolean> = MutableLiveData(false)
    val pp: MutableLiveData<Boolean> = MutableLiveData(false)
    val tt: MutableLiveData<Boolean> = MutableLiveData(false)
    val share: MutableLiveData<Boolean> = MutableLiveData(false)
    val update: MutableLiveData<Boolean> = MutableLiveData(false)
    val logout: MutableLiveData<Boolean> = MutableLiveData(false)
    val inviteToken: MutableLiveData<Boolean> = MutableLiveData(false)
    val enterCode: MutableLiveData<Boolean> = MutableLiveData(false)
}
