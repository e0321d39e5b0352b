/*
 * Implemented by the Application so that getDependencies can find the feature's dependencies.
 */
package ru.telvolin.books.splash.di

public interface SplashDependenciesProvider {
    public val dependencies: SplashDependencies
}
