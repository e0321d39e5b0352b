/*
 * Reports a trial as visible whenever the package's trial day count is nonzero.
 */
@file:JvmName("SchoolPackageKt")

package ru.telvolin.books.entity.pojo.school

fun SchoolPackage.isTrialVisible(): Boolean {
  return this.trialDays != 0
}
