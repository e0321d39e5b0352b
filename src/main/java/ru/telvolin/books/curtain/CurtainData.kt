/*
 * Holds the one content category that picks a curtain's title, description and image.
 */
package ru.telvolin.books.curtain

class CurtainData(
    val type: CurtainContentType
)
