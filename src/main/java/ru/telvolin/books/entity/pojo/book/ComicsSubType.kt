package ru.telvolin.books.entity.pojo.book

/**
 * Подтип комикса
 */
enum class ComicsSubType {
    /**
     * Манга
     */
    MANGA,
    /**
     * Вебтун
     */
    WEBTOON,
    /**
     * Комиксы
     */
    COMICS,
    /**
     * По умолчанию
     */
    DEFAULT
}
