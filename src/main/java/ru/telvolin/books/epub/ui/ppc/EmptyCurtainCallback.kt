/*
 * A shared callback that does nothing when invoked.
 */
package ru.telvolin.books.epub.ui.ppc

internal val EmptyCurtainCallback: () -> Unit = {}
