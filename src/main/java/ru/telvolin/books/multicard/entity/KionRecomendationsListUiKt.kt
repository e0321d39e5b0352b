/*
 * Maps recommendation models into UI lists, turning each card's click into a call that hands back
 * the model the card came from.
 */
@file:JvmName("KionRecomendationsListUiKt")

package ru.telvolin.books.multicard.entity

import ru.telvolin.books.entity.pojo.kion.KionRecommendationModel
import ru.telvolin.books.entity.pojo.kion.KionRecommendationsListModel

internal fun KionRecommendationsListModel.toUi(onItemClick: (KionRecommendationModel) -> Unit) = KionRecomendationsListUi(
    description = descriptions,
    items = items.map { it.toUi(onClick = onItemClick) }
)

/**
 * The lambda captures this model, so the shared handler learns which card was tapped.
 */
internal fun KionRecommendationModel.toUi(onClick: (KionRecommendationModel) -> Unit) = KionRecommendationUI(
    posterURL = posterUrl,
    linkUrl = linkUrl,
    onClick = { onClick(this) }
)
