/*
 * Pairs a part path string with an integer offset; equality compares both.
 */
package ru.telvolin.books.entity.pojo.parallel.reading

data class ParallelFindData(
    val partPath: String,
    val offset: Int
)
