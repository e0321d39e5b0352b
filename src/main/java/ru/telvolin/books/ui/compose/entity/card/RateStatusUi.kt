/*
 * Pairs a rating state with a callback that receives previous and current estimations.
 */
package ru.telvolin.books.ui.compose.entity.card

data class RateStatusUi(
    val rateStatusUiEntity: RateStatusUiEntity,
    val onSaveRating: (deletePreviousEstimation: Int, currentEstimation: Int) -> Unit
)
