/*
 * Bundles a cover list's title, cover type and search query into one Serializable value, with
 * totalCount defaulting to 0.
 */
package ru.telvolin.books.search.entity

import java.io.Serializable

import ru.telvolin.books.entity.pojo.request.search.SearchBookInputModel
import ru.telvolin.books.ui.compose.entity.CoverType

data class CoverSearchListParams(
    val title: String,
    val coverType: CoverType,
    val totalCount: Int = 0,
    val searchParams: SearchBookInputModel
): Serializable
