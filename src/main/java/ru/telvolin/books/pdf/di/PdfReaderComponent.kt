/*
 * Dagger component with no modules that takes its whole graph from the PdfReaderDependencies
 * passed to the factory and injects SchoolPdfReaderActivity.
 */
package ru.telvolin.books.pdf.di

import dagger.Component
import ru.telvolin.books.pdf.school.SchoolPdfReaderActivity

@Component(dependencies = [PdfReaderDependencies::class])
internal interface PdfReaderComponent {
    fun inject(target: SchoolPdfReaderActivity)

    @Component.Factory
    interface Factory {
        fun create(
            dependencies: PdfReaderDependencies
        ): PdfReaderComponent
    }
}
