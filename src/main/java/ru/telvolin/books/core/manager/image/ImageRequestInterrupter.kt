package ru.telvolin.books.core.manager.image

import androidx.recyclerview.widget.RecyclerView

/**
 * Pauses this list's Glide requests while it settles after a fling and resumes them once it stops
 * or the user drags it again, so covers of rows flung past are not loaded.
 */
fun RecyclerView.addImageRequestInterrupter() {
    val glide = context.getGlide()
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                ifNotPausedPauseRequests(glide)
            } else {
                ifPausedContinueRequests(glide)
            }
        }
    })
}
