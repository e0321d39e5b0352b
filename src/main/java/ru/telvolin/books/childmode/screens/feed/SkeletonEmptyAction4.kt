/*
 * Empty action: calling it has no effect and returns Unit.
 */
package ru.telvolin.books.childmode.screens.feed

private object SkeletonEmptyAction4 : () -> Unit {
    override fun invoke() = Unit
}
