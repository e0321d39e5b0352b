/*
 * Exposes the controller's onGetPhotoFile handler as a no-argument callback.
 */
package ru.telvolin.books.epub.ppc.controller

internal class OnGetPhotoFileClick(private val controller: ParallelReadingController) :
    () -> Unit {
    override fun invoke() {
        controller.onGetPhotoFile()
    }
}
