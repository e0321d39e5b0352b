package ru.telvolin.waterbasesdk

import ru.telvolin.waterbasesdk.config.Environment

internal class UrlProvider(private val environment: Environment) :
    IUrlProvider {
    /**
     * This is re-evaluated on every read, and both URLs end with a slash.
     */
    override val baseUrl: String
        get() = when (environment) {
            Environment.Production -> "https://remote-config.example/"
            Environment.Staging -> "https://services.example/remote-config-staging/"
        }

    companion object
}
