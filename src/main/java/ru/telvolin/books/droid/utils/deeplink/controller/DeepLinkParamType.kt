/*
 * Describes one deep-link query parameter by name, either as free input with a default value or as
 * a fixed list of allowed values.
 */
package ru.telvolin.books.droid.utils.deeplink.controller

sealed class DeepLinkParamType(val queryParameterName: String) {

    class Input(
        queryParameterName: String,
        val defaultValue: DeepLinkValue
    ) : DeepLinkParamType(queryParameterName)

    class Enumeration(
        queryParameterName: String,
        val values: List<DeepLinkValue>
    ) : DeepLinkParamType(queryParameterName)
}
