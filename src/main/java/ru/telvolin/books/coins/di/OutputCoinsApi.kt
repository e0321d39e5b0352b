/*
 * Navigation the coins feature hands back to the host app.
 */
package ru.telvolin.books.coins.di

interface OutputCoinsApi {

    fun goToOfflineList()

    fun goToHelp()

}
