/*
 * Empty view model with no state or methods of its own.
 */
package com.telretro.videos.ui.pay.ui.main

import androidx.lifecycle.ViewModel

class PayViewModel : ViewModel() {
}
