/*
 * Implemented by the application so getDependencies can reach SchoolDependencies.
 */
package ru.telvolin.books.school.di

interface SchoolDependenciesProvider {
    val dependencies: SchoolDependencies
}
