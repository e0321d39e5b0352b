/*
 * Models the states of a child content card: loaded data, a placeholder, and an error that holds
 * the thrown exception. Placeholder and Error fill every ChildCardUiEntity field with empty
 * strings, the BOOK type and the IN_PROGRESS wish state, so the UI can render every state through
 * the same interface.
 */
package ru.telvolin.books.childmode.entity

import ru.telvolin.books.ui.compose.entity.ContentTypeUIEntity
import ru.telvolin.books.ui.compose.entity.WishUiState

sealed class ChildCardUi : ChildCardUiEntity {

    data class Data(
        override val title: String,
        override val wishState: WishUiState,
        override val authors: String,
        override val contentType: ContentTypeUIEntity,
        override val description: String,
        override val imageUrl: String,
    ) : ChildCardUi()

    object Placeholder : ChildCardUi() {
        override val title: String = ""
        override val wishState: WishUiState = WishUiState.IN_PROGRESS
        override val authors: String = ""
        override val contentType: ContentTypeUIEntity = ContentTypeUIEntity.BOOK
        override val description: String = ""
        override val imageUrl: String = ""
    }

    /**
     * Error is a plain class, so two instances that wrap the same exception are not equal by
     * value.
     */
    class Error(val exception: Throwable) : ChildCardUi() {
        override val title: String = ""
        override val wishState: WishUiState = WishUiState.IN_PROGRESS
        override val authors: String = ""
        override val contentType: ContentTypeUIEntity = ContentTypeUIEntity.BOOK
        override val description: String = ""
        override val imageUrl: String = ""
    }

    /**
     * Only Placeholder returns true; Error has the same blank fields but returns false.
     */
    override fun isPlaceholder(): Boolean = this is Placeholder

}
