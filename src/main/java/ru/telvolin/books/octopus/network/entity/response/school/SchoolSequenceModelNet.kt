package ru.telvolin.books.octopus.network.entity.response.school

import kotlinx.serialization.Serializable

/**
 * Модель сущности <li> “SchoolSequence” школьного API.
 * Последовательность
 *
 * @property id     ИД последовательности
 * @property name   Наименование последовательности
 */
@Serializable
class SchoolSequenceModelNet(
    val id: Int? = null,
    val name: String? = null
)
