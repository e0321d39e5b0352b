/*
 * Lists what the host app must supply to the PDF viewer: its API, Clew and ComposeClew.
 */
package ru.telvolin.books.droid.pdfviewer.di

import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.clew.modo.Clew

interface PdfViewerDependencies {

    val pdfViewerApi: PdfViewerApi

    val clew: Clew

    val composeClew: ComposeClew
}
