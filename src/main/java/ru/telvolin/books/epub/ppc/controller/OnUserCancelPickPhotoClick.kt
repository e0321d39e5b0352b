/*
 * Exposes the controller's onUserCancelPickPhoto handler as a stateless no-argument callback.
 */
package ru.telvolin.books.epub.ppc.controller

internal class OnUserCancelPickPhotoClick(private val controller: ParallelReadingController) :
    () -> Unit {
    override fun invoke() {
        controller.onUserCancelPickPhoto()
    }
}
