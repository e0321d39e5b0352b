/*
 * Serializable value pairing an integer root index with an integer offset.
 */
package ru.telvolin.books.favorites

import kotlinx.serialization.Serializable

@Serializable
data class EpubRootPosition(
  val rootIndex: Int,
  val offset: Int
)
