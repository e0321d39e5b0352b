/*
 * Maps a line index to the width of that line in the wrapped StaticLayout.
 */
package ru.telvolin.support_chat

import android.text.StaticLayout

class LineWidthProvider(private val layout: StaticLayout) : (Int) -> Float {
    override fun invoke(i: Int): Float = this.layout.getLineWidth(i)
}
