/*
 * Builds the database entry point over one SqlDriver. It creates a query object for each table
 * group, hands each one the column adapters for the tables it works on, and inherits transaction
 * handling from TransacterImpl on that same driver. The nested Schema object holds version 10 of
 * the SQLite layout. Its create lays the final tables onto an empty database, and its migrate
 * moves an older database forward one version step at a time, pausing at each AfterVersion
 * callback. The two top-level extensions on KClass<OctopusDb> expose that Schema and build an
 * instance from a driver and the full set of adapters.
 */
package ru.telvolin.books.octopus.storage.database.storage

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import ru.telvolin.books.octopus.storage.database.AndroidStoreEntityQueries
import ru.telvolin.books.octopus.storage.database.ApplicationSettingsEntityQueries
import ru.telvolin.books.octopus.storage.database.AudioLinksEntityQueries
import ru.telvolin.books.octopus.storage.database.AuthSqlEntityQueries
import ru.telvolin.books.octopus.storage.database.BookmarkEntityQueries
import ru.telvolin.books.octopus.storage.database.ChildOfflineContentEntityQueries
import ru.telvolin.books.octopus.storage.database.ChildReadStatusContentEntityQueries
import ru.telvolin.books.octopus.storage.database.ChildWishContentEntityQueries
import ru.telvolin.books.octopus.storage.database.CurrentReadingBookEntityQueries
import ru.telvolin.books.octopus.storage.database.CurrentReadingSchoolBookEntityQueries
import ru.telvolin.books.octopus.storage.database.EndpointEntityQueries
import ru.telvolin.books.octopus.storage.database.LinksEntityQueries
import ru.telvolin.books.octopus.storage.database.OctopusDb
import ru.telvolin.books.octopus.storage.database.OfflineContentEntityQueries
import ru.telvolin.books.octopus.storage.database.PdfBookmarkEntityQueries
import ru.telvolin.books.octopus.storage.database.PodcastEpisodeLinksEntityQueries
import ru.telvolin.books.octopus.storage.database.PositionEntityQueries
import ru.telvolin.books.octopus.storage.database.PurchasedBookEntityQueries
import ru.telvolin.books.octopus.storage.database.QuotesEntityQueries
import ru.telvolin.books.octopus.storage.database.ReadStatusContentEntityQueries
import ru.telvolin.books.octopus.storage.database.ServerEntityQueries
import ru.telvolin.books.octopus.storage.database.SsoDataEntityQueries
import ru.telvolin.books.octopus.storage.database.UserBookSqlEntityQueries
import ru.telvolin.books.octopus.storage.database.WishAuthorEntityQueries
import ru.telvolin.books.octopus.storage.database.WishCollectionEntityQueries
import ru.telvolin.books.octopus.storage.database.WishContentEntityQueries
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
import kotlin.Unit
import kotlin.reflect.KClass

/**
 * Implements OctopusDb by building every query object eagerly in its property initializers. The
 * constructor's adapter parameters are not kept as properties; they exist only to be passed into
 * those initializers. Every query object receives the same driver that TransacterImpl uses, so
 * calls on the query objects and transactions opened on this instance go through one connection
 * source. Two adapters are handed to more than one query object: the offline content adapter and
 * the podcast episode links adapter.
 */
