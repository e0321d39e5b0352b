/*
 * A closed set of singleton browser states that compare by identity, so a when over them can be
 * exhaustive.
 */
package ru.telvolin.push.data.domain.web

import androidx.annotation.Keep

@Keep
sealed class BrowserState {
    @Keep
    object RoamingCheck : BrowserState()
    @Keep
    object RoamingAlert : BrowserState()
    @Keep
    object LinksEnriched : BrowserState()
    @Keep
    object ClearHistory : BrowserState()
    @Keep
    object StartLoad : BrowserState()
    /**
     * Error is itself sealed, so both Network and Service match a single is Error check.
     */
    @Keep
    sealed class Error : BrowserState() {
        @Keep
        object Network : Error()
        @Keep
        object Service : Error()
    }

    @Keep
    object Showing : BrowserState()
}
