/*
 * Wraps the content that one action in the bottom menu row draws.
 */
package ru.telvolin.books.epub.widgets

data class BottomMenuAction(val content: BottomSheetActionContent)
