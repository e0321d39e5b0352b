/*
 * Disk caching modes: none, resource only, or automatic.
 */
package ru.telvolin.books.core.manager.image

enum class CoreDiskCacheStrategy {
    NONE,
    RESOURCE,
    AUTOMATIC
}
