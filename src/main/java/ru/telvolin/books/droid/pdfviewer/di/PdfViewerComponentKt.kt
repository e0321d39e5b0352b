/*
 * Gets the module's dependencies from any Context by casting its application context to
 * PdfViewerDependenciesProvider, and throws IllegalStateException when it is not one.
 */
@file:JvmName("PdfViewerComponentKt")

package ru.telvolin.books.droid.pdfviewer.di

import android.content.Context

val Context.dependencies: PdfViewerDependencies
    get() = (this.applicationContext as? PdfViewerDependenciesProvider)?.dependencies
        ?: throw IllegalStateException(
            "The application context you have passed does not implement DependenciesProvider"
        )
