/*
 * Exception subclass with an optional message, empty by default, and an optional cause.
 */
package com.telretro.videos.net.exception

class UploadException(message: String? = "", cause: Throwable? = null) :
    Exception(message, cause)
