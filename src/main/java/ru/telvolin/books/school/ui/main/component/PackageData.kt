/*
 * Models list items: a package with an end value, or a trial with its day count.
 */
package ru.telvolin.books.school.ui.main.component

sealed class PackageData {
    class Package(
        val id: Int,
        val name: String,
        val endData: Long,
    ) : PackageData()

    class TrialPackage(
        val id: Int,
        val name: String,
        val trialDays: Int
    ) : PackageData()
}
