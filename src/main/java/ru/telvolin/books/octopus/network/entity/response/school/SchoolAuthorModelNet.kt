package ru.telvolin.books.octopus.network.entity.response.school

import kotlinx.serialization.Serializable

/**
 * Информация об авторе
 */

@Serializable
public class SchoolAuthorModelNet(
    /**
     * Идентификатор автора
     */
    val id: Int? = null,

    /**
     * Имя автора
     */
    val name: String? = null,

    val count: Int? = null
)
