/*
 * Reading position whose equality and hash ignore updatedTime, so two positions differing only in
 * when they were saved compare equal.
 */
package ru.telvolin.books.entity.pojo.school

data class SchoolPosition(
  val readProgress: Float,
  val rootIndex: Int,
  val updatedTime: Long
) {
  /**
   * Hashes only the fields equals compares.
   */
  override fun hashCode(): Int {
    var result = readProgress.hashCode()
    result = 31 * result + rootIndex
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other?.javaClass != SchoolPosition::class.java) return false

    other as SchoolPosition

    if (readProgress != other.readProgress) return false
    if (rootIndex != other.rootIndex) return false

    return true
  }
}
