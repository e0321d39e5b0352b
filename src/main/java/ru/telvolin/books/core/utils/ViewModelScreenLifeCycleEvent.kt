/*
 * Lifecycle stages of a screen as seen by a view model.
 */
package ru.telvolin.books.core.utils

enum class ViewModelScreenLifeCycleEvent {
    CREATED, STARTED, STOPPED
}
