/*
 * Two kinds of package entry: a regular package with endData, and a trial package with trialDays.
 */
package ru.telvolin.books.childmode.screens.school.subscribed

sealed class PackageData {
    class Package(
        val id: Int,
        val name: String,
        val endData: Long
    ) : PackageData()
    class TrialPackage(
        val id: Int,
        val name: String,
        val trialDays: Int
    ) : PackageData()
}
