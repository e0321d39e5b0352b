/*
 * Builds a new GetAppealUseCase on each call from the repository and mapper found in the shared
 * dependency container.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf

internal object AppealDetailUseCaseFactory : () -> Any {
    override fun invoke(): Any {
        val container = DependencyRegistry.container
        return GetAppealUseCase(
            container.resolve(typeOf<AppealRepository>()) as AppealRepository,
            container.resolve(typeOf<AppealsMapper>()) as AppealsMapper
        )
    }
}
