package ru.telvolin.books.octopus.entity.kmm.currentBook

import ru.telvolin.books.octopus.entity.response.person.BasePersonModelKmm

/**
 * CurrentContentWithAuthorsKmm - запись с информацией о файле и контенте книги, которую пользователь сейчас читает или слушает.
 */
data class CurrentContentWithAuthorsKmm(
    val content: CurrentContentKmm,
    val authors: List<BasePersonModelKmm>,
)
