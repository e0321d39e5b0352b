/*
 * Implemented by the hosting context so that SplashScreen can show or hide its splash.
 */
package ru.telvolin.books.splash.ui

internal interface SplashHolder {
    fun hideSplash()
    fun showSplash()
}
