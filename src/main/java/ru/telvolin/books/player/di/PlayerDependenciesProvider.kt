/*
 * Implemented by the application class, because Context.dependencies casts applicationContext to
 * this type.
 */
package ru.telvolin.books.player.di

interface PlayerDependenciesProvider {
    val dependencies: PlayerDependencies
}
