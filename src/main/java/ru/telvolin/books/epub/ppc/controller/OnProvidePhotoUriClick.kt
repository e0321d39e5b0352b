/*
 * Exposes the controller's onProvidePhotoUri handler as a no-argument callback object.
 */
package ru.telvolin.books.epub.ppc.controller

internal class OnProvidePhotoUriClick(private val controller: ParallelReadingController) :
    () -> Unit {
    override fun invoke() {
        controller.onProvidePhotoUri()
    }
}
