package ru.telvolin.books.octopus.entity.request.enum_

/**
 * Типы сортировки эпизодов
 *
 * @property id ид типа сортировки:
 *     11 - OLD - сначала старые
 *     12 - NEW - сначала новые
 */
enum class PodcastEpisodeSortOrderKmm(val id: Int) {
    /**
     * NEW is declared first, so values() puts id 12 before id 11.
     */
    NEW(12),
    OLD(11),
}
