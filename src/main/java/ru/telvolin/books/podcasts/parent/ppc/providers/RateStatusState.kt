/*
 * Models the rating flow as initial with the login flag, in progress, preloaded, or succeeded for
 * a content id and rating.
 */
package ru.telvolin.books.podcasts.parent.ppc.providers

sealed class RateStatusState {

    object InProgress : RateStatusState()

    data class PreLoad(
        val contentId: Int,
        val rating: Int
    ) : RateStatusState()

    data class Success(
        val contentId: Int,
        val rating: Int
    ) : RateStatusState()

    data class Initial(
        val isUserLoggedIn: Boolean
    ) : RateStatusState()

    /**
     * Initial and InProgress carry no rating and report 0; PreLoad and Success return their own
     * rating.
     */
    val lastRate:Int get() = when(this) {
        is Initial -> 0
        is InProgress -> 0
        is PreLoad -> rating
        is Success -> rating
    }
}
