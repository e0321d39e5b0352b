/*
 * Analytics callbacks for welcome-screen events; none of them returns a result.
 */
package ru.telvolin.books.splash.di.api

public interface AnalyticSplashApi {
    public fun onWelcomeOpened()
    public fun onLoginButtonClick()
    public fun onWelcomeStartReadingClick()
    public fun onWelcomeCloseClick()
}
