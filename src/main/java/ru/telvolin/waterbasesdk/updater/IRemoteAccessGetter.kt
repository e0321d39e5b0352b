/*
 * Reports whether fetching config from the remote side is currently permitted.
 */
package ru.telvolin.waterbasesdk.updater

internal interface IRemoteAccessGetter {

    fun isAllowed(): Boolean
}
