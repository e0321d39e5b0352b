/*
 * Actions a PDF screen can trigger: report an error, go back, retry, or open a link.
 */
package ru.telvolin.books.droid.pdfviewer.compose

public interface PdfApi {

    public fun onError()

    public fun back()

    public fun onClickRepeat()

    public fun handlePdfUrl(url: String)
}
