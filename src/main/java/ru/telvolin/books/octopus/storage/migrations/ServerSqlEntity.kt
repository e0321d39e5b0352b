/*
 * Holds one server row as four plain string columns and needs no adapter.
 */
package ru.telvolin.books.octopus.storage.migrations

public data class ServerSqlEntity(
  public val name: String,
  public val scheme: String,
  public val path: String,
  public val server: String,
)
