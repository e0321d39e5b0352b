/*
 * Builds the app's MediaContentWithAuthors view from a stored book and its author rows. Author
 * rows become BasePersonModel entries, and the image URL, content type and file type pass through
 * their own converters. The results are fixed into an anonymous object.
 */
package ru.telvolin.books.room.mappers.settings

import ru.telvolin.books.entity.pojo.ImageUrlModel
import ru.telvolin.books.entity.pojo.author.BasePersonModel
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.entity.pojo.book.FileType
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors
import ru.telvolin.books.room.entities.settings.current.book.toAppData
import ru.telvolin.books.room.mappers.enums.FileTypeMapper
import ru.telvolin.books.room.mappers.umageUrl.ImageUrlMappers
import ru.telvolin.books.room.mappers.RoomMapper
import ru.telvolin.books.room.relations.BaseBookWithAuthors

object ContentMapper: RoomMapper<MediaContentWithAuthors, BaseBookWithAuthors>() {
    override fun map(value: BaseBookWithAuthors): MediaContentWithAuthors {
        // Only each author's id and name are kept, and an empty author list gives an empty list
        // rather than null.
        val personModels: ArrayList<BasePersonModel> = arrayListOf()
        value.authors.forEach {
            personModels.add(
                BasePersonModel(
                    id = it.id,
                    name = it.name
                )
            )
        }
        // Values are computed once when the object is created
        return object : MediaContentWithAuthors {
            override val id: Int = value.baseContentEntity.id
            override val title: String = value.baseContentEntity.title
            override val authors: List<BasePersonModel> = personModels
            /**
             * The stored image URL goes through ImageUrlMappers, while id, title and catalogId are
             * copied directly.
             */
            override val imageUrl: ImageUrlModel = ImageUrlMappers.map(value.baseContentEntity.imageUrl)
            /**
             * liveImageUrl is not read from the entity, so every mapped item gets a default
             * ImageUrlModel.
             */
            override val liveImageUrl: ImageUrlModel = ImageUrlModel()
            override val catalogId: Int = value.baseContentEntity.catalogId
            override val contentType: ContentType = value.baseContentEntity.contentType.toAppData()
            override val fileType: FileType = FileTypeMapper.map(value.baseContentEntity.fileType)
        }
    }
}
