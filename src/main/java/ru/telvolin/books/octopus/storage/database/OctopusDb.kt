/*
 * Declares the app's SQLDelight database: one object that exposes a generated query group for each
 * table family and gets transaction support from Transacter. Callers reach it only through the
 * companion. They first use Schema to create or migrate tables on a SqlDriver, then call
 * OctopusDb(driver, adapters…), which hands the same driver and every adapter to the newInstance
 * extension on the class. The query groups are reached through that one instance, so calls to
 * several groups can be wrapped in a single transaction on it.
 */
package ru.telvolin.books.octopus.storage.database

import app.cash.sqldelight.Transacter
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import ru.telvolin.books.octopus.storage.database.storage.newInstance
import ru.telvolin.books.octopus.storage.database.storage.schema
import ru.telvolin.books.octopus.storage.migrations.AudioLinksSqlEntity
import ru.telvolin.books.octopus.storage.migrations.AudioPositionSqlEntity
import ru.telvolin.books.octopus.storage.migrations.BookAndAuthorReferenceSqlEntity
import ru.telvolin.books.octopus.storage.migrations.ChildOfflineContentSqlEntity
import ru.telvolin.books.octopus.storage.migrations.ChildWishContentSqlEntity
import ru.telvolin.books.octopus.storage.migrations.CurrentAuthorSqlEntity
import ru.telvolin.books.octopus.storage.migrations.CurrentContentSqlEntity
import ru.telvolin.books.octopus.storage.migrations.CurrentSchoolAuthorSqlEntity
import ru.telvolin.books.octopus.storage.migrations.CurrentSchoolBookSqlEntity
import ru.telvolin.books.octopus.storage.migrations.EpubBookmarksSqlEntity
import ru.telvolin.books.octopus.storage.migrations.EpubBooksAndAuthorsCrossRefSqlEntity
import ru.telvolin.books.octopus.storage.migrations.EpubPositionSqlEntity
import ru.telvolin.books.octopus.storage.migrations.EpubQuoteAuthorsSqlEntity
import ru.telvolin.books.octopus.storage.migrations.EpubQuoteBooksSqlEntity
import ru.telvolin.books.octopus.storage.migrations.EpubQuoteSqlEntity
import ru.telvolin.books.octopus.storage.migrations.OfflineContentSqlEntity
import ru.telvolin.books.octopus.storage.migrations.PdfBookmarkSqlEntity
import ru.telvolin.books.octopus.storage.migrations.PdfPositionSqlEntity
import ru.telvolin.books.octopus.storage.migrations.PodcastEpisodeLinksSqlEntity
import ru.telvolin.books.octopus.storage.migrations.PodcastPositionSqlEntity
import ru.telvolin.books.octopus.storage.migrations.PurchasedBookSqlEntity
import ru.telvolin.books.octopus.storage.migrations.ReadStatusChildContentSqlEntity
import ru.telvolin.books.octopus.storage.migrations.ReadStatusContentSqlEntity
import ru.telvolin.books.octopus.storage.migrations.SchoolBookAndSchoolAuthorReferenceSqlEntity
import ru.telvolin.books.octopus.storage.migrations.UserBookEpubPositionSqlEntity
import ru.telvolin.books.octopus.storage.migrations.UserBookPdfPositionSqlEntity
import ru.telvolin.books.octopus.storage.migrations.WishAuthorSqlEntity
import ru.telvolin.books.octopus.storage.migrations.WishCollectionSqlEntity
import ru.telvolin.books.octopus.storage.migrations.WishContentSqlEntity

/**
 * Transacter supplies transaction and transactionWithResult. Calls to different query groups
 * inside one such block commit or roll back together. A failure thrown inside the block rolls back
 * every write made within it.
 */
interface OctopusDb : Transacter {

