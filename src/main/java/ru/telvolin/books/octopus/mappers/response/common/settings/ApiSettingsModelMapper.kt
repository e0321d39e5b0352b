package ru.telvolin.books.octopus.mappers.response.common.settings

import ru.telvolin.books.octopus.entity.response.common.settings.ApiSettingsModelKmm
import ru.telvolin.books.octopus.entity.response.common.settings.ApplicationServerModelKmm
import ru.telvolin.books.octopus.entity.response.common.settings.EndpointModelKmm
import ru.telvolin.books.octopus.network.entity.response.settings.ApiSettingsModelNet
import ru.telvolin.books.octopus.storage.entity.settings.ApiSettingsModelEntity
import ru.telvolin.books.octopus.storage.entity.settings.EndpointEntity
import ru.telvolin.books.octopus.storage.entity.settings.ServerEntity

/**
 * Each server and endpoint missing a required field is dropped on its own, so the result can be
 * smaller than the response. Empty maps give an empty model.
 */
public fun ApiSettingsModelNet.toKmm(): ApiSettingsModelKmm {
    val servers: Map<String, ApplicationServerModelKmm> = servers.mapNotNull { entry ->
        // если один из элементов, что мы вытащили с сервера == null, то весь маппинг сломается,
        // поэтому мы можем потерять что-то другое, что холн прошло
        val model = entry.value.toKmm()
        if (model != null) entry.key to model else null
    }.toMap()

    val endpoints: Map<String, EndpointModelKmm> = endpoints.mapNotNull { entry ->
        // если один из элементов, что мы вытащили с сервера == null, то весь маппинг сломается,
        // поэтому мы можем потерять что-то другое, что холн прошло
        val model = entry.value.toKmm()
        if (model != null) entry.key to model else null
    }.toMap()

    return ApiSettingsModelKmm(servers, endpoints)
}

/**
 * Keys come from each entity's name. With duplicate names, associate keeps the last one.
 */
internal fun ApiSettingsModelEntity.toKmm() = ApiSettingsModelKmm(
    servers.associate { it.name to it.toKmm() },
    endpoints.associate { it.name to it.toKmm() },
)

/**
 * The map key becomes the entity name, which is the reverse of the name-keyed associate in toKmm
 * above.
 */
internal fun ApiSettingsModelKmm.toEntity() = ApiSettingsModelEntity(
    servers.map { ServerEntity(it.key, it.value.scheme, it.value.server, it.value.path) },
    endpoints.map { EndpointEntity(it.key, it.value.server, it.value.endpoint) },
)

internal fun ApiSettingsModelKmm.toNet() = ApiSettingsModelNet(
    servers.mapValues { it.value.toNet() },
    endpoints.mapValues { it.value.toNet() },
)
