package ru.telvolin.sso.usecases

/**
 * Stops a redirect chain when it reaches the redirect URI: a Location starting with it is the
 * answer and is not requested.
 */
class ConsentCallback(private val redirectUri: String) : (String) -> Boolean {
    override fun invoke(location: String): Boolean = location.startsWith(redirectUri)
}
