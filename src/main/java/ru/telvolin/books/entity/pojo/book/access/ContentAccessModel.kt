package ru.telvolin.books.entity.pojo.book.access

import java.io.Serializable

/**
 * Информации о доступности элементов книги, авторизованному пользователю
 *
 * @property [badges] текстовые элементы с информацией об аккаунте пользователя
 * @property [contents] элементы книги
 */
data class ContentAccessModel(
    val badges: BadgesAccessListModel? = null,
    val contents: List<RelationAccessModel> = emptyList(),
    val isPurchased: Boolean? = null
) : Serializable
