/*
 * Public enum with two constants, Epub and Pdf, carrying no extra data.
 */
package ru.telvolin.books.metrics.events.common.category.player.constants.public_

enum class OwnReaderContentType {
    Epub, Pdf
}
