package ru.telvolin.books.entity.pojo.common

import java.io.Serializable

import ru.telvolin.books.entity.pojo.ImageUrlModel
import ru.telvolin.books.entity.pojo.author.BasePersonModel

/**
 * Любой вид медиа контента с картинкой и авторами
 */
interface MediaContentWithAuthors : MediaContent, Serializable {
    val imageUrl: ImageUrlModel
    /**
     * liveImageUrl is optional, but imageUrl must always be present.
     */
    val liveImageUrl: ImageUrlModel?
    val authors: List<BasePersonModel>
}
