/*
 * Writes debug messages to Logcat under the CLEW tag.
 */
package ru.telvolin.clew.modo

import android.util.Log

object ClewLogger {

    fun log(msg: String) {
        Log.d("CLEW", msg)
    }
}
