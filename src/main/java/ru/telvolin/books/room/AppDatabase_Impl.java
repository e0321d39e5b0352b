/*
 * Sets up and manages the app's SQLite schema through Room. createOpenHelper wraps a
 * RoomOpenHelper delegate that creates tables, drops them, forwards open events and validates
 * them, and createInvalidationTracker lists the same tables so observers can be told about writes.
 * createAllTables writes the schema plus an identity-hash row. onValidateSchema compares each
 * table on disk with the shape described here, so the CREATE statements and the validation blocks
 * must change together. clearAllTables empties every entity table in one transaction and then
 * checkpoints and compacts the file. The DAO accessors each build one implementation lazily and
 * cache it, and getRequiredTypeConverters tells Room which converter classes those implementations
 * expect.
 */
package ru.telvolin.books.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ru.telvolin.books.room.dao.bookmarks.EpubBookmarksDao;
import ru.telvolin.books.room.dao.bookmarks.EpubBookmarksDao_Impl;
import ru.telvolin.books.room.dao.books.ContentRatingDao;
import ru.telvolin.books.room.dao.books.ContentRatingDao_Impl;
import ru.telvolin.books.room.dao.books.PurchasedContentDao;
import ru.telvolin.books.room.dao.books.PurchasedContentDao_Impl;
import ru.telvolin.books.room.dao.books.UserBooksDao;
import ru.telvolin.books.room.dao.books.UserBooksDao_Impl;
import ru.telvolin.books.room.dao.favorite.WishQuoteDao;
import ru.telvolin.books.room.dao.favorite.WishQuoteDao_Impl;
import ru.telvolin.books.room.dao.offline.app.OfflineContentDao;
import ru.telvolin.books.room.dao.offline.app.OfflineContentDao_Impl;
import ru.telvolin.books.room.dao.offline.kids.KidsOfflineContentDao;
import ru.telvolin.books.room.dao.offline.kids.KidsOfflineContentDao_Impl;
import ru.telvolin.books.room.dao.position.PositionsDao;
import ru.telvolin.books.room.dao.position.PositionsDao_Impl;
import ru.telvolin.books.room.dao.position.SchoolPositionsDao;
import ru.telvolin.books.room.dao.position.SchoolPositionsDao_Impl;
import ru.telvolin.books.room.dao.reader.ReaderErrorsDao;
import ru.telvolin.books.room.dao.reader.ReaderErrorsDao_Impl;
import ru.telvolin.books.room.dao.settings.AuthDao;
import ru.telvolin.books.room.dao.settings.AuthDao_Impl;
import ru.telvolin.books.room.dao.settings.ChildSettingsDao;
import ru.telvolin.books.room.dao.settings.ChildSettingsDao_Impl;
import ru.telvolin.books.room.dao.settings.CurrentReadingBookDao;
import ru.telvolin.books.room.dao.settings.CurrentReadingBookDao_Impl;
import ru.telvolin.books.room.dao.settings.CurrentReadingSchoolBookDao;
import ru.telvolin.books.room.dao.settings.CurrentReadingSchoolBookDao_Impl;
import ru.telvolin.books.room.dao.settings.PaymentDao;
import ru.telvolin.books.room.dao.settings.PaymentDao_Impl;
import ru.telvolin.books.room.dao.time.StatisticTimeDao;
import ru.telvolin.books.room.dao.time.StatisticTimeDao_Impl;

