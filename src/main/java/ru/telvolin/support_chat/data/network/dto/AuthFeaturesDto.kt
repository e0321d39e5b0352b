/*
 * Feature flag from JSON: a name, left null when absent, and an enabled flag that defaults to
 * false.
 */
package ru.telvolin.support_chat.data.network.dto

import com.google.gson.annotations.SerializedName

class AuthFeaturesDto {

    @SerializedName("featureName")
    var featureName: FeatureNameDto? = null

    @SerializedName("enabled")
    var isEnabled: Boolean = false

    override fun toString(): String {
        return "AuthFeaturesDto(featureName=$featureName, isEnabled=$isEnabled)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AuthFeaturesDto) return false

        if (this.featureName != other.featureName) return false
        return this.isEnabled == other.isEnabled
    }

    /**
     * Uses the same two fields as equals, with a null name hashing to 0, so equal entries share a
     * hash.
     */
    override fun hashCode(): Int {
        val hash = featureName?.hashCode() ?: 0
        return 31 * hash + isEnabled.hashCode()
    }
}
