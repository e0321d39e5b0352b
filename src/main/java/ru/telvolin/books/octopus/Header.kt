/*
 * Names HTTP header keys as string constants, so users such as the default header map in
 * BaseOctopusBuilderData share one spelling.
 */
package ru.telvolin.books.octopus

object Header {
    const val APP_VERSION = "app-version"
    const val SYSTEM_VERSION = "system-version"
    const val PLATFORM = "platform"
    const val COUNTRY = "country"
    const val LANGUAGE = "language"
    const val DEVICE_MODEL = "device-model"
    const val DEVICE_NAME = "device-name"
    const val INSTALL_GUID = "install-guid"
    const val NEW_STAGE = "newstage"
    const val TIME_ZONE_OFFSET = "time-zone-offset"
}
