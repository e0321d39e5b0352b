/*
 * Sealed set of UNC display states: stateless steps are singleton objects, while LoadLink and
 * Profile carry a link URI or a parsed UncProfile, so a when over UncState needs no else branch.
 */
package ru.telvolin.push.unc.domain

import androidx.annotation.Keep

/**
 * Состояние отображения UNC интерфейса.
 */
@Keep
sealed class UncState {

    @Keep
    object Init : UncState()

    @Keep
    object NoTokens : UncState()

    @Deprecated("Deprecated in SDK")
    data class Tokens(val accessToken: String, val idToken: String, val isRoaming: Boolean, val theme: String) : UncState()

    /**
     * A plain class, not a data class, so two LoadLink instances with the same uri are not equal.
     */
    @Keep
    class LoadLink(val uri: String) : UncState()

    @Keep
    object ShowLink : UncState()

    @Keep
    object ShowLinkProgress : UncState()

    @Keep
    object HideLinkProgress : UncState()

    @Keep
    object ShowPage : UncState()

    @Keep
    object LoadSkeleton : UncState()

    @Keep
    object ShowSkeleton : UncState()

    @Keep
    object ShowLoginPage : UncState()

    @Keep
    data class Profile(val uncProfile: UncProfile) : UncState()
}
