/*
 * Creates a ContextService around the Context resolved from the dependency container.
 */
package ru.telvolin.support_chat

import android.content.Context
import kotlin.reflect.typeOf

internal val contextServiceFactory: () -> ContextService = {
    ContextService(ChatDependencies.container.resolve(typeOf<Context>()) as Context)
}
