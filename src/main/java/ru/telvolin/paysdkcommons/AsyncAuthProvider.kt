package ru.telvolin.paysdkcommons

/**
 * Lets the host app hand the SDK a fresh SSO token when asked.
 */
interface AsyncAuthProvider {

    fun requestToken(onToken: (token: String?) -> Unit)
}
