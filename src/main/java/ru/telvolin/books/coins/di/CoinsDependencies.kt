/*
 * Contract the host supplies to the coins component: data input, navigation output and
 * ComposeClew.
 */
package ru.telvolin.books.coins.di

import ru.telvolin.books.compose.clew.ComposeClew

interface CoinsDependencies {

    val inputCoinsApi: InputCoinsApi

    val outputCoinsApi: OutputCoinsApi

    val composeClew: ComposeClew

}
