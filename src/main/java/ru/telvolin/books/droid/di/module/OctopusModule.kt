package ru.telvolin.books.droid.di.module

import android.content.Context

import androidx.compose.runtime.internal.StabilityInferred

import dagger.Lazy

import ru.telvolin.books.droid.source.repository.kids.KidsRepository
import ru.telvolin.books.logger.RemoteLogger
import ru.telvolin.books.network.DefaultHeaderMapGenerator
import ru.telvolin.books.network.NetworkClient
import ru.telvolin.books.network.NetworkSettings
import ru.telvolin.books.octopus.Octopus
import ru.telvolin.books.settings.AppCommonSettings
import ru.telvolin.books.source.octopus.OctopusProvider

/**
 * Модуль для создания Octopus.
 *
 */
@StabilityInferred(parameters = 1)
class OctopusModule {
    /**
     * Провайдер OctopusProvider.
     */
    fun provideOctopusProvider(
        context: Context,
        networkClient: NetworkClient,
        networkSettings: NetworkSettings,
        defaultHeaderMapGenerator: DefaultHeaderMapGenerator,
        kidsRepository: Lazy<KidsRepository>,
        appCommonSettings: AppCommonSettings,
        remoteLogger: RemoteLogger
    ): OctopusProvider = OctopusProvider(
        context = context,
        networkClient = networkClient,
        networkSettings = networkSettings,
        defaultHeaderMapGenerator = defaultHeaderMapGenerator,
        remoteLogger = remoteLogger,
        onGetChildAge = { kidsRepository.get().getAge() } ,
        isChild = { appCommonSettings.isChildMode },
        isPermissionDialogAllowed = { appCommonSettings.isPermissionDialogAllowed },
    )

    /**
     * Провайдер Octopus.
     */
    fun provideOctopus(octopusProvider: OctopusProvider): Octopus = octopusProvider.octopus
}
