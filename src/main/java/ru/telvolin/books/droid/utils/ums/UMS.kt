/*
 * Turns push data carrying a non-empty title and text into a system notification built by
 * UMSPushBuilder from the title, text, open and url fields; any other data is ignored without
 * error.
 */
package ru.telvolin.books.droid.utils.ums

import android.app.NotificationManager
import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat

/**
 * Класс, реализующий UMS уведомления.
 */
@StabilityInferred(parameters = 1)
class UMS {

    fun processPush(context: Context, data: Map<String, String>?) {
        if (data == null) return
        if (data.isEmpty()) return
        if (isUmsPush(data)) {
            // With the fixed id 1923, each new push replaces any earlier one still shown; nothing
            // is posted if the NotificationManager service is unavailable.
            ContextCompat
                .getSystemService(context, NotificationManager::class.java)
                ?.notify(
                    1923,
                    UMSPushBuilder(context)
                        .addTitle(data["title"])
                        .addText(data["text"])
                        .addOpen(data["title-open"], data["text-open"])
                        .addDate()
                        .addMsisdn()
                        .addUnreadTitle()
                        .build(data["url"])
                )
        }
    }

    /**
     * Both keys must be present and non-empty, so data {title=A, text=} gives false and no
     * notification is shown.
     */
    private fun isUmsPush(data: Map<String, String>): Boolean {
        return (data["title"]?.isNotEmpty() ?: false) && (data["text"]?.isNotEmpty() ?: false)
    }

    companion object
}
