package ru.telvolin.books.octopus.storage.dao

import app.cash.sqldelight.ExecutableQuery

/**
 * Null on failure and also when the query returns zero or several rows.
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

/**
 * Any error yields an empty list, so it reads as no rows.
 */
internal fun <T : Any> ExecutableQuery<T>.safeExecuteAsList(): List<T> {
  return try {
    executeAsList()
  } catch (e: Throwable) {
    // ignored
    emptyList()
  }
}
