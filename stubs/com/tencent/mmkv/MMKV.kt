// Stand-in for MMKV (served, but its native library cannot load on the JVM): the default store is
// kept in the app's SharedPreferences.
package com.tencent.mmkv

import android.content.Context
import android.content.SharedPreferences

class MMKV private constructor(private val prefs: SharedPreferences) {
    fun putString(key: String, value: String?) = prefs.edit().putString(key, value).commit()

    fun getString(key: String, defaultValue: String?) = prefs.getString(key, defaultValue)

    fun putInt(key: String, value: Int) = prefs.edit().putInt(key, value).commit()

    fun getInt(key: String, defaultValue: Int) = prefs.getInt(key, defaultValue)

    companion object {
        private lateinit var context: Context

        @JvmStatic
        fun initialize(context: Context) {
            this.context = context.applicationContext
        }

        @JvmStatic
        fun defaultMMKV() = MMKV(context.getSharedPreferences("mmkv.default", Context.MODE_PRIVATE))
    }
}
