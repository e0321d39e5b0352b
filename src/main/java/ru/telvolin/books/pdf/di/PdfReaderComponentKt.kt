/*
 * Reads reader dependencies from the application context, which must implement
 * PdfReaderDependenciesProvider, or else throws IllegalStateException.
 */
@file:JvmName("PdfReaderComponentKt")

package ru.telvolin.books.pdf.di

import android.content.Context

fun Context.getDependencies(): PdfReaderDependencies = when (val appContext = applicationContext) {
    is PdfReaderDependenciesProvider -> appContext.dependencies
    else -> throw IllegalStateException("The application context you have passed does not implement DependenciesProvider")
}
