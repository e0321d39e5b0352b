/*
 * Image chosen by an integer id, which the dialog loads as a book cover.
 */
package ru.telvolin.books.detailimageloader

internal class DetailImageBooks : DetailImage {
    var id: Int = 0
        private set
}
