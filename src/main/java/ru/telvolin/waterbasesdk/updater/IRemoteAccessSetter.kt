/*
 * Switches permission to fetch config from the remote side on or off.
 */
package ru.telvolin.waterbasesdk.updater

internal interface IRemoteAccessSetter {

    fun setAccessAllowed(allowed: Boolean)
}
