/*
 * Failure category plus a private detail text. It is not a Throwable, and equality is by identity
 * because equals isn't overridden.
 */
package ru.telvolin.books.entity.pojo.download

class DownloadException(val type: DownloadExceptionType, private val errorStr: String = "")