@Suppress("TooManyFunctions")
internal class OctopusDbImpl(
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
) : TransacterImpl(driver), OctopusDb {
  // Receives only the driver. The same is true of the application settings, auth, endpoint, links,
  // server and SSO data query objects, so this class supplies no column adapter for their tables.
  override val androidStoreEntityQueries: AndroidStoreEntityQueries = AndroidStoreEntityQueries(driver)

  override val applicationSettingsEntityQueries: ApplicationSettingsEntityQueries =
      ApplicationSettingsEntityQueries(driver)

  // Gets the adapter for audioLinksSqlEntity, a table keyed by id whose single data column, links,
  // is stored as TEXT.
  override val audioLinksEntityQueries: AudioLinksEntityQueries =
      AudioLinksEntityQueries(driver, audioLinksSqlEntityAdapter)

  // Only the driver is passed. The authSqlEntity table it relies on is keyed by the msisdn column
  // and has several nullable columns (premium_*, ssoToken, ssoExpiresAt, idToken), so rows may
  // lack those values.
  override val authSqlEntityQueries: AuthSqlEntityQueries = AuthSqlEntityQueries(driver)

  // Receives the adapter for epubBookmarksSqlEntity. In that table the key is (contentId, text,
  // updateTimeStamp), not id, so two bookmarks with equal text but different timestamps are stored
  // as separate rows.
  override val bookmarkEntityQueries: BookmarkEntityQueries =
      BookmarkEntityQueries(driver, epubBookmarksSqlEntityAdapter)

  // Takes two adapters: its own table's adapter and the offline content adapter that is also
  // handed to offlineContentEntityQueries. Both tables are created with the same column list in
  // the schema below. A change to that shared adapter therefore affects both query objects.
  override val childOfflineContentEntityQueries: ChildOfflineContentEntityQueries =
      ChildOfflineContentEntityQueries(driver, childOfflineContentSqlEntityAdapter, offlineContentSqlEntityAdapter)

  // Uses the adapter for readStatusChildContentSqlEntity. That table has the same four columns as
  // readStatusContentSqlEntity, and isSync defaults to 0 there as well.
  override val childReadStatusContentEntityQueries: ChildReadStatusContentEntityQueries =
      ChildReadStatusContentEntityQueries(driver, readStatusChildContentSqlEntityAdapter)

  // Uses the adapter for childWishContentSqlEntity, which has the same id, updateTime,
  // modificationState and isSync layout as the other wish tables.
  override val childWishContentEntityQueries: ChildWishContentEntityQueries =
      ChildWishContentEntityQueries(driver, childWishContentSqlEntityAdapter)

  // Receives three adapters, in this order: current content, current author, and the
  // book-to-author reference table. All three tables come into existence in the same schema step,
  // from version 6 to 7.
  override val currentReadingBookEntityQueries: CurrentReadingBookEntityQueries =
      CurrentReadingBookEntityQueries(
      driver,
      currentContentSqlEntityAdapter,
      currentAuthorSqlEntityAdapter,
      bookAndAuthorReferenceSqlEntityAdapter
      )

  // This is the school counterpart of the current-reading queries. Its three tables use bookId in
  // the reference table where the non-school one uses contentId.
  override val currentReadingSchoolBookEntityQueries: CurrentReadingSchoolBookEntityQueries =
      CurrentReadingSchoolBookEntityQueries(
      driver,
      currentSchoolBookSqlEntityAdapter,
      currentSchoolAuthorSqlEntityAdapter,
      schoolBookAndSchoolAuthorReferenceSqlEntityAdapter
      )

  // Only the driver is passed. endpointSqlEntity is keyed by name and stores a server and a path
  // for each name.
  override val endpointEntityQueries: EndpointEntityQueries = EndpointEntityQueries(driver)

  // Only the driver is passed. linksSqlEntity maps a unique name to a url.
  override val linksEntityQueries: LinksEntityQueries = LinksEntityQueries(driver)

  // Receives the offline content adapter and the podcast episode links adapter. The second adapter
  // is also given to podcastEpisodeLinksEntityQueries, so both objects convert those columns the
  // same way.
  override val offlineContentEntityQueries: OfflineContentEntityQueries =
      OfflineContentEntityQueries(driver, offlineContentSqlEntityAdapter, podcastEpisodeLinksSqlEntityAdapter)

  // Receives the adapter for pdfBookmarkSqlEntity. That table is keyed by (contentId, page,
  // offset), so at most one bookmark exists per position in a document.
  override val pdfBookmarkEntityQueries: PdfBookmarkEntityQueries =
      PdfBookmarkEntityQueries(driver, pdfBookmarkSqlEntityAdapter)

  // Shares the podcast episode links adapter with offlineContentEntityQueries above.
  override val podcastEpisodeLinksEntityQueries: PodcastEpisodeLinksEntityQueries =
      PodcastEpisodeLinksEntityQueries(driver, podcastEpisodeLinksSqlEntityAdapter)

  // Spans four position tables (epub, pdf, audio, podcast) with differing keys. Epub and pdf
  // positions are keyed by user, content and isFull. Audio positions are keyed by contentId alone,
  // and podcast positions by podcastId alone.
  override val positionEntityQueries: PositionEntityQueries = PositionEntityQueries(
      driver,
      epubPositionSqlEntityAdapter,
      pdfPositionSqlEntityAdapter,
      audioPositionSqlEntityAdapter,
      podcastPositionSqlEntityAdapter
  )

  // Receives the adapter for purchasedBookSqlEntity, a table whose only column is its id key.
  override val purchasedBookEntityQueries: PurchasedBookEntityQueries =
      PurchasedBookEntityQueries(driver, purchasedBookSqlEntityAdapter)

  // Receives four adapters in this order: quote books, quote authors, the book-author cross
  // reference, then the quote table itself. That order differs from the alphabetical order of the
  // constructor, so the arguments must follow this constructor's parameter list rather than the
  // class's.
  override val quotesEntityQueries: QuotesEntityQueries = QuotesEntityQueries(
      driver,
      epubQuoteBooksSqlEntityAdapter,
      epubQuoteAuthorsSqlEntityAdapter,
      epubBooksAndAuthorsCrossRefSqlEntityAdapter,
      epubQuoteSqlEntityAdapter
  )

  // Receives the adapter for readStatusContentSqlEntity, which holds one readStatus per content
  // id.
  override val readStatusContentEntityQueries: ReadStatusContentEntityQueries =
      ReadStatusContentEntityQueries(driver, readStatusContentSqlEntityAdapter)

  override val serverEntityQueries: ServerEntityQueries = ServerEntityQueries(driver)

  // Only the driver is passed. ssoDataSqlEntity is keyed by its scopes column.
  override val ssoDataEntityQueries: SsoDataEntityQueries = SsoDataEntityQueries(driver)

  // Receives the pdf position adapter first, then the epub position adapter, for locally added
  // books keyed by fileName.
  override val userBookSqlEntityQueries: UserBookSqlEntityQueries = UserBookSqlEntityQueries(
      driver,
      userBookPdfPositionSqlEntityAdapter,
      userBookEpubPositionSqlEntityAdapter
  )

  // The three wish query objects below each take the adapter for their own table. All three tables
  // share the four-column shape with isSync defaulting to 0.
  override val wishAuthorEntityQueries: WishAuthorEntityQueries =
      WishAuthorEntityQueries(driver, wishAuthorSqlEntityAdapter)

  override val wishCollectionEntityQueries: WishCollectionEntityQueries =
      WishCollectionEntityQueries(driver, wishCollectionSqlEntityAdapter)

  override val wishContentEntityQueries: WishContentEntityQueries =
      WishContentEntityQueries(driver, wishContentSqlEntityAdapter)

  // Describes the database layout to SQLDelight. version is the number compared against the
  // version stored in the database file. create is for an empty database. migrate brings an older
  // layout up to version.
  public object Schema : SqlSchema<QueryResult.Value<Unit>> {
    // This is the target for a fresh install and the upper bound that migrations reach. The last
    // migration step is guarded by oldVersion <= 9, so raising this number without adding a
    // matching step would leave the new version's changes unapplied.
    public override val version: Long
      get() = 10

    // Runs, in order, the same statements as the migration steps for versions 1 through 10, except
    // the row delete of the 5-to-6 step. A fresh database therefore ends in the same layout an old
    // one reaches by migrating. Every call passes a null identifier and zero bound parameters, and
    // trimMargin strips each line up to its leading '|' before the SQL is sent.
    public override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
      // The single TEXT column is both the value and the primary key, so inserting the same
      // jsonAppInfo twice violates the key.
      driver.execute(null,
          """
          |CREATE TABLE IF NOT EXISTS applicationSettingsSqlEntity(
          |    jsonAppInfo TEXT NOT NULL PRIMARY KEY
          |)
          """.trimMargin(), 0)
      driver.execute(null,
          """
          |CREATE TABLE IF NOT EXISTS endpointSqlEntity (
          |    name TEXT PRIMARY KEY NOT NULL,
          |    server TEXT NOT NULL,
          |    path TEXT NOT NULL
          |)
          """.trimMargin(), 0)
      driver.execute(null,
          """
          |CREATE TABLE IF NOT EXISTS linksSqlEntity (
          |    name TEXT PRIMARY KEY NOT NULL,
          |    url TEXT NOT NULL
          |)
          """.trimMargin(), 0)
      // serverSqlEntity keeps scheme, server and path per name, one column more than
      // endpointSqlEntity above.
      driver.execute(null,
          """
          |CREATE TABLE IF NOT EXISTS serverSqlEntity (
          |    name TEXT PRIMARY KEY NOT NULL,
          |    scheme TEXT NOT NULL,
          |    path TEXT NOT NULL,
          |    server TEXT NOT NULL
          |)
          """.trimMargin(), 0)
      driver.execute(null,
          """
          |CREATE TABLE IF NOT EXISTS ssoDataSqlEntity (
          |    scopes TEXT PRIMARY KEY NOT NULL,
          |    clientId TEXT NOT NULL,
          |    redirectUrl TEXT NOT NULL
          |)
          """.trimMargin(), 0)
      // Keys locally added books by fileName. readTime and uploadTime are INTEGER columns, so any
      // time values are stored as numbers rather than text.
      driver.execute(null,
          """
          |CREATE TABLE IF NOT EXISTS userBookSqlEntity (
          |    fileName TEXT PRIMARY KEY NOT NULL,
          |    coverPath TEXT NOT NULL,
          |    title TEXT NOT NULL,
          |    authorName TEXT NOT NULL,
          |    readTime INTEGER NOT NULL,
          |    uploadTime INTEGER NOT NULL,
          |    fileType TEXT NOT NULL
          |)
          """.trimMargin(), 0)
      driver.execute(null,
          """
          |CREATE TABLE IF NOT EXISTS userBookPdfPositionSqlEntity (
          |    fileName TEXT PRIMARY KEY NOT NULL,
          |    page INTEGER NOT NULL
          |)
          """.trimMargin(), 0)
      // This first layout, with root and offset columns, does not survive create. The DROP further
      // down removes it, and the table is recreated with tagPosition and rootPosition instead.
      driver.execute(null,
          """
          |CREATE TABLE IF NOT EXISTS userBookEpubPositionSqlEntity (
          |    fileName TEXT PRIMARY KEY NOT NULL,
          |    root INTEGER NOT NULL,
          |    offset INTEGER NOT NULL
          |)
          """.trimMargin(), 0)
      driver.execute(null,
          """
          |CREATE TABLE IF NOT EXISTS androidStoreSqlEntity (
          |    key TEXT PRIMARY KEY NOT NULL,
          |    packageId TEXT NOT NULL,
          |    url TEXT NOT NULL
          |)
          """.trimMargin(), 0)
      // The key (userId, contentId, isFull) allows up to two rows per user and book, one for each
      // isFull value. Both tagPosition and rootPosition may be NULL.
      driver.execute(null,
          """
          |CREATE TABLE IF NOT EXISTS epubPositionSqlEntity (
          |    userId TEXT NOT NULL,
          |    contentId INTEGER NOT NULL,
          |    readProgress REAL NOT NULL,
          |    tagPosition TEXT,
          |    rootPosition TEXT,
          |    updateTime INTEGER NOT NULL,
          |    isFull INTEGER NOT NULL,
          |    PRIMARY KEY (userId, contentId, isFull)
          |)
          """.trimMargin(), 0)
      // Uses the same three-column key as the epub positions, but stores a page number instead of
      // tag and root positions.
      driver.execute(null,
          """
          |CREATE TABLE IF NOT EXISTS pdfPositionSqlEntity (
          |    userId TEXT NOT NULL,
          |    contentId INTEGER NOT NULL,
          |    readProgress REAL NOT NULL,
          |    page INTEGER NOT NULL,
          |    updateTime INTEGER NOT NULL,
          |    isFull INTEGER NOT NULL,
          |    PRIMARY KEY (userId, contentId, isFull)
          |)
          """.trimMargin(), 0)
      // The key is (contentId, text, updateTimeStamp), not id. isSync and modificationState travel
      // with each row, so a bookmark's sync state is stored per bookmark.
      driver.execute(null,
          """
          |CREATE TABLE IF NOT EXISTS epubBookmarksSqlEntity (
          |    id INTEGER NOT NULL,
          |    contentId INTEGER NOT NULL,
          |    chapterName TEXT NOT NULL,
          |    tagPosition TEXT,
          |    rootPosition TEXT,
          |    text TEXT NOT NULL,
          |    isSync INTEGER NOT NULL,
          |    updateTimeStamp INTEGER NOT NULL,
          |    modificationState TEXT NOT NULL,
          |    PRIMARY KEY (contentId, text, updateTimeStamp)
          |)
          """.trimMargin(), 0)
      // Uses the same key shape as the bookmarks. Two nullable columns, userText and
      // highlightStyle, are appended at the end of create, so they follow rootPosition in column
      // order.
      driver.execute(null,
          """
          |CREATE TABLE IF NOT EXISTS epubQuoteSqlEntity (
          |    id INTEGER NOT NULL,
          |    contentId INTEGER NOT NULL,
          |    text TEXT NOT NULL,
          |    updateTimeStamp INTEGER NOT NULL,
          |    modificationState TEXT NOT NULL,
          |    isSync INTEGER NOT NULL,
          |    tagPosition TEXT,
          |    rootPosition TEXT,
          |    PRIMARY KEY (contentId, text, updateTimeStamp)
          |)
          """.trimMargin(), 0)
      // Holds one row per book id, with five NOT NULL image URL columns, so every size must be
      // supplied on insert.
      driver.execute(null,
          """
          |CREATE TABLE IF NOT EXISTS epubQuoteBooksSqlEntity (
          |    id INTEGER PRIMARY KEY NOT NULL,
          |    title TEXT NOT NULL,
          |    contentType TEXT NOT NULL,
          |    catalogId INTEGER NOT NULL,
          |    imageUrl_extraSmall TEXT NOT NULL,
          |    imageUrl_small TEXT NOT NULL,
          |    imageUrl_middle TEXT NOT NULL,
          |    imageUrl_large TEXT NOT NULL,
          |    imageUrl_extraLarge TEXT NOT NULL
          |)
          """.trimMargin(), 0)
      driver.execute(null,
          """
          |CREATE TABLE IF NOT EXISTS epubQuoteAuthorsSqlEntity (
          |    id INTEGER PRIMARY KEY NOT NULL,
          |    name TEXT NOT NULL
          |)
          """.trimMargin(), 0)
      // This is a many-to-many link between quote books and their authors. The key (contentId,
      // authorId) prevents the same pair from being linked twice.
      driver.execute(null,
          """
          |CREATE TABLE IF NOT EXISTS epubBooksAndAuthorsCrossRefSqlEntity (
          |    contentId INTEGER NOT NULL,
          |    authorId INTEGER NOT NULL,
          |    PRIMARY KEY(contentId, authorId)
          |)
          """.trimMargin(), 0)
      // The composite key starts with contentId and already serves lookups by book. This separate
      // index serves lookups and joins by authorId.
      driver.execute(null,
          """
          |CREATE INDEX IF NOT EXISTS index_wish_quote_books_and_authors_entity_authorId
          |    ON epubBooksAndAuthorsCrossRefSqlEntity (authorId)
          """.trimMargin(), 0)
      // Discards the root/offset layout created a few statements above. On an empty database no
      // rows are lost. The plain CREATE TABLE that follows has no IF NOT EXISTS, so it depends on
      // this DROP running first.
      driver.execute(null,
          """DROP TABLE userBookEpubPositionSqlEntity""", 0)
      driver.execute(null,
          """
          |CREATE TABLE userBookEpubPositionSqlEntity (
          |        fileName TEXT PRIMARY KEY NOT NULL,
          |        tagPosition TEXT,
          |        rootPosition TEXT
          |)
          """.trimMargin(), 0)
      // Columns declared without NOT NULL accept missing values. The premium_* pair states DEFAULT
      // NULL explicitly, so inserts may omit them.
      driver.execute(null,
          """
          |CREATE TABLE IF NOT EXISTS authSqlEntity (
          |    msisdn INTEGER NOT NULL PRIMARY KEY,
          |    accessToken TEXT NOT NULL,
          |    infoMessage TEXT NOT NULL,
          |    id TEXT NOT NULL,
          |    appsFlayerId TEXT NOT NULL,
          |    isMtsClient INTEGER NOT NULL,
          |    premium_link TEXT DEFAULT NULL,
          |    premium_isShowPremiumBanner INTEGER DEFAULT NULL,
          |    operatorId TEXT NOT NULL,
          |    numberType TEXT NOT NULL,
          |    ssoToken TEXT,
          |    ssoExpiresAt INTEGER,
          |    idToken TEXT,
          |    isForeign INTEGER NOT NULL
          |)
          """.trimMargin(), 0)
      // The primary key is the text column key, while id is a separate NOT NULL column. parentId
      // and numberInParent are added further down with ALTER TABLE, so they sit after
      // imageUrl_extraLarge.
      driver.execute(null,
          """
          |CREATE TABLE IF NOT EXISTS currentContentSqlEntity (
          |    key TEXT PRIMARY KEY NOT NULL,
          |    id INTEGER NOT NULL,
          |    title TEXT NOT NULL,
          |    catalogId INTEGER NOT NULL,
          |    contentType TEXT NOT NULL,
          |    fileType TEXT NOT NULL,
          |    imageUrl_extraSmall TEXT NOT NULL,
          |    imageUrl_small TEXT NOT NULL,
          |    imageUrl_middle TEXT NOT NULL,
          |    imageUrl_large TEXT NOT NULL,
          |    imageUrl_extraLarge TEXT NOT NULL
          |)
          """.trimMargin(), 0)
      driver.execute(null,
          """
          |CREATE TABLE IF NOT EXISTS currentAuthorSqlEntity (
          |    id INTEGER PRIMARY KEY NOT NULL,
          |    name TEXT NOT NULL
          |)
          """.trimMargin(), 0)
      driver.execute(null,
          """
          |CREATE TABLE IF NOT EXISTS bookAndAuthorReferenceSqlEntity (
          |    contentId INTEGER NOT NULL,
          |    authorId INTEGER NOT NULL,
          |    PRIMARY KEY(contentId, authorId)
          |)
          """.trimMargin(), 0)
      // Lets author-side lookups on the reference table use an index. Lookups by contentId are
      // covered by the primary key's leading column.
      driver.execute(null,
          """
          |CREATE INDEX IF NOT EXISTS index_current_content_and_current_authors_entity_authorId
          |    ON bookAndAuthorReferenceSqlEntity (authorId)
          """.trimMargin(), 0)
      // The school book rows store isByPurchase, isBySubscription and hasPreview as INTEGER NOT
      // NULL, so each must be given a value on insert.
      driver.execute(null,
          """
          |CREATE TABLE IF NOT EXISTS currentSchoolBookSqlEntity (
          |    key TEXT PRIMARY KEY NOT NULL,
          |    id INTEGER NOT NULL,
          |    title TEXT NOT NULL,
          |    isByPurchase INTEGER NOT NULL,
          |    isBySubscription INTEGER NOT NULL,
          |    hasPreview INTEGER NOT NULL
          |)
          """.trimMargin(), 0)
      // Unlike currentAuthorSqlEntity, the school author table also carries a NOT NULL count
      // column.
      driver.execute(null,
          """
          |CREATE TABLE IF NOT EXISTS currentSchoolAuthorSqlEntity (
          |    id INTEGER PRIMARY KEY NOT NULL,
          |    name TEXT NOT NULL,
          |    count INTEGER NOT NULL
          |)
          """.trimMargin(), 0)
      // Keys on (bookId, authorId). Code joining the school tables must use bookId where the
      // non-school reference table uses contentId.
      driver.execute(null,
          """
          |CREATE TABLE IF NOT EXISTS schoolBookAndSchoolAuthorReferenceSqlEntity (
          |    bookId INTEGER NOT NULL,
          |    authorId INTEGER NOT NULL,
          |    PRIMARY KEY(bookId, authorId)
          |)
          """.trimMargin(), 0)
      driver.execute(null,
          """
          |CREATE INDEX IF NOT EXISTS index_current_school_book_and_current_school_authors_entity_authorId
          |    ON schoolBookAndSchoolAuthorReferenceSqlEntity (authorId)
          """.trimMargin(), 0)
      // The four wish tables and two read-status tables below give isSync a DEFAULT 0, so rows
      // inserted without it start as not yet synced. The bookmark and quote tables have no such
      // default.
      driver.execute(null,
          """
          |CREATE TABLE IF NOT EXISTS wishContentSqlEntity (
          |    id INTEGER PRIMARY KEY NOT NULL,
          |    updateTime INTEGER NOT NULL,
          |    modificationState TEXT NOT NULL,
          |    isSync INTEGER NOT NULL DEFAULT 0
          |)
          """.trimMargin(), 0)
      driver.execute(null,
          """
          |CREATE TABLE IF NOT EXISTS childWishContentSqlEntity (
          |    id INTEGER PRIMARY KEY NOT NULL,
          |    updateTime INTEGER NOT NULL,
          |    modificationState TEXT NOT NULL,
          |    isSync INTEGER NOT NULL DEFAULT 0
          |)
          """.trimMargin(), 0)
      driver.execute(null,
          """
          |CREATE TABLE IF NOT EXISTS wishAuthorSqlEntity (
          |    id INTEGER PRIMARY KEY NOT NULL,
          |    updateTime INTEGER NOT NULL,
          |    modificationState TEXT NOT NULL,
          |    isSync INTEGER NOT NULL DEFAULT 0
          |)
          """.trimMargin(), 0)
      driver.execute(null,
          """
          |CREATE TABLE IF NOT EXISTS wishCollectionSqlEntity (
          |    id INTEGER PRIMARY KEY NOT NULL,
          |    updateTime INTEGER NOT NULL,
          |    modificationState TEXT NOT NULL,
          |    isSync INTEGER NOT NULL DEFAULT 0
          |)
          """.trimMargin(), 0)
      // Stores one readStatus text per content id, together with its own updateTime and isSync
      // flag.
      driver.execute(null,
          """
          |CREATE TABLE IF NOT EXISTS readStatusContentSqlEntity (
          |    id INTEGER PRIMARY KEY NOT NULL,
          |    updateTime INTEGER NOT NULL,
          |    readStatus TEXT NOT NULL,
          |    isSync INTEGER NOT NULL DEFAULT 0
          |)
          """.trimMargin(), 0)
      driver.execute(null,
          """
          |CREATE TABLE IF NOT EXISTS readStatusChildContentSqlEntity (
          |    id INTEGER PRIMARY KEY NOT NULL,
          |    updateTime INTEGER NOT NULL,
          |    readStatus TEXT NOT NULL,
          |    isSync INTEGER NOT NULL DEFAULT 0
          |)
          """.trimMargin(), 0)
      // Keyed by (contentId, page, offset). Saving a second bookmark at the same page and offset
      // of one document conflicts with the first.
      driver.execute(null,
          """
          |CREATE TABLE IF NOT EXISTS pdfBookmarkSqlEntity (
          |    id INTEGER NOT NULL,
          |    contentId INTEGER NOT NULL,
          |    page INTEGER NOT NULL,
          |    offset INTEGER NOT NULL,
          |    isSync INTEGER NOT NULL,
          |    updateTimeStamp INTEGER NOT NULL,
          |    modificationState TEXT NOT NULL,
          |    PRIMARY KEY (contentId, page, offset)
          |)
          """.trimMargin(), 0)
      // The first fourteen columns are NOT NULL. duration, writtenYear, parentId, numberInParent,
      // publishedTimestamp and publishedDateTimeUtc may be NULL, so rows for content lacking those
      // values can still be stored.
      driver.execute(null,
          """
          |CREATE TABLE IF NOT EXISTS offlineContentSqlEntity (
          | id INTEGER PRIMARY KEY NOT NULL,
          | title TEXT NOT NULL,
          | contentType TEXT NOT NULL,
          | fileType TEXT NOT NULL,
          | catalogId INTEGER NOT NULL,
          | stars REAL NOT NULL,
          | annotationStr TEXT NOT NULL,
          | authors TEXT NOT NULL,
          | imageUrl_extraSmall TEXT NOT NULL,
          | imageUrl_small TEXT NOT NULL,
          | imageUrl_middle TEXT NOT NULL,
          | imageUrl_large TEXT NOT NULL,
          | imageUrl_extraLarge TEXT NOT NULL,
          | updateTime INTEGER NOT NULL,
          | duration INTEGER,
          | writtenYear INTEGER,
          | parentId INTEGER,
          | numberInParent INTEGER,
          | publishedTimestamp INTEGER,
          | publishedDateTimeUtc TEXT
          |)
          """.trimMargin(), 0)
      // Has exactly the same column list as offlineContentSqlEntity, which is why the offline
      // content adapter is also handed to childOfflineContentEntityQueries.
      driver.execute(null,
          """
          |CREATE TABLE IF NOT EXISTS childOfflineContentSqlEntity (
          | id INTEGER PRIMARY KEY NOT NULL,
          | title TEXT NOT NULL,
          | contentType TEXT NOT NULL,
          | fileType TEXT NOT NULL,
          | catalogId INTEGER NOT NULL,
          | stars REAL NOT NULL,
          | annotationStr TEXT NOT NULL,
          | authors TEXT NOT NULL,
          | imageUrl_extraSmall TEXT NOT NULL,
          | imageUrl_small TEXT NOT NULL,
          | imageUrl_middle TEXT NOT NULL,
          | imageUrl_large TEXT NOT NULL,
          | imageUrl_extraLarge TEXT NOT NULL,
          | updateTime INTEGER NOT NULL,
          | duration INTEGER,
          | writtenYear INTEGER,
          | parentId INTEGER,
          | numberInParent INTEGER,
          | publishedTimestamp INTEGER,
          | publishedDateTimeUtc TEXT
          |)
          """.trimMargin(), 0)
      // Keeps all links for one id in a single TEXT column.
      driver.execute(null,
          """
          |CREATE TABLE IF NOT EXISTS audioLinksSqlEntity (
          | id INTEGER PRIMARY KEY NOT NULL,
          | links TEXT NOT NULL
          |)
          """.trimMargin(), 0)
      // Stores, per id, a fileId, a length in seconds and a fileSize, all NOT NULL integers.
      driver.execute(null,
          """
          |CREATE TABLE IF NOT EXISTS podcastEpisodeLinksSqlEntity (
          | id INTEGER PRIMARY KEY NOT NULL,
          | fileId INTEGER NOT NULL,
          | seconds INTEGER NOT NULL,
          | fileSize INTEGER NOT NULL
          |)
          """.trimMargin(), 0)
      // Requires currentContentSqlEntity to exist, so it must stay after that table's CREATE
      // above. The added columns are nullable with no default.
      driver.execute(null,
          """ALTER TABLE currentContentSqlEntity ADD COLUMN parentId INTEGER""", 0)
      driver.execute(null,
          """ALTER TABLE currentContentSqlEntity ADD COLUMN numberInParent INTEGER""", 0)
      // contentId alone is the primary key here. Unlike epub and pdf positions, a second row for
      // the same content replaces or conflicts with the first regardless of userId or isFull.
      driver.execute(null,
          """
          |CREATE TABLE IF NOT EXISTS audioPositionSqlEntity (
          | userId TEXT NOT NULL,
          | contentId INTEGER PRIMARY KEY NOT NULL,
          | fileId INTEGER NOT NULL,
          | offset INTEGER NOT NULL,
          | updateTime INTEGER NOT NULL,
          | isFull INTEGER NOT NULL
          |)
          """.trimMargin(), 0)
      // Keeps one row per podcastId, recording which episode and its numberInParent.
      driver.execute(null,
          """
          |CREATE TABLE IF NOT EXISTS podcastPositionSqlEntity (
          | podcastId INTEGER PRIMARY KEY NOT NULL,
          | episodeId INTEGER NOT NULL,
          | numberInParent INTEGER NOT NULL
          |)
          """.trimMargin(), 0)
      driver.execute(null,
          """
          |CREATE TABLE IF NOT EXISTS purchasedBookSqlEntity (
          |    id INTEGER PRIMARY KEY NOT NULL
          |)
          """.trimMargin(), 0)
      // Must follow the CREATE of epubQuoteSqlEntity above. Both added columns are nullable, so
      // existing quote rows read them as NULL.
      driver.execute(null,
          """ALTER TABLE epubQuoteSqlEntity ADD COLUMN userText TEXT""", 0)
      driver.execute(null,
          """ALTER TABLE epubQuoteSqlEntity ADD COLUMN highlightStyle TEXT""", 0)
      // Every statement above runs without a returned value, so the result is the fixed Unit
      // value.
      return QueryResult.Unit
    }

    // Each if block is one upgrade step, from version k to k+1. It runs when oldVersion <= k and
    // newVersion > k, and the blocks run in ascending order within one call. For example,
    // migrateInternal(driver, 4, 7) runs the steps guarded by 4, 5 and 6 and stops before the one
    // guarded by 7. An oldVersion of 0 runs every step up to newVersion.
    private fun migrateInternal(
      driver: SqlDriver,
      oldVersion: Long,
      newVersion: Long,
    ): QueryResult.Value<Unit> {
      // This step takes version 1 to version 2 and adds the settings, endpoint, links, server and
      // SSO tables. IF NOT EXISTS keeps it from failing where a table is already present.
      if (oldVersion <= 1 && newVersion > 1) {
        driver.execute(null,
            """
            |CREATE TABLE IF NOT EXISTS applicationSettingsSqlEntity(
            |    jsonAppInfo TEXT NOT NULL PRIMARY KEY
            |)
            """.trimMargin(), 0)
        driver.execute(null,
            """
            |CREATE TABLE IF NOT EXISTS endpointSqlEntity (
            |    name TEXT PRIMARY KEY NOT NULL,
            |    server TEXT NOT NULL,
            |    path TEXT NOT NULL
            |)
            """.trimMargin(), 0)
        driver.execute(null,
            """
            |CREATE TABLE IF NOT EXISTS linksSqlEntity (
            |    name TEXT PRIMARY KEY NOT NULL,
            |    url TEXT NOT NULL
            |)
            """.trimMargin(), 0)
        driver.execute(null,
            """
            |CREATE TABLE IF NOT EXISTS serverSqlEntity (
            |    name TEXT PRIMARY KEY NOT NULL,
            |    scheme TEXT NOT NULL,
            |    path TEXT NOT NULL,
            |    server TEXT NOT NULL
            |)
            """.trimMargin(), 0)
        driver.execute(null,
            """
            |CREATE TABLE IF NOT EXISTS ssoDataSqlEntity (
            |    scopes TEXT PRIMARY KEY NOT NULL,
            |    clientId TEXT NOT NULL,
            |    redirectUrl TEXT NOT NULL
            |)
            """.trimMargin(), 0)
      }
      // This step takes version 2 to version 3. Its epub position table still uses root and
      // offset; the 4-to-5 step below drops and recreates it.
      if (oldVersion <= 2 && newVersion > 2) {
        driver.execute(null,
            """
            |CREATE TABLE IF NOT EXISTS userBookSqlEntity (
            |    fileName TEXT PRIMARY KEY NOT NULL,
            |    coverPath TEXT NOT NULL,
            |    title TEXT NOT NULL,
            |    authorName TEXT NOT NULL,
            |    readTime INTEGER NOT NULL,
            |    uploadTime INTEGER NOT NULL,
            |    fileType TEXT NOT NULL
            |)
            """.trimMargin(), 0)
        driver.execute(null,
            """
            |CREATE TABLE IF NOT EXISTS userBookPdfPositionSqlEntity (
            |    fileName TEXT PRIMARY KEY NOT NULL,
            |    page INTEGER NOT NULL
            |)
            """.trimMargin(), 0)
        driver.execute(null,
            """
            |CREATE TABLE IF NOT EXISTS userBookEpubPositionSqlEntity (
            |    fileName TEXT PRIMARY KEY NOT NULL,
            |    root INTEGER NOT NULL,
            |    offset INTEGER NOT NULL
            |)
            """.trimMargin(), 0)
      }
      // This step takes version 3 to version 4 and adds only androidStoreSqlEntity.
      if (oldVersion <= 3 && newVersion > 3) {
        driver.execute(null,
            """
            |CREATE TABLE IF NOT EXISTS androidStoreSqlEntity (
            |    key TEXT PRIMARY KEY NOT NULL,
            |    packageId TEXT NOT NULL,
            |    url TEXT NOT NULL
            |)
            """.trimMargin(), 0)
      }
      // This step takes version 4 to version 5. It adds the reading position, bookmark, quote and
      // auth tables, and it rebuilds the user book epub position table in its new layout.
      if (oldVersion <= 4 && newVersion > 4) {
        driver.execute(null,
            """
            |CREATE TABLE IF NOT EXISTS epubPositionSqlEntity (
            |    userId TEXT NOT NULL,
            |    contentId INTEGER NOT NULL,
            |    readProgress REAL NOT NULL,
            |    tagPosition TEXT,
            |    rootPosition TEXT,
            |    updateTime INTEGER NOT NULL,
            |    isFull INTEGER NOT NULL,
            |    PRIMARY KEY (userId, contentId, isFull)
            |)
            """.trimMargin(), 0)
        driver.execute(null,
            """
            |CREATE TABLE IF NOT EXISTS pdfPositionSqlEntity (
            |    userId TEXT NOT NULL,
            |    contentId INTEGER NOT NULL,
            |    readProgress REAL NOT NULL,
            |    page INTEGER NOT NULL,
            |    updateTime INTEGER NOT NULL,
            |    isFull INTEGER NOT NULL,
            |    PRIMARY KEY (userId, contentId, isFull)
            |)
            """.trimMargin(), 0)
        driver.execute(null,
            """
            |CREATE TABLE IF NOT EXISTS epubBookmarksSqlEntity (
            |    id INTEGER NOT NULL,
            |    contentId INTEGER NOT NULL,
            |    chapterName TEXT NOT NULL,
            |    tagPosition TEXT,
            |    rootPosition TEXT,
            |    text TEXT NOT NULL,
            |    isSync INTEGER NOT NULL,
            |    updateTimeStamp INTEGER NOT NULL,
            |    modificationState TEXT NOT NULL,
            |    PRIMARY KEY (contentId, text, updateTimeStamp)
            |)
            """.trimMargin(), 0)
        driver.execute(null,
            """
            |CREATE TABLE IF NOT EXISTS epubQuoteSqlEntity (
            |    id INTEGER NOT NULL,
            |    contentId INTEGER NOT NULL,
            |    text TEXT NOT NULL,
            |    updateTimeStamp INTEGER NOT NULL,
            |    modificationState TEXT NOT NULL,
            |    isSync INTEGER NOT NULL,
            |    tagPosition TEXT,
            |    rootPosition TEXT,
            |    PRIMARY KEY (contentId, text, updateTimeStamp)
            |)
            """.trimMargin(), 0)
        driver.execute(null,
            """
            |CREATE TABLE IF NOT EXISTS epubQuoteBooksSqlEntity (
            |    id INTEGER PRIMARY KEY NOT NULL,
            |    title TEXT NOT NULL,
            |    contentType TEXT NOT NULL,
            |    catalogId INTEGER NOT NULL,
            |    imageUrl_extraSmall TEXT NOT NULL,
            |    imageUrl_small TEXT NOT NULL,
            |    imageUrl_middle TEXT NOT NULL,
            |    imageUrl_large TEXT NOT NULL,
            |    imageUrl_extraLarge TEXT NOT NULL
            |)
            """.trimMargin(), 0)
        driver.execute(null,
            """
            |CREATE TABLE IF NOT EXISTS epubQuoteAuthorsSqlEntity (
            |    id INTEGER PRIMARY KEY NOT NULL,
            |    name TEXT NOT NULL
            |)
            """.trimMargin(), 0)
        driver.execute(null,
            """
            |CREATE TABLE IF NOT EXISTS epubBooksAndAuthorsCrossRefSqlEntity (
            |    contentId INTEGER NOT NULL,
            |    authorId INTEGER NOT NULL,
            |    PRIMARY KEY(contentId, authorId)
            |)
            """.trimMargin(), 0)
        driver.execute(null,
            """
            |CREATE INDEX IF NOT EXISTS index_wish_quote_books_and_authors_entity_authorId
            |    ON epubBooksAndAuthorsCrossRefSqlEntity (authorId)
            """.trimMargin(), 0)
        // This DROP has no IF EXISTS, so it expects the table to exist. When the start version is
        // below 3, the 2-to-3 step earlier in this same call has created it. Any rows stored in
        // the root/offset layout are lost here.
        driver.execute(null,
            """DROP TABLE userBookEpubPositionSqlEntity""", 0)
        // The recreated table keeps fileName as the key. tagPosition and rootPosition are
        // nullable, replacing the NOT NULL root and offset integers.
        driver.execute(null,
            """
            |CREATE TABLE userBookEpubPositionSqlEntity (
            |        fileName TEXT PRIMARY KEY NOT NULL,
            |        tagPosition TEXT,
            |        rootPosition TEXT
            |)
            """.trimMargin(), 0)
        driver.execute(null,
            """
            |CREATE TABLE IF NOT EXISTS authSqlEntity (
            |    msisdn INTEGER NOT NULL PRIMARY KEY,
            |    accessToken TEXT NOT NULL,
            |    infoMessage TEXT NOT NULL,
            |    id TEXT NOT NULL,
            |    appsFlayerId TEXT NOT NULL,
            |    isMtsClient INTEGER NOT NULL,
            |    premium_link TEXT DEFAULT NULL,
            |    premium_isShowPremiumBanner INTEGER DEFAULT NULL,
            |    operatorId TEXT NOT NULL,
            |    numberType TEXT NOT NULL,
            |    ssoToken TEXT,
            |    ssoExpiresAt INTEGER,
            |    idToken TEXT,
            |    isForeign INTEGER NOT NULL
            |)
            """.trimMargin(), 0)
      }
      // This step takes version 5 to version 6 and removes every row from the user book epub
      // position table while keeping the table itself. create has no counterpart because a fresh
      // table is already empty.
      if (oldVersion <= 5 && newVersion > 5) {
        driver.execute(null,
            """DELETE FROM userBookEpubPositionSqlEntity""", 0)
      }
      // This step takes version 6 to version 7. It adds the current-reading and school tables with
      // their author indexes, the wish and read-status tables, and pdf bookmarks.
      if (oldVersion <= 6 && newVersion > 6) {
        driver.execute(null,
            """
            |CREATE TABLE IF NOT EXISTS currentContentSqlEntity (
            |    key TEXT PRIMARY KEY NOT NULL,
            |    id INTEGER NOT NULL,
            |    title TEXT NOT NULL,
            |    catalogId INTEGER NOT NULL,
            |    contentType TEXT NOT NULL,
            |    fileType TEXT NOT NULL,
            |    imageUrl_extraSmall TEXT NOT NULL,
            |    imageUrl_small TEXT NOT NULL,
            |    imageUrl_middle TEXT NOT NULL,
            |    imageUrl_large TEXT NOT NULL,
            |    imageUrl_extraLarge TEXT NOT NULL
            |)
            """.trimMargin(), 0)
        driver.execute(null,
            """
            |CREATE TABLE IF NOT EXISTS currentAuthorSqlEntity (
            |    id INTEGER PRIMARY KEY NOT NULL,
            |    name TEXT NOT NULL
            |)
            """.trimMargin(), 0)
        driver.execute(null,
            """
            |CREATE TABLE IF NOT EXISTS bookAndAuthorReferenceSqlEntity (
            |    contentId INTEGER NOT NULL,
            |    authorId INTEGER NOT NULL,
            |    PRIMARY KEY(contentId, authorId)
            |)
            """.trimMargin(), 0)
        driver.execute(null,
            """
            |CREATE INDEX IF NOT EXISTS index_current_content_and_current_authors_entity_authorId
            |    ON bookAndAuthorReferenceSqlEntity (authorId)
            """.trimMargin(), 0)
        driver.execute(null,
            """
            |CREATE TABLE IF NOT EXISTS currentSchoolBookSqlEntity (
            |    key TEXT PRIMARY KEY NOT NULL,
            |    id INTEGER NOT NULL,
            |    title TEXT NOT NULL,
            |    isByPurchase INTEGER NOT NULL,
            |    isBySubscription INTEGER NOT NULL,
            |    hasPreview INTEGER NOT NULL
            |)
            """.trimMargin(), 0)
        driver.execute(null,
            """
            |CREATE TABLE IF NOT EXISTS currentSchoolAuthorSqlEntity (
            |    id INTEGER PRIMARY KEY NOT NULL,
            |    name TEXT NOT NULL,
            |    count INTEGER NOT NULL
            |)
            """.trimMargin(), 0)
        driver.execute(null,
            """
            |CREATE TABLE IF NOT EXISTS schoolBookAndSchoolAuthorReferenceSqlEntity (
            |    bookId INTEGER NOT NULL,
            |    authorId INTEGER NOT NULL,
            |    PRIMARY KEY(bookId, authorId)
            |)
            """.trimMargin(), 0)
        driver.execute(null,
            """
            |CREATE INDEX IF NOT EXISTS index_current_school_book_and_current_school_authors_entity_authorId
            |    ON schoolBookAndSchoolAuthorReferenceSqlEntity (authorId)
            """.trimMargin(), 0)
        driver.execute(null,
            """
            |CREATE TABLE IF NOT EXISTS wishContentSqlEntity (
            |    id INTEGER PRIMARY KEY NOT NULL,
            |    updateTime INTEGER NOT NULL,
            |    modificationState TEXT NOT NULL,
            |    isSync INTEGER NOT NULL DEFAULT 0
            |)
            """.trimMargin(), 0)
        driver.execute(null,
            """
            |CREATE TABLE IF NOT EXISTS childWishContentSqlEntity (
            |    id INTEGER PRIMARY KEY NOT NULL,
            |    updateTime INTEGER NOT NULL,
            |    modificationState TEXT NOT NULL,
            |    isSync INTEGER NOT NULL DEFAULT 0
            |)
            """.trimMargin(), 0)
        driver.execute(null,
            """
            |CREATE TABLE IF NOT EXISTS wishAuthorSqlEntity (
            |    id INTEGER PRIMARY KEY NOT NULL,
            |    updateTime INTEGER NOT NULL,
            |    modificationState TEXT NOT NULL,
            |    isSync INTEGER NOT NULL DEFAULT 0
            |)
            """.trimMargin(), 0)
        driver.execute(null,
            """
            |CREATE TABLE IF NOT EXISTS wishCollectionSqlEntity (
            |    id INTEGER PRIMARY KEY NOT NULL,
            |    updateTime INTEGER NOT NULL,
            |    modificationState TEXT NOT NULL,
            |    isSync INTEGER NOT NULL DEFAULT 0
            |)
            """.trimMargin(), 0)
        driver.execute(null,
            """
            |CREATE TABLE IF NOT EXISTS readStatusContentSqlEntity (
            |    id INTEGER PRIMARY KEY NOT NULL,
            |    updateTime INTEGER NOT NULL,
            |    readStatus TEXT NOT NULL,
            |    isSync INTEGER NOT NULL DEFAULT 0
            |)
            """.trimMargin(), 0)
        driver.execute(null,
            """
            |CREATE TABLE IF NOT EXISTS readStatusChildContentSqlEntity (
            |    id INTEGER PRIMARY KEY NOT NULL,
            |    updateTime INTEGER NOT NULL,
            |    readStatus TEXT NOT NULL,
            |    isSync INTEGER NOT NULL DEFAULT 0
            |)
            """.trimMargin(), 0)
        driver.execute(null,
            """
            |CREATE TABLE IF NOT EXISTS pdfBookmarkSqlEntity (
            |    id INTEGER NOT NULL,
            |    contentId INTEGER NOT NULL,
            |    page INTEGER NOT NULL,
            |    offset INTEGER NOT NULL,
            |    isSync INTEGER NOT NULL,
            |    updateTimeStamp INTEGER NOT NULL,
            |    modificationState TEXT NOT NULL,
            |    PRIMARY KEY (contentId, page, offset)
            |)
            """.trimMargin(), 0)
      }
      // This step takes version 7 to version 8. It adds offline content, audio and podcast tables,
      // and appends parentId and numberInParent to currentContentSqlEntity.
      if (oldVersion <= 7 && newVersion > 7) {
        driver.execute(null,
            """
            |CREATE TABLE IF NOT EXISTS offlineContentSqlEntity (
            | id INTEGER PRIMARY KEY NOT NULL,
            | title TEXT NOT NULL,
            | contentType TEXT NOT NULL,
            | fileType TEXT NOT NULL,
            | catalogId INTEGER NOT NULL,
            | stars REAL NOT NULL,
            | annotationStr TEXT NOT NULL,
            | authors TEXT NOT NULL,
            | imageUrl_extraSmall TEXT NOT NULL,
            | imageUrl_small TEXT NOT NULL,
            | imageUrl_middle TEXT NOT NULL,
            | imageUrl_large TEXT NOT NULL,
            | imageUrl_extraLarge TEXT NOT NULL,
            | updateTime INTEGER NOT NULL,
            | duration INTEGER,
            | writtenYear INTEGER,
            | parentId INTEGER,
            | numberInParent INTEGER,
            | publishedTimestamp INTEGER,
            | publishedDateTimeUtc TEXT
            |)
            """.trimMargin(), 0)
        driver.execute(null,
            """
            |CREATE TABLE IF NOT EXISTS childOfflineContentSqlEntity (
            | id INTEGER PRIMARY KEY NOT NULL,
            | title TEXT NOT NULL,
            | contentType TEXT NOT NULL,
            | fileType TEXT NOT NULL,
            | catalogId INTEGER NOT NULL,
            | stars REAL NOT NULL,
            | annotationStr TEXT NOT NULL,
            | authors TEXT NOT NULL,
            | imageUrl_extraSmall TEXT NOT NULL,
            | imageUrl_small TEXT NOT NULL,
            | imageUrl_middle TEXT NOT NULL,
            | imageUrl_large TEXT NOT NULL,
            | imageUrl_extraLarge TEXT NOT NULL,
            | updateTime INTEGER NOT NULL,
            | duration INTEGER,
            | writtenYear INTEGER,
            | parentId INTEGER,
            | numberInParent INTEGER,
            | publishedTimestamp INTEGER,
            | publishedDateTimeUtc TEXT
            |)
            """.trimMargin(), 0)
        driver.execute(null,
            """
            |CREATE TABLE IF NOT EXISTS audioLinksSqlEntity (
            | id INTEGER PRIMARY KEY NOT NULL,
            | links TEXT NOT NULL
            |)
            """.trimMargin(), 0)
        driver.execute(null,
            """
            |CREATE TABLE IF NOT EXISTS podcastEpisodeLinksSqlEntity (
            | id INTEGER PRIMARY KEY NOT NULL,
            | fileId INTEGER NOT NULL,
            | seconds INTEGER NOT NULL,
            | fileSize INTEGER NOT NULL
            |)
            """.trimMargin(), 0)
        // ADD COLUMN needs currentContentSqlEntity, which the 6-to-7 step creates. Rows already
        // present read the two new columns as NULL.
        driver.execute(null,
            """ALTER TABLE currentContentSqlEntity ADD COLUMN parentId INTEGER""", 0)
        driver.execute(null,
            """ALTER TABLE currentContentSqlEntity ADD COLUMN numberInParent INTEGER""", 0)
        driver.execute(null,
            """
            |CREATE TABLE IF NOT EXISTS audioPositionSqlEntity (
            | userId TEXT NOT NULL,
            | contentId INTEGER PRIMARY KEY NOT NULL,
            | fileId INTEGER NOT NULL,
            | offset INTEGER NOT NULL,
            | updateTime INTEGER NOT NULL,
            | isFull INTEGER NOT NULL
            |)
            """.trimMargin(), 0)
        driver.execute(null,
            """
            |CREATE TABLE IF NOT EXISTS podcastPositionSqlEntity (
            | podcastId INTEGER PRIMARY KEY NOT NULL,
            | episodeId INTEGER NOT NULL,
            | numberInParent INTEGER NOT NULL
            |)
            """.trimMargin(), 0)
      }
      // This step takes version 8 to version 9 and adds only the purchased book id table.
      if (oldVersion <= 8 && newVersion > 8) {
        driver.execute(null,
            """
            |CREATE TABLE IF NOT EXISTS purchasedBookSqlEntity (
            |    id INTEGER PRIMARY KEY NOT NULL
            |)
            """.trimMargin(), 0)
      }
      // This step takes version 9 to version 10. It appends two nullable columns to the quote
      // table, so existing quotes keep their data and read NULL for both.
      if (oldVersion <= 9 && newVersion > 9) {
        driver.execute(null,
            """ALTER TABLE epubQuoteSqlEntity ADD COLUMN userText TEXT""", 0)
        driver.execute(null,
            """ALTER TABLE epubQuoteSqlEntity ADD COLUMN highlightStyle TEXT""", 0)
      }
      // Because the steps are chosen by range checks alone, a call whose oldVersion is not below
      // newVersion runs nothing and still returns Unit.
      return QueryResult.Unit
    }

    // Splits the upgrade at each callback so that a callback's block sees the schema exactly at
    // afterVersion + 1. For example, with oldVersion 4, newVersion 10 and one callback at
    // afterVersion 6, it runs migrateInternal(4, 7), which applies the steps guarded by 4, 5 and
    // 6. It then runs the callback's block, followed by migrateInternal(7, 10) for the steps
    // guarded by 7, 8 and 9.
    public override fun migrate(
      driver: SqlDriver,
      oldVersion: Long,
      newVersion: Long,
      vararg callbacks: AfterVersion,
    ): QueryResult.Value<Unit> {
      // Holds the version the schema has reached so far. Each callback moves it forward, and the
      // final call starts from it.
      var lastVersion = oldVersion
      // Keeps only callbacks whose afterVersion lies in [oldVersion, newVersion) and orders them
      // by afterVersion ascending. With oldVersion 4 and newVersion 10, callbacks at 3 or at 10
      // are dropped, and those at 4 through 9 run. Two callbacks with the same afterVersion both
      // run. The second call to migrateInternal then gets equal old and new versions, so no step
      // repeats.
      callbacks.filter { it.afterVersion in oldVersion until newVersion }
          .sortedWith { o1, o2 ->
            o1.afterVersion.compareTo(
            o2.afterVersion
            )
      }.forEach { callback ->
        migrateInternal(driver, lastVersion, callback.afterVersion + 1)
        // The block receives the same driver, so any data it changes is written against the schema
        // just produced, before any later step alters the tables again.
        callback.block(driver)
        // Setting this to afterVersion + 1 rather than afterVersion keeps the step guarded by
        // afterVersion from running a second time in the next call.
        lastVersion = callback.afterVersion + 1
      }
      // Runs the steps left after the last callback. This is skipped when the last callback sat at
      // newVersion - 1 or when oldVersion was not below newVersion. Without callbacks, this is the
      // only call and covers the whole range.
      if (lastVersion < newVersion) {
          migrateInternal(
          driver,
          lastVersion,
          newVersion
      )
      }
      // The steps and callbacks return nothing the caller needs, so migrate returns the fixed Unit
      // result.
      return QueryResult.Unit
    }
  }
}

/**
 * Gives callers the Schema object through the OctopusDb class reference, written as
 * OctopusDb::class.schema, without naming the internal implementation class.
 */
public val KClass<OctopusDb>.schema: SqlSchema<QueryResult.Value<Unit>>
  get() = OctopusDbImpl.Schema

/**
 * Passes every argument by position, in the same alphabetical order as the OctopusDbImpl
 * constructor. Each adapter has a distinct type, so a swapped pair fails to compile rather than
 * wiring the wrong adapter. The result is typed as OctopusDb, which keeps the internal class out
 * of callers' signatures.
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
