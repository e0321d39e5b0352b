/*
 * Resolves the ChatFileUtils default from DefaultsHolder using its full Kotlin type.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf

internal object MediaCacheDefaults : () -> Any? {

    override fun invoke(): Any? = DefaultsHolder.defaults.resolve(typeOf<ChatFileUtils>())

}
