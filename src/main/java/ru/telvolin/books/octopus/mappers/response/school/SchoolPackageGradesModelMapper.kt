/*
 * Maps grade-bound packages from network to Kmm. Each package needs an id and a grade that
 * converts to non-null, or it is dropped.
 */
package ru.telvolin.books.octopus.mappers.response.school

import ru.telvolin.books.octopus.entity.response.school.SchoolPackageGradesModelKmm
import ru.telvolin.books.octopus.entity.response.school.SchoolPackageWithGradeModelKmm
import ru.telvolin.books.octopus.network.entity.response.school.SchoolPackageGradesModelNet
import ru.telvolin.books.octopus.network.entity.response.school.SchoolPackageWithGradeModelNet

internal fun SchoolPackageGradesModelNet.toKmm(): SchoolPackageGradesModelKmm? {
    // If no package survives conversion, ifEmpty returns null from the whole function, so an empty
    // or fully rejected list gives null, not an empty model.
    return SchoolPackageGradesModelKmm(
        packages = packages.mapNotNull { it.toKmm() }.ifEmpty { return null })
}

internal fun SchoolPackageWithGradeModelNet.toKmm(): SchoolPackageWithGradeModelKmm? {
    return SchoolPackageWithGradeModelKmm(
        id = id ?: return null,
        grade = grade?.toKmm() ?: return null,
        name = name ?: ""
    )
}
