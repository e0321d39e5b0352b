/*
 * Passes keyed messages between coroutines over a shared flow and also keeps them in a per-key
 * map. sendMessage stores, then emits. getMessage replays the stored list for its key before live
 * messages, and it clears that key's entry on each delivery.
 */
package ru.telvolin.books.core.manager

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

/**
 * Реализация между двух корутин
 */
class PostalManagerCoroutine {
	/**
	 * With no replay or buffer, emit waits for active collectors and reaches nobody when none are
	 * collecting.
	 */
	private val postman = MutableSharedFlow<PostalMessage<*>>()
	private val messageStorage = HashMap<String, MutableList<PostalMessage<*>>>()

	private fun send(message: PostalMessage<*>) {
		when (messageStorage[message.key]) {
			null -> messageStorage[message.key] = mutableListOf(message)
			else -> {
				if (messageStorage[message.key]?.contains(message) == false) messageStorage[message.key]?.add(message)
			}
		}
	}

	internal fun remove(key: String) {
		messageStorage.remove(key)
	}

	fun getMessage(key: String): Flow<Any?> {
		// Looked up once per getMessage call, so a key absent at that moment replays nothing.
		val repeatingList = messageStorage[key] ?: emptyList()
		return postman
			.onStart { emitAll(repeatingList.asFlow()) }
			.filter { message -> message.key == key }
			.map { remove(it.key); it.data }
	}

	suspend fun <T> sendMessage(message: PostalMessage<T>) {
		// Stored first so the message still reaches a collector that subscribes later.
		send(message)
		postman.emit(message)
	}
}
