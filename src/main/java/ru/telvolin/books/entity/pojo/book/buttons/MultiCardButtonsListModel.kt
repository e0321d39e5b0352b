/*
 * List of per-book button sets, stored with a separate private count.
 */
package ru.telvolin.books.entity.pojo.book.buttons

import java.io.Serializable

data class MultiCardButtonsListModel(
    val items: List<MultiCardButtonModel>,
    private val count: Int
) : Serializable
