/*
 * Serializable options for starting the SDK, compared, hashed and printed by value. The
 * constructor accepts refillOptions and lewisOptions, but their getters always return null.
 * Equality, hashing and toString therefore see both as null whatever was passed, so two instances
 * that differ only in those arguments are equal.
 */
package ru.telvolin.paysdk.presentation.model

import java.io.Serializable

/**
 * Class for entry SDK. Used for preparing SDK for paying.
 *
 * @property ssoTokenId sso token for mts single signIn
 * @property isSupportAvailable should MTSPay show the support submenu
 */
class MTSPayInitOptions(
    val ssoTokenId: String? = null,
    val nightMode: Int? = null,
    val isSupportAvailable: Boolean = false,
    val showsSuccessScreen: Boolean = false,
    @Suppress("UNUSED_PARAMETER")
    refillOptions: MTSPayRefillOptions? = null,
    val sessionOptions: MTSPaySessionOptions? = null,
    @Suppress("UNUSED_PARAMETER")
    lewisOptions: MTSPayLewisInitOptions? = null
) : Serializable {

    /** The passed refill options are not kept */
    val refillOptions: MTSPayRefillOptions?
        get() = null

    /** The passed lewis options are not kept */
    val lewisOptions: MTSPayLewisInitOptions?
        get() = null

    /**
     * Compares field by field. The refill and lewis checks always pass because both sides read
     * null, and sessionOptions compares by identity since MTSPaySessionOptions has no equals
     * override.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MTSPayInitOptions) return false
        if (ssoTokenId != other.ssoTokenId) return false
        if (nightMode != other.nightMode) return false
        if (isSupportAvailable != other.isSupportAvailable) return false
        if (showsSuccessScreen != other.showsSuccessScreen) return false
        if (refillOptions != other.refillOptions) return false
        if (sessionOptions != other.sessionOptions) return false
        if (lewisOptions != other.lewisOptions) return false
        return true
    }

    /**
     * Uses a 31-multiplier hash over the same fields equals checks, counting null as 0, so equal
     * instances hash alike. The refill and lewis terms always add 0.
     */
    override fun hashCode(): Int {
        var result = ssoTokenId?.hashCode() ?: 0
        result = 31 * result + (nightMode?.hashCode() ?: 0)
        result = 31 * result + isSupportAvailable.hashCode()
        result = 31 * result + showsSuccessScreen.hashCode()
        result = 31 * result + (refillOptions?.hashCode() ?: 0)
        result = 31 * result + (sessionOptions?.hashCode() ?: 0)
        result = 31 * result + (lewisOptions?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints refillOptions and lewisOptions as null, matching their getters.
     */
    override fun toString(): String {
        return "MTSPayInitOptions(ssoTokenId=$ssoTokenId, nightMode=$nightMode, isSupportAvailable=$isSupportAvailable, showsSuccessScreen=$showsSuccessScreen, refillOptions=$refillOptions, sessionOptions=$sessionOptions, lewisOptions=$lewisOptions)"
    }
}
