package ru.telvolin.books.octopus.entity.response.cards

import ru.telvolin.books.octopus.entity.response.base.ImageUrlModelKmm
import ru.telvolin.books.octopus.entity.response.cards.common.BaseBookModelKmm
import ru.telvolin.books.octopus.entity.response.cards.common.BaseGenreModelKmm
import ru.telvolin.books.octopus.entity.response.cards.common.BasePublisherModelKmm
import ru.telvolin.books.octopus.entity.response.search.SearchOutputModelKmm
import ru.telvolin.books.octopus.entity.response.search.sequence.SearchSequenceModelKmm

/**
 * Карта-персона (автор, чтец, переводчик)
 */
class PersonCardKmm(
    /**
     * id карты
     */
    val id: Int,
    /**
     * Общее число карт данного автора или персоны
     */
    val totalContentCount: Int = 0,
    /**
     * Имя
     */
    val name: String = "",
    /**
     * Роли персоны
     */
    val roles: String = "",
    /**
     * Краткое содержание
     */
    val annotation: String = "",
    /**
     * Расширенное краткое содержание
     */
    val extraAnnotation: String = "",
    /**
     * Книги автора
     */
    val authorBooks: SearchOutputModelKmm<BaseBookModelKmm>?,
    /**
     * Комиксы автора
     */
    val authorComics: SearchOutputModelKmm<BaseBookModelKmm>?,
    /**
     * Аудиокниги автора
     */
    val authorAudioBooks: SearchOutputModelKmm<BaseBookModelKmm>?,
    /**
     * Аудиокниги от чтеца
     */
    val readerAudioBooks: SearchOutputModelKmm<BaseBookModelKmm>?,
    /**
     * Переведенные книги
     */
    val translatorBooks: SearchOutputModelKmm<BaseBookModelKmm>?,
    /**
     * Переведенные аудиокниги
     */
    val translatorAudioBooks: SearchOutputModelKmm<BaseBookModelKmm>?,
    /**
     * Подкасты автора
     */
    val authorPodcasts: SearchOutputModelKmm<BaseBookModelKmm>?,
    /**
     * Подкасты от ведущего
     */
    val hostPodcasts: SearchOutputModelKmm<BaseBookModelKmm>?,
    /**
     * Серии книг
     */
    val sequences: SearchOutputModelKmm<SearchSequenceModelKmm>?,
    /**
     * Жанры
     */
    val genres: SearchOutputModelKmm<BaseGenreModelKmm>?,
    /**
     * Издательства
     */
    val publishers: SearchOutputModelKmm<BasePublisherModelKmm>?,
    /**
     * Изображения для данной карты
     */
    val imageUrl: ImageUrlModelKmm,
)
