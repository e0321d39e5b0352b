/*
 * Maps a line index to that line's width in the wrapped StaticLayout.
 */
package ru.telvolin.support_chat

import android.text.StaticLayout

internal class LineWidthLookup(private val layout: StaticLayout) : Function1<Int, Float> {
    override fun invoke(p1: Int) = layout.getLineWidth(p1)
}
