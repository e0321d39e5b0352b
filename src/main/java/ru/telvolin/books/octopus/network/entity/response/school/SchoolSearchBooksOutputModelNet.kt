package ru.telvolin.books.octopus.network.entity.response.school

import kotlinx.serialization.Serializable

/**
 * Модель сущности <li> “SchoolSearchBooks” школьного API.
 * Результат поиска учебников
 *
 * @property books Список учебников с информацией о них
 */
@Serializable
class SchoolSearchBooksOutputModelNet(
    val books: List<SchoolBookModelNet> = emptyList()
)
