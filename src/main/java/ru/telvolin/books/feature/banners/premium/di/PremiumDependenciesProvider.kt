/*
 * The Application implements this so that getDependencies can reach PremiumDependencies.
 */
package ru.telvolin.books.feature.banners.premium.di

interface PremiumDependenciesProvider {
    val dependencies: PremiumDependencies
}
