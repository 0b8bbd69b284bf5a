package com.telretro.videos.net

object ApiHost {
    /**
     * The single base URL the Retrofit instance in ApiClient is built with.
     */
    fun getHost(): String = "https://api.backend.example"
}
