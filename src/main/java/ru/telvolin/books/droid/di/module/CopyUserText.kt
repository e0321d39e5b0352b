/*
 * Puts the given text on the system clipboard as a plain-text clip labelled "CopyText", replacing
 * whatever clip was there.
 */
package ru.telvolin.books.droid.di.module

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/**
 * Копирует текст в буфер обмена
 */
public suspend fun copyUserText(context: Context, text: String) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText("CopyText", text))
}
