/*
 * Wraps a single private preferences file named face_funny_video behind static get and put calls
 * for strings, ints and booleans. Each write opens its own editor and commits it with apply. The
 * new value is visible to reads at once, while the disk write happens in the background.
 */
package com.telretro.videos.util

import android.content.Context
import android.content.SharedPreferences
import com.utils.base.utils.ObjectStore

/**
 * sp 的 Util类
 */
class SharedPreferencesUtil {

    companion object {
        /**
         * The file is opened when the companion is first touched, so ObjectStore must already hold
         * a context before any call here.
         */
        private val sharedPreferences: SharedPreferences =
            ObjectStore.getContext()
                .getSharedPreferences("face_funny_video", Context.MODE_PRIVATE)

        fun putString(key: String, value: String) {
            val editor = sharedPreferences.edit()
            editor.putString(key, value)
            editor.apply()
        }

        fun getString(key: String, defaultValue: String = ""): String {
            // getString is typed as nullable, so the elvis fallback keeps the returned value
            // non-null.
            return sharedPreferences.getString(key, defaultValue) ?: defaultValue
        }

        fun putInt(key: String, value: Int) {
            val editor = sharedPreferences.edit()
            editor.putInt(key, value)
            editor.apply()
        }

        /**
         * Like the other getters, this throws ClassCastException if the key already holds a value
         * of another type.
         */
        fun getInt(key: String, defaultValue: Int = 0): Int {
            return sharedPreferences.getInt(key, defaultValue)
        }


        fun putBoolean(key: String, value: Boolean) {
            val editor = sharedPreferences.edit()
            editor.putBoolean(key, value)
            editor.apply()
        }

        fun getBoolean(key: String, defaultValue: Boolean = false): Boolean {
            return sharedPreferences.getBoolean(key, defaultValue)
        }

        /**
         * Removes every key in face_funny_video, not just the keys written through this class.
         */
        fun clear() {
            val editor = sharedPreferences.edit()
            editor.clear()
            editor.apply()
        }

        fun remove(key: String) {
            val editor = sharedPreferences.edit()
            editor.remove(key)
            editor.apply()
        }
    }

}
