/*
 * Opens premium screens; each callback gets an isLogin Boolean when closed.
 */
package ru.telvolin.books.login.di.api

interface LoginOutputApi {

    fun goToPremium(onClosed: (isLogin: Boolean) -> Unit)

    fun goToHostPremium(onClosed: (isLogin: Boolean) -> Unit)
}
