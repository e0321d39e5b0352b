@file:JvmName("DependenciesProviderKt")

package ru.telvolin.books.droid.di.dependencies

import android.content.Context

/**
 * Предоставить доступ к графу зависимостей приложения через Context необходимо в случаях,
 * когда у нас есть функции с Context, но где наш контекст является MainApp или приложения,
 * но не activity, fragment или какого-либо другого элемента, в котором можно получить граф
 * зависимостей с помощью внедрения зависимостей.
 */
fun Context.getAppDependencies(): AppDependencies {
    // Reading applicationContext lets an Activity or Service context resolve to the Application
    // too.
    val provider = applicationContext as? AppDependenciesProvider
    // Throws IllegalStateException when the Application does not implement
    // AppDependenciesProvider.
    return provider?.dependencies
        ?: error("The application context you have passed does not implement DependenciesProvider")
}