/**
 * Concrete AppDatabase that answers the DAO accessors and supplies the schema hooks Room calls
 * while opening the file. A column, key or index change to any table must be made in five places
 * that stay in step by hand: createAllTables, dropAllTables, onValidateSchema, the table list in
 * createInvalidationTracker, and clearAllTables. If createAllTables and onValidateSchema disagree,
 * a database created by this class will fail its own validation. Missing a table in clearAllTables
 * leaves its rows behind after a clear. Missing one in the tracker list means observers cannot
 * subscribe to it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Cached AuthDao_Impl, built on the first call to authDao() and returned unchanged afterwards;
  // null means not built yet. The field is volatile because authDao() reads it outside the lock,
  // and another thread must see a fully constructed instance once the field is non-null.
  private volatile AuthDao _authDao;

  // Holds the CurrentReadingBookDao_Impl built by currentReadingBookDao(). It stays null until
  // that first call and is then reused for the life of this database object.
  private volatile CurrentReadingBookDao _currentReadingBookDao;

  // Instance returned by currentReadingSchoolBookDao(), created lazily under the lock on this
  // object. Being volatile lets the lock-free fast path in the accessor read it correctly.
  private volatile CurrentReadingSchoolBookDao _currentReadingSchoolBookDao;

  // Lazily created PaymentDao_Impl for paymentDao(). Once set it is never cleared, so every caller
  // shares the same DAO object bound to this database.
  private volatile PaymentDao _paymentDao;

  // Cache for userBooksDao(); null until the first call. Like the other DAO fields it is published
  // through a volatile write inside synchronized(this).
  private volatile UserBooksDao _userBooksDao;

  // WishQuoteDao_Impl produced by wishQuoteDao() on first use and shared afterwards.
  private volatile WishQuoteDao _wishQuoteDao;

  // Backing field for multiCardDao(), which returns an OfflineContentDao. The field and the
  // accessor have different names, so search by type when tracing who creates this instance.
  private volatile OfflineContentDao _offlineContentDao;

  // Backing field for kidsMultiCardDao(), which returns KidsOfflineContentDao. It is built once
  // under the lock and reused.
  private volatile KidsOfflineContentDao _kidsOfflineContentDao;

  // PositionsDao_Impl cached by positionsDao(); null until first requested.
  private volatile PositionsDao _positionsDao;

  // SchoolPositionsDao_Impl cached by schoolPositionsDao(), created once per database instance.
  private volatile SchoolPositionsDao _schoolPositionsDao;

  // Filled by childSettingDao() (singular "Setting" in the method name) with a
  // ChildSettingsDao_Impl on first use.
  private volatile ChildSettingsDao _childSettingsDao;

  // EpubBookmarksDao_Impl created lazily by epubBookmarksDao() and then shared.
  private volatile EpubBookmarksDao _epubBookmarksDao;

  // StatisticTimeDao_Impl created lazily by statisticTimeDao(); volatile for the unsynchronized
  // first read.
  private volatile StatisticTimeDao _statisticTimeDao;

  // PurchasedContentDao_Impl held for purchasedContentDao(); null until the first call.
  private volatile PurchasedContentDao _purchasedContentDao;

  // Filled by ratingDao(), which returns ContentRatingDao; the field name follows the type, not
  // the method.
  private volatile ContentRatingDao _contentRatingDao;

  // Filled by readerErrorDao() with a ReaderErrorsDao_Impl on first call and kept for reuse.
  private volatile ReaderErrorsDao _readerErrorsDao;

  // Room calls this while setting up the database; no file is opened here. It wraps the schema
  // hooks below in a RoomOpenHelper callback that carries schema version 16 and two hash strings.
  // It then asks the configured SQLiteOpenHelper factory for a helper bound to the database name
  // and that callback. The hooks run later, when the returned helper first opens the database for
  // reading or writing.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The int passed to the Delegate is the schema version. The open helper compares it with the
    // version stored in the file to choose between creating, migrating or simply opening. The
    // first string after the delegate must equal the hash createAllTables writes into
    // room_master_table. The second is a legacy hash the helper also accepts when checking an
    // existing file. If the stored value matches neither, opening fails.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(16) {
      // Creates the full schema on a new file, and again after dropAllTables during a destructive
      // migration. Every statement uses IF NOT EXISTS, so a rerun adds only missing tables and
      // leaves existing ones and their rows alone. An existing table with an outdated shape is
      // kept as is and is then caught by onValidateSchema, not here. No table declares a foreign
      // key, so SQLite enforces no links between tables and creation order does not matter.
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // msisdn is the only primary key column, so the table holds at most one row per msisdn
        // value; a second insert with the same value conflicts. Exactly five columns accept NULL:
        // ssoToken, ssoExpiresAt, idToken, premium_link and premium_isShowPremiumBanner. Every
        // other column must be supplied on every insert or SQLite rejects the row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `auth_entity` (`msisdn` INTEGER NOT NULL, `accessToken` TEXT NOT NULL, `infoMessage` TEXT NOT NULL, `id` TEXT NOT NULL, `appsFlayerId` TEXT NOT NULL, `isMtsClient` INTEGER NOT NULL, `operatorId` TEXT NOT NULL, `numberType` TEXT NOT NULL, `ssoToken` TEXT, `ssoExpiresAt` INTEGER, `idToken` TEXT, `isForeign` INTEGER NOT NULL, `premium_link` TEXT, `premium_isShowPremiumBanner` INTEGER, PRIMARY KEY(`msisdn`))");
        // The key is the TEXT column `key`, not the INTEGER id. Two rows may therefore share the
        // same id as long as their keys differ. All eleven columns are NOT NULL, including the
        // five imageUrl_ columns, so every row must carry a value for each image size.
        db.execSQL("CREATE TABLE IF NOT EXISTS `base_content_entity` (`key` TEXT NOT NULL, `id` INTEGER NOT NULL, `title` TEXT NOT NULL, `catalogId` INTEGER NOT NULL, `contentType` TEXT NOT NULL, `fileType` TEXT NOT NULL, `imageUrl_extraSmall` TEXT NOT NULL, `imageUrl_small` TEXT NOT NULL, `imageUrl_middle` TEXT NOT NULL, `imageUrl_large` TEXT NOT NULL, `imageUrl_extraLarge` TEXT NOT NULL, PRIMARY KEY(`key`))");
        // Same keyed-by-TEXT layout as base_content_entity, but with three NOT NULL INTEGER
        // columns (isByPurchase, isBySubscription, hasPreview) in place of catalog, type and image
        // data.
        db.execSQL("CREATE TABLE IF NOT EXISTS `base_school_book_entity` (`key` TEXT NOT NULL, `id` INTEGER NOT NULL, `title` TEXT NOT NULL, `isByPurchase` INTEGER NOT NULL, `isBySubscription` INTEGER NOT NULL, `hasPreview` INTEGER NOT NULL, PRIMARY KEY(`key`))");
        // Link table with a composite key (bookId, authorId). One book may have many authors and
        // one author many books, but the exact pair can appear only once. No foreign key points to
        // books_author_entity, so a pair may name an author id that has no row there.
        db.execSQL("CREATE TABLE IF NOT EXISTS `books_and_authors_entity` (`bookId` INTEGER NOT NULL, `authorId` INTEGER NOT NULL, PRIMARY KEY(`bookId`, `authorId`))");
        // The composite key already speeds up lookups that start with bookId. This extra
        // non-unique index on authorId serves lookups by author alone, which the key order cannot.
        // SQLite drops it automatically with its table.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_books_and_authors_entity_authorId` ON `books_and_authors_entity` (`authorId`)");
        // Same pair layout as books_and_authors_entity but in a separate table, so pairs stored in
        // one never show up when querying the other.
        db.execSQL("CREATE TABLE IF NOT EXISTS `school_books_and_authors_entity` (`bookId` INTEGER NOT NULL, `authorId` INTEGER NOT NULL, PRIMARY KEY(`bookId`, `authorId`))");
        // Author-side index for the school link table, for the same reason as
        // index_books_and_authors_entity_authorId. Its name must match the name listed in
        // onValidateSchema exactly.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_school_books_and_authors_entity_authorId` ON `school_books_and_authors_entity` (`authorId`)");
        // 50 columns with a two-column key, clientSubscription_subscriptionId plus
        // subscription_id; a row is a duplicate only when both values match. Date-like values
        // appear twice, as TEXT ...DateTime and INTEGER ...Timestamp. Among clientSubscription_
        // columns only the two showModalCard ones allow NULL. Among subscription_ columns, the
        // billing period, price, trial days and style option logos are nullable, as are
        // availableCoins and clientOfferTitle.
        db.execSQL("CREATE TABLE IF NOT EXISTS `subscriptions_entity` (`clientSubscription_subscriptionId` INTEGER NOT NULL, `clientSubscription_id` INTEGER NOT NULL, `clientSubscription_activeBeforeDateTime` TEXT NOT NULL, `clientSubscription_activeBeforeTimestamp` INTEGER NOT NULL, `clientSubscription_cancelledDateTime` TEXT NOT NULL, `clientSubscription_cancelledTimestamp` INTEGER NOT NULL, `clientSubscription_createdDateTime` TEXT NOT NULL, `clientSubscription_createdTimestamp` INTEGER NOT NULL, `clientSubscription_trialEndDateTime` TEXT NOT NULL, `clientSubscription_trialEndTimestamp` INTEGER NOT NULL, `clientSubscription_trialStartDateTime` TEXT NOT NULL, `clientSubscription_trialStartTimestamp` INTEGER NOT NULL, `clientSubscription_showModalCardDateTime` TEXT, `clientSubscription_showModalCardTimestamp` INTEGER, `clientSubscription_billingType_id` TEXT NOT NULL, `clientSubscription_billingType_name` TEXT NOT NULL, `clientSubscription_billingType_text` TEXT NOT NULL, `clientSubscription_status_id` TEXT NOT NULL, `clientSubscription_status_description` TEXT NOT NULL, `clientSubscription_status_text` TEXT NOT NULL, `clientSubscription_styleOptions_isShowTarifficationDate` INTEGER NOT NULL, `clientSubscription_styleOptions_isShowUnsubscribeButton` INTEGER NOT NULL, `clientSubscription_styleOptions_paymentsLabel` TEXT NOT NULL, `clientSubscription_styleOptions_isShowRetryTarifficationButton` INTEGER NOT NULL, `clientSubscription_styleOptions_isShowChangeBillingTypeButton` INTEGER NOT NULL, `clientSubscription_styleOptions_isShowResumeButton` INTEGER NOT NULL, `subscription_id` INTEGER NOT NULL, `subscription_catalogs` TEXT NOT NULL, `subscription_billingTypes` TEXT NOT NULL, `subscription_description` TEXT NOT NULL, `subscription_name` TEXT NOT NULL, `subscription_terms` TEXT NOT NULL, `subscription_shortDescription` TEXT NOT NULL, `subscription_availableCoins` INTEGER, `subscription_isArchive` INTEGER NOT NULL, `subscription_clientOfferTitle` TEXT, `subscription_restriction` TEXT NOT NULL, `subscription_isPremium` INTEGER NOT NULL, `subscription_billingPeriod_id` TEXT, `subscription_billingPeriod_name` TEXT, `subscription_billingPeriod_text` TEXT, `subscription_price_symbol` TEXT, `subscription_price_text` TEXT, `subscription_price_value` REAL, `subscription_trialDays_text` TEXT, `subscription_trialDays_value` INTEGER, `subscription_styleOptions_headLogoUrlThemeLight` TEXT, `subscription_styleOptions_headLogoUrlThemeDark` TEXT, `subscription_styleOptions_headLeftLogoUrlThemeLight` TEXT, `subscription_styleOptions_headLeftLogoUrlThemeDark` TEXT, PRIMARY KEY(`clientSubscription_subscriptionId`, `subscription_id`))");
        // One author name per id, required. Nothing ties these rows to the link tables at the
        // SQLite level, so deleting an author leaves any link rows that reference its id in place.
        db.execSQL("CREATE TABLE IF NOT EXISTS `books_author_entity` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Like books_author_entity with an extra required INTEGER count column; a row cannot be
        // inserted without a count value.
        db.execSQL("CREATE TABLE IF NOT EXISTS `school_books_author_entity` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `count` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Keyed by fileName, so each file name appears at most once. Adding a second book with the
        // same fileName conflicts with the existing row unless the insert replaces it. All six
        // columns are required TEXT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_books_entity` (`fileName` TEXT NOT NULL, `format` TEXT NOT NULL, `userData` TEXT NOT NULL, `title` TEXT NOT NULL, `author` TEXT NOT NULL, `coverState` TEXT NOT NULL, PRIMARY KEY(`fileName`))");
        // Reading position stored per fileName, using the same key column name as
        // user_books_entity but with no foreign key. Deleting a user book row therefore leaves its
        // position row behind unless a DAO deletes both. readProgress is REAL; rootIndex, offset
        // and updatedTime are INTEGER.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_book_epub_positions_entity` (`fileName` TEXT NOT NULL, `readProgress` REAL NOT NULL, `rootIndex` INTEGER NOT NULL, `offset` INTEGER NOT NULL, `updatedTime` INTEGER NOT NULL, PRIMARY KEY(`fileName`))");
        // PDF variant of the per-file position table. It keeps a single INTEGER page where the
        // EPUB table keeps rootIndex and offset, and it is keyed the same way by fileName.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_book_pdf_positions_entity` (`fileName` TEXT NOT NULL, `readProgress` REAL NOT NULL, `page` INTEGER NOT NULL, `updatedTime` INTEGER NOT NULL, PRIMARY KEY(`fileName`))");
        // The key is (bookId, text, rootIndex, offset); id is an ordinary NOT NULL column, so two
        // rows may share an id. Saving the same text at the same rootIndex and offset of the same
        // book again hits the existing row instead of adding a second one. modificationState and
        // isSync are stored beside updateTimeStamp in each row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `wish_quote_entity` (`id` INTEGER NOT NULL, `bookId` INTEGER NOT NULL, `text` TEXT NOT NULL, `updateTimeStamp` INTEGER NOT NULL, `modificationState` TEXT NOT NULL, `isSync` INTEGER NOT NULL, `rootIndex` INTEGER NOT NULL, `offset` INTEGER NOT NULL, PRIMARY KEY(`bookId`, `text`, `rootIndex`, `offset`))");
        // Author names for the quote feature, one per id, kept apart from books_author_entity so
        // clearing or replacing one list does not touch the other.
        db.execSQL("CREATE TABLE IF NOT EXISTS `wish_quote_authors_entity` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Book details for quotes, one row per bookId. The title column is named bookTitle, unlike
        // title in the other content tables, and queries against this table must use that name.
        db.execSQL("CREATE TABLE IF NOT EXISTS `wish_quote_books_entity` (`bookId` INTEGER NOT NULL, `bookTitle` TEXT NOT NULL, `contentType` TEXT NOT NULL, `catalogId` INTEGER NOT NULL, `imageUrl_extraSmall` TEXT NOT NULL, `imageUrl_small` TEXT NOT NULL, `imageUrl_middle` TEXT NOT NULL, `imageUrl_large` TEXT NOT NULL, `imageUrl_extraLarge` TEXT NOT NULL, PRIMARY KEY(`bookId`))");
        // Pair table between quote books and quote authors, with the same composite-key rule as
        // the other link tables: a given (bookId, authorId) pair is stored once.
        db.execSQL("CREATE TABLE IF NOT EXISTS `wish_quote_books_and_authors_entity` (`bookId` INTEGER NOT NULL, `authorId` INTEGER NOT NULL, PRIMARY KEY(`bookId`, `authorId`))");
        // Author-side index for the quote link table. Without it, finding books by authorId alone
        // would scan the table, because the primary key starts with bookId.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_wish_quote_books_and_authors_entity_authorId` ON `wish_quote_books_and_authors_entity` (`authorId`)");
        // rowId is an AUTOINCREMENT key: inserting NULL for it makes SQLite assign a value larger
        // than any it has handed out for this table, and values of deleted rows are not reused.
        // All five content id columns are nullable, so a row can fill in any subset of them.
        db.execSQL("CREATE TABLE IF NOT EXISTS `content_relations_entity` (`rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `textBookId` INTEGER, `audioBookId` INTEGER, `pressId` INTEGER, `summaryId` INTEGER, `comicsId` INTEGER)");
        // One updatedTime per contentId; writing again for the same contentId conflicts with, or
        // replaces, the earlier row instead of adding a second one.
        db.execSQL("CREATE TABLE IF NOT EXISTS `metadata_content_entity` (`contentId` INTEGER NOT NULL, `updatedTime` INTEGER NOT NULL, PRIMARY KEY(`contentId`))");
        // 29 columns keyed by id. Lists such as sequences, genres, authors, badges, relations,
        // tags, quotations and translators are each stored as one NOT NULL TEXT value, so they
        // must be turned into a string before writing. Only language_id and language_name accept
        // NULL. readSeconds and writtenYear are required INTEGERs.
        db.execSQL("CREATE TABLE IF NOT EXISTS `text_multi_card_entity` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `contentType` TEXT NOT NULL, `fileType` TEXT NOT NULL, `catalogId` INTEGER NOT NULL, `stars` REAL NOT NULL, `annotation` TEXT NOT NULL, `sequences` TEXT NOT NULL, `genres` TEXT NOT NULL, `authors` TEXT NOT NULL, `badges` TEXT NOT NULL, `relations` TEXT NOT NULL, `isAdult` INTEGER NOT NULL, `readSeconds` INTEGER NOT NULL, `writtenYear` INTEGER NOT NULL, `originalTitle` TEXT NOT NULL, `isbn` TEXT NOT NULL, `publishers` TEXT NOT NULL, `tags` TEXT NOT NULL, `quotations` TEXT NOT NULL, `translators` TEXT NOT NULL, `releaseLabel` TEXT NOT NULL, `imageUrl_extraSmall` TEXT NOT NULL, `imageUrl_small` TEXT NOT NULL, `imageUrl_middle` TEXT NOT NULL, `imageUrl_large` TEXT NOT NULL, `imageUrl_extraLarge` TEXT NOT NULL, `language_id` INTEGER, `language_name` TEXT, PRIMARY KEY(`id`))");
        // Same layout as text_multi_card_entity without the sequences column, giving 28 columns.
        // Code that writes one table's shape into the other must leave sequences out.
        db.execSQL("CREATE TABLE IF NOT EXISTS `comics_multi_card_entity` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `contentType` TEXT NOT NULL, `fileType` TEXT NOT NULL, `catalogId` INTEGER NOT NULL, `stars` REAL NOT NULL, `annotation` TEXT NOT NULL, `genres` TEXT NOT NULL, `authors` TEXT NOT NULL, `badges` TEXT NOT NULL, `relations` TEXT NOT NULL, `isAdult` INTEGER NOT NULL, `readSeconds` INTEGER NOT NULL, `writtenYear` INTEGER NOT NULL, `originalTitle` TEXT NOT NULL, `isbn` TEXT NOT NULL, `publishers` TEXT NOT NULL, `tags` TEXT NOT NULL, `quotations` TEXT NOT NULL, `translators` TEXT NOT NULL, `releaseLabel` TEXT NOT NULL, `imageUrl_extraSmall` TEXT NOT NULL, `imageUrl_small` TEXT NOT NULL, `imageUrl_middle` TEXT NOT NULL, `imageUrl_large` TEXT NOT NULL, `imageUrl_extraLarge` TEXT NOT NULL, `language_id` INTEGER, `language_name` TEXT, PRIMARY KEY(`id`))");
        // Audio layout: audioSeconds takes the place of readSeconds and a required readers column
        // is added, giving 30 columns. language_id and language_name remain the only nullable
        // columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `audio_multi_card_entity` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `contentType` TEXT NOT NULL, `fileType` TEXT NOT NULL, `catalogId` INTEGER NOT NULL, `stars` REAL NOT NULL, `annotation` TEXT NOT NULL, `sequences` TEXT NOT NULL, `genres` TEXT NOT NULL, `authors` TEXT NOT NULL, `badges` TEXT NOT NULL, `relations` TEXT NOT NULL, `isAdult` INTEGER NOT NULL, `audioSeconds` INTEGER NOT NULL, `writtenYear` INTEGER NOT NULL, `originalTitle` TEXT NOT NULL, `isbn` TEXT NOT NULL, `publishers` TEXT NOT NULL, `tags` TEXT NOT NULL, `quotations` TEXT NOT NULL, `translators` TEXT NOT NULL, `readers` TEXT NOT NULL, `releaseLabel` TEXT NOT NULL, `imageUrl_extraSmall` TEXT NOT NULL, `imageUrl_small` TEXT NOT NULL, `imageUrl_middle` TEXT NOT NULL, `imageUrl_large` TEXT NOT NULL, `imageUrl_extraLarge` TEXT NOT NULL, `language_id` INTEGER, `language_name` TEXT, PRIMARY KEY(`id`))");
        // Smallest of the card tables at 22 columns. It uses publishedYear instead of writtenYear,
        // has no tags, quotations, translators, releaseLabel or language columns, and every column
        // is NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `press_multi_card_entity` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `contentType` TEXT NOT NULL, `fileType` TEXT NOT NULL, `catalogId` INTEGER NOT NULL, `stars` REAL NOT NULL, `annotation` TEXT NOT NULL, `sequences` TEXT NOT NULL, `genres` TEXT NOT NULL, `authors` TEXT NOT NULL, `badges` TEXT NOT NULL, `relations` TEXT NOT NULL, `isAdult` INTEGER NOT NULL, `publishedYear` INTEGER NOT NULL, `originalTitle` TEXT NOT NULL, `isbn` TEXT NOT NULL, `publishers` TEXT NOT NULL, `imageUrl_extraSmall` TEXT NOT NULL, `imageUrl_small` TEXT NOT NULL, `imageUrl_middle` TEXT NOT NULL, `imageUrl_large` TEXT NOT NULL, `imageUrl_extraLarge` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // 24 columns. Alongside readSeconds it keeps relatedReadSeconds and relatedAudioSeconds
        // plus an authorAnnotation. It has no writtenYear, isbn, publishers or language columns,
        // and none of its columns accept NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `summary_multi_card_entity` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `contentType` TEXT NOT NULL, `fileType` TEXT NOT NULL, `catalogId` INTEGER NOT NULL, `stars` REAL NOT NULL, `annotation` TEXT NOT NULL, `sequences` TEXT NOT NULL, `genres` TEXT NOT NULL, `authors` TEXT NOT NULL, `badges` TEXT NOT NULL, `relations` TEXT NOT NULL, `isAdult` INTEGER NOT NULL, `readSeconds` INTEGER NOT NULL, `relatedReadSeconds` INTEGER NOT NULL, `relatedAudioSeconds` INTEGER NOT NULL, `authorAnnotation` TEXT NOT NULL, `tags` TEXT NOT NULL, `releaseLabel` TEXT NOT NULL, `imageUrl_extraSmall` TEXT NOT NULL, `imageUrl_small` TEXT NOT NULL, `imageUrl_middle` TEXT NOT NULL, `imageUrl_large` TEXT NOT NULL, `imageUrl_extraLarge` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // A single TEXT links value per contentId; storing new links for a contentId that already
        // has a row needs a replace or an update, not a plain insert.
        db.execSQL("CREATE TABLE IF NOT EXISTS `audio_content_links_entity` (`contentId` INTEGER NOT NULL, `links` TEXT NOT NULL, PRIMARY KEY(`contentId`))");
        // Same auto-increment relation layout as content_relations_entity but with only three
        // nullable id columns: textBookId, audioBookId and comicsId.
        db.execSQL("CREATE TABLE IF NOT EXISTS `kids_content_relations_entity` (`rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `textBookId` INTEGER, `audioBookId` INTEGER, `comicsId` INTEGER)");
        // Separate updatedTime table for the kids content set, with the same one-row-per-contentId
        // rule as metadata_content_entity.
        db.execSQL("CREATE TABLE IF NOT EXISTS `kids_metadata_content_entity` (`contentId` INTEGER NOT NULL, `updatedTime` INTEGER NOT NULL, PRIMARY KEY(`contentId`))");
        // Like text_multi_card_entity but with a required INTEGER minAge in place of isAdult and
        // without releaseLabel, giving 28 columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `kids_text_multi_card_entity` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `contentType` TEXT NOT NULL, `fileType` TEXT NOT NULL, `catalogId` INTEGER NOT NULL, `stars` REAL NOT NULL, `annotation` TEXT NOT NULL, `sequences` TEXT NOT NULL, `genres` TEXT NOT NULL, `authors` TEXT NOT NULL, `badges` TEXT NOT NULL, `relations` TEXT NOT NULL, `minAge` INTEGER NOT NULL, `readSeconds` INTEGER NOT NULL, `writtenYear` INTEGER NOT NULL, `originalTitle` TEXT NOT NULL, `isbn` TEXT NOT NULL, `publishers` TEXT NOT NULL, `tags` TEXT NOT NULL, `quotations` TEXT NOT NULL, `translators` TEXT NOT NULL, `imageUrl_extraSmall` TEXT NOT NULL, `imageUrl_small` TEXT NOT NULL, `imageUrl_middle` TEXT NOT NULL, `imageUrl_large` TEXT NOT NULL, `imageUrl_extraLarge` TEXT NOT NULL, `language_id` INTEGER, `language_name` TEXT, PRIMARY KEY(`id`))");
        // Kids audio cards: the audio layout with minAge in place of isAdult and without
        // releaseLabel, giving 29 columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `kids_audio_multi_card_entity` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `contentType` TEXT NOT NULL, `fileType` TEXT NOT NULL, `catalogId` INTEGER NOT NULL, `stars` REAL NOT NULL, `annotation` TEXT NOT NULL, `sequences` TEXT NOT NULL, `genres` TEXT NOT NULL, `authors` TEXT NOT NULL, `badges` TEXT NOT NULL, `relations` TEXT NOT NULL, `minAge` INTEGER NOT NULL, `audioSeconds` INTEGER NOT NULL, `writtenYear` INTEGER NOT NULL, `originalTitle` TEXT NOT NULL, `isbn` TEXT NOT NULL, `publishers` TEXT NOT NULL, `tags` TEXT NOT NULL, `quotations` TEXT NOT NULL, `translators` TEXT NOT NULL, `readers` TEXT NOT NULL, `imageUrl_extraSmall` TEXT NOT NULL, `imageUrl_small` TEXT NOT NULL, `imageUrl_middle` TEXT NOT NULL, `imageUrl_large` TEXT NOT NULL, `imageUrl_extraLarge` TEXT NOT NULL, `language_id` INTEGER, `language_name` TEXT, PRIMARY KEY(`id`))");
        // Kids counterpart of audio_content_links_entity, holding one TEXT links value per
        // contentId.
        db.execSQL("CREATE TABLE IF NOT EXISTS `kids_audio_content_links_entity` (`contentId` INTEGER NOT NULL, `links` TEXT NOT NULL, PRIMARY KEY(`contentId`))");
        // Key (userId, contentId, isFull), so one user and one content item may have one row per
        // distinct isFull value. For example, isFull 0 and isFull 1 can coexist for the same
        // userId and contentId. userId is TEXT while contentId is INTEGER.
        db.execSQL("CREATE TABLE IF NOT EXISTS `epub_positions_entity` (`userId` TEXT NOT NULL, `contentId` INTEGER NOT NULL, `readProgress` REAL NOT NULL, `rootIndex` INTEGER NOT NULL, `offset` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `isFull` INTEGER NOT NULL, PRIMARY KEY(`userId`, `contentId`, `isFull`))");
        // PDF positions with the same three-part key as epub_positions_entity, and a page number
        // in place of rootIndex and offset.
        db.execSQL("CREATE TABLE IF NOT EXISTS `pdf_positions_entity` (`userId` TEXT NOT NULL, `contentId` INTEGER NOT NULL, `readProgress` REAL NOT NULL, `page` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `isFull` INTEGER NOT NULL, PRIMARY KEY(`userId`, `contentId`, `isFull`))");
        // Kids comics cards: the comics layout with minAge in place of isAdult and without
        // releaseLabel, giving 27 columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `kids_comics_multi_card_entity` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `contentType` TEXT NOT NULL, `fileType` TEXT NOT NULL, `catalogId` INTEGER NOT NULL, `stars` REAL NOT NULL, `annotation` TEXT NOT NULL, `genres` TEXT NOT NULL, `authors` TEXT NOT NULL, `badges` TEXT NOT NULL, `relations` TEXT NOT NULL, `minAge` INTEGER NOT NULL, `readSeconds` INTEGER NOT NULL, `writtenYear` INTEGER NOT NULL, `originalTitle` TEXT NOT NULL, `isbn` TEXT NOT NULL, `publishers` TEXT NOT NULL, `tags` TEXT NOT NULL, `quotations` TEXT NOT NULL, `translators` TEXT NOT NULL, `imageUrl_extraSmall` TEXT NOT NULL, `imageUrl_small` TEXT NOT NULL, `imageUrl_middle` TEXT NOT NULL, `imageUrl_large` TEXT NOT NULL, `imageUrl_extraLarge` TEXT NOT NULL, `language_id` INTEGER, `language_name` TEXT, PRIMARY KEY(`id`))");
        // Audio playback position keyed like the other position tables. fileId and offset are both
        // required, so a position always names a file within the content.
        db.execSQL("CREATE TABLE IF NOT EXISTS `content_audio_positions_entity` (`userId` TEXT NOT NULL, `contentId` INTEGER NOT NULL, `fileId` INTEGER NOT NULL, `offset` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `isFull` INTEGER NOT NULL, PRIMARY KEY(`userId`, `contentId`, `isFull`))");
        // School content position with the same (userId, contentId, isFull) key. It stores
        // readProgress and rootIndex but, unlike epub_positions_entity, no offset.
        db.execSQL("CREATE TABLE IF NOT EXISTS `school_content_positions_entity` (`userId` TEXT NOT NULL, `contentId` INTEGER NOT NULL, `readProgress` REAL NOT NULL, `rootIndex` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `isFull` INTEGER NOT NULL, PRIMARY KEY(`userId`, `contentId`, `isFull`))");
        // Plain string key-value store: one required TEXT value per TEXT key. Setting an existing
        // key again conflicts unless the write replaces the row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `child_mode_settings_entity` (`key` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`key`))");
        // The key is (contentId, rootIndex, subRootIndex); id is not part of it. At most one
        // bookmark can exist per location in a content item, however many different ids are used.
        db.execSQL("CREATE TABLE IF NOT EXISTS `epub_bookmarks_entity` (`id` INTEGER NOT NULL, `contentId` INTEGER NOT NULL, `chapterName` TEXT NOT NULL, `rootIndex` INTEGER NOT NULL, `subRootIndex` INTEGER NOT NULL, `text` TEXT NOT NULL, `isSync` INTEGER NOT NULL, `updateTimeStamp` INTEGER NOT NULL, `modificationState` TEXT NOT NULL, PRIMARY KEY(`contentId`, `rootIndex`, `subRootIndex`))");
        // One temporaryTimeSpend counter per clientId; the value is a required INTEGER.
        db.execSQL("CREATE TABLE IF NOT EXISTS `statistic_time_entity` (`clientId` TEXT NOT NULL, `temporaryTimeSpend` INTEGER NOT NULL, PRIMARY KEY(`clientId`))");
        // Single-column table: a row's only data is that its id is present, and inserting an id
        // twice conflicts on the key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `purchased_content_entity` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // One rating per contentId, with the time it was last updated; both values are required
        // INTEGERs.
        db.execSQL("CREATE TABLE IF NOT EXISTS `book_rating_entity` (`contentId` INTEGER NOT NULL, `rating` INTEGER NOT NULL, `updatedTime` INTEGER NOT NULL, PRIMARY KEY(`contentId`))");
        // Keyed by bookId alone, so each book keeps at most one error row; a newer error for the
        // same book must replace the old one. The snake_case column names error_text and
        // created_at differ from the camelCase used elsewhere, and queries must spell them
        // exactly.
        db.execSQL("CREATE TABLE IF NOT EXISTS `reader_errors_entity` (`bookId` INTEGER NOT NULL, `error_text` TEXT NOT NULL, `created_at` INTEGER NOT NULL, PRIMARY KEY(`bookId`))");
        // Room's bookkeeping table. It is not an entity table, so it is left out of dropAllTables,
        // onValidateSchema, the invalidation tracker list and clearAllTables, and its hash
        // survives a clear.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Writes the identity hash under a fixed row id. INSERT OR REPLACE keeps one row there
        // even when createAllTables runs more than once. The value must equal the first hash
        // string passed to RoomOpenHelper, or the next open of this file fails the identity check.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'bbb52eda47b80a1df9414833896b1802')");
      }

      // Used for destructive migration: drops every entity table and then notifies callbacks. The
      // helper follows it with createAllTables, so the schema comes back but all rows are lost.
      // room_master_table is not dropped because createAllTables overwrites its row anyway.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // No table declares a foreign key, so the drop order cannot make a DROP fail. IF EXISTS
        // lets a drop of a table that was never created pass silently. The three authorId indexes
        // go with their tables, so no DROP INDEX is needed.
        db.execSQL("DROP TABLE IF EXISTS `auth_entity`");
        db.execSQL("DROP TABLE IF EXISTS `base_content_entity`");
        db.execSQL("DROP TABLE IF EXISTS `base_school_book_entity`");
        db.execSQL("DROP TABLE IF EXISTS `books_and_authors_entity`");
        db.execSQL("DROP TABLE IF EXISTS `school_books_and_authors_entity`");
        db.execSQL("DROP TABLE IF EXISTS `subscriptions_entity`");
        db.execSQL("DROP TABLE IF EXISTS `books_author_entity`");
        db.execSQL("DROP TABLE IF EXISTS `school_books_author_entity`");
        db.execSQL("DROP TABLE IF EXISTS `user_books_entity`");
        db.execSQL("DROP TABLE IF EXISTS `user_book_epub_positions_entity`");
        db.execSQL("DROP TABLE IF EXISTS `user_book_pdf_positions_entity`");
        db.execSQL("DROP TABLE IF EXISTS `wish_quote_entity`");
        db.execSQL("DROP TABLE IF EXISTS `wish_quote_authors_entity`");
        db.execSQL("DROP TABLE IF EXISTS `wish_quote_books_entity`");
        db.execSQL("DROP TABLE IF EXISTS `wish_quote_books_and_authors_entity`");
        db.execSQL("DROP TABLE IF EXISTS `content_relations_entity`");
        db.execSQL("DROP TABLE IF EXISTS `metadata_content_entity`");
        db.execSQL("DROP TABLE IF EXISTS `text_multi_card_entity`");
        db.execSQL("DROP TABLE IF EXISTS `comics_multi_card_entity`");
        db.execSQL("DROP TABLE IF EXISTS `audio_multi_card_entity`");
        db.execSQL("DROP TABLE IF EXISTS `press_multi_card_entity`");
        db.execSQL("DROP TABLE IF EXISTS `summary_multi_card_entity`");
        db.execSQL("DROP TABLE IF EXISTS `audio_content_links_entity`");
        db.execSQL("DROP TABLE IF EXISTS `kids_content_relations_entity`");
        db.execSQL("DROP TABLE IF EXISTS `kids_metadata_content_entity`");
        db.execSQL("DROP TABLE IF EXISTS `kids_text_multi_card_entity`");
        db.execSQL("DROP TABLE IF EXISTS `kids_audio_multi_card_entity`");
        db.execSQL("DROP TABLE IF EXISTS `kids_audio_content_links_entity`");
        db.execSQL("DROP TABLE IF EXISTS `epub_positions_entity`");
        db.execSQL("DROP TABLE IF EXISTS `pdf_positions_entity`");
        db.execSQL("DROP TABLE IF EXISTS `kids_comics_multi_card_entity`");
        db.execSQL("DROP TABLE IF EXISTS `content_audio_positions_entity`");
        db.execSQL("DROP TABLE IF EXISTS `school_content_positions_entity`");
        db.execSQL("DROP TABLE IF EXISTS `child_mode_settings_entity`");
        db.execSQL("DROP TABLE IF EXISTS `epub_bookmarks_entity`");
        db.execSQL("DROP TABLE IF EXISTS `statistic_time_entity`");
        db.execSQL("DROP TABLE IF EXISTS `purchased_content_entity`");
        db.execSQL("DROP TABLE IF EXISTS `book_rating_entity`");
        db.execSQL("DROP TABLE IF EXISTS `reader_errors_entity`");
        // mCallbacks holds the callbacks registered on the database builder. The null check covers
        // the case where no list was set, so a destructive migration still completes with no
        // callbacks.
        if (mCallbacks != null) {
          // The size is read once before looping; callbacks run in registration order, after all
          // tables are already gone.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Each callback's onDestructiveMigration runs while the tables are absent. A callback
            // that queries an entity table here would fail, because createAllTables has not yet
            // run again.
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Called after createAllTables when the file is new. It only forwards to builder callbacks,
      // which therefore see every table already created and can insert starting rows.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Same null guard as in dropAllTables: a database built without callbacks skips the loop
        // and onCreate adds nothing.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Runs on every open, after creation or migration has finished. The order inside matters:
      // the database handle is stored first, the invalidation tracker is set up on it next, and
      // only then are callbacks told the database is open.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Stores the open handle in the shared RoomDatabase field. The invalidation tracker and
        // later DAO work go through it, so it must be set before internalInitInvalidationTracker
        // runs.
        mDatabase = db;
        // Prepares the invalidation tracker on this connection so that later writes to the tables
        // listed in createInvalidationTracker can be reported to observers.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Builder callbacks receive onOpen last, when the handle and tracker are already in
            // place.
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Runs before any migration step. It removes Room's FTS sync triggers so a migration can
      // change tables without those triggers firing during the change.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Takes no action after migrations, so whatever a migration does must already leave each
      // table exactly in the shape onValidateSchema expects.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Checks the tables one by one in a fixed order and returns at the first mismatch with a
      // failed result. The message names the table, its entity class, and both the expected and
      // found descriptions. Each check builds a TableInfo from columns, foreign keys and indices
      // and reads the live table with TableInfo.read. The two are compared with equals. A table
      // missing from the file reads back with no columns and so fails. A valid result comes only
      // after every table has matched.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // auth_entity: 14 columns, and the map capacity of 14 matches that count. Column arguments
        // are the name, the declared type, whether it is NOT NULL, the primary key position, and a
        // default value. The default is null here because no DEFAULT clause appears in the CREATE
        // statement.
        final HashMap<String, TableInfo.Column> _columnsAuthEntity = new HashMap<String, TableInfo.Column>(14);
        // A key position of 1 marks msisdn as the first and only primary key column, matching
        // PRIMARY KEY(`msisdn`). Position 0 on every other column means it is not part of the key.
        _columnsAuthEntity.put("msisdn", new TableInfo.Column("msisdn", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthEntity.put("accessToken", new TableInfo.Column("accessToken", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthEntity.put("infoMessage", new TableInfo.Column("infoMessage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthEntity.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthEntity.put("appsFlayerId", new TableInfo.Column("appsFlayerId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthEntity.put("isMtsClient", new TableInfo.Column("isMtsClient", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthEntity.put("operatorId", new TableInfo.Column("operatorId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthEntity.put("numberType", new TableInfo.Column("numberType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The NOT NULL flag is false here. If a migration declared ssoToken NOT NULL, the table
        // would read back with true and validation would fail, even though the column name and
        // type still match.
        _columnsAuthEntity.put("ssoToken", new TableInfo.Column("ssoToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthEntity.put("ssoExpiresAt", new TableInfo.Column("ssoExpiresAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthEntity.put("idToken", new TableInfo.Column("idToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthEntity.put("isForeign", new TableInfo.Column("isForeign", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthEntity.put("premium_link", new TableInfo.Column("premium_link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthEntity.put("premium_isShowPremiumBanner", new TableInfo.Column("premium_isShowPremiumBanner", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets state that this table should have no foreign keys and no indices. An index
        // added to auth_entity by some migration would appear in the read-back TableInfo and make
        // the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAuthEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAuthEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAuthEntity = new TableInfo("auth_entity", _columnsAuthEntity, _foreignKeysAuthEntity, _indicesAuthEntity);
        final TableInfo _existingAuthEntity = TableInfo.read(db, "auth_entity");
        // equals compares the table name, column map, foreign keys and indices together. A single
        // differing column flag is enough to fail.
        if (!_infoAuthEntity.equals(_existingAuthEntity)) {
          // Returning here stops the whole validation, so tables after auth_entity are not
          // inspected in this run and only the first mismatch is reported.
          return new RoomOpenHelper.ValidationResult(false, "auth_entity(ru.telvolin.books.room.entities.settings.AuthEntity).\n"
                  + " Expected:\n" + _infoAuthEntity + "\n"
                  + " Found:\n" + _existingAuthEntity);
        }
        // base_content_entity: 11 columns. Position 1 belongs to the TEXT column key, while id has
        // position 0, confirming that id is an ordinary column in this table.
        final HashMap<String, TableInfo.Column> _columnsBaseContentEntity = new HashMap<String, TableInfo.Column>(11);
        _columnsBaseContentEntity.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBaseContentEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBaseContentEntity.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBaseContentEntity.put("catalogId", new TableInfo.Column("catalogId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBaseContentEntity.put("contentType", new TableInfo.Column("contentType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBaseContentEntity.put("fileType", new TableInfo.Column("fileType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBaseContentEntity.put("imageUrl_extraSmall", new TableInfo.Column("imageUrl_extraSmall", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBaseContentEntity.put("imageUrl_small", new TableInfo.Column("imageUrl_small", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBaseContentEntity.put("imageUrl_middle", new TableInfo.Column("imageUrl_middle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBaseContentEntity.put("imageUrl_large", new TableInfo.Column("imageUrl_large", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBaseContentEntity.put("imageUrl_extraLarge", new TableInfo.Column("imageUrl_extraLarge", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBaseContentEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBaseContentEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBaseContentEntity = new TableInfo("base_content_entity", _columnsBaseContentEntity, _foreignKeysBaseContentEntity, _indicesBaseContentEntity);
        // Reads the existing base_content_entity. If it still carried an older primary key on id,
        // the key positions would differ and the check would fail here.
        final TableInfo _existingBaseContentEntity = TableInfo.read(db, "base_content_entity");
        if (!_infoBaseContentEntity.equals(_existingBaseContentEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "base_content_entity(ru.telvolin.books.room.entities.settings.current.book.BaseContentEntity).\n"
                  + " Expected:\n" + _infoBaseContentEntity + "\n"
                  + " Found:\n" + _existingBaseContentEntity);
        }
        // base_school_book_entity: six columns, keyed on the TEXT key column like
        // base_content_entity, with three required INTEGER columns after title.
        final HashMap<String, TableInfo.Column> _columnsBaseSchoolBookEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsBaseSchoolBookEntity.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBaseSchoolBookEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBaseSchoolBookEntity.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBaseSchoolBookEntity.put("isByPurchase", new TableInfo.Column("isByPurchase", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBaseSchoolBookEntity.put("isBySubscription", new TableInfo.Column("isBySubscription", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBaseSchoolBookEntity.put("hasPreview", new TableInfo.Column("hasPreview", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBaseSchoolBookEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBaseSchoolBookEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBaseSchoolBookEntity = new TableInfo("base_school_book_entity", _columnsBaseSchoolBookEntity, _foreignKeysBaseSchoolBookEntity, _indicesBaseSchoolBookEntity);
        final TableInfo _existingBaseSchoolBookEntity = TableInfo.read(db, "base_school_book_entity");
        if (!_infoBaseSchoolBookEntity.equals(_existingBaseSchoolBookEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "base_school_book_entity(ru.telvolin.books.room.entities.settings.current.schoolbook.BaseSchoolBookEntity).\n"
                  + " Expected:\n" + _infoBaseSchoolBookEntity + "\n"
                  + " Found:\n" + _existingBaseSchoolBookEntity);
        }
        // Composite key check: bookId holds position 1 and authorId position 2, following the
        // order in PRIMARY KEY(`bookId`, `authorId`). Swapping the positions would describe a
        // different key and fail against a table built by createAllTables.
        final HashMap<String, TableInfo.Column> _columnsBooksAndAuthorsEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsBooksAndAuthorsEntity.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooksAndAuthorsEntity.put("authorId", new TableInfo.Column("authorId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBooksAndAuthorsEntity = new HashSet<TableInfo.ForeignKey>(0);
        // Capacity 1, because exactly one index is expected on this table.
        final HashSet<TableInfo.Index> _indicesBooksAndAuthorsEntity = new HashSet<TableInfo.Index>(1);
        // Expected index: its name, false for non-unique, the single column authorId, and ASC
        // order. The name must equal the one in the CREATE INDEX statement, since an index under
        // any other name reads back as a different index.
        _indicesBooksAndAuthorsEntity.add(new TableInfo.Index("index_books_and_authors_entity_authorId", false, Arrays.asList("authorId"), Arrays.asList("ASC")));
        final TableInfo _infoBooksAndAuthorsEntity = new TableInfo("books_and_authors_entity", _columnsBooksAndAuthorsEntity, _foreignKeysBooksAndAuthorsEntity, _indicesBooksAndAuthorsEntity);
        final TableInfo _existingBooksAndAuthorsEntity = TableInfo.read(db, "books_and_authors_entity");
        if (!_infoBooksAndAuthorsEntity.equals(_existingBooksAndAuthorsEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "books_and_authors_entity(ru.telvolin.books.room.entities.settings.current.book.BookAuthorCrossRef).\n"
                  + " Expected:\n" + _infoBooksAndAuthorsEntity + "\n"
                  + " Found:\n" + _existingBooksAndAuthorsEntity);
        }
        // school_books_and_authors_entity: same two-column key as books_and_authors_entity, with
        // its own authorId index.
        final HashMap<String, TableInfo.Column> _columnsSchoolBooksAndAuthorsEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsSchoolBooksAndAuthorsEntity.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchoolBooksAndAuthorsEntity.put("authorId", new TableInfo.Column("authorId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSchoolBooksAndAuthorsEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSchoolBooksAndAuthorsEntity = new HashSet<TableInfo.Index>(1);
        // The index name differs from the non-school one only by its table part. A copy-paste that
        // kept the other name would fail this table's comparison.
        _indicesSchoolBooksAndAuthorsEntity.add(new TableInfo.Index("index_school_books_and_authors_entity_authorId", false, Arrays.asList("authorId"), Arrays.asList("ASC")));
        final TableInfo _infoSchoolBooksAndAuthorsEntity = new TableInfo("school_books_and_authors_entity", _columnsSchoolBooksAndAuthorsEntity, _foreignKeysSchoolBooksAndAuthorsEntity, _indicesSchoolBooksAndAuthorsEntity);
        final TableInfo _existingSchoolBooksAndAuthorsEntity = TableInfo.read(db, "school_books_and_authors_entity");
        if (!_infoSchoolBooksAndAuthorsEntity.equals(_existingSchoolBooksAndAuthorsEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "school_books_and_authors_entity(ru.telvolin.books.room.entities.settings.current.schoolbook.SchoolBookAuthorCrossRef).\n"
                  + " Expected:\n" + _infoSchoolBooksAndAuthorsEntity + "\n"
                  + " Found:\n" + _existingSchoolBooksAndAuthorsEntity);
        }
        // subscriptions_entity: 50 columns, matching the capacity. The key is split across the two
        // prefix groups: clientSubscription_subscriptionId is position 1 and subscription_id, much
        // further down the map, is position 2.
        final HashMap<String, TableInfo.Column> _columnsSubscriptionsEntity = new HashMap<String, TableInfo.Column>(50);
        _columnsSubscriptionsEntity.put("clientSubscription_subscriptionId", new TableInfo.Column("clientSubscription_subscriptionId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionsEntity.put("clientSubscription_id", new TableInfo.Column("clientSubscription_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionsEntity.put("clientSubscription_activeBeforeDateTime", new TableInfo.Column("clientSubscription_activeBeforeDateTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionsEntity.put("clientSubscription_activeBeforeTimestamp", new TableInfo.Column("clientSubscription_activeBeforeTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionsEntity.put("clientSubscription_cancelledDateTime", new TableInfo.Column("clientSubscription_cancelledDateTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionsEntity.put("clientSubscription_cancelledTimestamp", new TableInfo.Column("clientSubscription_cancelledTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionsEntity.put("clientSubscription_createdDateTime", new TableInfo.Column("clientSubscription_createdDateTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionsEntity.put("clientSubscription_createdTimestamp", new TableInfo.Column("clientSubscription_createdTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionsEntity.put("clientSubscription_trialEndDateTime", new TableInfo.Column("clientSubscription_trialEndDateTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionsEntity.put("clientSubscription_trialEndTimestamp", new TableInfo.Column("clientSubscription_trialEndTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionsEntity.put("clientSubscription_trialStartDateTime", new TableInfo.Column("clientSubscription_trialStartDateTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionsEntity.put("clientSubscription_trialStartTimestamp", new TableInfo.Column("clientSubscription_trialStartTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The two showModalCard columns are the only clientSubscription_ columns with a false NOT
        // NULL flag. This matches the CREATE statement, where they carry no NOT NULL clause.
        _columnsSubscriptionsEntity.put("clientSubscription_showModalCardDateTime", new TableInfo.Column("clientSubscription_showModalCardDateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionsEntity.put("clientSubscription_showModalCardTimestamp", new TableInfo.Column("clientSubscription_showModalCardTimestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionsEntity.put("clientSubscription_billingType_id", new TableInfo.Column("clientSubscription_billingType_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionsEntity.put("clientSubscription_billingType_name", new TableInfo.Column("clientSubscription_billingType_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionsEntity.put("clientSubscription_billingType_text", new TableInfo.Column("clientSubscription_billingType_text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionsEntity.put("clientSubscription_status_id", new TableInfo.Column("clientSubscription_status_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionsEntity.put("clientSubscription_status_description", new TableInfo.Column("clientSubscription_status_description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionsEntity.put("clientSubscription_status_text", new TableInfo.Column("clientSubscription_status_text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionsEntity.put("clientSubscription_styleOptions_isShowTarifficationDate", new TableInfo.Column("clientSubscription_styleOptions_isShowTarifficationDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionsEntity.put("clientSubscription_styleOptions_isShowUnsubscribeButton", new TableInfo.Column("clientSubscription_styleOptions_isShowUnsubscribeButton", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionsEntity.put("clientSubscription_styleOptions_paymentsLabel", new TableInfo.Column("clientSubscription_styleOptions_paymentsLabel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionsEntity.put("clientSubscription_styleOptions_isShowRetryTarifficationButton", new TableInfo.Column("clientSubscription_styleOptions_isShowRetryTarifficationButton", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionsEntity.put("clientSubscription_styleOptions_isShowChangeBillingTypeButton", new TableInfo.Column("clientSubscription_styleOptions_isShowChangeBillingTypeButton", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionsEntity.put("clientSubscription_styleOptions_isShowResumeButton", new TableInfo.Column("clientSubscription_styleOptions_isShowResumeButton", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Key position 2 here pairs with position 1 on clientSubscription_subscriptionId. The
        // position number, not the place in the map, decides the key order.
        _columnsSubscriptionsEntity.put("subscription_id", new TableInfo.Column("subscription_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionsEntity.put("subscription_catalogs", new TableInfo.Column("subscription_catalogs", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionsEntity.put("subscription_billingTypes", new TableInfo.Column("subscription_billingTypes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionsEntity.put("subscription_description", new TableInfo.Column("subscription_description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionsEntity.put("subscription_name", new TableInfo.Column("subscription_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionsEntity.put("subscription_terms", new TableInfo.Column("subscription_terms", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionsEntity.put("subscription_shortDescription", new TableInfo.Column("subscription_shortDescription", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionsEntity.put("subscription_availableCoins", new TableInfo.Column("subscription_availableCoins", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionsEntity.put("subscription_isArchive", new TableInfo.Column("subscription_isArchive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionsEntity.put("subscription_clientOfferTitle", new TableInfo.Column("subscription_clientOfferTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionsEntity.put("subscription_restriction", new TableInfo.Column("subscription_restriction", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionsEntity.put("subscription_isPremium", new TableInfo.Column("subscription_isPremium", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionsEntity.put("subscription_billingPeriod_id", new TableInfo.Column("subscription_billingPeriod_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionsEntity.put("subscription_billingPeriod_name", new TableInfo.Column("subscription_billingPeriod_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionsEntity.put("subscription_billingPeriod_text", new TableInfo.Column("subscription_billingPeriod_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionsEntity.put("subscription_price_symbol", new TableInfo.Column("subscription_price_symbol", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionsEntity.put("subscription_price_text", new TableInfo.Column("subscription_price_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // subscription_price_value is the only REAL column in this table. A migration that
        // declared it with another type would read back with a different type and fail validation.
        _columnsSubscriptionsEntity.put("subscription_price_value", new TableInfo.Column("subscription_price_value", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionsEntity.put("subscription_trialDays_text", new TableInfo.Column("subscription_trialDays_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionsEntity.put("subscription_trialDays_value", new TableInfo.Column("subscription_trialDays_value", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionsEntity.put("subscription_styleOptions_headLogoUrlThemeLight", new TableInfo.Column("subscription_styleOptions_headLogoUrlThemeLight", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionsEntity.put("subscription_styleOptions_headLogoUrlThemeDark", new TableInfo.Column("subscription_styleOptions_headLogoUrlThemeDark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionsEntity.put("subscription_styleOptions_headLeftLogoUrlThemeLight", new TableInfo.Column("subscription_styleOptions_headLeftLogoUrlThemeLight", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionsEntity.put("subscription_styleOptions_headLeftLogoUrlThemeDark", new TableInfo.Column("subscription_styleOptions_headLeftLogoUrlThemeDark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubscriptionsEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSubscriptionsEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSubscriptionsEntity = new TableInfo("subscriptions_entity", _columnsSubscriptionsEntity, _foreignKeysSubscriptionsEntity, _indicesSubscriptionsEntity);
        final TableInfo _existingSubscriptionsEntity = TableInfo.read(db, "subscriptions_entity");
        if (!_infoSubscriptionsEntity.equals(_existingSubscriptionsEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "subscriptions_entity(ru.telvolin.books.room.entities.subscriptions.SubscriptionItemEntity).\n"
                  + " Expected:\n" + _infoSubscriptionsEntity + "\n"
                  + " Found:\n" + _existingSubscriptionsEntity);
        }
        // books_author_entity: two columns, with id as the single key and name required.
        final HashMap<String, TableInfo.Column> _columnsBooksAuthorEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsBooksAuthorEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooksAuthorEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBooksAuthorEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBooksAuthorEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBooksAuthorEntity = new TableInfo("books_author_entity", _columnsBooksAuthorEntity, _foreignKeysBooksAuthorEntity, _indicesBooksAuthorEntity);
        final TableInfo _existingBooksAuthorEntity = TableInfo.read(db, "books_author_entity");
        if (!_infoBooksAuthorEntity.equals(_existingBooksAuthorEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "books_author_entity(ru.telvolin.books.room.entities.settings.current.book.BookAuthorEntity).\n"
                  + " Expected:\n" + _infoBooksAuthorEntity + "\n"
                  + " Found:\n" + _existingBooksAuthorEntity);
        }
        // school_books_author_entity: three columns. The extra count column is required, so a
        // migration adding it to an existing table must give existing rows a value.
        final HashMap<String, TableInfo.Column> _columnsSchoolBooksAuthorEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsSchoolBooksAuthorEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchoolBooksAuthorEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchoolBooksAuthorEntity.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSchoolBooksAuthorEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSchoolBooksAuthorEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSchoolBooksAuthorEntity = new TableInfo("school_books_author_entity", _columnsSchoolBooksAuthorEntity, _foreignKeysSchoolBooksAuthorEntity, _indicesSchoolBooksAuthorEntity);
        final TableInfo _existingSchoolBooksAuthorEntity = TableInfo.read(db, "school_books_author_entity");
        if (!_infoSchoolBooksAuthorEntity.equals(_existingSchoolBooksAuthorEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "school_books_author_entity(ru.telvolin.books.room.entities.settings.current.schoolbook.SchoolBookAuthorEntity).\n"
                  + " Expected:\n" + _infoSchoolBooksAuthorEntity + "\n"
                  + " Found:\n" + _existingSchoolBooksAuthorEntity);
        }
        // user_books_entity: six TEXT columns, all NOT NULL, with fileName as key position 1.
        final HashMap<String, TableInfo.Column> _columnsUserBooksEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsUserBooksEntity.put("fileName", new TableInfo.Column("fileName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBooksEntity.put("format", new TableInfo.Column("format", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBooksEntity.put("userData", new TableInfo.Column("userData", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBooksEntity.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBooksEntity.put("author", new TableInfo.Column("author", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBooksEntity.put("coverState", new TableInfo.Column("coverState", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserBooksEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserBooksEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserBooksEntity = new TableInfo("user_books_entity", _columnsUserBooksEntity, _foreignKeysUserBooksEntity, _indicesUserBooksEntity);
        final TableInfo _existingUserBooksEntity = TableInfo.read(db, "user_books_entity");
        if (!_infoUserBooksEntity.equals(_existingUserBooksEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "user_books_entity(ru.telvolin.books.room.entities.userbooks.UserBookEntity).\n"
                  + " Expected:\n" + _infoUserBooksEntity + "\n"
                  + " Found:\n" + _existingUserBooksEntity);
        }
        // user_book_epub_positions_entity: five columns keyed on fileName. readProgress must read
        // back as REAL and rootIndex, offset and updatedTime as INTEGER.
        final HashMap<String, TableInfo.Column> _columnsUserBookEpubPositionsEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsUserBookEpubPositionsEntity.put("fileName", new TableInfo.Column("fileName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBookEpubPositionsEntity.put("readProgress", new TableInfo.Column("readProgress", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBookEpubPositionsEntity.put("rootIndex", new TableInfo.Column("rootIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBookEpubPositionsEntity.put("offset", new TableInfo.Column("offset", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBookEpubPositionsEntity.put("updatedTime", new TableInfo.Column("updatedTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserBookEpubPositionsEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserBookEpubPositionsEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserBookEpubPositionsEntity = new TableInfo("user_book_epub_positions_entity", _columnsUserBookEpubPositionsEntity, _foreignKeysUserBookEpubPositionsEntity, _indicesUserBookEpubPositionsEntity);
        final TableInfo _existingUserBookEpubPositionsEntity = TableInfo.read(db, "user_book_epub_positions_entity");
        if (!_infoUserBookEpubPositionsEntity.equals(_existingUserBookEpubPositionsEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "user_book_epub_positions_entity(ru.telvolin.books.room.entities.userbooks.UserBookEpubPositionEntity).\n"
                  + " Expected:\n" + _infoUserBookEpubPositionsEntity + "\n"
                  + " Found:\n" + _existingUserBookEpubPositionsEntity);
        }
        // user_book_pdf_positions_entity: four columns with the same fileName key. page replaces
        // the EPUB table's rootIndex and offset.
        final HashMap<String, TableInfo.Column> _columnsUserBookPdfPositionsEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsUserBookPdfPositionsEntity.put("fileName", new TableInfo.Column("fileName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBookPdfPositionsEntity.put("readProgress", new TableInfo.Column("readProgress", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBookPdfPositionsEntity.put("page", new TableInfo.Column("page", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBookPdfPositionsEntity.put("updatedTime", new TableInfo.Column("updatedTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserBookPdfPositionsEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserBookPdfPositionsEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserBookPdfPositionsEntity = new TableInfo("user_book_pdf_positions_entity", _columnsUserBookPdfPositionsEntity, _foreignKeysUserBookPdfPositionsEntity, _indicesUserBookPdfPositionsEntity);
        final TableInfo _existingUserBookPdfPositionsEntity = TableInfo.read(db, "user_book_pdf_positions_entity");
        if (!_infoUserBookPdfPositionsEntity.equals(_existingUserBookPdfPositionsEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "user_book_pdf_positions_entity(ru.telvolin.books.room.entities.userbooks.UserBookPdfPositionEntity).\n"
                  + " Expected:\n" + _infoUserBookPdfPositionsEntity + "\n"
                  + " Found:\n" + _existingUserBookPdfPositionsEntity);
        }
        // wish_quote_entity: eight columns with a four-part key. The positions run bookId 1, text
        // 2, rootIndex 3, offset 4, while id carries position 0 despite its name.
        final HashMap<String, TableInfo.Column> _columnsWishQuoteEntity = new HashMap<String, TableInfo.Column>(8);
        // Position 0 marks id as an ordinary column. Giving it a key position would not match
        // PRIMARY KEY(`bookId`, `text`, `rootIndex`, `offset`).
        _columnsWishQuoteEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWishQuoteEntity.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWishQuoteEntity.put("text", new TableInfo.Column("text", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWishQuoteEntity.put("updateTimeStamp", new TableInfo.Column("updateTimeStamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWishQuoteEntity.put("modificationState", new TableInfo.Column("modificationState", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWishQuoteEntity.put("isSync", new TableInfo.Column("isSync", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // rootIndex and offset close out the key as positions 3 and 4, so the key order is bookId,
        // text, rootIndex, offset.
        _columnsWishQuoteEntity.put("rootIndex", new TableInfo.Column("rootIndex", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWishQuoteEntity.put("offset", new TableInfo.Column("offset", "INTEGER", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWishQuoteEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWishQuoteEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWishQuoteEntity = new TableInfo("wish_quote_entity", _columnsWishQuoteEntity, _foreignKeysWishQuoteEntity, _indicesWishQuoteEntity);
        final TableInfo _existingWishQuoteEntity = TableInfo.read(db, "wish_quote_entity");
        if (!_infoWishQuoteEntity.equals(_existingWishQuoteEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "wish_quote_entity(ru.telvolin.books.room.entities.favorites.WishQuoteEntity).\n"
                  + " Expected:\n" + _infoWishQuoteEntity + "\n"
                  + " Found:\n" + _existingWishQuoteEntity);
        }
        // wish_quote_authors_entity: id as key and a required name, mirroring books_author_entity
        // under another table name.
        final HashMap<String, TableInfo.Column> _columnsWishQuoteAuthorsEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsWishQuoteAuthorsEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWishQuoteAuthorsEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWishQuoteAuthorsEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWishQuoteAuthorsEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWishQuoteAuthorsEntity = new TableInfo("wish_quote_authors_entity", _columnsWishQuoteAuthorsEntity, _foreignKeysWishQuoteAuthorsEntity, _indicesWishQuoteAuthorsEntity);
        final TableInfo _existingWishQuoteAuthorsEntity = TableInfo.read(db, "wish_quote_authors_entity");
        if (!_infoWishQuoteAuthorsEntity.equals(_existingWishQuoteAuthorsEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "wish_quote_authors_entity(ru.telvolin.books.room.entities.favorites.WishQuoteAuthorEntity).\n"
                  + " Expected:\n" + _infoWishQuoteAuthorsEntity + "\n"
                  + " Found:\n" + _existingWishQuoteAuthorsEntity);
        }
        // wish_quote_books_entity: nine columns keyed on bookId. The title column is expected as
        // bookTitle and all columns are NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsWishQuoteBooksEntity = new HashMap<String, TableInfo.Column>(9);
        _columnsWishQuoteBooksEntity.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWishQuoteBooksEntity.put("bookTitle", new TableInfo.Column("bookTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWishQuoteBooksEntity.put("contentType", new TableInfo.Column("contentType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWishQuoteBooksEntity.put("catalogId", new TableInfo.Column("catalogId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWishQuoteBooksEntity.put("imageUrl_extraSmall", new TableInfo.Column("imageUrl_extraSmall", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWishQuoteBooksEntity.put("imageUrl_small", new TableInfo.Column("imageUrl_small", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWishQuoteBooksEntity.put("imageUrl_middle", new TableInfo.Column("imageUrl_middle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWishQuoteBooksEntity.put("imageUrl_large", new TableInfo.Column("imageUrl_large", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWishQuoteBooksEntity.put("imageUrl_extraLarge", new TableInfo.Column("imageUrl_extraLarge", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWishQuoteBooksEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWishQuoteBooksEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWishQuoteBooksEntity = new TableInfo("wish_quote_books_entity", _columnsWishQuoteBooksEntity, _foreignKeysWishQuoteBooksEntity, _indicesWishQuoteBooksEntity);
        final TableInfo _existingWishQuoteBooksEntity = TableInfo.read(db, "wish_quote_books_entity");
        if (!_infoWishQuoteBooksEntity.equals(_existingWishQuoteBooksEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "wish_quote_books_entity(ru.telvolin.books.room.entities.favorites.WishQuoteBookEntity).\n"
                  + " Expected:\n" + _infoWishQuoteBooksEntity + "\n"
                  + " Found:\n" + _existingWishQuoteBooksEntity);
        }
        // wish_quote_books_and_authors_entity: two-column key of bookId and authorId plus one
        // expected index.
        final HashMap<String, TableInfo.Column> _columnsWishQuoteBooksAndAuthorsEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsWishQuoteBooksAndAuthorsEntity.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWishQuoteBooksAndAuthorsEntity.put("authorId", new TableInfo.Column("authorId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWishQuoteBooksAndAuthorsEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWishQuoteBooksAndAuthorsEntity = new HashSet<TableInfo.Index>(1);
        // The expected index name carries the full table name. Renaming the table would also
        // require renaming this index in both the CREATE INDEX statement and here.
        _indicesWishQuoteBooksAndAuthorsEntity.add(new TableInfo.Index("index_wish_quote_books_and_authors_entity_authorId", false, Arrays.asList("authorId"), Arrays.asList("ASC")));
        final TableInfo _infoWishQuoteBooksAndAuthorsEntity = new TableInfo("wish_quote_books_and_authors_entity", _columnsWishQuoteBooksAndAuthorsEntity, _foreignKeysWishQuoteBooksAndAuthorsEntity, _indicesWishQuoteBooksAndAuthorsEntity);
        final TableInfo _existingWishQuoteBooksAndAuthorsEntity = TableInfo.read(db, "wish_quote_books_and_authors_entity");
        if (!_infoWishQuoteBooksAndAuthorsEntity.equals(_existingWishQuoteBooksAndAuthorsEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "wish_quote_books_and_authors_entity(ru.telvolin.books.room.entities.favorites.WishQuoteBookWithAuthorsCrossRef).\n"
                  + " Expected:\n" + _infoWishQuoteBooksAndAuthorsEntity + "\n"
                  + " Found:\n" + _existingWishQuoteBooksAndAuthorsEntity);
        }
        // content_relations_entity: six columns. rowId is expected at key position 1 and NOT NULL,
        // and the other five are nullable, since a relation row may leave any of them empty.
        final HashMap<String, TableInfo.Column> _columnsContentRelationsEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsContentRelationsEntity.put("rowId", new TableInfo.Column("rowId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentRelationsEntity.put("textBookId", new TableInfo.Column("textBookId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentRelationsEntity.put("audioBookId", new TableInfo.Column("audioBookId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentRelationsEntity.put("pressId", new TableInfo.Column("pressId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentRelationsEntity.put("summaryId", new TableInfo.Column("summaryId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentRelationsEntity.put("comicsId", new TableInfo.Column("comicsId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContentRelationsEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContentRelationsEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContentRelationsEntity = new TableInfo("content_relations_entity", _columnsContentRelationsEntity, _foreignKeysContentRelationsEntity, _indicesContentRelationsEntity);
        final TableInfo _existingContentRelationsEntity = TableInfo.read(db, "content_relations_entity");
        if (!_infoContentRelationsEntity.equals(_existingContentRelationsEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "content_relations_entity(ru.telvolin.books.room.entities.offline.app.ContentRelationEntity).\n"
                  + " Expected:\n" + _infoContentRelationsEntity + "\n"
                  + " Found:\n" + _existingContentRelationsEntity);
        }
        // metadata_content_entity: contentId key and a required updatedTime.
        final HashMap<String, TableInfo.Column> _columnsMetadataContentEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsMetadataContentEntity.put("contentId", new TableInfo.Column("contentId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetadataContentEntity.put("updatedTime", new TableInfo.Column("updatedTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMetadataContentEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMetadataContentEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMetadataContentEntity = new TableInfo("metadata_content_entity", _columnsMetadataContentEntity, _foreignKeysMetadataContentEntity, _indicesMetadataContentEntity);
        final TableInfo _existingMetadataContentEntity = TableInfo.read(db, "metadata_content_entity");
        if (!_infoMetadataContentEntity.equals(_existingMetadataContentEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "metadata_content_entity(ru.telvolin.books.room.entities.offline.app.ContentMetadataEntity).\n"
                  + " Expected:\n" + _infoMetadataContentEntity + "\n"
                  + " Found:\n" + _existingMetadataContentEntity);
        }
        // text_multi_card_entity: 29 columns, matching the capacity, keyed on id. Only language_id
        // and language_name have false NOT NULL flags.
        final HashMap<String, TableInfo.Column> _columnsTextMultiCardEntity = new HashMap<String, TableInfo.Column>(29);
        _columnsTextMultiCardEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextMultiCardEntity.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextMultiCardEntity.put("contentType", new TableInfo.Column("contentType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextMultiCardEntity.put("fileType", new TableInfo.Column("fileType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextMultiCardEntity.put("catalogId", new TableInfo.Column("catalogId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextMultiCardEntity.put("stars", new TableInfo.Column("stars", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextMultiCardEntity.put("annotation", new TableInfo.Column("annotation", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextMultiCardEntity.put("sequences", new TableInfo.Column("sequences", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextMultiCardEntity.put("genres", new TableInfo.Column("genres", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextMultiCardEntity.put("authors", new TableInfo.Column("authors", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextMultiCardEntity.put("badges", new TableInfo.Column("badges", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextMultiCardEntity.put("relations", new TableInfo.Column("relations", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextMultiCardEntity.put("isAdult", new TableInfo.Column("isAdult", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextMultiCardEntity.put("readSeconds", new TableInfo.Column("readSeconds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextMultiCardEntity.put("writtenYear", new TableInfo.Column("writtenYear", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextMultiCardEntity.put("originalTitle", new TableInfo.Column("originalTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextMultiCardEntity.put("isbn", new TableInfo.Column("isbn", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextMultiCardEntity.put("publishers", new TableInfo.Column("publishers", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextMultiCardEntity.put("tags", new TableInfo.Column("tags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextMultiCardEntity.put("quotations", new TableInfo.Column("quotations", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextMultiCardEntity.put("translators", new TableInfo.Column("translators", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextMultiCardEntity.put("releaseLabel", new TableInfo.Column("releaseLabel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextMultiCardEntity.put("imageUrl_extraSmall", new TableInfo.Column("imageUrl_extraSmall", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextMultiCardEntity.put("imageUrl_small", new TableInfo.Column("imageUrl_small", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextMultiCardEntity.put("imageUrl_middle", new TableInfo.Column("imageUrl_middle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextMultiCardEntity.put("imageUrl_large", new TableInfo.Column("imageUrl_large", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextMultiCardEntity.put("imageUrl_extraLarge", new TableInfo.Column("imageUrl_extraLarge", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The two language_ columns are nullable. A row can exist without language data, and a
        // migration must not add NOT NULL to them.
        _columnsTextMultiCardEntity.put("language_id", new TableInfo.Column("language_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextMultiCardEntity.put("language_name", new TableInfo.Column("language_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTextMultiCardEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTextMultiCardEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTextMultiCardEntity = new TableInfo("text_multi_card_entity", _columnsTextMultiCardEntity, _foreignKeysTextMultiCardEntity, _indicesTextMultiCardEntity);
        final TableInfo _existingTextMultiCardEntity = TableInfo.read(db, "text_multi_card_entity");
        if (!_infoTextMultiCardEntity.equals(_existingTextMultiCardEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "text_multi_card_entity(ru.telvolin.books.room.entities.offline.app.TextBookMultiCardEntity).\n"
                  + " Expected:\n" + _infoTextMultiCardEntity + "\n"
                  + " Found:\n" + _existingTextMultiCardEntity);
        }
        // comics_multi_card_entity: 28 columns, the text layout without sequences. An extra
        // sequences column left on disk would fail this comparison.
        final HashMap<String, TableInfo.Column> _columnsComicsMultiCardEntity = new HashMap<String, TableInfo.Column>(28);
        _columnsComicsMultiCardEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComicsMultiCardEntity.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComicsMultiCardEntity.put("contentType", new TableInfo.Column("contentType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComicsMultiCardEntity.put("fileType", new TableInfo.Column("fileType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComicsMultiCardEntity.put("catalogId", new TableInfo.Column("catalogId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComicsMultiCardEntity.put("stars", new TableInfo.Column("stars", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComicsMultiCardEntity.put("annotation", new TableInfo.Column("annotation", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComicsMultiCardEntity.put("genres", new TableInfo.Column("genres", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComicsMultiCardEntity.put("authors", new TableInfo.Column("authors", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComicsMultiCardEntity.put("badges", new TableInfo.Column("badges", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComicsMultiCardEntity.put("relations", new TableInfo.Column("relations", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComicsMultiCardEntity.put("isAdult", new TableInfo.Column("isAdult", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComicsMultiCardEntity.put("readSeconds", new TableInfo.Column("readSeconds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComicsMultiCardEntity.put("writtenYear", new TableInfo.Column("writtenYear", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComicsMultiCardEntity.put("originalTitle", new TableInfo.Column("originalTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComicsMultiCardEntity.put("isbn", new TableInfo.Column("isbn", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComicsMultiCardEntity.put("publishers", new TableInfo.Column("publishers", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComicsMultiCardEntity.put("tags", new TableInfo.Column("tags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComicsMultiCardEntity.put("quotations", new TableInfo.Column("quotations", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComicsMultiCardEntity.put("translators", new TableInfo.Column("translators", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComicsMultiCardEntity.put("releaseLabel", new TableInfo.Column("releaseLabel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComicsMultiCardEntity.put("imageUrl_extraSmall", new TableInfo.Column("imageUrl_extraSmall", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComicsMultiCardEntity.put("imageUrl_small", new TableInfo.Column("imageUrl_small", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComicsMultiCardEntity.put("imageUrl_middle", new TableInfo.Column("imageUrl_middle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComicsMultiCardEntity.put("imageUrl_large", new TableInfo.Column("imageUrl_large", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComicsMultiCardEntity.put("imageUrl_extraLarge", new TableInfo.Column("imageUrl_extraLarge", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComicsMultiCardEntity.put("language_id", new TableInfo.Column("language_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComicsMultiCardEntity.put("language_name", new TableInfo.Column("language_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysComicsMultiCardEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesComicsMultiCardEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoComicsMultiCardEntity = new TableInfo("comics_multi_card_entity", _columnsComicsMultiCardEntity, _foreignKeysComicsMultiCardEntity, _indicesComicsMultiCardEntity);
        final TableInfo _existingComicsMultiCardEntity = TableInfo.read(db, "comics_multi_card_entity");
        if (!_infoComicsMultiCardEntity.equals(_existingComicsMultiCardEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "comics_multi_card_entity(ru.telvolin.books.room.entities.offline.app.ComicsMultiCardEntity).\n"
                  + " Expected:\n" + _infoComicsMultiCardEntity + "\n"
                  + " Found:\n" + _existingComicsMultiCardEntity);
        }
        // audio_multi_card_entity: 30 columns. audioSeconds replaces readSeconds and readers is
        // added, both required.
        final HashMap<String, TableInfo.Column> _columnsAudioMultiCardEntity = new HashMap<String, TableInfo.Column>(30);
        _columnsAudioMultiCardEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudioMultiCardEntity.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudioMultiCardEntity.put("contentType", new TableInfo.Column("contentType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudioMultiCardEntity.put("fileType", new TableInfo.Column("fileType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudioMultiCardEntity.put("catalogId", new TableInfo.Column("catalogId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudioMultiCardEntity.put("stars", new TableInfo.Column("stars", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudioMultiCardEntity.put("annotation", new TableInfo.Column("annotation", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudioMultiCardEntity.put("sequences", new TableInfo.Column("sequences", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudioMultiCardEntity.put("genres", new TableInfo.Column("genres", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudioMultiCardEntity.put("authors", new TableInfo.Column("authors", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudioMultiCardEntity.put("badges", new TableInfo.Column("badges", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudioMultiCardEntity.put("relations", new TableInfo.Column("relations", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudioMultiCardEntity.put("isAdult", new TableInfo.Column("isAdult", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudioMultiCardEntity.put("audioSeconds", new TableInfo.Column("audioSeconds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudioMultiCardEntity.put("writtenYear", new TableInfo.Column("writtenYear", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudioMultiCardEntity.put("originalTitle", new TableInfo.Column("originalTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudioMultiCardEntity.put("isbn", new TableInfo.Column("isbn", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudioMultiCardEntity.put("publishers", new TableInfo.Column("publishers", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudioMultiCardEntity.put("tags", new TableInfo.Column("tags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudioMultiCardEntity.put("quotations", new TableInfo.Column("quotations", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudioMultiCardEntity.put("translators", new TableInfo.Column("translators", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudioMultiCardEntity.put("readers", new TableInfo.Column("readers", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudioMultiCardEntity.put("releaseLabel", new TableInfo.Column("releaseLabel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudioMultiCardEntity.put("imageUrl_extraSmall", new TableInfo.Column("imageUrl_extraSmall", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudioMultiCardEntity.put("imageUrl_small", new TableInfo.Column("imageUrl_small", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudioMultiCardEntity.put("imageUrl_middle", new TableInfo.Column("imageUrl_middle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudioMultiCardEntity.put("imageUrl_large", new TableInfo.Column("imageUrl_large", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudioMultiCardEntity.put("imageUrl_extraLarge", new TableInfo.Column("imageUrl_extraLarge", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudioMultiCardEntity.put("language_id", new TableInfo.Column("language_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudioMultiCardEntity.put("language_name", new TableInfo.Column("language_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAudioMultiCardEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAudioMultiCardEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAudioMultiCardEntity = new TableInfo("audio_multi_card_entity", _columnsAudioMultiCardEntity, _foreignKeysAudioMultiCardEntity, _indicesAudioMultiCardEntity);
        final TableInfo _existingAudioMultiCardEntity = TableInfo.read(db, "audio_multi_card_entity");
        if (!_infoAudioMultiCardEntity.equals(_existingAudioMultiCardEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "audio_multi_card_entity(ru.telvolin.books.room.entities.offline.app.AudioBookMultiCardEntity).\n"
                  + " Expected:\n" + _infoAudioMultiCardEntity + "\n"
                  + " Found:\n" + _existingAudioMultiCardEntity);
        }
        // press_multi_card_entity: 22 columns, all NOT NULL. publishedYear replaces writtenYear,
        // and the tag, quotation, translator, release label and language columns are absent.
        final HashMap<String, TableInfo.Column> _columnsPressMultiCardEntity = new HashMap<String, TableInfo.Column>(22);
        _columnsPressMultiCardEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPressMultiCardEntity.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPressMultiCardEntity.put("contentType", new TableInfo.Column("contentType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPressMultiCardEntity.put("fileType", new TableInfo.Column("fileType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPressMultiCardEntity.put("catalogId", new TableInfo.Column("catalogId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPressMultiCardEntity.put("stars", new TableInfo.Column("stars", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPressMultiCardEntity.put("annotation", new TableInfo.Column("annotation", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPressMultiCardEntity.put("sequences", new TableInfo.Column("sequences", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPressMultiCardEntity.put("genres", new TableInfo.Column("genres", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPressMultiCardEntity.put("authors", new TableInfo.Column("authors", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPressMultiCardEntity.put("badges", new TableInfo.Column("badges", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPressMultiCardEntity.put("relations", new TableInfo.Column("relations", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPressMultiCardEntity.put("isAdult", new TableInfo.Column("isAdult", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPressMultiCardEntity.put("publishedYear", new TableInfo.Column("publishedYear", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPressMultiCardEntity.put("originalTitle", new TableInfo.Column("originalTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPressMultiCardEntity.put("isbn", new TableInfo.Column("isbn", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPressMultiCardEntity.put("publishers", new TableInfo.Column("publishers", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPressMultiCardEntity.put("imageUrl_extraSmall", new TableInfo.Column("imageUrl_extraSmall", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPressMultiCardEntity.put("imageUrl_small", new TableInfo.Column("imageUrl_small", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPressMultiCardEntity.put("imageUrl_middle", new TableInfo.Column("imageUrl_middle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPressMultiCardEntity.put("imageUrl_large", new TableInfo.Column("imageUrl_large", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPressMultiCardEntity.put("imageUrl_extraLarge", new TableInfo.Column("imageUrl_extraLarge", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPressMultiCardEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPressMultiCardEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPressMultiCardEntity = new TableInfo("press_multi_card_entity", _columnsPressMultiCardEntity, _foreignKeysPressMultiCardEntity, _indicesPressMultiCardEntity);
        final TableInfo _existingPressMultiCardEntity = TableInfo.read(db, "press_multi_card_entity");
        if (!_infoPressMultiCardEntity.equals(_existingPressMultiCardEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "press_multi_card_entity(ru.telvolin.books.room.entities.offline.app.PressMultiCardEntity).\n"
                  + " Expected:\n" + _infoPressMultiCardEntity + "\n"
                  + " Found:\n" + _existingPressMultiCardEntity);
        }
        // summary_multi_card_entity: 24 columns, all NOT NULL, including relatedReadSeconds,
        // relatedAudioSeconds and authorAnnotation.
        final HashMap<String, TableInfo.Column> _columnsSummaryMultiCardEntity = new HashMap<String, TableInfo.Column>(24);
        _columnsSummaryMultiCardEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSummaryMultiCardEntity.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSummaryMultiCardEntity.put("contentType", new TableInfo.Column("contentType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSummaryMultiCardEntity.put("fileType", new TableInfo.Column("fileType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSummaryMultiCardEntity.put("catalogId", new TableInfo.Column("catalogId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSummaryMultiCardEntity.put("stars", new TableInfo.Column("stars", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSummaryMultiCardEntity.put("annotation", new TableInfo.Column("annotation", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSummaryMultiCardEntity.put("sequences", new TableInfo.Column("sequences", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSummaryMultiCardEntity.put("genres", new TableInfo.Column("genres", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSummaryMultiCardEntity.put("authors", new TableInfo.Column("authors", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSummaryMultiCardEntity.put("badges", new TableInfo.Column("badges", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSummaryMultiCardEntity.put("relations", new TableInfo.Column("relations", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSummaryMultiCardEntity.put("isAdult", new TableInfo.Column("isAdult", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSummaryMultiCardEntity.put("readSeconds", new TableInfo.Column("readSeconds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSummaryMultiCardEntity.put("relatedReadSeconds", new TableInfo.Column("relatedReadSeconds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSummaryMultiCardEntity.put("relatedAudioSeconds", new TableInfo.Column("relatedAudioSeconds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSummaryMultiCardEntity.put("authorAnnotation", new TableInfo.Column("authorAnnotation", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSummaryMultiCardEntity.put("tags", new TableInfo.Column("tags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSummaryMultiCardEntity.put("releaseLabel", new TableInfo.Column("releaseLabel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSummaryMultiCardEntity.put("imageUrl_extraSmall", new TableInfo.Column("imageUrl_extraSmall", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSummaryMultiCardEntity.put("imageUrl_small", new TableInfo.Column("imageUrl_small", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSummaryMultiCardEntity.put("imageUrl_middle", new TableInfo.Column("imageUrl_middle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSummaryMultiCardEntity.put("imageUrl_large", new TableInfo.Column("imageUrl_large", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSummaryMultiCardEntity.put("imageUrl_extraLarge", new TableInfo.Column("imageUrl_extraLarge", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSummaryMultiCardEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSummaryMultiCardEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSummaryMultiCardEntity = new TableInfo("summary_multi_card_entity", _columnsSummaryMultiCardEntity, _foreignKeysSummaryMultiCardEntity, _indicesSummaryMultiCardEntity);
        final TableInfo _existingSummaryMultiCardEntity = TableInfo.read(db, "summary_multi_card_entity");
        if (!_infoSummaryMultiCardEntity.equals(_existingSummaryMultiCardEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "summary_multi_card_entity(ru.telvolin.books.room.entities.offline.app.SummaryMultiCardEntity).\n"
                  + " Expected:\n" + _infoSummaryMultiCardEntity + "\n"
                  + " Found:\n" + _existingSummaryMultiCardEntity);
        }
        // audio_content_links_entity: contentId key and one required TEXT links column.
        final HashMap<String, TableInfo.Column> _columnsAudioContentLinksEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsAudioContentLinksEntity.put("contentId", new TableInfo.Column("contentId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudioContentLinksEntity.put("links", new TableInfo.Column("links", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAudioContentLinksEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAudioContentLinksEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAudioContentLinksEntity = new TableInfo("audio_content_links_entity", _columnsAudioContentLinksEntity, _foreignKeysAudioContentLinksEntity, _indicesAudioContentLinksEntity);
        final TableInfo _existingAudioContentLinksEntity = TableInfo.read(db, "audio_content_links_entity");
        if (!_infoAudioContentLinksEntity.equals(_existingAudioContentLinksEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "audio_content_links_entity(ru.telvolin.books.room.entities.offline.app.AudioContentLinksEntity).\n"
                  + " Expected:\n" + _infoAudioContentLinksEntity + "\n"
                  + " Found:\n" + _existingAudioContentLinksEntity);
        }
        // kids_content_relations_entity: four columns. rowId is the required key, and the three
        // content id columns are nullable.
        final HashMap<String, TableInfo.Column> _columnsKidsContentRelationsEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsKidsContentRelationsEntity.put("rowId", new TableInfo.Column("rowId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKidsContentRelationsEntity.put("textBookId", new TableInfo.Column("textBookId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKidsContentRelationsEntity.put("audioBookId", new TableInfo.Column("audioBookId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKidsContentRelationsEntity.put("comicsId", new TableInfo.Column("comicsId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysKidsContentRelationsEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesKidsContentRelationsEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoKidsContentRelationsEntity = new TableInfo("kids_content_relations_entity", _columnsKidsContentRelationsEntity, _foreignKeysKidsContentRelationsEntity, _indicesKidsContentRelationsEntity);
        final TableInfo _existingKidsContentRelationsEntity = TableInfo.read(db, "kids_content_relations_entity");
        if (!_infoKidsContentRelationsEntity.equals(_existingKidsContentRelationsEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "kids_content_relations_entity(ru.telvolin.books.room.entities.offline.kids.KidsContentRelationEntity).\n"
                  + " Expected:\n" + _infoKidsContentRelationsEntity + "\n"
                  + " Found:\n" + _existingKidsContentRelationsEntity);
        }
        // kids_metadata_content_entity: same shape as metadata_content_entity, checked separately
        // because it is its own table.
        final HashMap<String, TableInfo.Column> _columnsKidsMetadataContentEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsKidsMetadataContentEntity.put("contentId", new TableInfo.Column("contentId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKidsMetadataContentEntity.put("updatedTime", new TableInfo.Column("updatedTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysKidsMetadataContentEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesKidsMetadataContentEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoKidsMetadataContentEntity = new TableInfo("kids_metadata_content_entity", _columnsKidsMetadataContentEntity, _foreignKeysKidsMetadataContentEntity, _indicesKidsMetadataContentEntity);
        final TableInfo _existingKidsMetadataContentEntity = TableInfo.read(db, "kids_metadata_content_entity");
        if (!_infoKidsMetadataContentEntity.equals(_existingKidsMetadataContentEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "kids_metadata_content_entity(ru.telvolin.books.room.entities.offline.kids.KidsContentMetadataEntity).\n"
                  + " Expected:\n" + _infoKidsMetadataContentEntity + "\n"
                  + " Found:\n" + _existingKidsMetadataContentEntity);
        }
        // kids_text_multi_card_entity: 28 columns. minAge replaces isAdult and releaseLabel is
        // absent compared with text_multi_card_entity.
        final HashMap<String, TableInfo.Column> _columnsKidsTextMultiCardEntity = new HashMap<String, TableInfo.Column>(28);
        _columnsKidsTextMultiCardEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKidsTextMultiCardEntity.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKidsTextMultiCardEntity.put("contentType", new TableInfo.Column("contentType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKidsTextMultiCardEntity.put("fileType", new TableInfo.Column("fileType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKidsTextMultiCardEntity.put("catalogId", new TableInfo.Column("catalogId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKidsTextMultiCardEntity.put("stars", new TableInfo.Column("stars", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKidsTextMultiCardEntity.put("annotation", new TableInfo.Column("annotation", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKidsTextMultiCardEntity.put("sequences", new TableInfo.Column("sequences", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKidsTextMultiCardEntity.put("genres", new TableInfo.Column("genres", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKidsTextMultiCardEntity.put("authors", new TableInfo.Column("authors", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKidsTextMultiCardEntity.put("badges", new TableInfo.Column("badges", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKidsTextMultiCardEntity.put("relations", new TableInfo.Column("relations", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKidsTextMultiCardEntity.put("minAge", new TableInfo.Column("minAge", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKidsTextMultiCardEntity.put("readSeconds", new TableInfo.Column("readSeconds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKidsTextMultiCardEntity.put("writtenYear", new TableInfo.Column("writtenYear", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKidsTextMultiCardEntity.put("originalTitle", new TableInfo.Column("originalTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKidsTextMultiCardEntity.put("isbn", new TableInfo.Column("isbn", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKidsTextMultiCardEntity.put("publishers", new TableInfo.Column("publishers", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKidsTextMultiCardEntity.put("tags", new TableInfo.Column("tags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKidsTextMultiCardEntity.put("quotations", new TableInfo.Column("quotations", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKidsTextMultiCardEntity.put("translators", new TableInfo.Column("translators", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKidsTextMultiCardEntity.put("imageUrl_extraSmall", new TableInfo.Column("imageUrl_extraSmall", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKidsTextMultiCardEntity.put("imageUrl_small", new TableInfo.Column("imageUrl_small", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKidsTextMultiCardEntity.put("imageUrl_middle", new TableInfo.Column("imageUrl_middle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKidsTextMultiCardEntity.put("imageUrl_large", new TableInfo.Column("imageUrl_large", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKidsTextMultiCardEntity.put("imageUrl_extraLarge", new TableInfo.Column("imageUrl_extraLarge", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKidsTextMultiCardEntity.put("language_id", new TableInfo.Column("language_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKidsTextMultiCardEntity.put("language_name", new TableInfo.Column("language_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysKidsTextMultiCardEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesKidsTextMultiCardEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoKidsTextMultiCardEntity = new TableInfo("kids_text_multi_card_entity", _columnsKidsTextMultiCardEntity, _foreignKeysKidsTextMultiCardEntity, _indicesKidsTextMultiCardEntity);
        final TableInfo _existingKidsTextMultiCardEntity = TableInfo.read(db, "kids_text_multi_card_entity");
        if (!_infoKidsTextMultiCardEntity.equals(_existingKidsTextMultiCardEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "kids_text_multi_card_entity(ru.telvolin.books.room.entities.offline.kids.KidsTextBookMultiCardEntity).\n"
                  + " Expected:\n" + _infoKidsTextMultiCardEntity + "\n"
                  + " Found:\n" + _existingKidsTextMultiCardEntity);
        }
        // kids_audio_multi_card_entity: 29 columns, the audio layout with minAge in place of
        // isAdult and without releaseLabel.
        final HashMap<String, TableInfo.Column> _columnsKidsAudioMultiCardEntity = new HashMap<String, TableInfo.Column>(29);
        _columnsKidsAudioMultiCardEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKidsAudioMultiCardEntity.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKidsAudioMultiCardEntity.put("contentType", new TableInfo.Column("contentType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKidsAudioMultiCardEntity.put("fileType", new TableInfo.Column("fileType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKidsAudioMultiCardEntity.put("catalogId", new TableInfo.Column("catalogId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKidsAudioMultiCardEntity.put("stars", new TableInfo.Column("stars", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKidsAudioMultiCardEntity.put("annotation", new TableInfo.Column("annotation", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKidsAudioMultiCardEntity.put("sequences", new TableInfo.Column("sequences", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKidsAudioMultiCardEntity.put("genres", new TableInfo.Column("genres", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKidsAudioMultiCardEntity.put("authors", new TableInfo.Column("authors", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKidsAudioMultiCardEntity.put("badges", new TableInfo.Column("badges", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKidsAudioMultiCardEntity.put("relations", new TableInfo.Column("relations", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKidsAudioMultiCardEntity.put("minAge", new TableInfo.Column("minAge", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKidsAudioMultiCardEntity.put("audioSeconds", new TableInfo.Column("audioSeconds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKidsAudioMultiCardEntity.put("writtenYear", new TableInfo.Column("writtenYear", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKidsAudioMultiCardEntity.put("originalTitle", new TableInfo.Column("originalTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKidsAudioMultiCardEntity.put("isbn", new TableInfo.Column("isbn", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKidsAudioMultiCardEntity.put("publishers", new TableInfo.Column("publishers", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKidsAudioMultiCardEntity.put("tags", new TableInfo.Column("tags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKidsAudioMultiCardEntity.put("quotations", new TableInfo.Column("quotations", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKidsAudioMultiCardEntity.put("translators", new TableInfo.Column("translators", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKidsAudioMultiCardEntity.put("readers", new TableInfo.Column("readers", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKidsAudioMultiCardEntity.put("imageUrl_extraSmall", new TableInfo.Column("imageUrl_extraSmall", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKidsAudioMultiCardEntity.put("imageUrl_small", new TableInfo.Column("imageUrl_small", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKidsAudioMultiCardEntity.put("imageUrl_middle", new TableInfo.Column("imageUrl_middle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKidsAudioMultiCardEntity.put("imageUrl_large", new TableInfo.Column("imageUrl_large", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKidsAudioMultiCardEntity.put("imageUrl_extraLarge", new TableInfo.Column("imageUrl_extraLarge", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKidsAudioMultiCardEntity.put("language_id", new TableInfo.Column("language_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKidsAudioMultiCardEntity.put("language_name", new TableInfo.Column("language_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysKidsAudioMultiCardEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesKidsAudioMultiCardEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoKidsAudioMultiCardEntity = new TableInfo("kids_audio_multi_card_entity", _columnsKidsAudioMultiCardEntity, _foreignKeysKidsAudioMultiCardEntity, _indicesKidsAudioMultiCardEntity);
        final TableInfo _existingKidsAudioMultiCardEntity = TableInfo.read(db, "kids_audio_multi_card_entity");
        if (!_infoKidsAudioMultiCardEntity.equals(_existingKidsAudioMultiCardEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "kids_audio_multi_card_entity(ru.telvolin.books.room.entities.offline.kids.KidsAudioBookMultiCardEntity).\n"
                  + " Expected:\n" + _infoKidsAudioMultiCardEntity + "\n"
                  + " Found:\n" + _existingKidsAudioMultiCardEntity);
        }
        // kids_audio_content_links_entity: contentId key and required links text, matching the
        // non-kids links table.
        final HashMap<String, TableInfo.Column> _columnsKidsAudioContentLinksEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsKidsAudioContentLinksEntity.put("contentId", new TableInfo.Column("contentId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKidsAudioContentLinksEntity.put("links", new TableInfo.Column("links", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysKidsAudioContentLinksEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesKidsAudioContentLinksEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoKidsAudioContentLinksEntity = new TableInfo("kids_audio_content_links_entity", _columnsKidsAudioContentLinksEntity, _foreignKeysKidsAudioContentLinksEntity, _indicesKidsAudioContentLinksEntity);
        final TableInfo _existingKidsAudioContentLinksEntity = TableInfo.read(db, "kids_audio_content_links_entity");
        if (!_infoKidsAudioContentLinksEntity.equals(_existingKidsAudioContentLinksEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "kids_audio_content_links_entity(ru.telvolin.books.room.entities.offline.kids.KidsAudioContentLinksEntity).\n"
                  + " Expected:\n" + _infoKidsAudioContentLinksEntity + "\n"
                  + " Found:\n" + _existingKidsAudioContentLinksEntity);
        }
        // epub_positions_entity: seven columns with a three-part key of userId 1, contentId 2 and
        // isFull 3. isFull is listed last in the map but still completes the key.
        final HashMap<String, TableInfo.Column> _columnsEpubPositionsEntity = new HashMap<String, TableInfo.Column>(7);
        _columnsEpubPositionsEntity.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpubPositionsEntity.put("contentId", new TableInfo.Column("contentId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpubPositionsEntity.put("readProgress", new TableInfo.Column("readProgress", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpubPositionsEntity.put("rootIndex", new TableInfo.Column("rootIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpubPositionsEntity.put("offset", new TableInfo.Column("offset", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpubPositionsEntity.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 3 makes isFull part of the key. Dropping it from the key would allow only one
        // row per user and content, and the table would no longer match.
        _columnsEpubPositionsEntity.put("isFull", new TableInfo.Column("isFull", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEpubPositionsEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEpubPositionsEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEpubPositionsEntity = new TableInfo("epub_positions_entity", _columnsEpubPositionsEntity, _foreignKeysEpubPositionsEntity, _indicesEpubPositionsEntity);
        final TableInfo _existingEpubPositionsEntity = TableInfo.read(db, "epub_positions_entity");
        if (!_infoEpubPositionsEntity.equals(_existingEpubPositionsEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "epub_positions_entity(ru.telvolin.books.room.entities.positions.EpubPositionEntity).\n"
                  + " Expected:\n" + _infoEpubPositionsEntity + "\n"
                  + " Found:\n" + _existingEpubPositionsEntity);
        }
        // pdf_positions_entity: six columns with the same userId, contentId, isFull key positions
        // as the EPUB table.
        final HashMap<String, TableInfo.Column> _columnsPdfPositionsEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsPdfPositionsEntity.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPdfPositionsEntity.put("contentId", new TableInfo.Column("contentId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPdfPositionsEntity.put("readProgress", new TableInfo.Column("readProgress", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPdfPositionsEntity.put("page", new TableInfo.Column("page", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPdfPositionsEntity.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPdfPositionsEntity.put("isFull", new TableInfo.Column("isFull", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPdfPositionsEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPdfPositionsEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPdfPositionsEntity = new TableInfo("pdf_positions_entity", _columnsPdfPositionsEntity, _foreignKeysPdfPositionsEntity, _indicesPdfPositionsEntity);
        final TableInfo _existingPdfPositionsEntity = TableInfo.read(db, "pdf_positions_entity");
        if (!_infoPdfPositionsEntity.equals(_existingPdfPositionsEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "pdf_positions_entity(ru.telvolin.books.room.entities.positions.PdfPositionEntity).\n"
                  + " Expected:\n" + _infoPdfPositionsEntity + "\n"
                  + " Found:\n" + _existingPdfPositionsEntity);
        }
        // kids_comics_multi_card_entity: 27 columns, the comics layout with minAge in place of
        // isAdult and without releaseLabel.
        final HashMap<String, TableInfo.Column> _columnsKidsComicsMultiCardEntity = new HashMap<String, TableInfo.Column>(27);
        _columnsKidsComicsMultiCardEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKidsComicsMultiCardEntity.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKidsComicsMultiCardEntity.put("contentType", new TableInfo.Column("contentType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKidsComicsMultiCardEntity.put("fileType", new TableInfo.Column("fileType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKidsComicsMultiCardEntity.put("catalogId", new TableInfo.Column("catalogId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKidsComicsMultiCardEntity.put("stars", new TableInfo.Column("stars", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKidsComicsMultiCardEntity.put("annotation", new TableInfo.Column("annotation", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKidsComicsMultiCardEntity.put("genres", new TableInfo.Column("genres", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKidsComicsMultiCardEntity.put("authors", new TableInfo.Column("authors", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKidsComicsMultiCardEntity.put("badges", new TableInfo.Column("badges", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKidsComicsMultiCardEntity.put("relations", new TableInfo.Column("relations", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKidsComicsMultiCardEntity.put("minAge", new TableInfo.Column("minAge", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKidsComicsMultiCardEntity.put("readSeconds", new TableInfo.Column("readSeconds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKidsComicsMultiCardEntity.put("writtenYear", new TableInfo.Column("writtenYear", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKidsComicsMultiCardEntity.put("originalTitle", new TableInfo.Column("originalTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKidsComicsMultiCardEntity.put("isbn", new TableInfo.Column("isbn", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKidsComicsMultiCardEntity.put("publishers", new TableInfo.Column("publishers", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKidsComicsMultiCardEntity.put("tags", new TableInfo.Column("tags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKidsComicsMultiCardEntity.put("quotations", new TableInfo.Column("quotations", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKidsComicsMultiCardEntity.put("translators", new TableInfo.Column("translators", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKidsComicsMultiCardEntity.put("imageUrl_extraSmall", new TableInfo.Column("imageUrl_extraSmall", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKidsComicsMultiCardEntity.put("imageUrl_small", new TableInfo.Column("imageUrl_small", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKidsComicsMultiCardEntity.put("imageUrl_middle", new TableInfo.Column("imageUrl_middle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKidsComicsMultiCardEntity.put("imageUrl_large", new TableInfo.Column("imageUrl_large", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKidsComicsMultiCardEntity.put("imageUrl_extraLarge", new TableInfo.Column("imageUrl_extraLarge", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKidsComicsMultiCardEntity.put("language_id", new TableInfo.Column("language_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKidsComicsMultiCardEntity.put("language_name", new TableInfo.Column("language_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysKidsComicsMultiCardEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesKidsComicsMultiCardEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoKidsComicsMultiCardEntity = new TableInfo("kids_comics_multi_card_entity", _columnsKidsComicsMultiCardEntity, _foreignKeysKidsComicsMultiCardEntity, _indicesKidsComicsMultiCardEntity);
        final TableInfo _existingKidsComicsMultiCardEntity = TableInfo.read(db, "kids_comics_multi_card_entity");
        if (!_infoKidsComicsMultiCardEntity.equals(_existingKidsComicsMultiCardEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "kids_comics_multi_card_entity(ru.telvolin.books.room.entities.offline.kids.KidsComicsMultiCardEntity).\n"
                  + " Expected:\n" + _infoKidsComicsMultiCardEntity + "\n"
                  + " Found:\n" + _existingKidsComicsMultiCardEntity);
        }
        // content_audio_positions_entity: six columns keyed on userId, contentId and isFull, with
        // required fileId and offset.
        final HashMap<String, TableInfo.Column> _columnsContentAudioPositionsEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsContentAudioPositionsEntity.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentAudioPositionsEntity.put("contentId", new TableInfo.Column("contentId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentAudioPositionsEntity.put("fileId", new TableInfo.Column("fileId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentAudioPositionsEntity.put("offset", new TableInfo.Column("offset", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentAudioPositionsEntity.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentAudioPositionsEntity.put("isFull", new TableInfo.Column("isFull", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContentAudioPositionsEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContentAudioPositionsEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContentAudioPositionsEntity = new TableInfo("content_audio_positions_entity", _columnsContentAudioPositionsEntity, _foreignKeysContentAudioPositionsEntity, _indicesContentAudioPositionsEntity);
        final TableInfo _existingContentAudioPositionsEntity = TableInfo.read(db, "content_audio_positions_entity");
        if (!_infoContentAudioPositionsEntity.equals(_existingContentAudioPositionsEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "content_audio_positions_entity(ru.telvolin.books.room.entities.positions.ContentAudioPositionEntity).\n"
                  + " Expected:\n" + _infoContentAudioPositionsEntity + "\n"
                  + " Found:\n" + _existingContentAudioPositionsEntity);
        }
        // school_content_positions_entity: six columns with the same three-part key. readProgress
        // must read back as REAL and rootIndex as INTEGER.
        final HashMap<String, TableInfo.Column> _columnsSchoolContentPositionsEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsSchoolContentPositionsEntity.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchoolContentPositionsEntity.put("contentId", new TableInfo.Column("contentId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchoolContentPositionsEntity.put("readProgress", new TableInfo.Column("readProgress", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchoolContentPositionsEntity.put("rootIndex", new TableInfo.Column("rootIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchoolContentPositionsEntity.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchoolContentPositionsEntity.put("isFull", new TableInfo.Column("isFull", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSchoolContentPositionsEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSchoolContentPositionsEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSchoolContentPositionsEntity = new TableInfo("school_content_positions_entity", _columnsSchoolContentPositionsEntity, _foreignKeysSchoolContentPositionsEntity, _indicesSchoolContentPositionsEntity);
        final TableInfo _existingSchoolContentPositionsEntity = TableInfo.read(db, "school_content_positions_entity");
        if (!_infoSchoolContentPositionsEntity.equals(_existingSchoolContentPositionsEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "school_content_positions_entity(ru.telvolin.books.room.entities.positions.SchoolContentPositionEntity).\n"
                  + " Expected:\n" + _infoSchoolContentPositionsEntity + "\n"
                  + " Found:\n" + _existingSchoolContentPositionsEntity);
        }
        // child_mode_settings_entity: TEXT key at position 1 and a required TEXT value.
        final HashMap<String, TableInfo.Column> _columnsChildModeSettingsEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsChildModeSettingsEntity.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChildModeSettingsEntity.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChildModeSettingsEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChildModeSettingsEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChildModeSettingsEntity = new TableInfo("child_mode_settings_entity", _columnsChildModeSettingsEntity, _foreignKeysChildModeSettingsEntity, _indicesChildModeSettingsEntity);
        final TableInfo _existingChildModeSettingsEntity = TableInfo.read(db, "child_mode_settings_entity");
        if (!_infoChildModeSettingsEntity.equals(_existingChildModeSettingsEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "child_mode_settings_entity(ru.telvolin.books.room.entities.settings.ChildModeSettingsEntity).\n"
                  + " Expected:\n" + _infoChildModeSettingsEntity + "\n"
                  + " Found:\n" + _existingChildModeSettingsEntity);
        }
        // epub_bookmarks_entity: nine columns. The key positions are contentId 1, rootIndex 2 and
        // subRootIndex 3, and id stays at 0.
        final HashMap<String, TableInfo.Column> _columnsEpubBookmarksEntity = new HashMap<String, TableInfo.Column>(9);
        // id is not in the key, matching PRIMARY KEY(`contentId`, `rootIndex`, `subRootIndex`).
        // Uniqueness comes from the location columns, not from id.
        _columnsEpubBookmarksEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpubBookmarksEntity.put("contentId", new TableInfo.Column("contentId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpubBookmarksEntity.put("chapterName", new TableInfo.Column("chapterName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpubBookmarksEntity.put("rootIndex", new TableInfo.Column("rootIndex", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpubBookmarksEntity.put("subRootIndex", new TableInfo.Column("subRootIndex", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpubBookmarksEntity.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpubBookmarksEntity.put("isSync", new TableInfo.Column("isSync", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpubBookmarksEntity.put("updateTimeStamp", new TableInfo.Column("updateTimeStamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpubBookmarksEntity.put("modificationState", new TableInfo.Column("modificationState", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEpubBookmarksEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEpubBookmarksEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEpubBookmarksEntity = new TableInfo("epub_bookmarks_entity", _columnsEpubBookmarksEntity, _foreignKeysEpubBookmarksEntity, _indicesEpubBookmarksEntity);
        final TableInfo _existingEpubBookmarksEntity = TableInfo.read(db, "epub_bookmarks_entity");
        if (!_infoEpubBookmarksEntity.equals(_existingEpubBookmarksEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "epub_bookmarks_entity(ru.telvolin.books.room.entities.bookmarks.EpubBookmarksEntity).\n"
                  + " Expected:\n" + _infoEpubBookmarksEntity + "\n"
                  + " Found:\n" + _existingEpubBookmarksEntity);
        }
        // statistic_time_entity: clientId as TEXT key and a required INTEGER temporaryTimeSpend.
        final HashMap<String, TableInfo.Column> _columnsStatisticTimeEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsStatisticTimeEntity.put("clientId", new TableInfo.Column("clientId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticTimeEntity.put("temporaryTimeSpend", new TableInfo.Column("temporaryTimeSpend", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStatisticTimeEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStatisticTimeEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStatisticTimeEntity = new TableInfo("statistic_time_entity", _columnsStatisticTimeEntity, _foreignKeysStatisticTimeEntity, _indicesStatisticTimeEntity);
        final TableInfo _existingStatisticTimeEntity = TableInfo.read(db, "statistic_time_entity");
        if (!_infoStatisticTimeEntity.equals(_existingStatisticTimeEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "statistic_time_entity(ru.telvolin.books.room.entities.subscriptions.time.ClientStatisticTimeEntity).\n"
                  + " Expected:\n" + _infoStatisticTimeEntity + "\n"
                  + " Found:\n" + _existingStatisticTimeEntity);
        }
        // purchased_content_entity has one column, so the map capacity is 1 and id is both the
        // only column and the key.
        final HashMap<String, TableInfo.Column> _columnsPurchasedContentEntity = new HashMap<String, TableInfo.Column>(1);
        _columnsPurchasedContentEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPurchasedContentEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPurchasedContentEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPurchasedContentEntity = new TableInfo("purchased_content_entity", _columnsPurchasedContentEntity, _foreignKeysPurchasedContentEntity, _indicesPurchasedContentEntity);
        final TableInfo _existingPurchasedContentEntity = TableInfo.read(db, "purchased_content_entity");
        if (!_infoPurchasedContentEntity.equals(_existingPurchasedContentEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "purchased_content_entity(ru.telvolin.books.room.entities.purchased.PurchasedContentEntity).\n"
                  + " Expected:\n" + _infoPurchasedContentEntity + "\n"
                  + " Found:\n" + _existingPurchasedContentEntity);
        }
        // book_rating_entity: three required INTEGER columns keyed on contentId.
        final HashMap<String, TableInfo.Column> _columnsBookRatingEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsBookRatingEntity.put("contentId", new TableInfo.Column("contentId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookRatingEntity.put("rating", new TableInfo.Column("rating", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookRatingEntity.put("updatedTime", new TableInfo.Column("updatedTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookRatingEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookRatingEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookRatingEntity = new TableInfo("book_rating_entity", _columnsBookRatingEntity, _foreignKeysBookRatingEntity, _indicesBookRatingEntity);
        final TableInfo _existingBookRatingEntity = TableInfo.read(db, "book_rating_entity");
        if (!_infoBookRatingEntity.equals(_existingBookRatingEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "book_rating_entity(ru.telvolin.books.room.entities.rating.ContentRatingEntity).\n"
                  + " Expected:\n" + _infoBookRatingEntity + "\n"
                  + " Found:\n" + _existingBookRatingEntity);
        }
        // reader_errors_entity: the column names use snake_case (error_text, created_at). The
        // expected names must match the CREATE statement exactly, because TableInfo matches
        // columns by name.
        final HashMap<String, TableInfo.Column> _columnsReaderErrorsEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsReaderErrorsEntity.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReaderErrorsEntity.put("error_text", new TableInfo.Column("error_text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReaderErrorsEntity.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReaderErrorsEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReaderErrorsEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReaderErrorsEntity = new TableInfo("reader_errors_entity", _columnsReaderErrorsEntity, _foreignKeysReaderErrorsEntity, _indicesReaderErrorsEntity);
        final TableInfo _existingReaderErrorsEntity = TableInfo.read(db, "reader_errors_entity");
        if (!_infoReaderErrorsEntity.equals(_existingReaderErrorsEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "reader_errors_entity(ru.telvolin.books.room.entities.reader.ReaderErrorEntity).\n"
                  + " Expected:\n" + _infoReaderErrorsEntity + "\n"
                  + " Found:\n" + _existingReaderErrorsEntity);
        }
        // Reached only after every table above has matched. The open helper then proceeds as if
        // the schema were correct.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "bbb52eda47b80a1df9414833896b1802", "407b6ec0a84e2a0288a3ad0e5358c917");
    // Builds the helper configuration from the context and database name in the Room
    // configuration, attaching the RoomOpenHelper callback created above. A null name gives an
    // in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory comes from the Room configuration. The builder supplies the framework factory
    // unless a different one was set, and the chosen factory decides how the SQLite file is
    // actually opened.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Creates the tracker that records writes to the listed tables so that observable queries can
  // rerun after a change. The shadow table map and the view map are empty because no shadow tables
  // or database views are declared here.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The table names must match the CREATE TABLE names exactly. Observing a table missing from
    // this list fails when the observer is added, and a new entity table must be appended here as
    // well as in createAllTables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "auth_entity","base_content_entity","base_school_book_entity","books_and_authors_entity","school_books_and_authors_entity","subscriptions_entity","books_author_entity","school_books_author_entity","user_books_entity","user_book_epub_positions_entity","user_book_pdf_positions_entity","wish_quote_entity","wish_quote_authors_entity","wish_quote_books_entity","wish_quote_books_and_authors_entity","content_relations_entity","metadata_content_entity","text_multi_card_entity","comics_multi_card_entity","audio_multi_card_entity","press_multi_card_entity","summary_multi_card_entity","audio_content_links_entity","kids_content_relations_entity","kids_metadata_content_entity","kids_text_multi_card_entity","kids_audio_multi_card_entity","kids_audio_content_links_entity","epub_positions_entity","pdf_positions_entity","kids_comics_multi_card_entity","content_audio_positions_entity","school_content_positions_entity","child_mode_settings_entity","epub_bookmarks_entity","statistic_time_entity","purchased_content_entity","book_rating_entity","reader_errors_entity");
  }

  // Deletes every row from every entity table in one transaction, then forces a WAL checkpoint and
  // compacts the file. The schema and room_master_table are kept, so the database reopens without
  // migration. Any failure inside the transaction rolls back all the deletes.
  @Override
  public void clearAllTables() {
    // Rejects a call made on the main thread, since deleting every table and running VACUUM can
    // block for a long time.
    super.assertNotMainThread();
    // Gets the writable connection up front. The finally block reuses the same handle for the
    // checkpoint and VACUUM after the transaction ends.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction is started through the RoomDatabase wrapper rather than on _db directly,
      // so Room's own begin and end handling for transactions applies.
      super.beginTransaction();
      // DELETE removes rows but keeps tables and indexes, unlike dropAllTables. The order does not
      // matter because no table declares a foreign key.
      _db.execSQL("DELETE FROM `auth_entity`");
      _db.execSQL("DELETE FROM `base_content_entity`");
      _db.execSQL("DELETE FROM `base_school_book_entity`");
      _db.execSQL("DELETE FROM `books_and_authors_entity`");
      _db.execSQL("DELETE FROM `school_books_and_authors_entity`");
      _db.execSQL("DELETE FROM `subscriptions_entity`");
      _db.execSQL("DELETE FROM `books_author_entity`");
      _db.execSQL("DELETE FROM `school_books_author_entity`");
      _db.execSQL("DELETE FROM `user_books_entity`");
      _db.execSQL("DELETE FROM `user_book_epub_positions_entity`");
      _db.execSQL("DELETE FROM `user_book_pdf_positions_entity`");
      _db.execSQL("DELETE FROM `wish_quote_entity`");
      _db.execSQL("DELETE FROM `wish_quote_authors_entity`");
      _db.execSQL("DELETE FROM `wish_quote_books_entity`");
      _db.execSQL("DELETE FROM `wish_quote_books_and_authors_entity`");
      // Deleting rows does not reset this table's AUTOINCREMENT counter. After a clear, the next
      // rowId continues past the largest value used before, not from 1.
      _db.execSQL("DELETE FROM `content_relations_entity`");
      _db.execSQL("DELETE FROM `metadata_content_entity`");
      _db.execSQL("DELETE FROM `text_multi_card_entity`");
      _db.execSQL("DELETE FROM `comics_multi_card_entity`");
      _db.execSQL("DELETE FROM `audio_multi_card_entity`");
      _db.execSQL("DELETE FROM `press_multi_card_entity`");
      _db.execSQL("DELETE FROM `summary_multi_card_entity`");
      _db.execSQL("DELETE FROM `audio_content_links_entity`");
      _db.execSQL("DELETE FROM `kids_content_relations_entity`");
      _db.execSQL("DELETE FROM `kids_metadata_content_entity`");
      _db.execSQL("DELETE FROM `kids_text_multi_card_entity`");
      _db.execSQL("DELETE FROM `kids_audio_multi_card_entity`");
      _db.execSQL("DELETE FROM `kids_audio_content_links_entity`");
      _db.execSQL("DELETE FROM `epub_positions_entity`");
      _db.execSQL("DELETE FROM `pdf_positions_entity`");
      _db.execSQL("DELETE FROM `kids_comics_multi_card_entity`");
      _db.execSQL("DELETE FROM `content_audio_positions_entity`");
      _db.execSQL("DELETE FROM `school_content_positions_entity`");
      _db.execSQL("DELETE FROM `child_mode_settings_entity`");
      _db.execSQL("DELETE FROM `epub_bookmarks_entity`");
      _db.execSQL("DELETE FROM `statistic_time_entity`");
      _db.execSQL("DELETE FROM `purchased_content_entity`");
      _db.execSQL("DELETE FROM `book_rating_entity`");
      _db.execSQL("DELETE FROM `reader_errors_entity`");
      // Marks the transaction successful only after every DELETE has run. An exception from any
      // statement skips this line, and endTransaction then rolls back all deletes.
      super.setTransactionSuccessful();
    } finally {
      // Always ends the transaction, committing if it was marked successful and rolling back
      // otherwise. The file steps below run in either case.
      super.endTransaction();
      // A FULL checkpoint copies the write-ahead log back into the main file so that VACUUM works
      // on current content. The cursor it returns is closed at once because its rows are not used.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller already holds an outer transaction,
      // the database is still in one here, so compaction is skipped and only the deletes and
      // checkpoint take effect.
      if (!_db.inTransaction()) {
        // Rebuilds the file without the space freed by the deletes, so the file on disk shrinks
        // after a clear.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the type converter classes its implementation declares it needs.
  // Room checks this map against the converters given to the builder, so a converter required here
  // but not supplied makes the database fail to build.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each entry asks the DAO implementation for its own list, so adding a converter to a DAO
    // changes this map without editing this method.
    _typeConvertersMap.put(AuthDao.class, AuthDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CurrentReadingBookDao.class, CurrentReadingBookDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CurrentReadingSchoolBookDao.class, CurrentReadingSchoolBookDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PaymentDao.class, PaymentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserBooksDao.class, UserBooksDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WishQuoteDao.class, WishQuoteDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OfflineContentDao.class, OfflineContentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(KidsOfflineContentDao.class, KidsOfflineContentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PositionsDao.class, PositionsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SchoolPositionsDao.class, SchoolPositionsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChildSettingsDao.class, ChildSettingsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EpubBookmarksDao.class, EpubBookmarksDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StatisticTimeDao.class, StatisticTimeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PurchasedContentDao.class, PurchasedContentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ContentRatingDao.class, ContentRatingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ReaderErrorsDao.class, ReaderErrorsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns an empty set: no auto-migration spec classes are required, so the builder has none to
  // provide or check.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // A new, empty, mutable set is returned on each call, so nothing is shared between callers.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns no automatic migrations. Upgrades between schema versions must come from migrations
  // added on the builder or from a destructive fallback, which goes through dropAllTables and
  // createAllTables.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // The given spec map is not read, because the returned list is always empty.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Returns the shared AuthDao_Impl, creating it on first use. The pattern is double-checked: a
  // lock-free read of the volatile field handles the common case, and on a miss the field is
  // checked again inside synchronized(this). Two threads that race on the first call therefore end
  // up with one instance.
  @Override
  public AuthDao authDao() {
    // Fast path: once the field is set, callers return without taking the lock.
    if (_authDao != null) {
      return _authDao;
    } else {
      // Locks on the database object itself. All DAO accessors share this lock, so first calls to
      // different DAOs also wait on one another briefly.
      synchronized(this) {
        // Second check inside the lock: a thread that waited here while another created the DAO
        // sees the field already set and does not build a second instance.
        if(_authDao == null) {
          // The implementation receives this database and runs its queries through it. It is
          // created at most once per AppDatabase_Impl.
          _authDao = new AuthDao_Impl(this);
        }
        return _authDao;
      }
    }
  }

  // Same lazy, lock-guarded creation as authDao(), yielding one CurrentReadingBookDao_Impl per
  // database instance.
  @Override
  public CurrentReadingBookDao currentReadingBookDao() {
    if (_currentReadingBookDao != null) {
      return _currentReadingBookDao;
    } else {
      synchronized(this) {
        // Re-checked under the lock so that concurrent first calls share one instance.
        if(_currentReadingBookDao == null) {
          _currentReadingBookDao = new CurrentReadingBookDao_Impl(this);
        }
        return _currentReadingBookDao;
      }
    }
  }

  // Returns the cached CurrentReadingSchoolBookDao_Impl, building it on the first call under the
  // shared lock.
  @Override
  public CurrentReadingSchoolBookDao currentReadingSchoolBookDao() {
    if (_currentReadingSchoolBookDao != null) {
      return _currentReadingSchoolBookDao;
    } else {
      synchronized(this) {
        if(_currentReadingSchoolBookDao == null) {
          _currentReadingSchoolBookDao = new CurrentReadingSchoolBookDao_Impl(this);
        }
        return _currentReadingSchoolBookDao;
      }
    }
  }

  // One PaymentDao_Impl per database, created the first time this accessor runs and returned on
  // every later call.
  @Override
  public PaymentDao paymentDao() {
    if (_paymentDao != null) {
      return _paymentDao;
    } else {
      synchronized(this) {
        if(_paymentDao == null) {
          _paymentDao = new PaymentDao_Impl(this);
        }
        return _paymentDao;
      }
    }
  }

  // Lazily creates and caches the UserBooksDao_Impl. The volatile write inside the lock makes it
  // visible to later lock-free reads.
  @Override
  public UserBooksDao userBooksDao() {
    if (_userBooksDao != null) {
      return _userBooksDao;
    } else {
      synchronized(this) {
        if(_userBooksDao == null) {
          _userBooksDao = new UserBooksDao_Impl(this);
        }
        return _userBooksDao;
      }
    }
  }

  // WishQuoteDao accessor using the same two-step null check as the other DAO accessors.
  @Override
  public WishQuoteDao wishQuoteDao() {
    if (_wishQuoteDao != null) {
      return _wishQuoteDao;
    } else {
      synchronized(this) {
        if(_wishQuoteDao == null) {
          _wishQuoteDao = new WishQuoteDao_Impl(this);
        }
        return _wishQuoteDao;
      }
    }
  }

  // The method is named multiCardDao but returns OfflineContentDao, cached in _offlineContentDao.
  // A rename on either side must keep the override matching the parent's declaration.
  @Override
  public OfflineContentDao multiCardDao() {
    if (_offlineContentDao != null) {
      return _offlineContentDao;
    } else {
      synchronized(this) {
        if(_offlineContentDao == null) {
          _offlineContentDao = new OfflineContentDao_Impl(this);
        }
        return _offlineContentDao;
      }
    }
  }

  // kidsMultiCardDao returns KidsOfflineContentDao, held in _kidsOfflineContentDao and created
  // once under the lock.
  @Override
  public KidsOfflineContentDao kidsMultiCardDao() {
    if (_kidsOfflineContentDao != null) {
      return _kidsOfflineContentDao;
    } else {
      synchronized(this) {
        if(_kidsOfflineContentDao == null) {
          _kidsOfflineContentDao = new KidsOfflineContentDao_Impl(this);
        }
        return _kidsOfflineContentDao;
      }
    }
  }

  // PositionsDao accessor: returns the existing instance if present, otherwise builds it while
  // holding the lock on this database.
  @Override
  public PositionsDao positionsDao() {
    if (_positionsDao != null) {
      return _positionsDao;
    } else {
      synchronized(this) {
        if(_positionsDao == null) {
          _positionsDao = new PositionsDao_Impl(this);
        }
        return _positionsDao;
      }
    }
  }

  // SchoolPositionsDao accessor with the same lazy creation. Later callers get the identical
  // object.
  @Override
  public SchoolPositionsDao schoolPositionsDao() {
    if (_schoolPositionsDao != null) {
      return _schoolPositionsDao;
    } else {
      synchronized(this) {
        if(_schoolPositionsDao == null) {
          _schoolPositionsDao = new SchoolPositionsDao_Impl(this);
        }
        return _schoolPositionsDao;
      }
    }
  }

  // childSettingDao (singular "Setting") returns the ChildSettingsDao_Impl cached in
  // _childSettingsDao.
  @Override
  public ChildSettingsDao childSettingDao() {
    if (_childSettingsDao != null) {
      return _childSettingsDao;
    } else {
      synchronized(this) {
        if(_childSettingsDao == null) {
          _childSettingsDao = new ChildSettingsDao_Impl(this);
        }
        return _childSettingsDao;
      }
    }
  }

  // Builds EpubBookmarksDao_Impl on first use and reuses it afterwards.
  @Override
  public EpubBookmarksDao epubBookmarksDao() {
    if (_epubBookmarksDao != null) {
      return _epubBookmarksDao;
    } else {
      synchronized(this) {
        if(_epubBookmarksDao == null) {
          _epubBookmarksDao = new EpubBookmarksDao_Impl(this);
        }
        return _epubBookmarksDao;
      }
    }
  }

  // StatisticTimeDao accessor. The lock is taken only when the field is still null.
  @Override
  public StatisticTimeDao statisticTimeDao() {
    if (_statisticTimeDao != null) {
      return _statisticTimeDao;
    } else {
      synchronized(this) {
        if(_statisticTimeDao == null) {
          _statisticTimeDao = new StatisticTimeDao_Impl(this);
        }
        return _statisticTimeDao;
      }
    }
  }

  // PurchasedContentDao accessor, created once per database instance and shared by all callers.
  @Override
  public PurchasedContentDao purchasedContentDao() {
    if (_purchasedContentDao != null) {
      return _purchasedContentDao;
    } else {
      synchronized(this) {
        if(_purchasedContentDao == null) {
          _purchasedContentDao = new PurchasedContentDao_Impl(this);
        }
        return _purchasedContentDao;
      }
    }
  }

  // ratingDao returns ContentRatingDao, stored in _contentRatingDao after a double-checked
  // creation.
  @Override
  public ContentRatingDao ratingDao() {
    if (_contentRatingDao != null) {
      return _contentRatingDao;
    } else {
      synchronized(this) {
        if(_contentRatingDao == null) {
          _contentRatingDao = new ContentRatingDao_Impl(this);
        }
        return _contentRatingDao;
      }
    }
  }

  // readerErrorDao returns the ReaderErrorsDao_Impl cached in _readerErrorsDao, created on the
  // first call under the shared lock.
  @Override
  public ReaderErrorsDao readerErrorDao() {
    if (_readerErrorsDao != null) {
      return _readerErrorsDao;
    } else {
      synchronized(this) {
        if(_readerErrorsDao == null) {
          _readerErrorsDao = new ReaderErrorsDao_Impl(this);
        }
        return _readerErrorsDao;
      }
    }
  }
}
