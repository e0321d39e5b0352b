/*
 * Pairs a package id and name with one grade as a serializable value whose equality compares all
 * three fields.
 */
package ru.telvolin.books.entity.pojo.school

import java.io.Serializable

class PackageWithGrade(
    val id: Int,
    private val name: String,
    val grade: Grade
): Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PackageWithGrade) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (grade != other.grade) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the fields in declaration order with multiplier 31, so it stays consistent with
        // equals, which checks the same three fields.
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + grade.hashCode()
        return result
    }

    override fun toString(): String {
        return "PackageWithGrade(id=$id, name=$name, grade=$grade)"
    }
}
