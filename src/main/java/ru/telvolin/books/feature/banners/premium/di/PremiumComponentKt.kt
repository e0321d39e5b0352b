/*
 * Looks up the premium feature's dependencies through the application context, which must
 * implement PremiumDependenciesProvider, or IllegalStateException is thrown.
 */
@file:JvmName("PremiumComponentKt")

package ru.telvolin.books.feature.banners.premium.di

import android.content.Context

internal fun Context.getDependencies(): PremiumDependencies {
    // The check uses applicationContext, so an Activity can be passed as long as its Application
    // implements the provider.
    if (this.applicationContext is PremiumDependenciesProvider)
        return (this.applicationContext as PremiumDependenciesProvider).dependencies
    else
        throw IllegalStateException(
            "The application context you have passed" +
                " does not implement DependenciesProvider"
        )
}
