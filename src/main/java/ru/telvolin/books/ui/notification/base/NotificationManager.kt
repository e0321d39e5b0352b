package ru.telvolin.books.ui.notification.base

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

/**
 * Shows notifications one at a time: a new one waits until the current one is dismissed, and
 * each one is dismissed by itself after its duration.
 */
object NotificationManager {

    /**
     * A notification as the manager sees it.
     */
    interface Callback {
        fun show()
        fun dismiss()
    }

    private class Record(val callback: Callback, val duration: Long)

    private val handler = Handler(Looper.getMainLooper())
    private var current: Record? = null
    private var next: Record? = null

    fun show(duration: Long, callback: Callback) {
        val record = Record(callback, duration)
        if (current?.callback === callback) {
            handler.removeCallbacksAndMessages(current)
            current = record
            scheduleTimeout(record)
            return
        }
        next = record
        val shown = current
        if (shown != null) {
            shown.callback.dismiss()
        } else {
            showNext()
        }
    }

    fun dismiss(callback: Callback) {
        when {
            current?.callback === callback -> callback.dismiss()
            next?.callback === callback -> next = null
        }
    }

    /**
     * Called when the notification has appeared; starts its timeout.
     */
    fun onShown(callback: Callback) {
        current?.takeIf { it.callback === callback }?.let { scheduleTimeout(it) }
    }

    /**
     * Called when the notification has gone; the next waiting one is shown.
     */
    fun onDismissed(callback: Callback) {
        if (current?.callback === callback) {
            handler.removeCallbacksAndMessages(current)
            current = null
            if (next != null) showNext()
        }
    }

    fun isCurrentOrNext(callback: Callback): Boolean =
        current?.callback === callback || next?.callback === callback

    private fun showNext() {
        val record = next ?: return
        next = null
        current = record
        record.callback.show()
    }

    private fun scheduleTimeout(record: Record) {
        handler.removeCallbacksAndMessages(record)
        handler.postAtTime({ record.callback.dismiss() }, record, SystemClock.uptimeMillis() + record.duration)
    }
}
