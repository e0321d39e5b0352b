/*
 * Selects which singular or plural description the mappers attach to a block.
 */
package ru.telvolin.books.podcasts.commonui.mappers

enum class IconType {
    AUTHOR,
    PUBLISHER,
    HOST,
    PODCAST,
}
