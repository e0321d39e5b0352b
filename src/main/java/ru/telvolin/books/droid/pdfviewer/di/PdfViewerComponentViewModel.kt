/*
 * Keeps one PdfViewerComponent inside an AndroidViewModel, built once at construction, so it
 * outlives configuration changes; construction throws without a dependencies provider.
 */
package ru.telvolin.books.droid.pdfviewer.di

import android.app.Application
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.AndroidViewModel

@StabilityInferred(parameters = 0)
class PdfViewerComponentViewModel(
    application: Application
) : AndroidViewModel(application) {

    val component = DaggerPdfViewerComponent.factory().create(
        application.dependencies
    )
}
