/*
 * Maps string keys to server and endpoint settings, with value equality as a data class.
 */
package ru.telvolin.books.octopus.entity.response.common.settings

data class ApiSettingsModelKmm(
    val servers: Map<String, ApplicationServerModelKmm>,
    val endpoints: Map<String, EndpointModelKmm>
)
