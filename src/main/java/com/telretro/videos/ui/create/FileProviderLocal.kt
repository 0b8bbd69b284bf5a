/*
 * Subclasses AndroidX FileProvider unchanged, giving it a separate class name.
 */
package com.telretro.videos.ui.create

import androidx.core.content.FileProvider

class FileProviderLocal : FileProvider()
