/*
 * Carries the fiscalization phone and email; either may be null, and neither has a Kotlin getter.
 */
package ru.telvolin.paysdkcore.data.model.process.request

import com.google.gson.annotations.SerializedName

internal class FiscalizationProcessData(
    @SerializedName("phone") private val phone: String?,
    @SerializedName("email") private val email: String?
)
