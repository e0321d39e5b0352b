/*
 * Looks up the registered AppealDetailViewModelFactory in ChatDependencies and returns it untyped.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf

internal val appealDetailViewModelFactoryProvider: () -> Any? = {
    ChatDependencies.get(typeOf<AppealDetailViewModelFactory>())
}
