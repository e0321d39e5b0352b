/*
 * Converts MediaContent to and from a flat JSON object with Gson. write emits numeric ids for the
 * content type and comics subtype. read collects the same fields in any order and rebuilds an
 * anonymous MediaContent. Both sides must agree on key names, the content type id, the subtype
 * ordinal and FileType.toString text, since each is read back by matching that exact value.
 */
package ru.telvolin.books.remote.downloader.utils

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import ru.telvolin.books.entity.pojo.book.ComicsSubType
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.entity.pojo.book.FileType
import ru.telvolin.books.entity.pojo.common.MediaContent

/**
 * Кастомный [TypeAdapter] для [MediaContent].
 */
internal class MediaContentTypeAdapter : TypeAdapter<MediaContent>() {

    override fun write(writer: JsonWriter, content: MediaContent) {
        writer.beginObject()
        writer.name("id").value(content.id)
        writer.name("title").value(content.title)
        writer.name("contentType").value(content.contentType.id)
        if (content.contentType is ContentType.COMICS) {
            // Only comics carry a subType. It is the enum ordinal, so reordering ComicsSubType
            // changes what stored values mean.
            writer.name("subType").value((content.contentType as ContentType.COMICS).comicsSubType.ordinal)
        }
        writer.name("catalogId").value(content.catalogId)
        writer.name("fileType").value(content.fileType.toString())
        writer.endObject()
    }

    override fun read(reader: JsonReader): MediaContent? {
        var id: Int? = null
        var title: String? = null
        var catalog: Int? = null
        var contentId: Int? = null
        var sub: Int? = null
        var fileType: FileType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            val next = if (reader.peek().equals(JsonToken.NAME)) reader.nextName() else null
            if (next == "id") id = reader.nextInt()
            if (next == "title") title = reader.nextString()
            if (next == "catalogId") catalog = reader.nextInt()
            if (next == "contentType") contentId = reader.nextInt()
            if (next == "subType") sub = reader.nextInt()
            // Matches the string against each FileType's toString; first throws
            // NoSuchElementException when none matches.
            if (next == "fileType") fileType = reader.nextString().let { fileTypeString ->
                FileType.values().first { it.toString() == fileTypeString }
            }
        }
        reader.endObject()

        // subType is optional, but a missing required field makes read return null instead of
        // throwing.
        if (id == null || title == null || catalog == null || contentId == null || fileType == null) return null

        return object : MediaContent {
            /**
             * The !! cannot fail here, because the check above returns early on any null.
             */
            override val id = id!!
            override val catalogId = catalog!!
            override val title: String = title!!
            override val contentType: ContentType = when (contentId) {
                ContentType.BOOK.id -> ContentType.BOOK
                ContentType.AUDIO.id -> ContentType.AUDIO
                ContentType.SUMMARY.id -> ContentType.SUMMARY
                ContentType.PRESS.id -> ContentType.PRESS
                // Example: a contentType equal to the comics id with subType 1 gives COMICS with
                // the subtype whose ordinal is 1, while a missing or unknown subType gives
                // DEFAULT. Any unknown contentType id falls back to BOOK.
                ContentType.COMICS().id -> ContentType.COMICS(ComicsSubType.values().find {
                    it.ordinal == sub
                } ?: ComicsSubType.DEFAULT)
                else -> ContentType.BOOK
            }
            override val fileType: FileType = fileType!!
        }
    }
}
