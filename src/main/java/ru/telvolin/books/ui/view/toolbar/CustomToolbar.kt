/*
 * Lets callers show or hide a toolbar's navigation icon.
 */
package ru.telvolin.books.ui.view.toolbar

interface CustomToolbar {
    fun setNavigationIconVisibility(visible: Boolean)
}
