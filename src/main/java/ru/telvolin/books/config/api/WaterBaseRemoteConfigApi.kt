/*
 * Declares one boolean flag and a suspending map of string values.
 */
package ru.telvolin.books.config.api

interface WaterBaseRemoteConfigApi {

    val kupalaSpecial : Boolean

    suspend fun getAllTest() : Map<String, String>

}
