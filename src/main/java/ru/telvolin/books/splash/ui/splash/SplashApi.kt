/*
 * User actions from the splash UI: retry, or continue reading offline.
 */
package ru.telvolin.books.splash.ui.splash

interface SplashApi {
    fun onClickRepeat()

    fun onClickReadOffline()
}
