/*
 * Exposes the curtain dependency bundle so a host can supply all three APIs.
 */
package ru.telvolin.books.curtain

interface CurtainDependenciesProvider {
    val dependencies: CurtainDependencies
}
