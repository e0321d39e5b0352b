package ru.telvolin.books.droid.di.dependencies

/**
 * Служит для предоставления доступа к графу зависимостей через Context.
 */
interface AppDependenciesProvider {
    /**
     * The Application must implement this for getAppDependencies to succeed.
     */
    val dependencies: AppDependencies
}
