/*
 * Builds a single Octopus client when the provider is constructed. It wires in the server URL
 * source, an OkHttp client from NetworkClient, default KMM headers and the child and permission
 * callbacks. Octopus's own logging is off, and a success callback reports slow requests through
 * RemoteLogger.
 */
package ru.telvolin.books.source.octopus

import android.content.Context
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import ru.telvolin.books.logger.RemoteLogger
import ru.telvolin.books.network.DefaultHeaderMapGenerator
import ru.telvolin.books.network.NetworkClient
import ru.telvolin.books.network.NetworkSettings
import ru.telvolin.books.octopus.Octopus
import ru.telvolin.books.octopus.OctopusBuilder
import ru.telvolin.books.octopus.OctopusNetworkConfig

class OctopusProvider(
    context: Context,
    networkClient: NetworkClient,
    networkSettings: NetworkSettings,
    defaultHeaderMapGenerator: DefaultHeaderMapGenerator,
    remoteLogger: RemoteLogger,
    onGetChildAge: suspend () -> Int,
    isChild: suspend () -> Boolean,
    isPermissionDialogAllowed: suspend () -> Boolean,
) {

    val octopus: Octopus = OctopusBuilder(context)
        .addHostProcessor {
            // The URL is read inside the lambda, so it comes from networkSettings each time
            // Octopus calls the lambda, not once here.
            networkSettings.getServerUrl()
        }
        .setLogEnable(false)
        .setNetworkConfig(
            OctopusNetworkConfig(
                okHttpClient = networkClient.getOkHttpClientBuilder().build()
            )
        )
        .addOctopusHeader(defaultHeaderMapGenerator.generateForKmm())
        .addChildAgeProcessor(onGetChildAge)
        .addIsChildProcessor(isChild)
        .addIsNotificationPermissionDialogsAllowed(isPermissionDialogAllowed)
        .addOnSuccessResponse { responseInfo ->
            // Логируем запросы, выполнявшиеся дольше двух секунд
            if (responseInfo.requestDuration.toDuration(DurationUnit.MILLISECONDS) > 2.toDuration(DurationUnit.SECONDS)) {
                // The comparison is strict: a requestDuration of 2500 ms becomes 2.5 s and is
                // logged, while exactly 2000 ms is not.
                remoteLogger.logWhenHaveInternet("octopus-duration-event") {
                    // The message combines the URL, the raw millisecond duration and the value
                    // that logWhenHaveInternet passes in.
                    OctopusDurationException(
                        "url: ${responseInfo.url} | duration_ms: ${responseInfo.requestDuration} | $it"
                    )
                }
            }
        }
        .build()
}
