/*
 * Stores a whole string-to-string config map in one call.
 */
package ru.telvolin.waterbasesdk.storage

internal interface IConfigSaver {

    fun saveConfig(config: Map<String, String>)
}
