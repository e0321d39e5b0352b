package ru.telvolin.waterbasesdk

/**
 * Base URL of the remote config service for Retrofit; must end with a slash.
 */
internal interface IUrlProvider {
    val baseUrl: String
}
