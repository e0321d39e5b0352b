/*
 * Serializable bundle of a titled cover list's search input and cover type, with totalCount
 * defaulting to zero when not given.
 */
package ru.telvolin.books.author.entity

import java.io.Serializable
import ru.telvolin.books.entity.pojo.request.search.SearchBookInputModel
import ru.telvolin.books.ui.compose.entity.CoverType

data class CoverSearchListParams(
    val title: String,
    val coverType: CoverType,
    val totalCount: Int = 0,
    val searchParams: SearchBookInputModel
) : Serializable
