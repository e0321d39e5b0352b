/*
 * A deque whose next property pops the head, giving null instead of throwing when empty.
 */
package ru.telvolin.push.data.domain.web

import androidx.annotation.Keep

import java.util.ArrayDeque

@Keep
internal class LinkStore<T> : ArrayDeque<T>() {
    val next: T?
        get() = runCatching { pop() }.getOrNull()
    override val size: Int
        get() = super.size
}
