/*
 * Orders a MyContent list by updatedTime into a new list and leaves the receiver unchanged.
 */
@file:JvmName("MyContentKt")

package ru.telvolin.books.entity.pojo.book

// Most recently updated first
public fun List<MyContent>.sortByUpdTime(): List<MyContent> {
    // Comparing rhs to lhs makes the order descending, so times 5 and 9 come out as 9, 5.
    return this.sortedWith { lhs, rhs ->
        rhs.updatedTime.compareTo(lhs.updatedTime)
    }
}
