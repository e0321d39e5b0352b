/*
 * Opens the app-private SharedPreferences file with the given name, adding nothing beyond
 * Context.getSharedPreferences with MODE_PRIVATE.
 */
package ru.telvolin.waterbasesdk.utils

import android.content.Context
import android.content.SharedPreferences

internal class UnsafePreferencesBuilder {

    companion object{
        @JvmStatic
        fun build(applicationContext: Context, filename: String): SharedPreferences {
            val prefs = applicationContext.getSharedPreferences(
                filename,
                Context.MODE_PRIVATE
            )

            return prefs
        }
    }
}
