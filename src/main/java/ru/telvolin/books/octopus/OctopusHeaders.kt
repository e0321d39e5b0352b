/*
 * Builds the standard request headers from device and app details. Each value is paired with its
 * fixed header name, and all pairs are merged into one map for sending.
 */
package ru.telvolin.books.octopus

import ru.telvolin.books.octopus.entity.PlatformHeader

public class OctopusHeaders(
    platform: PlatformHeader,
    deviceName: String,
    deviceModel: String,
    country: String,
    installGuid: String,
    appVersion: String,
    language: String
) {

    /**
     * Only the value property of platform becomes the header text.
     */
    public val platform: Pair<String, String> = Pair(HEADER_PLATFORM, platform.value)
    public val deviceName: Pair<String, String> = Pair(HEADER_DEVICE_NAME, deviceName)
    public val deviceModel: Pair<String, String> = Pair(HEADER_DEVICE_MODEL, deviceModel)
    public val country: Pair<String, String> = Pair(HEADER_COUNTRY, country)
    public val installGuid: Pair<String, String> = Pair(HEADER_INSTALL_GUID, installGuid)
    public val appVersion: Pair<String, String> = Pair(HEADER_APP_VERSION, appVersion)
    public val language: Pair<String, String> = Pair(HEADER_LANGUAGE, language)

    /**
     * Built once during construction from the pairs above. The seven header names are distinct
     * constants, so no entry overwrites another, and mapOf keeps this insertion order.
     */
    public val map: Map<String, String> = mapOf(
        this.platform,
        this.deviceName,
        this.deviceModel,
        this.country,
        this.installGuid,
        this.appVersion,
        this.language
    )

    private companion object {

        private const val HEADER_PLATFORM = "platform"
        private const val HEADER_DEVICE_NAME = "device-name"
        private const val HEADER_DEVICE_MODEL = "device-model"
        private const val HEADER_COUNTRY = "country"
        private const val HEADER_INSTALL_GUID = "install-guid"
        private const val HEADER_APP_VERSION = "app-version"
        private const val HEADER_LANGUAGE = "language"
    }
}
