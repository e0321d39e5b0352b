/*
 * The application object must implement this, or getDependencies fails its check.
 */
package ru.telvolin.books.login.di

interface LoginDependenciesProvider {

    val dependencies: LoginDependencies
}
