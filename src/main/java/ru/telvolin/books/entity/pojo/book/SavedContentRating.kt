/*
 * Records a rating for one content id together with the time it was updated.
 */
package ru.telvolin.books.entity.pojo.book

import java.io.Serializable

public data class SavedContentRating(
    public val contentId: Int,
    public val rating: Int,
    public val updateTime: Long,
) : Serializable
