package ru.telvolin.books.octopus.storage.database.storage

import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import kotlin.Unit
import kotlin.reflect.KClass
import ru.telvolin.books.octopus.storage.database.OctopusDb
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
 * Called as OctopusDb::class.schema, so callers never name OctopusDbImpl. The QueryResult.Value
 * result type marks the schema as synchronous: its create and migrate calls finish before they
 * return, so the database can be opened right after them on the same driver. Async drivers need a
 * schema typed with QueryResult.AsyncValue instead.
 */
public val KClass<OctopusDb>.schema: SqlSchema<QueryResult.Value<Unit>>
  get() = OctopusDbImpl.Schema

/**
 * Called as OctopusDb::class.newInstance(driver, ...). It returns the OctopusDb interface, which
 * keeps OctopusDbImpl out of callers' types. Every adapter is required and none has a default. A
 * table that gains a column adapter adds a parameter here, and every call site must then supply
 * it. The arguments go to the constructor by position, in the order listed. Each adapter has its
 * own type, so a mismatched order fails to compile instead of silently pairing one table's adapter
 * with another. The driver is passed on as given, and nothing here opens it, closes it, or runs
 * the schema on it.
 */
public fun KClass<OctopusDb>.newInstance(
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
): OctopusDb = OctopusDbImpl(driver, audioLinksSqlEntityAdapter, audioPositionSqlEntityAdapter,
    bookAndAuthorReferenceSqlEntityAdapter, childOfflineContentSqlEntityAdapter,
    childWishContentSqlEntityAdapter, currentAuthorSqlEntityAdapter, currentContentSqlEntityAdapter,
    currentSchoolAuthorSqlEntityAdapter, currentSchoolBookSqlEntityAdapter,
    epubBookmarksSqlEntityAdapter, epubBooksAndAuthorsCrossRefSqlEntityAdapter,
    epubPositionSqlEntityAdapter, epubQuoteAuthorsSqlEntityAdapter, epubQuoteBooksSqlEntityAdapter,
    epubQuoteSqlEntityAdapter, offlineContentSqlEntityAdapter, pdfBookmarkSqlEntityAdapter,
    pdfPositionSqlEntityAdapter, podcastEpisodeLinksSqlEntityAdapter,
    podcastPositionSqlEntityAdapter, purchasedBookSqlEntityAdapter,
    readStatusChildContentSqlEntityAdapter, readStatusContentSqlEntityAdapter,
    schoolBookAndSchoolAuthorReferenceSqlEntityAdapter, userBookEpubPositionSqlEntityAdapter,
    userBookPdfPositionSqlEntityAdapter, wishAuthorSqlEntityAdapter,
    wishCollectionSqlEntityAdapter, wishContentSqlEntityAdapter)
