/*
 * Serializable key pairing a package id with a grade, compared by value so it can serve in
 * equality checks and hashed collections.
 */
package ru.telvolin.books.entity.pojo.school

import java.io.Serializable

class SchoolParam(
  val packageId: Int,
  val grade: Grade
) : Serializable {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SchoolParam) return false

    if (packageId != other.packageId) return false
    if (grade != other.grade) return false

    return true
  }

  /**
   * Combines the same two fields that equals checks, keeping equal params hash-equal.
   */
  override fun hashCode(): Int {
    var result = packageId.hashCode()
    result = 31 * result + grade.hashCode()
    return result
  }

  override fun toString(): String {
    return "SchoolParam(packageId=$packageId, grade=$grade)"
  }
}
