package ru.telvolin.books.entity.pojo.cards

/**
 * Сортировка для получения списка серий подкаста
 */
enum class PodcastsSort(val id: Int) {
    /**
     * Сначала новые выпуски
     */
    NEW(1),

    /**
     * В начале подкаста
     */
    OLD(2)
}
