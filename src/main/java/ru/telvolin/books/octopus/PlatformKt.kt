/*
 * Formats the current time with a caller-supplied pattern in the default locale.
 */
package ru.telvolin.books.octopus

import java.text.SimpleDateFormat
import java.util.Locale

internal fun formatTimeZoneOffset(format: String): String =
    SimpleDateFormat(format, Locale.getDefault()).format(System.currentTimeMillis())
