/*
 * Forwards each Uri it receives to the controller's onSaveImageToFile as a one-argument callback.
 */
package ru.telvolin.books.epub.ppc.controller

import android.net.Uri

internal class OnSaveImageToFileUri(private val controller: ParallelReadingController) :
    (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        controller.onSaveImageToFile(uri)
    }
}
