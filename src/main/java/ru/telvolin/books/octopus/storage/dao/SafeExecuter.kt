/*
 * Runs SQLDelight queries so that any thrown Throwable becomes null or an empty list instead of
 * propagating.
 */
package ru.telvolin.books.octopus.storage.dao

import app.cash.sqldelight.ExecutableQuery

/**
 * executeAsOne throws when there is no row or more than one, so both cases return null here.
 */
internal fun <T : Any> ExecutableQuery<T>.safeExecuteAsOne(): T? {
  return try {
    executeAsOne()
  } catch (e: Throwable) {
    // ignored
    null
  }
}

internal fun <T : Any> ExecutableQuery<T>.safeExecuteAsOneOrNull(): T? {
  return try {
    executeAsOneOrNull()
  } catch (e: Throwable) {
    // ignored
    null
  }
}

internal fun <T : Any> ExecutableQuery<T>.safeExecuteAsList(): List<T> {
  return try {
    executeAsList()
  } catch (e: Throwable) {
    // ignored
    emptyList()
  }
}

/**
 * JvmName is required because this function and the extension compile to the same static JVM
 * signature.
 */
@JvmName("safeExecuteAsOneOf")
internal fun <T : Any> safeExecuteAsOne(query: ExecutableQuery<T>): T? = query.safeExecuteAsOne()

@JvmName("safeExecuteAsOneOrNullOf")
internal fun <T : Any> safeExecuteAsOneOrNull(query: ExecutableQuery<T>): T? = query.safeExecuteAsOneOrNull()

@JvmName("safeExecuteAsListOf")
internal fun <T : Any> safeExecuteAsList(query: ExecutableQuery<T>): List<T> = query.safeExecuteAsList()
