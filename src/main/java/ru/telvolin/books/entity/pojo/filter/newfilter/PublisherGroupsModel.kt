/*
 * Holds publishers split into top and other lists, and toGroupsTitle prints top names first.
 */
package ru.telvolin.books.entity.pojo.filter.newfilter

import ru.telvolin.books.entity.pojo.book.BasePublisherModel

data class PublisherGroupsModel(
    val top: List<BasePublisherModel> = listOf(),
    val others: List<BasePublisherModel> = listOf()
)
