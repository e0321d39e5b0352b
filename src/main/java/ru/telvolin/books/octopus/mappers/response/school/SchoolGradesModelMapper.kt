/*
 * Maps a network grades list into its Kmm model, dropping each grade whose conversion returns
 * null, so the result may be shorter or empty.
 */
package ru.telvolin.books.octopus.mappers.response.school

import ru.telvolin.books.octopus.entity.response.school.SchoolGradesModelKmm
import ru.telvolin.books.octopus.network.entity.response.school.SchoolGradesModelNet

internal fun SchoolGradesModelNet.toKmm(): SchoolGradesModelKmm {
    return SchoolGradesModelKmm(
        grades = grades.mapNotNull { it.toKmm() }
    )
}
