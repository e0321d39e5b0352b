/*
 * Enumerates two content kinds, READER and ACTION_SHEET, that reader UI events distinguish.
 */
package ru.telvolin.books.epub.ppc.provider

enum class EpubReaderUiEventContent {
    READER, ACTION_SHEET
}
