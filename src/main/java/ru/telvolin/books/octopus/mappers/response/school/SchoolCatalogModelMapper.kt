/*
 * Maps the school catalog into the shared model: a missing total book count becomes 0, and
 * subjects whose toKmm returns null are dropped.
 */
package ru.telvolin.books.octopus.mappers.response.school

import ru.telvolin.books.octopus.entity.response.school.SchoolCatalogModelKmm
import ru.telvolin.books.octopus.network.entity.response.school.SchoolCatalogModelNet

fun SchoolCatalogModelNet.toKmm(): SchoolCatalogModelKmm = SchoolCatalogModelKmm(
    totalBooksCount = this.totalBooksCount ?: 0,
    subjects = this.subjects.mapNotNull { it.toKmm() }
)
