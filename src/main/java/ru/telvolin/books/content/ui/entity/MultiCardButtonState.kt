/*
 * Models the multi-card button area as either loading or a ready set of one main button plus extra
 * buttons.
 */
package ru.telvolin.books.content.ui.entity

import ru.telvolin.books.ui.compose.entity.buttons.BaseButtonUiEntity

sealed class MultiCardButtonState {
    object Loading : MultiCardButtonState()

    data class MultiCardButtonModelUiEntity(
        private val bookId: Int,
        val mainButton: BaseButtonUiEntity,
        val additionalButtons: List<BaseButtonUiEntity>,
    ) : MultiCardButtonState()
}
