/*
 * Declares the content and loading flag that the recommendation carousel renders.
 */
package ru.telvolin.books.multicard.ui.kion

import ru.telvolin.books.multicard.entity.KionRecomendationsListUi

internal interface KionRecommendation {
    val content: KionRecomendationsListUi
    val isLoading: Boolean
}
