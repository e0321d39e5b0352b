package ru.telvolin.books.octopus.network.entity.response.school

import kotlinx.serialization.Serializable

/**
 * Модель сущности <li> “SearchSubject” школьного API.
 * Список учебных предметов
 *
 * @property subjects Список предметов
 */
@Serializable
class SchoolSearchSubjectOutputModelNet(
    val subjects: List<SchoolSubjectModelNet> = emptyList()
)
