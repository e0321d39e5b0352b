/*
 * Maps a network package to its Kmm model. Only a missing id rejects it, while the other fields
 * get empty or zero defaults.
 */
package ru.telvolin.books.octopus.mappers.response.school

import ru.telvolin.books.octopus.entity.response.school.SchoolPackageModelKmm
import ru.telvolin.books.octopus.network.entity.response.school.SchoolPackageModelNet

internal fun SchoolPackageModelNet.toKmm(): SchoolPackageModelKmm? {
    return SchoolPackageModelKmm(
        id = id ?: return null,
        grade = grade?.toKmm(),
        name = name ?: "",
        price = price?.toInt() ?: 0,
        subjects = subjects.mapNotNull { it.toKmm() },
        billingPeriodId = billingPeriodId ?: 0,
        totalBooksCount = totalBooksCount ?: 0,
        trialDays = trialDays ?: 0,
    )
}
