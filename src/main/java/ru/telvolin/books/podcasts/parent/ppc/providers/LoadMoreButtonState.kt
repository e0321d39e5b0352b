package ru.telvolin.books.podcasts.parent.ppc.providers

/**
 * Тип состояния кнопки подгрузки списка
 */
enum class LoadMoreButtonState {
    VISIBLE,
    LOADING,
    GONE
}
