/*
 * Mutable holder for a recompose scope, a current value and a list of keyed animation items.
 */
package ru.telvolin.books.ui.notification.base

import androidx.compose.runtime.RecomposeScope

internal class AnimationState<T> {
    var scope: RecomposeScope? = null
    var current: Any? = Any()
    val items: MutableList<AnimationItem<T>> = mutableListOf()
}
