/*
 * Builds media3 download storage and data sources from an Android context. A single
 * StandaloneDatabaseProvider backs both the download index and the SimpleCache in
 * filesDir/downloads. The HTTP factory sends a fixed user agent and follows redirects between http
 * and https. The cache factory serves cached bytes first and falls back to that HTTP factory.
 */
package ru.telvolin.books.player.service.player

import android.content.Context
import androidx.media3.common.util.UnstableApi
import androidx.media3.common.util.Util
import androidx.media3.database.DatabaseProvider
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.offline.DefaultDownloadIndex
import androidx.media3.exoplayer.offline.WritableDownloadIndex
import java.io.File

class PlayerDataSourceProviderImpl(context: Context) : PlayerDataSourceProvider {

    @UnstableApi
    private val userAgent = Util.getUserAgent(context, "Play Audio")
    @UnstableApi
    private val databaseProvider: DatabaseProvider = StandaloneDatabaseProvider(context)
    private val downloadDirectory = File(context.filesDir, "downloads")


    @UnstableApi
    override val downloadIndex: WritableDownloadIndex = DefaultDownloadIndex(databaseProvider)
    /**
     * NoOpCacheEvictor never removes content, so the cache keeps growing until entries are removed
     * explicitly. SimpleCache locks its directory, so only one instance may use that directory at
     * a time.
     */
    @UnstableApi
    override val downloadCache =
        SimpleCache(
            downloadDirectory,
            NoOpCacheEvictor(),
            databaseProvider
        )

    /**
     * This must stay above cacheFactory, because property initializers run in order and
     * cacheFactory uses this factory as its upstream.
     */
    @UnstableApi
    override val httpFactory: DefaultHttpDataSource.Factory = DefaultHttpDataSource.Factory()
        .setUserAgent(userAgent)
        .setAllowCrossProtocolRedirects(true)

    // Reads through the download cache without writing streamed data into it
    @UnstableApi
    override val cacheFactory = CacheDataSource.Factory()
        .setCache(downloadCache)
        .setUpstreamDataSourceFactory(httpFactory)
        .setCacheWriteDataSinkFactory(null)

    private companion object
}
