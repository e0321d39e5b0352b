/*
 * Contract the host application fulfils for the divination feature: analytics signals, outgoing
 * actions, quotation data calls and a ComposeClew instance. DivinationComponent consumes it as its
 * component dependency.
 */
package ru.telvolin.books.divination.di

import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.divination.di.api.AnalyticsDivinationApi
import ru.telvolin.books.divination.di.api.InputDivinationApi
import ru.telvolin.books.divination.di.api.OutputDivinationApi

interface DivinationDependencies {

    /**
     * Signals
     */
    val analyticsDivinationApi: AnalyticsDivinationApi

    /**
     * Actions
     */
    val outputDivinationApi: OutputDivinationApi

    /**
     * Data
     */
    val inputDivinationApi: InputDivinationApi

    val composeClew: ComposeClew

}
