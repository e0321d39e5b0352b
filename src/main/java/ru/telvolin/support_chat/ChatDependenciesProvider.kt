/*
 * Supplies a lambda that resolves ChatDependencies through DependencyResolver each time it is
 * invoked.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf

internal val chatDependenciesProvider: () -> Any? = {
    DependencyResolver.resolve(typeOf<ChatDependencies>())
}
