/*
 * Dagger component built from PdfViewerDependencies through its factory; it supplies the
 * PdfViewModel factory and injects PdfActivity.
 */
package ru.telvolin.books.droid.pdfviewer.di

import dagger.Component
import ru.telvolin.books.droid.pdfviewer.PdfActivity
import ru.telvolin.books.droid.pdfviewer.compose.PdfViewModel

@Component(dependencies = [PdfViewerDependencies::class])
interface PdfViewerComponent {

    val pdfViewModel: PdfViewModel.Factory

    fun inject(pdfActivity: PdfActivity)

    @Component.Factory
    interface Factory {

        fun create(dependencies: PdfViewerDependencies): PdfViewerComponent
    }
}
