/*
 * States of the PDF screen: the initial PlaceHolder, Result holding the downloaded file, or Error
 * carrying a network error type.
 */
package ru.telvolin.books.droid.pdfviewer.compose

import java.io.File
import ru.telvolin.books.core.utils.NetworkErrorType

public sealed class PdfState {

    public object PlaceHolder : PdfState()

    public class Result(public val file: File) : PdfState()

    public data class Error(val error: NetworkErrorType) : PdfState()
}
