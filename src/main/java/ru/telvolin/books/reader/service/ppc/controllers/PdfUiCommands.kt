/*
 * Commands sent to a PDF view: apply settings and load a file, scroll, or jump to a page.
 */
package ru.telvolin.books.reader.service.ppc.controllers

import ru.telvolin.books.reader.entity.BaseSettings

sealed class PdfUiCommands {

    /**
     * Carries the callbacks the view uses to report page changes, taps, load completion and
     * rendering.
     */
    data class SettingsChanged(
        val filePath: String,
        val baseSettings: BaseSettings?,
        val defaultPage: Int,
        val pageCount: Int,
        val onPageChanged: (page: Int, pageCount: Int) -> Unit,
        val onWindowClicked: (TapPosition) -> Unit,
        val onLoadCompleted: () -> Unit,
        val onPdfRendered: () -> Unit,
    ) : PdfUiCommands()

    data class Scroll(
        val scrollType: ScrollType,
        val onPageChanged: (page: Int, pageCount: Int) -> Unit,
    ) : PdfUiCommands()

    data class GoToPage(val pageIndex: Int, val withAnimation: Boolean) : PdfUiCommands()

}
