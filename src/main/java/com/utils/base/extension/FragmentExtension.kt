/*
 * Swaps a fragment into a container through either a fragment's child manager or an activity's
 * manager, committing at once and without throwing after state has been saved.
 */
package com.utils.base.extension

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

fun Fragment.replaceFragment(
    @IdRes containerId: Int,
    fragment: Fragment,
    tag: String? = null
) {
    childFragmentManager
        .beginTransaction()
        .replace(containerId, fragment, tag)
        .commitNowAllowingStateLoss()
}

fun FragmentActivity.replaceFragment(
    @IdRes containerId: Int,
    fragment: Fragment,
    tag: String? = null
) {
    supportFragmentManager
        .beginTransaction()
        .replace(containerId, fragment, tag)
        .commitNowAllowingStateLoss()
}
