/*
 * Keyed message whose data is a new Any, so separate instances never compare equal.
 */
package ru.telvolin.books.core.manager

open class KeyPostalMessage(key: String) : PostalMessage<Any>(key, Any())
