/*
 * Stores app settings in one private SharedPreferences file named by PREF_NAME. It offers two
 * access styles: companion functions that open the file from a given Context on each call and
 * write with apply, and instance methods that reuse one editor created in init and write with
 * commit. Both styles reach the same file, so a value written through either one is readable
 * through the other.
 */
package com.selmeto.aqitv.utils

import android.content.Context
import android.content.SharedPreferences

class PreferenceManager(context: Context) {
    private val preferences: SharedPreferences
    private val editor: SharedPreferences.Editor
    private val mContext: Context = context

    companion object {
        private const val PREF_NAME = "AQI_TV"
        const val VIDEO_URI = "video_uri"
        const val PARAMETER_RANGES = "parameter_ranges"

        const val IS_LOGGED_IN = "is_logged_in"
        const val RANDOM_UUID_TOKEN = "random_uuid_token"

        /**
         * apply updates the in-memory values at once and writes to disk in the background, without
         * reporting success.
         */
        fun removePref(context: Context, key: String) {
            context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit()
                .remove(key).apply()
        }

        /**
         * A missing key returns an empty string, not null, and the value is not trimmed, unlike
         * the instance getter.
         */
        fun getStringPref(context: Context, key: String?): String? {
            return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .getString(key, "")
        }

        fun setStringPref(context: Context, key: String?, value: String?) {
            context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit()
                .putString(key, value).apply()
        }

        /**
         * A missing key returns 0, the same as a stored 0; getBooleanPref likewise returns false
         * for a missing key.
         */
        fun getIntegerPref(context: Context, key: String?): Int {
            return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .getInt(key, 0)
        }

        fun setIntegerPref(context: Context, key: String?, value: Int) {
            context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit()
                .putInt(key, value).apply()
        }

        fun getBooleanPref(context: Context, key: String?): Boolean {
            return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .getBoolean(key, false)
        }

        fun setBooleanPref(context: Context, key: String?, value: Boolean) {
            context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit()
                .putBoolean(key, value).apply()
        }
    }

    init {
        preferences = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        // The single editor is reused by every instance method, and each commit writes its
        // accumulated edits.
        editor = preferences.edit()
    }

    fun removePref(key: String) {
        editor.remove(key)
        // commit writes to disk synchronously on the calling thread.
        editor.commit()
    }

    fun getStringPref(key: String?): String {
        // The !! holds because the default is non-null. Characters at or below a space are trimmed
        // from both ends, so " abc\n" becomes "abc".
        return preferences.getString(key, "")!!.trim { it <= ' ' }
    }

    fun setStringPref(key: String, value: String?) {
        // Putting a null value removes the key, so a later getStringPref returns an empty string.
        editor.putString(key, value)
        editor.commit()
    }

    fun setBooleanPref(key: String, value: Boolean?) {
        // A null value is stored as false, so it cannot be told apart from an explicit false.
        editor.putBoolean(key, value ?: false)
        editor.commit()
    }

    fun getBooleanPref(key: String): Boolean {
        return preferences.getBoolean(key, false)
    }
}
