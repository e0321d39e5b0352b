package ru.telvolin.support_chat

import kotlin.reflect.typeOf

/**
 * Builds a new repository on each call. All three dependencies must be registered, or a cast
 * throws.
 */
internal val appealRepositoryProvider: () -> AppealRepositoryImpl = {
    AppealRepositoryImpl(
        api = ChatDependencies.get(typeOf<AppealsApiContract>()) as AppealsApiContract,
        dispatchers = ChatDependencies.get(typeOf<DispatchersProvider>()) as DispatchersProvider,
        cache = ChatDependencies.get(typeOf<AppealsCache>()) as AppealsCache
    )
}
