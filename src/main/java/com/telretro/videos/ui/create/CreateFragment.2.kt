package com.telretro.videos.ui.create

/**
 * Top-level tag; the companion TAG in CreateResultFragment shadows it inside that class.
 */
const val TAG = "CreateFragment"
