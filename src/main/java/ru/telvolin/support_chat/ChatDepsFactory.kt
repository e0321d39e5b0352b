/*
 * Builds a new AppealsRepositoryImpl on each call. Its network source, dispatchers and local data
 * source come from ChatDependencies by type and are cast.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf

internal val appealRepositoryProvider: () -> AppealsRepositoryImpl = {
    AppealsRepositoryImpl(
        networkSource = ChatDependencies.get(typeOf<AppealsApiContract>()) as AppealsApiContract,
        dispatchersProvider = ChatDependencies.get(typeOf<AppDispatchers>()) as AppDispatchers,
        localDataSource = ChatDependencies.get(typeOf<AppealLocalDataSource>()) as AppealLocalDataSource
    )
}
