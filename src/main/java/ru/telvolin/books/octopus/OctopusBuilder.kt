/*
 * Configures and starts the library: callers fill the mutable data object, then build() starts the
 * shared Koin setup with the platform module and returns a new Octopus. Flags and headers are read
 * once, but the lambdas read data each time they run.
 */
package ru.telvolin.books.octopus

import android.content.Context

public class OctopusBuilder(private val context: Context) : BaseOctopusBuilder {

    override val data: BaseOctopusBuilderData = BaseOctopusBuilderData()

    override fun build(): Octopus {
        // Host tries hostProcessorAsync, then hostProcessor, then HOST; with no processor set,
        // child age is 0, child mode is false and notification permission is true.
        KoinHolder.start(
            initPlatformKoin(context),
            isLogEnable = data.isLogEnable,
            prettyPrint = data.prettyPrint,
            networkConfig = data.networkConfig,
            host = { data.hostProcessorAsync?.invoke() ?: data.hostProcessor?.invoke() ?: HOST },
            childAge = { data.childAgeProcessor?.invoke() ?: 0 },
            onSuccessResponse = { data.onSuccessResponse?.invoke(it) },
            isChildMode = { data.isChildModeProcessor?.invoke() ?: false },
            defaultHeaders = data.defaultHeaders,
            getNotificationPermissionStatus = { data.notificationPermissionDialogProcessor?.invoke() ?: true }
        )
        return Octopus()
    }

    private companion object {

        private const val HOST = "https://books.example"
    }
}
