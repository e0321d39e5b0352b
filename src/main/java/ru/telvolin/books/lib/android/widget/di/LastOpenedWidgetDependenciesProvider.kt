/*
 * Implemented by the Application so getDependencies can hand the widget its dependencies.
 */
package ru.telvolin.books.lib.android.widget.di

interface LastOpenedWidgetDependenciesProvider {
    val dependencies: LastOpenedBookWidgetDependencies
}
