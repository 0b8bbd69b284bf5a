/*
 * Extension functions let a string serve as pve_cur and forward it with extra parameters to the
 * Stats collectors, leaving portal at its empty default.
 */
package com.utils.base.fb.stats

fun String.show(params: HashMap<String, String> = hashMapOf()) {
    Stats.collectShow(pveCur = this, extra = params)
}
fun String.click(params: HashMap<String, String> = hashMapOf()) {
    Stats.collectClick(pveCur = this, extra = params)
}

fun String.pageIn(params: HashMap<String, String> = hashMapOf()) {
    Stats.collectShow(pveCur = this, extra = params)
}


fun String.pageOut(params: HashMap<String, String> = hashMapOf()) {
    Stats.collectClick(pveCur = this, extra = params)
}
