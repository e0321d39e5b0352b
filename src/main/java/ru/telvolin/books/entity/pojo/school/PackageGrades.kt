/*
 * Wraps a list of packages with their grades as a serializable value; equality and hash depend
 * only on that list, so two wrappers of equal lists match.
 */
package ru.telvolin.books.entity.pojo.school

import java.io.Serializable

class PackageGrades(val packages: List<PackageWithGrade>): Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PackageGrades) return false

        if (packages != other.packages) return false

        return true
    }

    override fun hashCode(): Int {
        return packages.hashCode()
    }

    override fun toString(): String {
        return "PackageGrades(packages=$packages)"
    }
}
