/*
 * The application implements this so the compilation module can get its dependencies.
 */
package ru.telvolin.books.compilation.di

import ru.telvolin.books.compilation.di.api.CompilationDependencies

interface CompilationDependenciesProvider {
    val dependencies: CompilationDependencies
}
