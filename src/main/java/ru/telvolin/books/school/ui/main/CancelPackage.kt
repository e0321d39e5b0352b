/*
 * Sealed result type for cancelling a package, observed by the school screen.
 */
package ru.telvolin.books.school.ui.main

sealed class CancelPackage
