/*
 * Reads typed config values by key, or every stored value as a string.
 */
package ru.telvolin.waterbasesdk.storage

import kotlin.reflect.KClass

internal interface IConfigGetter {

    operator fun <T : Any> get(key: String, clazz: KClass<T>): T?

    fun getAll(): Map<String, String>
}
