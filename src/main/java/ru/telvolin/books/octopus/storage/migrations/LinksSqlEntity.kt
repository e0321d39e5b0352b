/*
 * Holds one link as a pair of non-null name and URL strings.
 */
package ru.telvolin.books.octopus.storage.migrations

data class LinksSqlEntity (
  val name: String,
  val url: String
)
