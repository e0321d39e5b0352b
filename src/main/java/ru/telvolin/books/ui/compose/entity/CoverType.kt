/*
 * Lists cover kinds. Unlike the content type enum, it carries no ids and adds MIX.
 */
package ru.telvolin.books.ui.compose.entity

@Suppress("UseDataClass")
enum class CoverType {

    BOOK, AUDIO, PRESS, COMICS, PODCAST, MIX
}
