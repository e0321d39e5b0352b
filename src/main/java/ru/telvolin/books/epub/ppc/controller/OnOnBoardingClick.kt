/*
 * Exposes the controller's onOnBoardingClick handler as a no-argument callback object.
 */
package ru.telvolin.books.epub.ppc.controller

internal class OnOnBoardingClick(private val controller: ParallelReadingController) :
    () -> Unit {
    override fun invoke() {
        controller.onOnBoardingClick()
    }
}