    /**
     * Each property is a read-only generated query group, so callers reuse it instead of building
     * query objects themselves. These groups do not line up one to one with the adapter parameters
     * of invoke. For example, authSqlEntityQueries has no matching adapter, and
     * epubPositionSqlEntityAdapter has no query group of the same name. This is because SQLDelight
     * adapters belong to tables with custom column types, while a query group is named after its
     * .sq file.
     */
    val audioLinksEntityQueries: AudioLinksEntityQueries
    val androidStoreEntityQueries: AndroidStoreEntityQueries
    val applicationSettingsEntityQueries: ApplicationSettingsEntityQueries
    val authSqlEntityQueries: AuthSqlEntityQueries
    val bookmarkEntityQueries: BookmarkEntityQueries
    val currentReadingSchoolBookEntityQueries: CurrentReadingSchoolBookEntityQueries
    val endpointEntityQueries: EndpointEntityQueries
    val linksEntityQueries: LinksEntityQueries
    val podcastEpisodeLinksEntityQueries: PodcastEpisodeLinksEntityQueries
    val positionEntityQueries: PositionEntityQueries
    val pdfBookmarkEntityQueries: PdfBookmarkEntityQueries
    val quotesEntityQueries: QuotesEntityQueries
    val serverEntityQueries: ServerEntityQueries
    val ssoDataEntityQueries: SsoDataEntityQueries
    val userBookSqlEntityQueries: UserBookSqlEntityQueries
    val offlineContentEntityQueries: OfflineContentEntityQueries
    val childOfflineContentEntityQueries: ChildOfflineContentEntityQueries
    val wishAuthorEntityQueries: WishAuthorEntityQueries
    val wishCollectionEntityQueries: WishCollectionEntityQueries
    val wishContentEntityQueries: WishContentEntityQueries
    val childWishContentEntityQueries: ChildWishContentEntityQueries
    val readStatusContentEntityQueries: ReadStatusContentEntityQueries
    val childReadStatusContentEntityQueries: ChildReadStatusContentEntityQueries
    val purchasedBookEntityQueries: PurchasedBookEntityQueries
    /**
     * Adding a table family means adding its query group here. If its table has custom column
     * types, its adapter also goes into invoke and the forwarded list below.
     */
    val currentReadingBookEntityQueries: CurrentReadingBookEntityQueries

