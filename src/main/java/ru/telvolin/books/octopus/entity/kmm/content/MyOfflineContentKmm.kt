/*
 * Offline content that also records an update time as a Long.
 */
package ru.telvolin.books.octopus.entity.kmm.content

interface MyOfflineContentKmm : OfflineContentKmm {
    val updateTime: Long
}
