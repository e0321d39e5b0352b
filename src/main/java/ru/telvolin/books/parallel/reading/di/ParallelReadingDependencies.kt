/*
 * Contract the host supplies to the parallel reading component: output, input and analytics APIs
 * plus the ComposeClew instance, which the Dagger graph exposes as dependency provisions.
 */
package ru.telvolin.books.parallel.reading.di

import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.parallel.reading.di.api.AnalyticsParallelReadingApi
import ru.telvolin.books.parallel.reading.di.api.InputParallelReadingApi
import ru.telvolin.books.parallel.reading.di.api.OutputParallelReadingApi

interface ParallelReadingDependencies {
    val outputParallelReadingApi: OutputParallelReadingApi
    val inputParallelReadingApi: InputParallelReadingApi
    val analyticsParallelReadingApi: AnalyticsParallelReadingApi
    val composeClew: ComposeClew
}
