/*
 * Holds a client package decoded from JSON by kotlinx.serialization; each property has a default,
 * so a missing key decodes to null, or to false for isTrialActive.
 */
package ru.telvolin.books.octopus.network.entity.response.school

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The billingType property is read from the billingTypeId key through
 * SchoolBillingTypeNetSerializer.
 */
@Serializable
class SchoolClientPackageModelNet(
    val id: Int? = null,
    val name: String? = null,
    val startDateTime: Long? = null,
    val endDateTime: Long? = null,
    val trialStartDateTime: Long? = null,
    val trialEndDateTime: Long? = null,
    @SerialName("billingTypeId")
    @Serializable(with = SchoolBillingTypeNetSerializer::class)
    val billingType: SchoolBillingTypeNet? = null,
    val price: Double? = null,
    val isTrialActive: Boolean? = false,
    val trialDays: Int? = null,
    val grade: SchoolGradeModelNet? = null
)
