/*
 * Returns Resources resolved for the locale named in the locale_name string resource, rather than
 * for the device locale.
 */
package ru.telvolin.books.core.utils

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import java.util.Locale
import ru.telvolin.books.core.R

fun Context.getResourcesByLocale(): Resources {
    // The configuration is copied so the existing one stays unchanged.
    val configuration = Configuration(resources.configuration).apply {
        setLocale(Locale(getString(R.string.locale_name)))
    }
    return createConfigurationContext(configuration).resources
}
