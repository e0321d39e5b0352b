/*
 * Converts content types to and from a single text column for Room. Writing stores the type's
 * simple class name, plus a comma and the comics subtype name for comics. Reading splits on the
 * comma and maps the parts back, so both methods must use the same names. Unknown type names read
 * back as BOOK.
 */
package ru.telvolin.books.room.mappers.converters

import androidx.room.TypeConverter
import ru.telvolin.books.room.entities.settings.current.book.ComicsSubTypeEntity
import ru.telvolin.books.room.entities.settings.current.book.ContentTypeEntity
import ru.telvolin.books.room.entities.settings.current.book.ContentTypeEntity.AUDIO
import ru.telvolin.books.room.entities.settings.current.book.ContentTypeEntity.BOOK
import ru.telvolin.books.room.entities.settings.current.book.ContentTypeEntity.COMICS
import ru.telvolin.books.room.entities.settings.current.book.ContentTypeEntity.PODCAST
import ru.telvolin.books.room.entities.settings.current.book.ContentTypeEntity.PRESS
import ru.telvolin.books.room.entities.settings.current.book.ContentTypeEntity.SUMMARY

class ContentTypeConverter {

    // Stored format: "<ContentType>" or "<ContentType>,<ComicsSubType>"
    @TypeConverter
    fun fromRoomString(value: String): ContentTypeEntity {
        // Split yields at least one part, and text after a second comma is ignored. For example,
        // "COMICS,MANGA" gives COMICS(MANGA) and "PRESS" gives PRESS.
        val list = value.split(",")
        return if(list.size > 1){
            mapToContentType(list[0], list[1])
        } else if(list.size == 1){
            mapToContentType(list[0])
         } else{
            BOOK
        }
    }

    @TypeConverter
    fun toRoomString(contentType: ContentTypeEntity): String {
        // The when must cover every content type, so a new type has to be added both here and in
        // mapToContentType to round-trip.
        return when(contentType){
            is BOOK -> BOOK::class.java.simpleName
            is AUDIO -> AUDIO::class.java.simpleName
            is PRESS -> PRESS::class.java.simpleName
            is SUMMARY -> SUMMARY::class.java.simpleName
            is PODCAST -> PODCAST::class.java.simpleName
            is ContentTypeEntity.COMICS -> COMICS::class.java.simpleName +","+  contentType.comicsSubType.name
            is ContentTypeEntity.PODCAST_EPISODE -> ContentTypeEntity.PODCAST_EPISODE::class.java.simpleName
        }
    }

    /**
     * subContentType is null when the stored text had no comma.
     */
    private fun mapToContentType(contentType: String, subContentType: String? = null): ContentTypeEntity {
        return when(contentType){
            BOOK::class.java.simpleName -> BOOK
            AUDIO::class.java.simpleName -> AUDIO
            PRESS::class.java.simpleName -> PRESS
            SUMMARY::class.java.simpleName -> SUMMARY
            PODCAST::class.java.simpleName -> PODCAST
            ContentTypeEntity.PODCAST_EPISODE::class.java.simpleName -> ContentTypeEntity.PODCAST_EPISODE
            COMICS::class.java.simpleName -> {
                // A missing or unrecognised subtype, such as plain "COMICS", falls back to
                // DEFAULT.
                val comicsSubType: ComicsSubTypeEntity = when(subContentType){
                    "MANGA" -> ComicsSubTypeEntity.MANGA
                    "WEBTOON" -> ComicsSubTypeEntity.WEBTOON
                    "COMICS" -> ComicsSubTypeEntity.COMICS
                    else -> ComicsSubTypeEntity.DEFAULT
                }
                COMICS(comicsSubType)
            }
            else -> BOOK
        }
    }
}
