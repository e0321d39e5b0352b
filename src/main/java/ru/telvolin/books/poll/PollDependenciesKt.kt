/*
 * Finds PollDependencies from any Context through its application context, and throws
 * IllegalStateException when that application is not a PollDependenciesProvider.
 */
@file:JvmName("PollDependenciesKt")

package ru.telvolin.books.poll

import android.content.Context

val Context.dependencies: PollDependencies
    get() {
        val applicationContext = applicationContext

        return (applicationContext as? PollDependenciesProvider)?.dependencies
            ?: throw IllegalStateException("The application context you have passed does not implement DependenciesProvider")
    }
