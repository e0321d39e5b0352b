package ru.telvolin.books.series.di.api

import ru.telvolin.books.entity.pojo.common.MediaContent

/**
 * APi для управления аналитикой серии
 */
interface AnalyticSeriesApi {

    /**
     * Происходит новое открытие книги из серии
     * Какие данные нужно передать:
     * 1. Признак, что фильтрация на экране серии включена
     * 2. [content] открываемая книга
     * 3. признак того, что клик происходит на доступную книгу
     */
    fun onOpenContent(isFilter: Boolean?, content: MediaContent, isAvailableForUser: Boolean)

    /**
     * Нажатие на кнопку в диалоге
     * Какие данные нужно передать:
     * 1. признак, что клик на кнопку в диалоге
     */
    fun onLoginButtonClick(isFromPopUp: Boolean)

    /**
     * Успешная фильтрация и получение контента
     */
    fun onSuccessFilterContentClick()
}
