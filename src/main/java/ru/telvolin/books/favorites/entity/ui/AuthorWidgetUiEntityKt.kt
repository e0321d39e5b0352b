/*
 * Converts Author models into widget items, one per author in the same order, using the small
 * image variant as imageUrl.
 */
@file:JvmName("AuthorWidgetUiEntityKt")

package ru.telvolin.books.favorites.entity.ui

import ru.telvolin.books.entity.pojo.author.Author

public fun List<Author>.mapToUiEntity(): List<AuthorEntityWidgetData> = map{
    object : AuthorEntityWidgetData {
        override val id: Int = it.id
        override val name: String = it.name
        override val count: Int = it.count
        override val imageUrl: String = it.imageUrlModel.small
    }
}
