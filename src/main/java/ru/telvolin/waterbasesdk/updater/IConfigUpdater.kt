/*
 * A suspending config refresh in which force defaults to false when omitted.
 */
package ru.telvolin.waterbasesdk.updater

interface IConfigUpdater {

    suspend fun update(force: Boolean = false)
}
