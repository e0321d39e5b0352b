/*
 * No-op callback: invoking it returns Unit and changes nothing.
 */
package ru.telvolin.books.childmode.screens.feed

private object SkeletonEmptyAction2 : () -> Unit {
    override fun invoke() = Unit
}
