/*
 * Converts the public config into a NetworkConfig with the same OkHttpClient.
 */
package ru.telvolin.books.octopus

import ru.telvolin.books.octopus.network.NetworkConfig

public fun OctopusNetworkConfig.toNetworkConfig(): NetworkConfig = NetworkConfig(
    okHttpClient = okHttpClient
)
