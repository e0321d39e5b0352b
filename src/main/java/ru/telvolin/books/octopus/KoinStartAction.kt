/*
 * Packages the finished Octopus settings as a function value that Koin runs against its
 * application. It forwards every captured setting to setupModules in a single call.
 */
package ru.telvolin.books.octopus

import org.koin.core.KoinApplication
import org.koin.core.module.Module

/**
 * Unlike in the builder data, the host, childAge, onSuccessResponse, isChildMode and notification
 * callbacks are non-null here, so the caller must resolve any unset processors before
 * construction.
 */
internal class KoinStartAction(
    private val platformModule: Module,
    private val isLogEnable: Boolean,
    private val prettyPrint: Boolean,
    private val networkConfig: OctopusNetworkConfig?,
    private val host: suspend () -> String,
    private val childAge: suspend () -> Int,
    private val onSuccessResponse: (ResponseInfoKmm) -> Unit,
    private val isChildMode: suspend () -> Boolean,
    private val defaultHeaders: Map<String, String>,
    private val getNotificationPermissionStatus: suspend () -> Boolean,
) : (KoinApplication) -> Unit {

    override fun invoke(startKoin: KoinApplication) {
        startKoin.setupModules(
            platformModule,
            isLogEnable,
            prettyPrint,
            networkConfig,
            host,
            childAge,
            onSuccessResponse,
            isChildMode,
            defaultHeaders,
            getNotificationPermissionStatus
        )
    }
}
