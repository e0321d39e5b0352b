/*
 * Pairs a cached image URI with a flag telling whether it comes from cache.
 */
package ru.telvolin.support_chat

data class SharingImage(val uri: CacheUri, val fromCache: Boolean)
