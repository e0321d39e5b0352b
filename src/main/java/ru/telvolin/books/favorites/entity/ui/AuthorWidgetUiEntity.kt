/*
 * Models the author widget as either real data or a placeholder. Data turns Author objects into
 * items through mapToUiEntity. Placeholder supplies twenty blank items, and isPlaceholder tells
 * the two cases apart.
 */
package ru.telvolin.books.favorites.entity.ui

import ru.telvolin.books.entity.pojo.author.Author

sealed class AuthorWidgetUiEntity: AuthorEntityListWidgetData {

    data class Data(private val authors: List<Author>): AuthorWidgetUiEntity() {
        override val list: List<AuthorEntityWidgetData> = authors.mapToUiEntity()
    }

    object Placeholder: AuthorWidgetUiEntity() {
        /**
         * Twenty items with zero ids and empty strings.
         */
        override val list: List<AuthorEntityWidgetData> = List(20) {
            object : AuthorEntityWidgetData {
                override val id: Int = 0
                override val name: String = ""
                override val count: Int = 0
                override val imageUrl: String = ""
            }
        }

    }

    /**
     * True only for the Placeholder object; Data yields false.
     */
    override val isPlaceholder: Boolean
        get() = this is Placeholder
}
