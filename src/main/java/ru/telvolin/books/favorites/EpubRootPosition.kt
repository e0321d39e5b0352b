package ru.telvolin.books.favorites

/**
 * Two positions are equal only when both rootIndex and offset match.
 */
data class EpubRootPosition(
  val rootIndex: Int,
  val offset: Int
)
