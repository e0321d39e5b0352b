package ru.telvolin.books.octopus.network.entity.request.search

import kotlinx.serialization.Serializable

/**
 * Модель входных данных для автоподсказок.
 */
@Serializable
class SearchSuggestionInputModelNet(

    /** Запрос пользователя в поисковой строке для получения подсказок. */
    val query: String? = null,

    /** Необязательный параметр. Количество результатов в выдаче. */
    val count: Int? = null
)
