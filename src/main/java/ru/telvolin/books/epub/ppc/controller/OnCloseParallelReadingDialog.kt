/*
 * Wraps the controller's dialog-close handler as a no-argument callback.
 */
package ru.telvolin.books.epub.ppc.controller

internal class OnCloseParallelReadingDialog(private val controller: ParallelReadingController) :
    () -> Unit {
    override fun invoke() {
        controller.onCloseParallelReadingDialog()
    }
}
