/*
 * No-op callback that returns Unit on every call, with no effect.
 */
package ru.telvolin.books.childmode.screens.feed

private object SkeletonEmptyAction5 : () -> Unit {
    override fun invoke() = Unit
}
