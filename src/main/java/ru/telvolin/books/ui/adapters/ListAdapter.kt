/*
 * Exposes an adapter's mutable backing list.
 */
package ru.telvolin.books.ui.adapters

interface ListAdapter<L> {
    var list: List<L>
}
