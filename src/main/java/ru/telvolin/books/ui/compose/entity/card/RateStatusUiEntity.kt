/*
 * Rating state for a card: initial, loading, preloaded or saved.
 */
package ru.telvolin.books.ui.compose.entity.card

sealed class RateStatusUiEntity() {
    /**
     * Gives 0 while Initial or InProgress, otherwise the stored rating; any new subclass needs a
     * branch here.
     */
    val lastRate
        get() = when (this) {
            is Initial -> 0
            is InProgress -> 0
            is PreLoad -> this.rating
            is Success -> this.rating
        }

    data class Initial(
        val isUserLoggedIn: Boolean
    ) : RateStatusUiEntity()

    data class PreLoad(
        val rating: Int
    ) : RateStatusUiEntity()

    data class Success (
        val rating: Int
    ) : RateStatusUiEntity()

    object InProgress : RateStatusUiEntity()
}
