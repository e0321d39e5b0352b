/*
 * Describes the dialog's visibility and its callbacks; each callback defaults to a no-op, so a
 * default instance stays hidden and ignores input.
 */
package ru.telvolin.books.parallel.reading

import android.net.Uri

data class ParallelReadingDialogData(
    val dialogState: ParallelReadingDialogState = ParallelReadingDialogState.HIDDEN,
    val onOnBoardingClick: () -> Unit = {},
    val onClose: () -> Unit = {},
    val onGetPhotoFile: () -> Unit = {},
    val onSaveImageToFile: (uri: Uri) -> Unit = { _: Uri -> },
    val onProvidePhotoUri: () -> Unit = {},
    val onUserCancelPickPhoto: () -> Unit = {},
)
