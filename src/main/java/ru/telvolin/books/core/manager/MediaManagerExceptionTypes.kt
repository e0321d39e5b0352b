package ru.telvolin.books.core.manager

/**
 * Типы [MediaManagerException]
 * @see MediaManagerException
 */
enum class MediaManagerExceptionTypes(var message: String = "") {
	BOOK_EXCLUDED,
	SERVER,
	UNKNOWN,
	NO_LINK
}
