/*
 * Callback that does nothing when invoked and just returns Unit.
 */
package ru.telvolin.books.childmode.screens.feed

private object SkeletonEmptyAction3 : () -> Unit {
    override fun invoke() = Unit
}
