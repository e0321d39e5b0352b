/*
 * Holds one row of scopes, client id and redirect URL as plain strings.
 */
package ru.telvolin.books.octopus.storage.migrations

public data class SsoDataSqlEntity(
  public val scopes: String,
  public val clientId: String,
  public val redirectUrl: String,
)
