/*
 * Gives one place to get the download index, the download cache, and two data source factories for
 * plain HTTP and cached reads.
 */
package ru.telvolin.books.player.service.player

import androidx.media3.datasource.DataSource
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.offline.WritableDownloadIndex

interface PlayerDataSourceProvider {
    val downloadIndex: WritableDownloadIndex
    val downloadCache: SimpleCache
    val httpFactory: DataSource.Factory
    val cacheFactory: DataSource.Factory
}
