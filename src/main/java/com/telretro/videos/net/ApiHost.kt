package com.telretro.videos.net

object ApiHost {
    /**
     * The single base URL the Retrofit instance in ApiClient is built with; the setting
     * telretro.api.host (a system property) points it elsewhere, e.g. at the stub server.
     */
    fun getHost(): String = System.getProperty("telretro.api.host") ?: "https://api.backend.example"
}
