/*
 * Tags which service, wish or read-done, raised an authorization event.
 */
package ru.telvolin.books.epub.ui.screens.readers.app

enum class UnAuthorizeType {
    WISH,
    DONE
}
