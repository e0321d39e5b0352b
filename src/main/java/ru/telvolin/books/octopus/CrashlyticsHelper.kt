/*
 * Exposes a startCrashlytics call whose body performs no action.
 */
package ru.telvolin.books.octopus

object CrashlyticsHelper {
    fun startCrashlytics() {}
}
