/*
 * Wraps MultiCardController so that saving a rating can be passed around as a plain (contentId,
 * rating) function.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.controllers

internal class ContentRatingSaver(
    private val controller: MultiCardController,
) : (Int, Int) -> Unit {

    override fun invoke(contentId: Int, rating: Int) {
        controller.saveContentRating(contentId, rating)
    }
}
