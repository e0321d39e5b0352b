/*
 * Maps each server environment type to a ServerHost that holds that environment's base URL from
 * NetworkClient.ServerSettings, with production as the default.
 */
package ru.telvolin.books.droid.utils

import ru.telvolin.books.entity.pojo.server.ServerHost
import ru.telvolin.books.network.NetworkClient

/**
 * This is a getter, so each read builds a new ServerHost.
 */
val defaultServerHost: ServerHost
    get() = ServerHost.Type.PRODUCTION.toServerHost()

/**
 * The when is an expression and must stay exhaustive, so a new Type fails to compile until it is
 * mapped here; localUrl matters only for LOCAL, and its default is evaluated only when the
 * argument is omitted.
 */
fun ServerHost.Type.toServerHost(localUrl: String = NetworkClient.ServerSettings.Local().url): ServerHost = when (this) {
    ServerHost.Type.PRODUCTION -> ServerHost(NetworkClient.ServerSettings.Production.url, this)
    ServerHost.Type.PRE_PROD -> ServerHost(NetworkClient.ServerSettings.PreProd.url, this)
    ServerHost.Type.STAGE -> ServerHost(NetworkClient.ServerSettings.Stage.url, this)
    ServerHost.Type.DEVELOP -> ServerHost(NetworkClient.ServerSettings.Develop.url, this)
    ServerHost.Type.TEST -> ServerHost(NetworkClient.ServerSettings.Test.url, this)
    ServerHost.Type.EMULATOR -> ServerHost(NetworkClient.ServerSettings.Emulator.url, this)
    ServerHost.Type.LOCAL -> ServerHost(localUrl, this)
}
