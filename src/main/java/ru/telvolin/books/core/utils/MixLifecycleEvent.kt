/*
 * Defines two lifecycle events, resume and pause, as a plain enum.
 */
package ru.telvolin.books.core.utils

enum class MixLifecycleEvent {
    ON_RESUME, ON_PAUSE
}
