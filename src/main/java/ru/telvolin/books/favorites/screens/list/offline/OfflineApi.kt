package ru.telvolin.books.favorites.screens.list.offline

/**
 * API экрана офлайн.
 */
interface OfflineApi {

    /**
     * Перейти к ленте.
     */
    fun goToFeed()

    /**
     * Реагировать на нажатие кнопки сортировки.
     */
    fun onSortClick()
}
