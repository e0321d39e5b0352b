/*
 * Converts search hits to and from JSON strings with the default Json.
 */
@file:JvmName("SearchTextFindInfoKt")

package ru.telvolin.books.epubreader.core.search

import kotlinx.serialization.json.Json

fun SearchTextFindInfo.mapToString(): String = Json.encodeToString(SearchTextFindInfo.serializer(), this)

/**
 * Malformed or mismatched input makes decoding throw a SerializationException.
 */
fun String.mapFromString(): SearchTextFindInfo = Json.decodeFromString(SearchTextFindInfo.serializer(), this)
