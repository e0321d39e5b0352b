/*
 * Resolves the SupportViewModelFactory registered in DefaultsHolder on each invoke. A registered
 * value of the wrong type throws ClassCastException at the cast.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf

internal object SupportServiceProvider : Function0<SupportViewModelFactory> {

    override fun invoke(): SupportViewModelFactory {
        val defaults = DefaultsHolder.defaults
        return defaults.resolve(typeOf<SupportViewModelFactory>()) as SupportViewModelFactory
    }
}
