/*
 * Helpers that find the school dependencies through the application and give each fragment its own
 * retained component.
 */
@file:JvmName("SchoolComponentKt")

package ru.telvolin.books.school.di

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal fun Context.getDependencies(): SchoolDependencies {
    // Throws IllegalStateException if the application does not implement
    // SchoolDependenciesProvider.
    return (applicationContext as? SchoolDependenciesProvider)?.dependencies ?: error(
        "The application context you have passed does not implement DependenciesProvider"
    )
}

fun Fragment.getSchoolComponent(): SchoolComponent {
    return ViewModelProvider(this).get(SchoolComponentViewModel::class.java).component
}
