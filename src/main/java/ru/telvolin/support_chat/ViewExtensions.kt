/*
 * View helpers for deriving an id from a resource name plus a suffix, throttling clicks, and
 * switching visibility with an animated transition.
 */
package ru.telvolin.support_chat

import android.os.SystemClock
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.transition.TransitionManager

internal fun View.changeId(oldId: Int, postfix: Int) {
    try {
        val oldName = resources.getResourceEntryName(oldId)
        // Example: an entry named row with postfix 2 looks up the id row2. getIdentifier returns 0
        // when no such id exists, and then the old id is kept.
        val newName = oldName + postfix
        val newId = context.resources.getIdentifier(newName, "id", context.packageName)
        id = if (newId > 0) { newId } else oldId
    } catch (ex: Exception) {
        Log.e("View.changeId Extension ", ex.message, ex)
    }
}

internal fun View.clickThrottle(throttleDelay: Long, onClick: (View) -> Unit) {
    // Shared by every click on this listener; starting at 0 lets the first click through.
    var lastClickRealtime = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickRealtime > throttleDelay) {
            onClick(this)
        }
        // This is updated even for ignored clicks, so steady tapping keeps extending the wait.
        // With a 500 ms delay, taps at 0, 400 and 800 ms after an accepted one are all dropped.
        lastClickRealtime = now
    }
}

internal fun View.setVisibleWithTransition(visible: Boolean) {
    // Only a ViewGroup gets a delayed transition; other views switch visibility at once.
    if (this is ViewGroup) {
        TransitionManager.beginDelayedTransition(this)
    }
    visibility = if (visible) View.VISIBLE else View.GONE
}
