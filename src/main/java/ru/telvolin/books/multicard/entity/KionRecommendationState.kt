/*
 * Says whether the recommendation block is hidden or shown with loaded content; the visible state
 * never reports loading.
 */
package ru.telvolin.books.multicard.entity

import ru.telvolin.books.multicard.ui.kion.KionRecommendation

sealed class KionRecommendationState {

    object Hidden : KionRecommendationState()

    class Visible(override val content: KionRecomendationsListUi) : KionRecommendationState(), KionRecommendation {

        override val isLoading: Boolean = false
    }
}
