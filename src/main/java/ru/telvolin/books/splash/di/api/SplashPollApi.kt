/*
 * Single hook for starting a timer that the host app implements.
 */
package ru.telvolin.books.splash.di.api

public interface SplashPollApi {
    public fun startTimer()
}
