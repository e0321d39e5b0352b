/*
 * Turns the stored device data into request headers in two forms: a string map for one URL that
 * includes a signature derived from it, and an OctopusHeaders object for the shared module.
 */
package ru.telvolin.books.network

import okhttp3.HttpUrl
import ru.telvolin.books.octopus.OctopusHeaders
import ru.telvolin.books.octopus.entity.PlatformHeader

class DefaultHeaderMapGenerator(private val defaultHeaderMapData: DefaultHeaderMapData) {

    fun generate(url: HttpUrl): HashMap<String, String> {
        // The signature hashes this exact URL, so the map must be rebuilt for each request.
        val signature = Encryptor.getSignature(url)
        return hashMapOf(
            Pair("api-version", "5.0"),
            Pair("platform", defaultHeaderMapData.platform),
            Pair("app-version", defaultHeaderMapData.appVersion),
            Pair("system-version", defaultHeaderMapData.systemVersion),
            Pair("language", defaultHeaderMapData.language),
            Pair("country", defaultHeaderMapData.country),
            Pair("install-guid", defaultHeaderMapData.installGuid),
            Pair("device-name", defaultHeaderMapData.deviceName),
            Pair("device-model", defaultHeaderMapData.deviceModel),
            Pair("signature", signature)
        )
    }

    /**
     * Unlike generate, this fixes the platform to ANDROID and carries no system version, API
     * version or signature.
     */
    fun generateForKmm(): OctopusHeaders {
        return OctopusHeaders(
            platform = PlatformHeader.ANDROID,
            deviceName = defaultHeaderMapData.deviceName,
            deviceModel = defaultHeaderMapData.deviceModel,
            country = defaultHeaderMapData.country,
            installGuid = defaultHeaderMapData.installGuid,
            appVersion = defaultHeaderMapData.appVersion,
            language = defaultHeaderMapData.language
        )
    }

    companion object
}
