/*
 * Converts media content with its authors to and from JSON using Gson's streaming API, with field
 * names kept in the companion constants. Writing stores the id, title, content type as a class
 * simple name, catalog id, file type as a string, and each author's id and name. Reading collects
 * those fields into nullable locals and builds an anonymous MediaContentWithAuthors with empty
 * image models. It returns null when any required field is missing.
 */
package ru.telvolin.books.player.utils

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

import ru.telvolin.books.entity.pojo.ImageUrlModel
import ru.telvolin.books.entity.pojo.author.BasePersonModel
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.entity.pojo.book.FileType
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors

/**
 * Gson-адаптер для [MediaContentWithAuthors]; изображения не сохраняются.
 */
internal class MediaContentTypeAdapter : TypeAdapter<MediaContentWithAuthors>() {

    override fun write(writer: JsonWriter, content: MediaContentWithAuthors) {
        writer.apply {
            beginObject()

            name(ID)
            value(content.id)

            name(TITLE)
            value(content.title)

            name(CONTENT_TYPE)
            // Read turns this name back into a value by comparing it with the simple class name of
            // each ContentType value.
            value(content.contentType::class.java.simpleName)

            name(CATALOG_ID)
            value(content.catalogId)

            name(FILE_TYPE)
            // The toString form written here must match a FileType value exactly when read back.
            value(content.fileType.toString())

            name(AUTHORS)
            beginArray()
            // Only id and name are written for each author. An empty author list is written as an
            // empty array, which still counts as present when read.
            content.authors.forEach { author ->
                beginObject()

                name(ID)
                value(author.id)

                name(NAME)
                value(author.name)

                endObject()
            }
            endArray()

            endObject()
        }
    }

    /**
     * Returns null rather than throwing when a required key never appears in the object.
     */
    override fun read(reader: JsonReader): MediaContentWithAuthors? {
        var id: Int? = null
        var title: String? = null
        var catalogId: Int? = null
        var fileType: FileType? = null
        var contentType: ContentType? = null
        var authorsList: MutableList<BasePersonModel>? = null

        reader.beginObject()

        while (reader.hasNext()) {
            val nextName = if (reader.peek() == JsonToken.NAME) {
                reader.nextName()
            } else null

            if (nextName == ID) {
                id = reader.nextInt()
            }

            if (nextName == TITLE) {
                title = reader.nextString()
            }

            if (nextName == CATALOG_ID) {
                catalogId = reader.nextInt()
            }

            if (nextName == CONTENT_TYPE) {
                val name = reader.nextString()
                // A name that matches no ContentType value falls back to AUDIO instead of failing.
                contentType =
                    ContentType.values().firstOrNull { it::class.java.simpleName == name }
                        ?: ContentType.AUDIO
            }

            if (nextName == FILE_TYPE) {
                val name = reader.nextString()
                // first throws NoSuchElementException when no FileType value matches, so an
                // unknown file type fails the whole read instead of returning null.
                fileType = FileType.values().first { it.toString() == name }
            }

            if (nextName == AUTHORS) {
                // A repeated authors key starts a new list, so only the last array is kept.
                authorsList = mutableListOf<BasePersonModel>()
                reader.beginArray()
                while (reader.hasNext()) {
                    reader.beginObject()
                    var authorId: Int? = null
                    var authorName: String? = null
                    var imageUrl: ImageUrlModel? = null
                    while (reader.hasNext()) {
                        when (reader.nextName()) {
                            "id" -> {
                                authorId = reader.nextInt()
                            }
                            "name" -> {
                                authorName = reader.nextString()
                            }
                            "imageUrl" -> {
                                // No URL data is read for the author here; the image becomes an
                                // empty model.
                                imageUrl = ImageUrlModel()
                            }
                        }
                    }
                    reader.endObject()
                    // Authors that lack an id or a name are dropped from the list.
                    if (authorId != null && authorName != null) {
                        authorsList.add(
                            BasePersonModel(
                                id = authorId,
                                name = authorName,
                                imageUrl = imageUrl ?: ImageUrlModel(),
                            )
                        )
                    }
                }
                reader.endArray()
            }
        }

        reader.endObject()

        // All six fields are required. For example, JSON with an id, title, catalogId, contentType
        // and fileType but no authors key yields null, while "authors":[] passes.
        return if (id != null && title != null && catalogId != null && contentType != null && fileType != null && authorsList != null) {
            // The checked values are copied into vals, and the anonymous object below captures
            // those copies.
            val possibleId = id
            val possibleTitle = title
            val possibleCatalogId = catalogId
            val possibleContentType = contentType
            val possibleFileType = fileType
            val possibleAuthors = authorsList

            object : MediaContentWithAuthors {

                override val id: Int = possibleId

                override val title: String = possibleTitle

                override val catalogId: Int = possibleCatalogId

                override val authors: List<BasePersonModel> = possibleAuthors

                /**
                 * Both image fields are always empty models, because images are never written to
                 * the JSON.
                 */
                override val imageUrl: ImageUrlModel = ImageUrlModel()

                override val liveImageUrl: ImageUrlModel = ImageUrlModel()

                override val contentType: ContentType = possibleContentType

                override val fileType: FileType = possibleFileType
            }
        } else {
            null
        }
    }

    companion object {
        /**
         * Write and read share these constants, so a key renamed here changes the JSON format in
         * both directions.
         */
        const val ID = "id"
        const val NAME = "name"
        const val TITLE = "title"
        const val CATALOG_ID = "catalogId"
        const val AUTHORS = "authors"
        const val CONTENT_TYPE = "contentType"
        const val FILE_TYPE = "fileType"
    }
}
