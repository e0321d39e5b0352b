package ru.telvolin.support_chat

import android.content.Context

/** The width of the display in pixels. */
fun Context.getDisplayWidth(): Int = resources.displayMetrics.widthPixels
