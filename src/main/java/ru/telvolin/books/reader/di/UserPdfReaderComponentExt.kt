/*
 * Gets reader dependencies for the user PDF reader; the application must implement
 * UserPdfReaderDependenciesProvider, else IllegalStateException is thrown.
 */
@file:JvmName("UserPdfReaderComponentKt")

package ru.telvolin.books.reader.di

import android.content.Context

fun Context.getUserDependencies(): ComicsReaderDependencies {
    val app = applicationContext
    return if (app is UserPdfReaderDependenciesProvider) {
        app.dependencies
    } else {
        throw IllegalStateException("The application context you have passed does not implement DependenciesProvider")
    }
}