    /**
     * The companion gives the two entry points that callers reach through the type name:
     * OctopusDb.Schema and OctopusDb(...).
     */
    companion object {
        /**
         * The getter reads the schema extension on OctopusDb's KClass each time it is accessed.
         * QueryResult.Value<Unit> means create and migrate return a synchronous result that
         * callers read with .value instead of awaiting. Run create on a fresh driver, or migrate
         * from the stored version, before any query that expects the tables to exist.
         */
        val Schema: SqlSchema<QueryResult.Value<Unit>>
            get() = OctopusDb::class.schema

        /**
         * The operator invoke lets callers write OctopusDb(driver, ...) as if calling a
         * constructor. Every argument is forwarded positionally to newInstance in exactly the
         * declared order, so a new adapter must be added at the matching position in both lists.
         * Each adapter has its own distinct type, which lets the compiler flag a misplaced
         * argument. The trailing commas keep additions to one-line changes.
         */
        operator fun invoke(
            driver: SqlDriver,
            audioLinksSqlEntityAdapter: AudioLinksSqlEntity.Adapter,
            audioPositionSqlEntityAdapter: AudioPositionSqlEntity.Adapter,
            bookAndAuthorReferenceSqlEntityAdapter: BookAndAuthorReferenceSqlEntity.Adapter,
            childOfflineContentSqlEntityAdapter: ChildOfflineContentSqlEntity.Adapter,
            childWishContentSqlEntityAdapter: ChildWishContentSqlEntity.Adapter,
            currentAuthorSqlEntityAdapter: CurrentAuthorSqlEntity.Adapter,
            currentContentSqlEntityAdapter: CurrentContentSqlEntity.Adapter,
            currentSchoolAuthorSqlEntityAdapter: CurrentSchoolAuthorSqlEntity.Adapter,
            currentSchoolBookSqlEntityAdapter: CurrentSchoolBookSqlEntity.Adapter,
            epubBookmarksSqlEntityAdapter: EpubBookmarksSqlEntity.Adapter,
            epubBooksAndAuthorsCrossRefSqlEntityAdapter: EpubBooksAndAuthorsCrossRefSqlEntity.Adapter,
            epubPositionSqlEntityAdapter: EpubPositionSqlEntity.Adapter,
            epubQuoteAuthorsSqlEntityAdapter: EpubQuoteAuthorsSqlEntity.Adapter,
            epubQuoteBooksSqlEntityAdapter: EpubQuoteBooksSqlEntity.Adapter,
            epubQuoteSqlEntityAdapter: EpubQuoteSqlEntity.Adapter,
            offlineContentSqlEntityAdapter: OfflineContentSqlEntity.Adapter,
            pdfBookmarkSqlEntityAdapter: PdfBookmarkSqlEntity.Adapter,
            pdfPositionSqlEntityAdapter: PdfPositionSqlEntity.Adapter,
            podcastEpisodeLinksSqlEntityAdapter: PodcastEpisodeLinksSqlEntity.Adapter,
            podcastPositionSqlEntityAdapter: PodcastPositionSqlEntity.Adapter,
            purchasedBookSqlEntityAdapter: PurchasedBookSqlEntity.Adapter,
            readStatusChildContentSqlEntityAdapter: ReadStatusChildContentSqlEntity.Adapter,
            readStatusContentSqlEntityAdapter: ReadStatusContentSqlEntity.Adapter,
            schoolBookAndSchoolAuthorReferenceSqlEntityAdapter: SchoolBookAndSchoolAuthorReferenceSqlEntity.Adapter,
            userBookEpubPositionSqlEntityAdapter: UserBookEpubPositionSqlEntity.Adapter,
            userBookPdfPositionSqlEntityAdapter: UserBookPdfPositionSqlEntity.Adapter,
            wishAuthorSqlEntityAdapter: WishAuthorSqlEntity.Adapter,
            wishCollectionSqlEntityAdapter: WishCollectionSqlEntity.Adapter,
            wishContentSqlEntityAdapter: WishContentSqlEntity.Adapter,
        ): OctopusDb = OctopusDb::class.newInstance(
            driver,
            audioLinksSqlEntityAdapter,
            audioPositionSqlEntityAdapter,
            bookAndAuthorReferenceSqlEntityAdapter,
            childOfflineContentSqlEntityAdapter,
            childWishContentSqlEntityAdapter,
            currentAuthorSqlEntityAdapter,
            currentContentSqlEntityAdapter,
            currentSchoolAuthorSqlEntityAdapter,
            currentSchoolBookSqlEntityAdapter,
            epubBookmarksSqlEntityAdapter,
            epubBooksAndAuthorsCrossRefSqlEntityAdapter,
            epubPositionSqlEntityAdapter,
            epubQuoteAuthorsSqlEntityAdapter,
            epubQuoteBooksSqlEntityAdapter,
            epubQuoteSqlEntityAdapter,
            offlineContentSqlEntityAdapter,
            pdfBookmarkSqlEntityAdapter,
            pdfPositionSqlEntityAdapter,
            podcastEpisodeLinksSqlEntityAdapter,
            podcastPositionSqlEntityAdapter,
            purchasedBookSqlEntityAdapter,
            readStatusChildContentSqlEntityAdapter,
            readStatusContentSqlEntityAdapter,
            schoolBookAndSchoolAuthorReferenceSqlEntityAdapter,
            userBookEpubPositionSqlEntityAdapter,
            userBookPdfPositionSqlEntityAdapter,
            wishAuthorSqlEntityAdapter,
            wishCollectionSqlEntityAdapter,
            wishContentSqlEntityAdapter,
        )
    }
}
