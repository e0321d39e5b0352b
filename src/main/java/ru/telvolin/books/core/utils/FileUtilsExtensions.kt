/*
 * Formats a byte count as a short, readable size string using this Context.
 */
@file:JvmName("FileUtilsKt")

package ru.telvolin.books.core.utils

import android.content.Context
import android.text.format.Formatter

fun Context.formatShortFileSize(bytes: Long): String = Formatter.formatShortFileSize(this, bytes)
