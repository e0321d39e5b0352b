/*
 * Asks the controller's inputMultiCardApi to update purchased content, suspending until that call
 * returns.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.controllers

internal class UpdatePurchasedContentRequest(private val controller: MultiCardController) {

    suspend fun run() {
        controller.inputMultiCardApi.updatePurchasedContent()
    }
}
