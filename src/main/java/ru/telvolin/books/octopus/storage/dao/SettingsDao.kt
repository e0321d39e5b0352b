/*
 * Stores the client settings in several database tables and reads them back: links, SSO data,
 * Android stores, one JSON-encoded application settings row, endpoints and servers.
 * saveClientSettingsEntities writes a whole ClientSettingsModelEntity in one transaction. The
 * getters read each table back through small private mappers that turn query columns into entity
 * objects. isSettingsExist gates getApi and, through it, getSettings, so the full model reads as
 * null until links, endpoints and servers all have rows. Every read goes through safeExecuteAsList
 * or safeExecuteAsOneOrNull.
 */
package ru.telvolin.books.octopus.storage.dao

import kotlinx.serialization.json.Json
import ru.telvolin.books.octopus.storage.database.GetByKey
import ru.telvolin.books.octopus.storage.database.OctopusDb
import ru.telvolin.books.octopus.storage.entity.settings.ApiSettingsModelEntity
import ru.telvolin.books.octopus.storage.entity.settings.ApplicationSettingsModelEntity
import ru.telvolin.books.octopus.storage.entity.settings.ClientSettingsModelEntity
import ru.telvolin.books.octopus.storage.entity.settings.EndpointEntity
import ru.telvolin.books.octopus.storage.entity.settings.LinksEntity
import ru.telvolin.books.octopus.storage.entity.settings.ServerEntity
import ru.telvolin.books.octopus.storage.entity.settings.SsoDataEntity
import ru.telvolin.books.octopus.storage.entity.settings.StoreInfoEntity
import ru.telvolin.books.octopus.storage.migrations.AndroidStoreSqlEntity

