package ru.telvolin.books.droid.pdfviewer.di

// Провайдит зависимости из app в модуль
interface PdfViewerDependenciesProvider {
    /**
     * Read through Context.dependencies, so the Application class must implement this.
     */
    val dependencies: PdfViewerDependencies
}
