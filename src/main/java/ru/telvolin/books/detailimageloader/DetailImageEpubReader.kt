/*
 * Image given by a path that the dialog passes straight to ImageLoader.
 */
package ru.telvolin.books.detailimageloader

internal class DetailImageEpubReader : DetailImage {
    lateinit var path: String
        private set
}
