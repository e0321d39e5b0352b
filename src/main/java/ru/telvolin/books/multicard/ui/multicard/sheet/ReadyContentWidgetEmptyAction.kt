/*
 * Action that does nothing when invoked and returns Unit.
 */
package ru.telvolin.books.multicard.ui.multicard.sheet

private object ReadyContentWidgetEmptyAction : () -> Unit {
    override fun invoke() = Unit
}
