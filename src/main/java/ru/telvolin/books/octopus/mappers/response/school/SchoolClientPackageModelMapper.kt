/*
 * Maps a network client package into its Kmm model, returning null for the whole package when id,
 * name or price is missing.
 */
package ru.telvolin.books.octopus.mappers.response.school

import ru.telvolin.books.octopus.entity.response.school.SchoolBillingTypeKmm
import ru.telvolin.books.octopus.entity.response.school.SchoolClientPackageModelKmm
import ru.telvolin.books.octopus.network.entity.response.school.SchoolClientPackageModelNet

internal fun SchoolClientPackageModelNet.toKmm(): SchoolClientPackageModelKmm? {
    // Only id, name and price are required. Absent start, end and trial times and trial days
    // become 0, trial activity becomes false, billing type falls back to NONE, and grade may stay
    // null.
    return SchoolClientPackageModelKmm(
        id = id ?: return null,
        name = name ?: return null,
        price = price ?: return null,
        billingType = billingType?.toKmm() ?: SchoolBillingTypeKmm.NONE,
        startDateTime = startDateTime ?: 0,
        endDateTime = endDateTime ?: 0,
        trialStartDateTime = trialStartDateTime ?: 0,
        trialEndDateTime = trialEndDateTime ?: 0,
        isTrialActive = isTrialActive ?: false,
        trialDays = trialDays ?: 0,
        grade = grade?.toKmm()
    )
}
