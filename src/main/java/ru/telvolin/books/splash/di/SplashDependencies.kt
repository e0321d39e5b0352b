/*
 * Contract the host app fulfils for the splash feature; SplashComponent takes it as its only
 * dependency, so each property here becomes available to the view model factories.
 */
package ru.telvolin.books.splash.di

import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.splash.di.api.AnalyticSplashApi
import ru.telvolin.books.splash.di.api.InputSplashApi
import ru.telvolin.books.splash.di.api.OutputSplashApi
import ru.telvolin.books.splash.di.api.SplashPollApi

public interface SplashDependencies {

    public val composeClew: ComposeClew
    public val inputSplashApi: InputSplashApi
    public val outputSplashApi: OutputSplashApi
    public val splashPollApi: SplashPollApi
    public val analyticSplashApi: AnalyticSplashApi
}
