/*
 * Reads a PDF's author and title on the IO dispatcher and closes the document once they are read.
 */
package ru.telvolin.books.pdf.utils

import com.tom_roush.pdfbox.pdmodel.PDDocument
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

public suspend fun File.getPdfMetadata(): PdfMetadata = withContext(Dispatchers.IO) {
    PDDocument.load(absoluteFile).use { pdf ->
        val pdfInfo = pdf.documentInformation
        // Either field can be null when the document information lacks it.
        PdfMetadata(pdfInfo.author, pdfInfo.title)
    }
}
