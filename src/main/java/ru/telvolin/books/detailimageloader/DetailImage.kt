/*
 * Marker for images the dialog shows; it is Serializable so it can travel in fragment arguments.
 */
package ru.telvolin.books.detailimageloader

import java.io.Serializable

internal interface DetailImage : Serializable
