/*
 * Wraps controller.onKionItemClick as a function value, so it can be passed wherever a
 * (KionRecommendationModel) -> Unit callback is expected.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.controllers

import ru.telvolin.books.entity.pojo.kion.KionRecommendationModel

internal class KionItemClickHandler(private val controller: MultiCardController) : (KionRecommendationModel) -> Unit {

    override fun invoke(model: KionRecommendationModel) {
        controller.onKionItemClick(model)
    }
}
