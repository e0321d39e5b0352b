/*
 * Builds an OfflineUseCase from two LoadedInfoApi instances, a regular one and a child one, plus
 * the audio and podcast content file APIs. This is a class rather than an object so it can carry
 * the child-mode check it is constructed with.
 */
package ru.telvolin.books.octopus

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import ru.telvolin.books.octopus.repository.offline.ContentFilesAudioApi
import ru.telvolin.books.octopus.repository.offline.ContentFilesPodcastApi
import ru.telvolin.books.octopus.repository.offline.LoadedInfoApi
import ru.telvolin.books.octopus.usecase.offline.OfflineUseCase

/**
 * Фабрика для создания UseCase работы с данными в оффлайн режиме
 */
internal class OfflineUseCaseFactory(
    private val isChildMode: suspend () -> Boolean,
) : Function2<Scope, ParametersHolder, OfflineUseCase> {

    /**
     * The two LoadedInfoApi lookups differ only by their "app_loaded_api" and "child_loaded_api"
     * qualifiers, which must match the registrations. isChildMode is handed over uncalled, so the
     * mode is read each time the use case invokes it.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): OfflineUseCase =
        OfflineUseCase(
            offlineContentRepository = scope.get<LoadedInfoApi>(named("app_loaded_api")),
            childOfflineContentRepository = scope.get<LoadedInfoApi>(named("child_loaded_api")),
            contentFilesRepository = scope.get<ContentFilesAudioApi>(),
            contentFilesPodcastApi = scope.get<ContentFilesPodcastApi>(),
            isChild = isChildMode,
        )
}
