/*
 * The Kion recommendation block has two states: Visible carries the loaded list model, and Hidden
 * carries nothing.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.providers

import ru.telvolin.books.entity.pojo.kion.KionRecommendationsListModel

sealed class KionRecommendationData {
    data class Visible(
        val data: KionRecommendationsListModel
    ) : KionRecommendationData()

    object Hidden : KionRecommendationData()
}
