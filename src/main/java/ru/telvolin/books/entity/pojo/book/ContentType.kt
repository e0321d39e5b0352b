/*
 * Closed set of serializable content types, each carrying a numeric id; comics also carry a
 * subtype.
 */
package ru.telvolin.books.entity.pojo.book

import java.io.Serializable

/**
 * Модель типа контента
 */
sealed class ContentType(val id: Int): Serializable {
    /** Книги */
    data object BOOK: ContentType(1)

    /** Аудио */
    data object AUDIO: ContentType(2)

    /** Пресса (журналы) */
    data object PRESS: ContentType(3)

    /** Коспекты */
    data object SUMMARY: ContentType(4)

    /** Подкасты */
    data object PODCAST: ContentType(5)

    /** Подкаст-эпизоды */
    data object PODCAST_EPISODE: ContentType(6)

    /** Комиксы */
    data class COMICS(val comicsSubType: ComicsSubType = ComicsSubType.DEFAULT): ContentType(9)

    companion object {
        /**
         * Comics appear once here, with the DEFAULT subtype; since COMICS is a data class, a
         * COMICS with another subtype won't equal that entry even though both have id 9.
         */
        fun values(): List<ContentType> = listOf(BOOK, AUDIO, PRESS, SUMMARY, COMICS(), PODCAST, PODCAST_EPISODE)
    }
}
