/*
 * UI commands for parallel reading. Only SaveImageToFile carries data, a Uri; the other three are
 * singletons.
 */
package ru.telvolin.books.epub.ppc.provider

import android.net.Uri

sealed class ParallelReadingUiCommand {
    data class SaveImageToFile(val uri: Uri) : ParallelReadingUiCommand()
    object GetPhotoFile : ParallelReadingUiCommand()
    object Close : ParallelReadingUiCommand()
    object GoToOnBoarding : ParallelReadingUiCommand()
}
