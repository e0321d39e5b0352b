/*
 * Resolves a PhotoAttachViewModelFactory from DefaultsHolder.defaults on every call.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf

object ServiceTypeLambda : Function0<Any?> {
    override fun invoke(): Any? {
        return DefaultsHolder.defaults.resolve(typeOf<PhotoAttachViewModelFactory>())
    }
}
