package ru.telvolin.books.logger

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Логирует ошибку в Firebase
 */
@Suppress("MagicNumber", "LogWhenHaveInternet")
fun Throwable.log() = this.log("NonFatalException")

/**
 * Логирует ошибку в Firebase с возможностью кастомного описания
 */
fun Throwable.log(customDescription: String) = NonFatalException(customDescription, this).log()

internal fun NonFatalException.log(): Unit = FirebaseCrashlytics.getInstance().recordException(this)

internal fun String.log(): Unit =
    FirebaseCrashlytics.getInstance().recordException(NonFatalException(this))

/**
 * Логирует ошибку в Crashlytics с кастомным описанием
 */
fun Throwable.throwOnDebug(customDescription: String) {
    FirebaseCrashlytics.getInstance().recordException(NonFatalException(customDescription, this))
}
