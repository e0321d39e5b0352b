/*
 * Bundles the title, cover type, total count and search input that describe a cover list, as one
 * Serializable value.
 */
package ru.telvolin.books.publisher.ui.entity

import java.io.Serializable

import ru.telvolin.books.entity.pojo.request.search.SearchBookInputModel
import ru.telvolin.books.ui.compose.entity.CoverType

data class CoverSearchListParams(
    val title: String,
    val coverType: CoverType,
    val totalCount: Int,
    val searchParams: SearchBookInputModel,
) : Serializable