class SettingsDao(
    private val db: OctopusDb
) {

    suspend fun saveClientSettingsEntities(settings: ClientSettingsModelEntity) {
        // runCatching discards any exception from the transaction, so this suspend call returns
        // normally whether or not the writes were committed.
        runCatching {
            // With noEnclosing = false the block may also run inside a transaction that is already
            // open, and all writes below commit or roll back together.
            db.transaction(noEnclosing = false) {
                // clear sso data, save links
                db.ssoDataEntityQueries.deleteSsoData()
                settings.links.forEach {
                    db.linksEntityQueries.saveLink(name = it.name, url = it.url)
                }

                // save sso data
                db.ssoDataEntityQueries.saveSsoData(
                    scopes = settings.sso.scopes,
                    clientId = settings.sso.clientId,
                    redirectUrl = settings.sso.redirectUrl
                )

                // clear/save android stores
                db.androidStoreEntityQueries.deleteAll()
                // Each map entry becomes one row keyed by the map key, holding that store's
                // packageId and url.
                settings.androidStores.forEach {
                    db.androidStoreEntityQueries.saveStore(
                        key = it.key,
                        packageId = it.value.packageId,
                        url = it.value.url
                    )
                }

                // save application settings
                db.applicationSettingsEntityQueries.deleteApplicationSetting()
                // The old row is deleted just before, so the table holds a single JSON string,
                // which getAppSettings decodes with the same serializer.
                db.applicationSettingsEntityQueries.saveApplicationSetting(
                    jsonAppInfo = Json.encodeToString(ApplicationSettingsModelEntity.serializer(), settings.application)
                )

                // save endpoints
                settings.api.endpoints.forEach {
                    db.endpointEntityQueries.saveEndpoint(
                        name = it.name,
                        server = it.server,
                        path = it.path
                    )
                }
                // save servers
                settings.api.servers.forEach {
                    db.serverEntityQueries.saveServer(
                        name = it.name,
                        scheme = it.scheme,
                        path = it.path,
                        server = it.server
                    )
                }
            }
        }
    }

    @Deprecated("Remove it in future")
    fun getSettings(): ClientSettingsModelEntity? {
        // getApi returns null unless links, endpoints and servers each have at least one row, so
        // an empty or partly filled store makes the whole result null.
        val api = getApi() ?: return null
        // associate keeps the last pair for a repeated key, so two rows with the same key leave
        // one map entry.
        val androidStores = safeExecuteAsList(db.androidStoreEntityQueries.getAll())
            .associate { mapToStoreEntity(it) }
        val links = safeExecuteAsList(db.linksEntityQueries.getAllLinks(::mapToLinkEntity))
        // A missing row, or a JSON string that fails to decode, falls back to a
        // default-constructed ApplicationSettingsModelEntity.
        val appSettings = getAppSettings() ?: ApplicationSettingsModelEntity()
        // With no SSO row, all three fields become empty strings instead of the whole result being
        // null.
        val ssoData = getSsoData() ?: SsoDataEntity(scopes = "", clientId = "", redirectUrl = "")

        return ClientSettingsModelEntity(
            api = api,
            androidStores = androidStores,
            links = links,
            application = appSettings,
            sso = ssoData
        )
    }

    /**
     * Yields null when no endpoint row has this name.
     */
    fun findEndpoint(name: String): EndpointEntity? =
        safeExecuteAsOneOrNull(
            db.endpointEntityQueries.getEndpointById(
                name = name,
                mapper = ::mapToEndpointEntity
            )
        )

    fun findServer(name: String): ServerEntity? =
        safeExecuteAsOneOrNull(
            db.serverEntityQueries.getServerById(
                name = name,
                mapper = ::mapToServerEntity
            )
        )

    /**
     * Returns an empty string rather than null when no link has that name.
     */
    fun getLinkByKey(linkKeyName: String): String =
        safeExecuteAsOneOrNull(db.linksEntityQueries.getUrlByName(linkKeyName)) ?: ""

    /**
     * Uses the GetByKey overload of mapToStoreEntity, which drops the key because the caller
     * already passed it in.
     */
    fun getStoreByKey(storeKey: String): StoreInfoEntity? =
        safeExecuteAsOneOrNull(db.androidStoreEntityQueries.getByKey(storeKey))
            ?.run(::mapToStoreEntity)

    fun getApi(): ApiSettingsModelEntity? {
        // Without this check an empty database would still produce an ApiSettingsModelEntity with
        // two empty lists.
        if (!isSettingsExist()) return null

        val endpoints = safeExecuteAsList(db.endpointEntityQueries.getAllEndpoints(::mapToEndpointEntity))
        val servers = safeExecuteAsList(db.serverEntityQueries.getAllServers(::mapToServerEntity))
        return ApiSettingsModelEntity(servers, endpoints)
    }

    fun getAppSettings(): ApplicationSettingsModelEntity? =
        safeExecuteAsOneOrNull(db.applicationSettingsEntityQueries.getApplicationSettings())
            ?.let {
                // Any decoding failure, such as malformed JSON, yields null instead of propagating
                // the exception.
                try {
                    Json.decodeFromString(ApplicationSettingsModelEntity.serializer(), it)
                } catch (e: Exception) {
                    null
                }
            }

    fun getSsoData(): SsoDataEntity? =
        safeExecuteAsOneOrNull(db.ssoDataEntityQueries.getSsoData(::mapToSsoDataEntity))

    fun isSettingsExist(): Boolean {
        // A missing count counts as 0, and all three tables must be non-empty: for example 3
        // links, 5 endpoints and 0 servers gives false.
        val hasLinks = (safeExecuteAsOneOrNull(db.linksEntityQueries.getRowCount()) ?: 0L) > 0L
        val hasEndpoints = (safeExecuteAsOneOrNull(db.endpointEntityQueries.getRowCount()) ?: 0L) > 0L
        val hasServers = (safeExecuteAsOneOrNull(db.serverEntityQueries.getRowCount()) ?: 0L) > 0L
        return hasLinks && hasEndpoints && hasServers
    }

    suspend fun clearSettings() {
        // The deletes run one by one outside a transaction; if one throws, runCatching stops there
        // and the later tables keep their rows.
        runCatching {
            db.applicationSettingsEntityQueries.deleteApplicationSetting()
            db.androidStoreEntityQueries.deleteAll()
            db.endpointEntityQueries.deleteEndpoints()
            db.serverEntityQueries.deleteServers()
            db.ssoDataEntityQueries.deleteSsoData()
            db.linksEntityQueries.deleteLinks()
        }
    }

    private fun mapToLinkEntity(name: String, url: String): LinksEntity = LinksEntity(name = name, url = url)

    private fun mapToEndpointEntity(name: String, server: String, path: String): EndpointEntity =
        EndpointEntity(name = name, server = server, path = path)

    private fun mapToServerEntity(name: String, scheme: String, path: String, server: String): ServerEntity =
        ServerEntity(name = name, scheme = scheme, server = server, path = path)

    private fun mapToSsoDataEntity(scopes: String, clientId: String, redirectUrl: String ): SsoDataEntity =
        SsoDataEntity(
            scopes = scopes,
            clientId = clientId,
            redirectUrl = redirectUrl
        )

    /**
     * Returns a key-to-info pair so getSettings can build its store map with associate.
     */
    private fun mapToStoreEntity(entity: AndroidStoreSqlEntity): Pair<String, StoreInfoEntity> = with(entity) {
        key to StoreInfoEntity(packageId = packageId, url = url)
    }

    /**
     * Same fields as the pair overload, for the single-row result of getByKey.
     */
    private fun mapToStoreEntity(entity: GetByKey): StoreInfoEntity = with(entity) {
        StoreInfoEntity(packageId = packageId, url = url)
    }
}
