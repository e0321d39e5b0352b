/*
 * Builds an ImageUrlModel from a stored ImageUrlEntity by copying its five size fields, extraSmall
 * through extraLarge, one-to-one as the RoomMapper map step.
 */
package ru.telvolin.books.room.mappers.umageUrl

import ru.telvolin.books.entity.pojo.ImageUrlModel
import ru.telvolin.books.room.entities.offline.base.ImageUrlEntity
import ru.telvolin.books.room.mappers.RoomMapper

object ImageUrlMappers : RoomMapper<ImageUrlModel, ImageUrlEntity>() {

    override fun map(value: ImageUrlEntity): ImageUrlModel = ImageUrlModel(
        extraSmall = value.extraSmall,
        small = value.small,
        middle = value.middle,
        large = value.large,
        extraLarge = value.extraLarge
    )
}
