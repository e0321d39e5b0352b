package ru.telvolin.waterbasesdk

import ru.telvolin.waterbasesdk.config.Environment

internal class UrlProvider(private val environment: Environment) :
    IUrlProvider {
    /**
     * This is re-evaluated on every read, and both URLs end with a slash.
     */
    override val baseUrl: String
        get() = System.getProperty(BASE_URL_PROPERTY) ?: when (environment) {
            Environment.Production -> "https://remote-config.example/"
            Environment.Staging -> "https://services.example/remote-config-staging/"
        }

    companion object {
        /**
         * System property that points the SDK at another config server, e.g. a local stand-in.
         */
        const val BASE_URL_PROPERTY = "waterbase.baseUrl"
    }
}
