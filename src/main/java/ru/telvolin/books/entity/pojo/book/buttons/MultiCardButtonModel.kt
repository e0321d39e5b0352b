/*
 * Buttons for one book: one main button plus any additional ones.
 */
package ru.telvolin.books.entity.pojo.book.buttons

import java.io.Serializable

data class MultiCardButtonModel(
    val bookId: Int,
    val mainButton: BaseButton,
    val additionalButtons: List<BaseButton>
) : Serializable
