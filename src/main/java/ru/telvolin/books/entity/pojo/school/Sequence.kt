/*
 * Serializable named sequence compared and hashed by its private id together with its name, so
 * equal names with different ids differ.
 */
package ru.telvolin.books.entity.pojo.school

import java.io.Serializable

class Sequence(
  private val id: Int,
  val name: String
) : Serializable {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Sequence) return false

    if (id != other.id) return false
    if (name != other.name) return false

    return true
  }

  /**
   * Uses the same two fields as equals.
   */
  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + name.hashCode()
    return result
  }

  override fun toString(): String {
    return "Sequence(id=$id, name=$name)"
  }
}
