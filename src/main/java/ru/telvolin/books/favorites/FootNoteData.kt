package ru.telvolin.books.favorites

import kotlinx.serialization.Serializable

/**
 * Данные сноски.
 * @param htmlContent – данные для отображения в HTML формате.
 * @param name – имя сноски из файла
 */
@Serializable
data class FootNoteData(
    val name: String,
    val htmlContent: String
)
