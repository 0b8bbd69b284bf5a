package com.telretro.videos.net

open class BaseRepository {
    /**
     * 构建所有接口必须的公共参数
     * app_id
     * beyla_id
     * release_channel
     * app_version
     * os_type
     * os_version
     * trace_id
     * user_id
     */
    fun buildParams(): HashMap<String, Any> = CommonParamHelper.buildCommonParams()
}
