/*
 * Creates the tables and indexes of the new schema in one call, without reading, copying or
 * deleting any existing row. Most statements use IF NOT EXISTS, so those tables are left as they
 * are when already present. Two plain CREATE TABLE statements throw in that case instead, and the
 * statements after them do not run. The statements run in the written order, and each index comes
 * right after the table it covers.
 */
package ru.telvolin.books.room.migrations.support.from1To2

import androidx.sqlite.db.SupportSQLiteDatabase

object From1To2NewTablesMigration {

    fun migrate(database: SupportSQLiteDatabase) {
        // Both tables are keyed by fileName alone, so each file name has at most one entry and at
        // most one saved position.
        database.execSQL("CREATE TABLE IF NOT EXISTS `user_books_entity` (`fileName` TEXT NOT NULL, `format` TEXT NOT NULL, `userData` TEXT NOT NULL, `title` TEXT NOT NULL, `author` TEXT NOT NULL, `coverPath` TEXT NOT NULL, PRIMARY KEY(`fileName`))")
        database.execSQL("CREATE TABLE IF NOT EXISTS `user_book_positions_entity` (`fileName` TEXT NOT NULL, `readProgress` REAL NOT NULL, `rootIndex` INTEGER NOT NULL, `updatedTime` INTEGER NOT NULL, PRIMARY KEY(`fileName`))")
        // This statement has no IF NOT EXISTS, so an existing school_books_author_entity makes it
        // throw and the tables after it are not created.
        database.execSQL("CREATE TABLE school_books_author_entity (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `count` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // The composite key (bookId, authorId) stops the same link from being stored twice. SQLite
        // can use this key for lookups by bookId but not by authorId alone, which is what the
        // index on authorId that follows is for.
        database.execSQL("CREATE TABLE IF NOT EXISTS `books_and_authors_entity` (`bookId` INTEGER NOT NULL, `authorId` INTEGER NOT NULL, PRIMARY KEY(`bookId`, `authorId`))")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_books_and_authors_entity_authorId` ON `books_and_authors_entity` (`authorId`)")
        // This table has the same link layout and authorId index as books_and_authors_entity, but
        // its rows are kept separately.
        database.execSQL("CREATE TABLE IF NOT EXISTS `school_books_and_authors_entity` (`bookId` INTEGER NOT NULL, `authorId` INTEGER NOT NULL, PRIMARY KEY(`bookId`, `authorId`))")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_school_books_and_authors_entity_authorId` ON `school_books_and_authors_entity` (`authorId`)")
        // id is not part of the key. A quote is identified by bookId, text, rootIndex and offset,
        // so two rows may share an id, while two rows with the same text at the same place in one
        // book cannot both be stored.
        database.execSQL("CREATE TABLE IF NOT EXISTS `wish_quote_entity` (`id` INTEGER NOT NULL, `bookId` INTEGER NOT NULL, `text` TEXT NOT NULL, `updateTimeStamp` INTEGER NOT NULL, `modificationState` TEXT NOT NULL, `isSync` INTEGER NOT NULL, `rootIndex` INTEGER NOT NULL,`offset` INTEGER NOT NULL,PRIMARY KEY(`bookId`, `text`, `rootIndex`, `offset`))")
        // The four wish_*_entity tables share one shape: an id key plus updateTimeStamp,
        // modificationState and isSync, with isSync stored as INTEGER because SQLite has no
        // boolean type.
        database.execSQL("CREATE TABLE IF NOT EXISTS `wish_authors_entity` (`id` INTEGER NOT NULL, `updateTimeStamp` INTEGER NOT NULL, `modificationState` TEXT NOT NULL, `isSync` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        database.execSQL("CREATE TABLE IF NOT EXISTS `wish_collections_entity` (`id` INTEGER NOT NULL, `updateTimeStamp` INTEGER NOT NULL, `modificationState` TEXT NOT NULL, `isSync` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        database.execSQL("CREATE TABLE IF NOT EXISTS `wish_content_entity` (`id` INTEGER NOT NULL, `updateTimeStamp` INTEGER NOT NULL, `modificationState` TEXT NOT NULL, `isSync` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        database.execSQL("CREATE TABLE IF NOT EXISTS `wish_child_content_entity` (`id` INTEGER NOT NULL, `updateTimeStamp` INTEGER NOT NULL, `modificationState` TEXT NOT NULL, `isSync` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // The read status tables reuse the timestamp and isSync columns, but they hold readStatus
        // text instead of modificationState.
        database.execSQL("CREATE TABLE IF NOT EXISTS `read_status_content_entity` (`id` INTEGER NOT NULL, `updateTimeStamp` INTEGER NOT NULL, `isSync` INTEGER NOT NULL, `readStatus` TEXT NOT NULL, PRIMARY KEY(`id`))")
        database.execSQL("CREATE TABLE IF NOT EXISTS `read_status_child_content_entity` (`id` INTEGER NOT NULL, `updateTimeStamp` INTEGER NOT NULL, `isSync` INTEGER NOT NULL, `readStatus` TEXT NOT NULL, PRIMARY KEY(`id`))")
        database.execSQL("CREATE TABLE IF NOT EXISTS `wish_quote_books_entity` (`bookId` INTEGER NOT NULL, `bookTitle` TEXT NOT NULL, PRIMARY KEY(`bookId`))")
        // Like school_books_author_entity, this table is created without IF NOT EXISTS and throws
        // if it already exists. Together with wish_quote_books_entity and the link table after it,
        // it follows the same book, author and link layout as the tables above.
        database.execSQL("CREATE TABLE wish_quote_authors_entity (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))")
        database.execSQL("CREATE TABLE IF NOT EXISTS `wish_quote_books_and_authors_entity` (`bookId` INTEGER NOT NULL, `authorId` INTEGER NOT NULL, PRIMARY KEY(`bookId`, `authorId`))")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_wish_quote_books_and_authors_entity_authorId` ON `wish_quote_books_and_authors_entity` (`authorId`)")
        // rowId is assigned by AUTOINCREMENT, so SQLite does not reuse the id of a removed row.
        // The four content id columns are nullable and none is unique, so a row can link any
        // subset of them.
        database.execSQL("CREATE TABLE IF NOT EXISTS `content_relations_entity` (`rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `textBookId` INTEGER, `audioBookId` INTEGER, `pressId` INTEGER, `summaryId` INTEGER)")
        database.execSQL("CREATE TABLE IF NOT EXISTS `kids_content_relations_entity` (`rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `textBookId` INTEGER, `audioBookId` INTEGER)")
        // Each of these metadata tables holds one updatedTime per contentId.
        database.execSQL("CREATE TABLE IF NOT EXISTS `metadata_content_entity` (`contentId` INTEGER NOT NULL, `updatedTime` INTEGER NOT NULL, PRIMARY KEY(`contentId`))")
        database.execSQL("CREATE TABLE IF NOT EXISTS `kids_metadata_content_entity` (`contentId` INTEGER NOT NULL, `updatedTime` INTEGER NOT NULL, PRIMARY KEY(`contentId`))")
        // isFull is part of the key, so the same user and content can hold one position for each
        // isFull value, for example one row with 0 and one with 1. readProgress is REAL here,
        // while the audio table below stores an integer fileId and offset instead.
        database.execSQL("CREATE TABLE IF NOT EXISTS `content_positions_entity` (`userId` TEXT NOT NULL, `contentId` INTEGER NOT NULL, `readProgress` REAL NOT NULL, `rootIndex` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `isFull` INTEGER NOT NULL, PRIMARY KEY(`userId`, `contentId`, `isFull`))")
        database.execSQL("CREATE TABLE IF NOT EXISTS `content_audio_positions_entity` (`userId` TEXT NOT NULL, `contentId` INTEGER NOT NULL, `fileId` INTEGER NOT NULL, `offset` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `isFull` INTEGER NOT NULL, PRIMARY KEY(`userId`, `contentId`, `isFull`))")
        database.execSQL("CREATE TABLE IF NOT EXISTS `audio_content_links_entity` (`contentId` INTEGER NOT NULL, `links` TEXT NOT NULL, PRIMARY KEY(`contentId`))")
        database.execSQL("CREATE TABLE IF NOT EXISTS `kids_audio_content_links_entity` (`contentId` INTEGER NOT NULL, `links` TEXT NOT NULL, PRIMARY KEY(`contentId`))")
        // All bookmarks for one (userId, contentId, isFull) key are stored together in the single
        // bookmarks text column, next to the same sync columns used by the wish tables.
        database.execSQL("CREATE TABLE IF NOT EXISTS `bookmarks_entity` (`userId` TEXT NOT NULL, `contentId` INTEGER NOT NULL, `isFull` INTEGER NOT NULL, `bookmarks` TEXT NOT NULL, `updateTimeStamp` INTEGER NOT NULL, `modificationState` TEXT NOT NULL, `isSync` INTEGER NOT NULL, PRIMARY KEY(`userId`,`contentId`, `isFull`))")
        database.execSQL("CREATE TABLE IF NOT EXISTS `school_content_positions_entity` (`userId` TEXT NOT NULL, `contentId` INTEGER NOT NULL, `readProgress` REAL NOT NULL, `rootIndex` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `isFull` INTEGER NOT NULL, PRIMARY KEY(`userId`, `contentId`, `isFull`))")
        // This is a plain key/value table in which each key holds one text value.
        database.execSQL("CREATE TABLE IF NOT EXISTS `child_mode_settings_entity` (`key` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`key`))")
        // The card tables store list-like fields such as genres, authors and relations as TEXT NOT
        // NULL, so every insert must supply each of them; only language_id and language_name may
        // be NULL.
        database.execSQL("CREATE TABLE IF NOT EXISTS `text_multi_card_entity` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `contentType` TEXT NOT NULL, `fileType` TEXT NOT NULL, `catalogId` INTEGER NOT NULL, `stars` REAL NOT NULL, `annotation` TEXT NOT NULL, `sequences` TEXT NOT NULL, `genres` TEXT NOT NULL, `authors` TEXT NOT NULL, `badges` TEXT NOT NULL, `relations` TEXT NOT NULL, `readSeconds` INTEGER NOT NULL, `writtenYear` INTEGER NOT NULL, `originalTitle` TEXT NOT NULL, `isbn` TEXT NOT NULL, `publishers` TEXT NOT NULL, `tags` TEXT NOT NULL, `quotations` TEXT NOT NULL, `translators` TEXT NOT NULL, `language_id` INTEGER, `language_name` TEXT, `authorBooks` TEXT NOT NULL, `collections` TEXT NOT NULL, `isAdult` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // The kids variant adds minAge and has no isAdult column; its other columns match the
        // table above.
        database.execSQL("CREATE TABLE IF NOT EXISTS `kids_text_multi_card_entity` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `contentType` TEXT NOT NULL, `fileType` TEXT NOT NULL, `minAge` INTEGER NOT NULL, `catalogId` INTEGER NOT NULL, `stars` REAL NOT NULL, `annotation` TEXT NOT NULL, `sequences` TEXT NOT NULL, `genres` TEXT NOT NULL, `authors` TEXT NOT NULL, `badges` TEXT NOT NULL, `relations` TEXT NOT NULL, `readSeconds` INTEGER NOT NULL, `writtenYear` INTEGER NOT NULL, `originalTitle` TEXT NOT NULL, `isbn` TEXT NOT NULL, `publishers` TEXT NOT NULL, `tags` TEXT NOT NULL, `quotations` TEXT NOT NULL, `translators` TEXT NOT NULL, `language_id` INTEGER, `language_name` TEXT, `authorBooks` TEXT NOT NULL, `collections` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // Audio cards differ from text cards in audioSeconds, readers and authorAudioBooks. The
        // kids audio table below adds minAge and drops isAdult in the same way as the kids text
        // table.
        database.execSQL("CREATE TABLE IF NOT EXISTS `audio_multi_card_entity` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `contentType` TEXT NOT NULL, `fileType` TEXT NOT NULL, `catalogId` INTEGER NOT NULL, `stars` REAL NOT NULL, `annotation` TEXT NOT NULL, `sequences` TEXT NOT NULL, `genres` TEXT NOT NULL, `authors` TEXT NOT NULL, `badges` TEXT NOT NULL, `relations` TEXT NOT NULL, `audioSeconds` INTEGER NOT NULL, `writtenYear` INTEGER NOT NULL, `originalTitle` TEXT NOT NULL, `isbn` TEXT NOT NULL, `publishers` TEXT NOT NULL, `tags` TEXT NOT NULL, `quotations` TEXT NOT NULL, `translators` TEXT NOT NULL, `readers` TEXT NOT NULL, `language_id` INTEGER, `language_name` TEXT, `authorAudioBooks` TEXT NOT NULL, `collections` TEXT NOT NULL, `isAdult` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        database.execSQL("CREATE TABLE IF NOT EXISTS `kids_audio_multi_card_entity` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `contentType` TEXT NOT NULL, `fileType` TEXT NOT NULL, `minAge` INTEGER NOT NULL, `catalogId` INTEGER NOT NULL, `stars` REAL NOT NULL, `annotation` TEXT NOT NULL, `sequences` TEXT NOT NULL, `genres` TEXT NOT NULL, `authors` TEXT NOT NULL, `badges` TEXT NOT NULL, `relations` TEXT NOT NULL, `audioSeconds` INTEGER NOT NULL, `writtenYear` INTEGER NOT NULL, `originalTitle` TEXT NOT NULL, `isbn` TEXT NOT NULL, `publishers` TEXT NOT NULL, `tags` TEXT NOT NULL, `quotations` TEXT NOT NULL, `translators` TEXT NOT NULL, `readers` TEXT NOT NULL, `language_id` INTEGER, `language_name` TEXT, `authorAudioBooks` TEXT NOT NULL, `collections` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // The press card has publishedYear and no readSeconds, tags, quotations, translators or
        // language columns.
        database.execSQL("CREATE TABLE IF NOT EXISTS `press_multi_card_entity` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `contentType` TEXT NOT NULL, `fileType` TEXT NOT NULL, `catalogId` INTEGER NOT NULL, `stars` REAL NOT NULL, `annotation` TEXT NOT NULL, `sequences` TEXT NOT NULL, `genres` TEXT NOT NULL, `authors` TEXT NOT NULL, `badges` TEXT NOT NULL, `relations` TEXT NOT NULL, `publishedYear` INTEGER NOT NULL, `originalTitle` TEXT NOT NULL, `isbn` TEXT NOT NULL, `publishers` TEXT NOT NULL, `collections` TEXT NOT NULL, `isAdult` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // The summary card keeps readSeconds and adds relatedReadSeconds, relatedAudioSeconds and
        // authorAnnotation, with no year, originalTitle, isbn or publishers.
        database.execSQL("CREATE TABLE IF NOT EXISTS `summary_multi_card_entity` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `contentType` TEXT NOT NULL, `fileType` TEXT NOT NULL, `catalogId` INTEGER NOT NULL, `stars` REAL NOT NULL, `annotation` TEXT NOT NULL, `sequences` TEXT NOT NULL, `genres` TEXT NOT NULL, `authors` TEXT NOT NULL, `badges` TEXT NOT NULL, `relations` TEXT NOT NULL, `readSeconds` INTEGER NOT NULL, `relatedReadSeconds` INTEGER NOT NULL, `relatedAudioSeconds` INTEGER NOT NULL, `authorAnnotation` TEXT NOT NULL, `tags` TEXT NOT NULL, `collections` TEXT NOT NULL, `isAdult` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // Both time tables are keyed by clientId, so each client has one row;
        // statistic_time_entity keeps temporaryTimeSpend but has no timeSpend column.
        database.execSQL("CREATE TABLE IF NOT EXISTS `subscribe_time_entity` (`clientId` TEXT NOT NULL, `temporaryTimeSpend` INTEGER NOT NULL, `timeSpend` INTEGER NOT NULL, PRIMARY KEY(`clientId`))")
        database.execSQL("CREATE TABLE IF NOT EXISTS `statistic_time_entity` (`clientId` TEXT NOT NULL, `temporaryTimeSpend` INTEGER NOT NULL, PRIMARY KEY(`clientId`))")
        // purchased_content_entity has only an id column, so a row records nothing except that the
        // id is present.
        database.execSQL("CREATE TABLE IF NOT EXISTS `purchased_content_entity` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))")
    }
}
