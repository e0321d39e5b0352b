/*
 * Contributes the auth and offline-content proxies that AppDependencies inherits, and any
 * AppComponent implementation must provide both.
 */
package ru.telvolin.books.droid.di.dependencies

import ru.telvolin.books.droid.source.proxy.AuthProxy
import ru.telvolin.books.droid.source.proxy.OfflineContentProxy

interface ProxyDependencies {

    val authProxy: AuthProxy

    val offlineContentProxy: OfflineContentProxy
}
