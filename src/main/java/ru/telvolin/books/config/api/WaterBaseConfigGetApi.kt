/*
 * Declares typed config reads by key with a default value, plus a suspending read of all values as
 * strings.
 */
package ru.telvolin.books.config.api

interface WaterBaseConfigGetApi {
    suspend fun <T> getValue(key: String, defValue: T): T

    fun <T> tryGetValue(key: String, defValue: T): T

    suspend fun allValues() : Map<String, String>
}
