/*
 * Key function that ignores its argument and returns null for every item.
 */
package ru.telvolin.books.multicard.ui.multicard.sheet

private object MultiCardNullItemKey : (Any?) -> Any? {
    override fun invoke(p: Any?) = null
}
