/*
 * Wraps a click listener so that any click less than 1000 ms after the last accepted click is
 * dropped.
 */
package ru.telvolin.design.extensions

import android.view.View

fun View.setOnSingleClickListener(listener: View.OnClickListener?) {
    // Held per registration, so the first click after each call always passes.
    var lastClickTime: Long = 0

    setOnClickListener {
        if (System.currentTimeMillis() - lastClickTime < 1000L) {
            // Исключаем двойные клики
            return@setOnClickListener
        }
        lastClickTime = System.currentTimeMillis()
        listener?.onClick(this)
    }
}
