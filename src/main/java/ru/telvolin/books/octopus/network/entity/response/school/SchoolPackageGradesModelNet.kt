package ru.telvolin.books.octopus.network.entity.response.school

import kotlinx.serialization.Serializable

/**
 * Пакеты с классом.
 *
 * Пример:
 * ```
 * {
 *   "packages": [
 *     {...},
 *     {...}
 *   ]
 * }
 * ```
 */
@Serializable
class SchoolPackageGradesModelNet(
    val packages: List<SchoolPackageWithGradeModelNet> = emptyList()
)
