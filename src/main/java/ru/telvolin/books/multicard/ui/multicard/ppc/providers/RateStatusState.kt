/*
 * Models the rating flow for a content item as four states, where only PreLoad and Success carry a
 * stored rating.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.providers

sealed class RateStatusState {

    object InProgress : RateStatusState()

    data class Initial(val isUserLoggedIn: Boolean) : RateStatusState()

    data class PreLoad(val contentId: Int, val rating: Int) : RateStatusState()

    data class Success(val contentId: Int, val rating: Int) : RateStatusState()

    fun getLastRate(): Int {
        /**
         * Yields 0 when no rating is stored, so Initial and InProgress read as unrated.
         */
        return when (this) {
            is Initial, InProgress -> 0
            is PreLoad -> this.rating
            is Success -> this.rating
        }
    }
}
