package ru.telvolin.books.lib.android.android.pdf.viewer.model

import android.graphics.RectF
import com.shockwave.pdfium.PdfDocument

/**
 * A tap on [link]: where it landed in the view ([originalX], [originalY]) and in the document at
 * the current zoom ([documentX], [documentY]), and the link's area in view coordinates.
 */
class LinkTapEvent(
    val originalX: Float,
    val originalY: Float,
    val documentX: Float,
    val documentY: Float,
    val mappedLinkRect: RectF,
    val link: PdfDocument.Link,
)
