package ru.telvolin.books.octopus.entity.response.school

/**
 * Пакет школьного абонента
 */
data class SchoolClientPackageModelKmm(
    val id: Int,
    val name: String,
    val startDateTime: Long,
    val endDateTime: Long,
    val trialStartDateTime: Long,
    val trialEndDateTime: Long,
    val billingType: SchoolBillingTypeKmm,
    val price: Double,
    val isTrialActive: Boolean,
    val trialDays: Int,
    val grade: SchoolGradeModelKmm?
)
