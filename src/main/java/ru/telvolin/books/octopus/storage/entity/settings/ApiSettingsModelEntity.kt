/*
 * Bundles a list of server entities and a list of endpoint entities into one read-only settings
 * value.
 */
package ru.telvolin.books.octopus.storage.entity.settings

class ApiSettingsModelEntity(
    val servers: List<ServerEntity>,
    val endpoints: List<EndpointEntity>
)
