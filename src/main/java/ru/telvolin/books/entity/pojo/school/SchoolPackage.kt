/*
 * Serializable description of a school package with its grade, subjects, price and trial length,
 * compared and hashed by value across all eight properties.
 */
package ru.telvolin.books.entity.pojo.school

import java.io.Serializable

class SchoolPackage(
  private val billingPeriodId: Int,
  val grade: Grade?,
  val id: Int,
  val name: String,
  val price: Int,
  val subjects: List<Subject>,
  val totalBooksCount: Int,
  val trialDays: Int
) : Serializable {
  /**
   * Equality includes the private billing period, and subjects must match in the same order
   * because list equality is positional.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SchoolPackage) return false
    if (billingPeriodId != other.billingPeriodId) return false
    if (grade != other.grade) return false
    if (id != other.id) return false
    if (name != other.name) return false
    if (price != other.price) return false
    if (subjects != other.subjects) return false
    if (totalBooksCount != other.totalBooksCount) return false
    return trialDays == other.trialDays
  }

  /**
   * Mixes the same fields as equals with multiplier 31, so equal packages hash alike; a null grade
   * contributes zero.
   */
  override fun hashCode(): Int {
    var result = billingPeriodId.hashCode()
    result = 31 * result + (grade?.hashCode() ?: 0)
    result = 31 * result + id.hashCode()
    result = 31 * result + name.hashCode()
    result = 31 * result + price.hashCode()
    result = 31 * result + subjects.hashCode()
    result = 31 * result + totalBooksCount.hashCode()
    result = 31 * result + trialDays.hashCode()
    return result
  }

  /**
   * Also prints the private billing period id.
   */
  override fun toString(): String {
    return "SchoolPackage(billingPeriodId=$billingPeriodId, grade=$grade, id=$id, name=$name, price=$price, subjects=$subjects, totalBooksCount=$totalBooksCount, trialDays=$trialDays)"
  }
}
