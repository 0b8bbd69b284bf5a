package com.telretro.videos.net.exception

/**
 * 业务逻辑异常
 */
class BusinessException(message: String? = "", cause: Throwable? = null) :
    Exception(message, cause)
