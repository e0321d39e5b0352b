/*
 * Bundles a book id, an error text and a creation timestamp for one content rendering failure.
 */
package ru.telvolin.books.octopus.entity.request.reader

class SaveContentRenderingFailModelKmm(val bookId: Int, val errorStr: String, val createdTimestamp: Long)
