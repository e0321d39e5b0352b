/*
 * Serializable key-and-data pair whose equality covers both fields, which lets the manager skip
 * duplicate stored messages.
 */
package ru.telvolin.books.core.manager

import java.io.Serializable

/**
 * Сообщение для [PostalManagerCoroutine]
 * @see PostalManagerCoroutine
 */
open class PostalMessage<T>(val key: String, val data: T) : Serializable {
	override fun equals(other: Any?): Boolean {
		// For any other type, Any.equals compares identity and so returns false.
		return if (other is PostalMessage<*>) {
			other.key == key && other.data == data
		} else super.equals(other)
	}

	override fun hashCode(): Int {
		var result = key.hashCode()
		result = 31 * result + (data?.hashCode() ?: 0)
		return result
	}
}
