/*
 * Bundles the title, icon block type, total count and publisher id for an icon list, as a
 * Serializable value.
 */
package ru.telvolin.books.publisher.ui.entity

import java.io.Serializable

import ru.telvolin.books.publisher.list.PublisherIconBlockType

data class IconSearchListParams(
    val title: String,
    val iconBlockType: PublisherIconBlockType,
    val totalCount: Int,
    val publisherId: Int,
) : Serializable
