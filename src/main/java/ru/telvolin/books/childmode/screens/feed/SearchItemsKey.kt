/*
 * Key function that returns null for any item given to it.
 */
package ru.telvolin.books.childmode.screens.feed

private object SearchItemsKey : (Any?) -> Any? {
    override fun invoke(item: Any?) = null

}
