/*
 * Stores and reads offline content cards of five kinds (text books, audio books, press, summaries,
 * comics), a relation table whose rows link at most one item of each kind, one update-time row per
 * content id, and one audio links string per content id, all through a single RoomDatabase. The
 * constructor only prepares insert, delete and update adapters and reusable SQL statements. The
 * suspend methods later run those statements on Room's executors through CoroutinesRoom: writes
 * inside a transaction, simple reads without one. deleteContent and deleteAll run the parent
 * class's own logic inside one transaction. loadMultiCards reads the relation rows, batch-fetches
 * the referenced cards and update times into keyed maps, and then assembles one MultiCardContent
 * per relation row.
 */
package ru.telvolin.books.room.dao.offline.app;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import ru.telvolin.books.room.entities.offline.app.AudioBookMultiCardEntity;
import ru.telvolin.books.room.entities.offline.app.AudioContentLinksEntity;
import ru.telvolin.books.room.entities.offline.app.ComicsMultiCardEntity;
import ru.telvolin.books.room.entities.offline.app.ContentMetadataEntity;
import ru.telvolin.books.room.entities.offline.app.ContentRelationEntity;
import ru.telvolin.books.room.entities.offline.app.PressMultiCardEntity;
import ru.telvolin.books.room.entities.offline.app.SummaryMultiCardEntity;
import ru.telvolin.books.room.entities.offline.app.TextBookMultiCardEntity;
import ru.telvolin.books.room.entities.offline.base.ImageUrlEntity;
import ru.telvolin.books.room.entities.offline.base.LanguageEntity;
import ru.telvolin.books.room.entities.settings.current.book.ContentTypeEntity;
import ru.telvolin.books.room.entities.settings.current.book.FileTypeEntity;
import ru.telvolin.books.room.mappers.converters.ContentTypeConverter;
import ru.telvolin.books.room.relations.MultiCardContent;

/**
 * Implements the abstract OfflineContentDao by turning each overridden suspend method into a
 * prepared statement or query on __db. Field objects hold SQL text and bind logic, and they are
 * shared by every call. Each method acquires what it needs, runs it and gives it back, so no call
 * leaves a statement or cursor open after it completes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OfflineContentDao_Impl extends OfflineContentDao {
  // The database every adapter and shared statement is built against. Every transaction in this
  // class is begun and ended on this object, so a method's writes commit or roll back as a unit
  // only through it.
  private final RoomDatabase __db;

  // Writes relation rows with INSERT OR REPLACE. The deletion and update adapters below find their
  // target by rowId alone, so this key is what ties the three together.
  private final EntityInsertionAdapter<ContentRelationEntity> __insertionAdapterOfContentRelationEntity;

  // A single converter instance serves both directions. The insert binders call toRoomString, and
  // the fetch helpers call fromRoomString when they rebuild cards, so any stored content-type text
  // has to round-trip through this same class.
  private final ContentTypeConverter __contentTypeConverter = new ContentTypeConverter();

  // One insertion adapter per content kind, each writing to its own card table with INSERT OR
  // REPLACE, so storing a card whose id already exists overwrites the stored row instead of
  // failing on the key.
  private final EntityInsertionAdapter<TextBookMultiCardEntity> __insertionAdapterOfTextBookMultiCardEntity;

  private final EntityInsertionAdapter<AudioBookMultiCardEntity> __insertionAdapterOfAudioBookMultiCardEntity;

  private final EntityInsertionAdapter<PressMultiCardEntity> __insertionAdapterOfPressMultiCardEntity;

  private final EntityInsertionAdapter<SummaryMultiCardEntity> __insertionAdapterOfSummaryMultiCardEntity;

  private final EntityInsertionAdapter<ComicsMultiCardEntity> __insertionAdapterOfComicsMultiCardEntity;

  // Writes one update-time row per contentId. loadMultiCards reads the same table back through the
  // metadata fetch helper, using the card ids as contentId keys.
  private final EntityInsertionAdapter<ContentMetadataEntity> __insertionAdapterOfContentMetadataEntity;

  // Stores the links string for one audio contentId; a repeated contentId replaces the whole
  // earlier row rather than merging links.
  private final EntityInsertionAdapter<AudioContentLinksEntity> __insertionAdapterOfAudioContentLinksEntity;

  // Deletes a relation row by rowId only, so the id columns of the passed entity play no part in
  // which row is removed.
  private final EntityDeletionOrUpdateAdapter<ContentRelationEntity> __deletionAdapterOfContentRelationEntity;

  // Rewrites every column of the relation row whose rowId equals the entity's. UPDATE OR ABORT
  // makes a constraint violation fail the statement instead of being resolved by replacing or
  // ignoring rows.
  private final EntityDeletionOrUpdateAdapter<ContentRelationEntity> __updateAdapterOfContentRelationEntity;

  // The five remove-from-relation statements null one id column in every relation row. None has a
  // WHERE clause, so each one affects the whole table, not a single relation.
  private final SharedSQLiteStatement __preparedStmtOfRemoveTextBooksFromRelation;

  private final SharedSQLiteStatement __preparedStmtOfRemoveComicsFromRelation;

  private final SharedSQLiteStatement __preparedStmtOfRemoveAudioBooksFromRelation;

  private final SharedSQLiteStatement __preparedStmtOfRemovePressFromRelation;

  private final SharedSQLiteStatement __preparedStmtOfRemoveSummaryFromRelation;

  // Parameterless statements that empty one whole table each: the five card tables, the
  // update-time table and the relation table.
  private final SharedSQLiteStatement __preparedStmtOfClearTextBooks;

  private final SharedSQLiteStatement __preparedStmtOfClearComics;

  private final SharedSQLiteStatement __preparedStmtOfClearAudioBooks;

  private final SharedSQLiteStatement __preparedStmtOfClearPress;

  private final SharedSQLiteStatement __preparedStmtOfClearSummary;

  private final SharedSQLiteStatement __preparedStmtOfClearUsersMetadata;

  private final SharedSQLiteStatement __preparedStmtOfClearRelations;

  // Statements that delete a single card by id; the id is bound as the only parameter each time
  // the statement is acquired.
  private final SharedSQLiteStatement __preparedStmtOfDeleteTextBookById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAudioBookById;

  private final SharedSQLiteStatement __preparedStmtOfDeletePressById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSummaryById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteComicsById;

  // Deletes the update-time row for one contentId; the row for any other content stays in place.
  private final SharedSQLiteStatement __preparedStmtOfDeleteUpdateTimeForUserContent;

  // Clean-up for relation rows left pointing at nothing, which the remove-from-relation statements
  // can produce when they null the last remaining id of a row.
  private final SharedSQLiteStatement __preparedStmtOfDeleteEmptyRelations;

  // Removes the links row of one contentId; the statement below removes every links row.
  private final SharedSQLiteStatement __preparedStmtOfDeleteContentLinks;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllContentLinks;

  // Changes updatedTime only on a row that already exists. Unlike the metadata insertion adapter
  // it never creates a row, so a contentId without a row leaves the table unchanged.
  private final SharedSQLiteStatement __preparedStmtOfUpdateTimeForContent;

  // No SQL runs here. Each adapter and shared statement only records its query text and bind
  // logic, and it is compiled when a method first acquires it. Building them once keeps every
  // later call from rebuilding query strings.
  public OfflineContentDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfContentRelationEntity = new EntityInsertionAdapter<ContentRelationEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) sends a bound rowId of 0 as NULL. An entity built with rowId 0 is therefore
        // inserted without an explicit key, while rowId 5 passes through unchanged and, with OR
        // REPLACE, overwrites the row stored under key 5.
        return "INSERT OR REPLACE INTO `content_relations_entity` (`rowId`,`textBookId`,`audioBookId`,`pressId`,`summaryId`,`comicsId`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ContentRelationEntity entity) {
        // Positions 1 to 6 follow the column list in the INSERT text. A kind the relation does not
        // link is bound as NULL, so a relation holding only text book 10 is written as (rowId, 10,
        // NULL, NULL, NULL, NULL).
        statement.bindLong(1, entity.getRowId());
        if (entity.getTextBookId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getTextBookId());
        }
        if (entity.getAudioBookId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getAudioBookId());
        }
        if (entity.getPressId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getPressId());
        }
        if (entity.getSummaryId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getSummaryId());
        }
        if (entity.getComicsId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getComicsId());
        }
      }
    };
    this.__insertionAdapterOfTextBookMultiCardEntity = new EntityInsertionAdapter<TextBookMultiCardEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The text book table takes 29 values. The embedded image URL object is spread over five
        // imageUrl_ columns and the optional language over language_id and language_name, so the
        // parameter count must always match the column list.
        return "INSERT OR REPLACE INTO `text_multi_card_entity` (`id`,`title`,`contentType`,`fileType`,`catalogId`,`stars`,`annotation`,`sequences`,`genres`,`authors`,`badges`,`relations`,`isAdult`,`readSeconds`,`writtenYear`,`originalTitle`,`isbn`,`publishers`,`tags`,`quotations`,`translators`,`releaseLabel`,`imageUrl_extraSmall`,`imageUrl_small`,`imageUrl_middle`,`imageUrl_large`,`imageUrl_extraLarge`,`language_id`,`language_name`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TextBookMultiCardEntity entity) {
        // Bind positions follow the INSERT column list exactly: id 1, title 2, content type 3,
        // file type 4, then on up to language_name at 29. Reordering either side without the other
        // writes values into the wrong columns.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getTitle());
        // Content and file types are stored as text. The content type goes through the shared
        // converter and the file type through the local switch further down, which throws
        // IllegalArgumentException for a constant it does not list.
        statement.bindString(3, __contentTypeConverter.toRoomString(entity.getContentType()));
        statement.bindString(4, __FileTypeEntity_enumToString(entity.getFileType()));
        statement.bindLong(5, entity.getCatalogId());
        statement.bindDouble(6, entity.getStars());
        statement.bindString(7, entity.getAnnotation());
        statement.bindString(8, entity.getSequences());
        statement.bindString(9, entity.getGenres());
        statement.bindString(10, entity.getAuthors());
        statement.bindString(11, entity.getBadges());
        statement.bindString(12, entity.getRelations());
        // SQLite has no boolean column type, so the flag is stored as 1 or 0. The fetch helpers
        // read it back as true for any non-zero value.
        final int _tmp = entity.isAdult() ? 1 : 0;
        statement.bindLong(13, _tmp);
        statement.bindLong(14, entity.getReadSeconds());
        statement.bindLong(15, entity.getWrittenYear());
        statement.bindString(16, entity.getOriginalTitle());
        statement.bindString(17, entity.getIsbn());
        statement.bindString(18, entity.getPublishers());
        statement.bindString(19, entity.getTags());
        statement.bindString(20, entity.getQuotations());
        statement.bindString(21, entity.getTranslators());
        statement.bindString(22, entity.getReleaseLabel());
        // The five image URL strings are bound with no null checks, unlike the language pair
        // below, so the binder expects every image URL field to be set.
        final ImageUrlEntity _tmpImageUrl = entity.getImageUrl();
        statement.bindString(23, _tmpImageUrl.getExtraSmall());
        statement.bindString(24, _tmpImageUrl.getSmall());
        statement.bindString(25, _tmpImageUrl.getMiddle());
        statement.bindString(26, _tmpImageUrl.getLarge());
        statement.bindString(27, _tmpImageUrl.getExtraLarge());
        final LanguageEntity _tmpLanguage = entity.getLanguage();
        // A missing language writes NULL into both language columns. The fetch helper turns a row
        // with both columns NULL back into a null LanguageEntity, so the absence round-trips.
        if (_tmpLanguage != null) {
          statement.bindLong(28, _tmpLanguage.getId());
          statement.bindString(29, _tmpLanguage.getName());
        } else {
          statement.bindNull(28);
          statement.bindNull(29);
        }
      }
    };
    this.__insertionAdapterOfAudioBookMultiCardEntity = new EntityInsertionAdapter<AudioBookMultiCardEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The audio table takes 30 values: audioSeconds sits where the text book has readSeconds,
        // and an extra readers column comes before releaseLabel.
        return "INSERT OR REPLACE INTO `audio_multi_card_entity` (`id`,`title`,`contentType`,`fileType`,`catalogId`,`stars`,`annotation`,`sequences`,`genres`,`authors`,`badges`,`relations`,`isAdult`,`audioSeconds`,`writtenYear`,`originalTitle`,`isbn`,`publishers`,`tags`,`quotations`,`translators`,`readers`,`releaseLabel`,`imageUrl_extraSmall`,`imageUrl_small`,`imageUrl_middle`,`imageUrl_large`,`imageUrl_extraLarge`,`language_id`,`language_name`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final AudioBookMultiCardEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getTitle());
        statement.bindString(3, __contentTypeConverter.toRoomString(entity.getContentType()));
        statement.bindString(4, __FileTypeEntity_enumToString(entity.getFileType()));
        statement.bindLong(5, entity.getCatalogId());
        statement.bindDouble(6, entity.getStars());
        statement.bindString(7, entity.getAnnotation());
        statement.bindString(8, entity.getSequences());
        statement.bindString(9, entity.getGenres());
        statement.bindString(10, entity.getAuthors());
        statement.bindString(11, entity.getBadges());
        statement.bindString(12, entity.getRelations());
        final int _tmp = entity.isAdult() ? 1 : 0;
        statement.bindLong(13, _tmp);
        statement.bindLong(14, entity.getAudioSeconds());
        statement.bindLong(15, entity.getWrittenYear());
        statement.bindString(16, entity.getOriginalTitle());
        statement.bindString(17, entity.getIsbn());
        statement.bindString(18, entity.getPublishers());
        statement.bindString(19, entity.getTags());
        statement.bindString(20, entity.getQuotations());
        statement.bindString(21, entity.getTranslators());
        // readers takes position 22, so releaseLabel and every image and language value sit one
        // position later than in the text book binder. For example, language_name is 30 here and
        // 29 there.
        statement.bindString(22, entity.getReaders());
        statement.bindString(23, entity.getReleaseLabel());
        final ImageUrlEntity _tmpImageUrl = entity.getImageUrl();
        statement.bindString(24, _tmpImageUrl.getExtraSmall());
        statement.bindString(25, _tmpImageUrl.getSmall());
        statement.bindString(26, _tmpImageUrl.getMiddle());
        statement.bindString(27, _tmpImageUrl.getLarge());
        statement.bindString(28, _tmpImageUrl.getExtraLarge());
        final LanguageEntity _tmpLanguage = entity.getLanguage();
        if (_tmpLanguage != null) {
          statement.bindLong(29, _tmpLanguage.getId());
          statement.bindString(30, _tmpLanguage.getName());
        } else {
          statement.bindNull(29);
          statement.bindNull(30);
        }
      }
    };
    this.__insertionAdapterOfPressMultiCardEntity = new EntityInsertionAdapter<PressMultiCardEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The press table takes 22 values: publishedYear in place of a duration, and no tags,
        // quotations, translators, release label or language columns.
        return "INSERT OR REPLACE INTO `press_multi_card_entity` (`id`,`title`,`contentType`,`fileType`,`catalogId`,`stars`,`annotation`,`sequences`,`genres`,`authors`,`badges`,`relations`,`isAdult`,`publishedYear`,`originalTitle`,`isbn`,`publishers`,`imageUrl_extraSmall`,`imageUrl_small`,`imageUrl_middle`,`imageUrl_large`,`imageUrl_extraLarge`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PressMultiCardEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getTitle());
        statement.bindString(3, __contentTypeConverter.toRoomString(entity.getContentType()));
        statement.bindString(4, __FileTypeEntity_enumToString(entity.getFileType()));
        statement.bindLong(5, entity.getCatalogId());
        statement.bindDouble(6, entity.getStars());
        statement.bindString(7, entity.getAnnotation());
        statement.bindString(8, entity.getSequences());
        statement.bindString(9, entity.getGenres());
        statement.bindString(10, entity.getAuthors());
        statement.bindString(11, entity.getBadges());
        statement.bindString(12, entity.getRelations());
        final int _tmp = entity.isAdult() ? 1 : 0;
        statement.bindLong(13, _tmp);
        // publishedYear takes position 14, and the press row ends with the five image URL strings
        // at 18 to 22, with no language pair after them.
        statement.bindLong(14, entity.getPublishedYear());
        statement.bindString(15, entity.getOriginalTitle());
        statement.bindString(16, entity.getIsbn());
        statement.bindString(17, entity.getPublishers());
        final ImageUrlEntity _tmpImageUrl = entity.getImageUrl();
        statement.bindString(18, _tmpImageUrl.getExtraSmall());
        statement.bindString(19, _tmpImageUrl.getSmall());
        statement.bindString(20, _tmpImageUrl.getMiddle());
        statement.bindString(21, _tmpImageUrl.getLarge());
        statement.bindString(22, _tmpImageUrl.getExtraLarge());
      }
    };
    this.__insertionAdapterOfSummaryMultiCardEntity = new EntityInsertionAdapter<SummaryMultiCardEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The summary table takes 24 values, with three duration columns and an authorAnnotation
        // column, and no language pair.
        return "INSERT OR REPLACE INTO `summary_multi_card_entity` (`id`,`title`,`contentType`,`fileType`,`catalogId`,`stars`,`annotation`,`sequences`,`genres`,`authors`,`badges`,`relations`,`isAdult`,`readSeconds`,`relatedReadSeconds`,`relatedAudioSeconds`,`authorAnnotation`,`tags`,`releaseLabel`,`imageUrl_extraSmall`,`imageUrl_small`,`imageUrl_middle`,`imageUrl_large`,`imageUrl_extraLarge`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SummaryMultiCardEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getTitle());
        statement.bindString(3, __contentTypeConverter.toRoomString(entity.getContentType()));
        statement.bindString(4, __FileTypeEntity_enumToString(entity.getFileType()));
        statement.bindLong(5, entity.getCatalogId());
        statement.bindDouble(6, entity.getStars());
        statement.bindString(7, entity.getAnnotation());
        statement.bindString(8, entity.getSequences());
        statement.bindString(9, entity.getGenres());
        statement.bindString(10, entity.getAuthors());
        statement.bindString(11, entity.getBadges());
        statement.bindString(12, entity.getRelations());
        final int _tmp = entity.isAdult() ? 1 : 0;
        statement.bindLong(13, _tmp);
        // Positions 14 to 16 carry readSeconds, relatedReadSeconds and relatedAudioSeconds in that
        // order, matching the column list. Swapping two getters here would silently swap stored
        // durations, because all three are plain longs.
        statement.bindLong(14, entity.getReadSeconds());
        statement.bindLong(15, entity.getRelatedReadSeconds());
        statement.bindLong(16, entity.getRelatedAudioSeconds());
        statement.bindString(17, entity.getAuthorAnnotation());
        statement.bindString(18, entity.getTags());
        statement.bindString(19, entity.getReleaseLabel());
        final ImageUrlEntity _tmpImageUrl = entity.getImageUrl();
        statement.bindString(20, _tmpImageUrl.getExtraSmall());
        statement.bindString(21, _tmpImageUrl.getSmall());
        statement.bindString(22, _tmpImageUrl.getMiddle());
        statement.bindString(23, _tmpImageUrl.getLarge());
        statement.bindString(24, _tmpImageUrl.getExtraLarge());
      }
    };
    this.__insertionAdapterOfComicsMultiCardEntity = new EntityInsertionAdapter<ComicsMultiCardEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The comics table takes 28 values. It has no sequences column, which is the only
        // difference in its column list from the text book table.
        return "INSERT OR REPLACE INTO `comics_multi_card_entity` (`id`,`title`,`contentType`,`fileType`,`catalogId`,`stars`,`annotation`,`genres`,`authors`,`badges`,`relations`,`isAdult`,`readSeconds`,`writtenYear`,`originalTitle`,`isbn`,`publishers`,`tags`,`quotations`,`translators`,`releaseLabel`,`imageUrl_extraSmall`,`imageUrl_small`,`imageUrl_middle`,`imageUrl_large`,`imageUrl_extraLarge`,`language_id`,`language_name`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ComicsMultiCardEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getTitle());
        statement.bindString(3, __contentTypeConverter.toRoomString(entity.getContentType()));
        statement.bindString(4, __FileTypeEntity_enumToString(entity.getFileType()));
        statement.bindLong(5, entity.getCatalogId());
        statement.bindDouble(6, entity.getStars());
        // With no sequences column, every value after annotation is bound one position earlier
        // than in the text book binder: genres at 8 instead of 9, language_name at 28 instead of
        // 29. A new column must keep this binder, the INSERT list and the fetch helper's fixed
        // indexes in step.
        statement.bindString(7, entity.getAnnotation());
        statement.bindString(8, entity.getGenres());
        statement.bindString(9, entity.getAuthors());
        statement.bindString(10, entity.getBadges());
        statement.bindString(11, entity.getRelations());
        final int _tmp = entity.isAdult() ? 1 : 0;
        statement.bindLong(12, _tmp);
        statement.bindLong(13, entity.getReadSeconds());
        statement.bindLong(14, entity.getWrittenYear());
        statement.bindString(15, entity.getOriginalTitle());
        statement.bindString(16, entity.getIsbn());
        statement.bindString(17, entity.getPublishers());
        statement.bindString(18, entity.getTags());
        statement.bindString(19, entity.getQuotations());
        statement.bindString(20, entity.getTranslators());
        statement.bindString(21, entity.getReleaseLabel());
        final ImageUrlEntity _tmpImageUrl = entity.getImageUrl();
        statement.bindString(22, _tmpImageUrl.getExtraSmall());
        statement.bindString(23, _tmpImageUrl.getSmall());
        statement.bindString(24, _tmpImageUrl.getMiddle());
        statement.bindString(25, _tmpImageUrl.getLarge());
        statement.bindString(26, _tmpImageUrl.getExtraLarge());
        final LanguageEntity _tmpLanguage = entity.getLanguage();
        if (_tmpLanguage != null) {
          statement.bindLong(27, _tmpLanguage.getId());
          statement.bindString(28, _tmpLanguage.getName());
        } else {
          statement.bindNull(27);
          statement.bindNull(28);
        }
      }
    };
    this.__insertionAdapterOfContentMetadataEntity = new EntityInsertionAdapter<ContentMetadataEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Two values per row: the content id and its update time. OR REPLACE makes a second write
        // for the same contentId overwrite the time rather than fail.
        return "INSERT OR REPLACE INTO `metadata_content_entity` (`contentId`,`updatedTime`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ContentMetadataEntity entity) {
        statement.bindLong(1, entity.getContentId());
        statement.bindLong(2, entity.getUpdatedTime());
      }
    };
    this.__insertionAdapterOfAudioContentLinksEntity = new EntityInsertionAdapter<AudioContentLinksEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The links value is bound with bindString and no null branch, so each stored entity is
        // expected to carry a links string.
        return "INSERT OR REPLACE INTO `audio_content_links_entity` (`contentId`,`links`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final AudioContentLinksEntity entity) {
        statement.bindLong(1, entity.getContentId());
        statement.bindString(2, entity.getLinks());
      }
    };
    this.__deletionAdapterOfContentRelationEntity = new EntityDeletionOrUpdateAdapter<ContentRelationEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Only the key is bound, so a delete through this adapter hits exactly the row stored
        // under the entity's rowId, or nothing at all.
        return "DELETE FROM `content_relations_entity` WHERE `rowId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ContentRelationEntity entity) {
        statement.bindLong(1, entity.getRowId());
      }
    };
    this.__updateAdapterOfContentRelationEntity = new EntityDeletionOrUpdateAdapter<ContentRelationEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // SET lists all six columns and WHERE repeats rowId, so the statement takes seven
        // parameters in this order.
        return "UPDATE OR ABORT `content_relations_entity` SET `rowId` = ?,`textBookId` = ?,`audioBookId` = ?,`pressId` = ?,`summaryId` = ?,`comicsId` = ? WHERE `rowId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ContentRelationEntity entity) {
        statement.bindLong(1, entity.getRowId());
        // The five nullable ids are bound exactly as in the insertion adapter, so an update can
        // also clear a link by passing a null id.
        if (entity.getTextBookId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getTextBookId());
        }
        if (entity.getAudioBookId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getAudioBookId());
        }
        if (entity.getPressId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getPressId());
        }
        if (entity.getSummaryId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getSummaryId());
        }
        if (entity.getComicsId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getComicsId());
        }
        // The seventh parameter is the WHERE key, and it comes from the same getRowId as position
        // 1. This adapter therefore cannot move a row to a new rowId; it only rewrites the other
        // columns of the row already holding that key.
        statement.bindLong(7, entity.getRowId());
      }
    };
    this.__preparedStmtOfRemoveTextBooksFromRelation = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Clears the text book link in every relation row at once. A row that linked only a text
        // book is left with all five ids NULL until deleteEmptyRelations removes it.
        final String _query = "UPDATE content_relations_entity SET `textBookId` = null";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveComicsFromRelation = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Same whole-table update for the comics column; the other four id columns keep their
        // values.
        final String _query = "UPDATE content_relations_entity SET `comicsId` = null";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveAudioBooksFromRelation = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE content_relations_entity SET `audioBookId` = null";
        return _query;
      }
    };
    this.__preparedStmtOfRemovePressFromRelation = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE content_relations_entity SET `pressId` = null";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveSummaryFromRelation = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE content_relations_entity SET `summaryId` = null";
        return _query;
      }
    };
    // Deletes every stored text book card. Relation rows that referred to those ids are not
    // touched here, so their textBookId values stay until the matching remove-from-relation
    // statement or a relation delete runs.
    this.__preparedStmtOfClearTextBooks = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM text_multi_card_entity";
        return _query;
      }
    };
    this.__preparedStmtOfClearComics = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM comics_multi_card_entity";
        return _query;
      }
    };
    this.__preparedStmtOfClearAudioBooks = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM audio_multi_card_entity";
        return _query;
      }
    };
    this.__preparedStmtOfClearPress = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM press_multi_card_entity";
        return _query;
      }
    };
    this.__preparedStmtOfClearSummary = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM summary_multi_card_entity";
        return _query;
      }
    };
    this.__preparedStmtOfClearUsersMetadata = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Empties the update-time table for all content at once, whatever its kind.
        final String _query = "DELETE FROM metadata_content_entity";
        return _query;
      }
    };
    this.__preparedStmtOfClearRelations = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Deletes every relation row, leaving the card tables as they are.
        final String _query = "DELETE FROM content_relations_entity";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTextBookById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The trailing ? receives the id at index 1 inside deleteTextBookById. The four sibling
        // statements below follow the same layout for their own tables.
        final String _query = "DELETE FROM text_multi_card_entity WHERE `id`= ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAudioBookById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM audio_multi_card_entity WHERE `id`= ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeletePressById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM press_multi_card_entity WHERE `id`= ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSummaryById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM summary_multi_card_entity WHERE `id`= ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteComicsById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM comics_multi_card_entity WHERE `id`= ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteUpdateTimeForUserContent = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Matches on contentId, the key the metadata insertion adapter writes.
        final String _query = "DELETE FROM metadata_content_entity WHERE `contentId`= ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteEmptyRelations = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // IS null is required here: in SQL, `= null` is never true, so a comparison written with
        // `=` would match no rows and nothing would be deleted.
        final String _query = "DELETE FROM content_relations_entity WHERE `textBookId` IS null AND `audioBookId` IS null AND `pressId` IS null AND `summaryId` IS null AND `comicsId` IS null";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteContentLinks = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM audio_content_links_entity WHERE `contentId` = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllContentLinks = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM audio_content_links_entity";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTimeForContent = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // updatedTime is parameter 1 and contentId parameter 2, in the order they appear in the
        // text, so a caller must bind the time first.
        final String _query = "UPDATE metadata_content_entity SET `updatedTime` = ? WHERE `contentId`=?";
        return _query;
      }
    };
  }

  // Runs the update adapter on Room's transaction executor, since the second argument is true, and
  // opens its own transaction there. The row count returned by handle is dropped. An entity whose
  // rowId matches no row completes without error and changes nothing.
  @Override
  protected Object updateRelation(final ContentRelationEntity entity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // setTransactionSuccessful must run before endTransaction for the update to commit. If
        // handle throws, the flag is never set, and endTransaction in the finally block rolls the
        // update back.
        __db.beginTransaction();
        try {
          __updateAdapterOfContentRelationEntity.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteContent(final int contentId, final boolean isReplace,
      final Continuation<? super Unit> $completion) {
    // Runs the parent class's implementation inside RoomDatabaseKt.withTransaction, so every
    // statement it issues for this contentId and isReplace flag commits together or, on an
    // exception, is rolled back together.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> super.deleteContent(contentId, isReplace, __cont), $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    // Same wrapping as deleteContent: the parent class's deleteAll runs inside one transaction, so
    // its steps commit together or are all undone.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> super.deleteAll(__cont), $completion);
  }

  // Pattern shared by every parameterless write below. The method acquires the shared compiled
  // statement, runs it inside a transaction, then releases it in the outer finally so the next
  // caller can reuse it even if execution threw. The affected-row count from executeUpdateDelete
  // is dropped.
  @Override
  protected Object clearTextBooks(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // acquire hands out a single shared compiled statement when it is free, so repeated clears
        // do not recompile the SQL.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearTextBooks.acquire();
        try {
          __db.beginTransaction();
          try {
            // Emptying an already empty table deletes zero rows and still commits normally.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Release sits in the outer finally so it also runs when beginTransaction or the update
          // throws; skipping it would keep the shared statement marked as in use.
          __preparedStmtOfClearTextBooks.release(_stmt);
        }
      }
    }, $completion);
  }

  // Same acquire, transaction and release sequence as clearTextBooks, applied to the comics card
  // table.
  @Override
  protected Object clearComics(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearComics.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearComics.release(_stmt);
        }
      }
    }, $completion);
  }

  // Same sequence, emptying the audio book card table.
  @Override
  protected Object clearAudioBooks(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAudioBooks.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearAudioBooks.release(_stmt);
        }
      }
    }, $completion);
  }

  // Same sequence, emptying the press card table.
  @Override
  protected Object clearPress(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearPress.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearPress.release(_stmt);
        }
      }
    }, $completion);
  }

  // Same sequence, emptying the summary card table.
  @Override
  protected Object clearSummary(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearSummary.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearSummary.release(_stmt);
        }
      }
    }, $completion);
  }

  // Same sequence, removing every update-time row.
  @Override
  protected Object clearUsersMetadata(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearUsersMetadata.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearUsersMetadata.release(_stmt);
        }
      }
    }, $completion);
  }

  // Same sequence, removing every relation row. Cards stay in their own tables and can still be
  // read by id elsewhere.
  @Override
  protected Object clearRelations(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearRelations.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearRelations.release(_stmt);
        }
      }
    }, $completion);
  }

  // The id is bound right after acquire and before the transaction opens, at parameter index 1. An
  // id with no stored card deletes nothing and still completes normally. Relation rows that point
  // at the id are left as they are.
  @Override
  protected Object deleteTextBookById(final int id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTextBookById.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteTextBookById.release(_stmt);
        }
      }
    }, $completion);
  }

  // Same single-id delete as deleteTextBookById, against the audio book card table.
  @Override
  protected Object deleteAudioBookById(final int id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAudioBookById.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAudioBookById.release(_stmt);
        }
      }
    }, $completion);
  }

  // Same single-id delete, against the press card table.
  @Override
  protected Object deletePressById(final int id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePressById.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeletePressById.release(_stmt);
        }
      }
    }, $completion);
  }

  // Same single-id delete, against the summary card table.
  @Override
  protected Object deleteSummaryById(final int id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSummaryById.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteSummaryById.release(_stmt);
        }
      }
    }, $completion);
  }

  // Same single-id delete, against the comics card table.
  @Override
  protected Object deleteComicsById(final int id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteComicsById.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteComicsById.release(_stmt);
        }
      }
    }, $completion);
  }

  // Deletes the update-time row keyed by contentId. Because the update-time table is keyed only by
  // that id, it removes the time whichever card kind the id belongs to.
  @Override
  protected Object deleteUpdateTimeForUserContent(final int contentId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUpdateTimeForUserContent.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, contentId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteUpdateTimeForUserContent.release(_stmt);
        }
      }
    }, $completion);
  }

  // Runs the all-NULL clean-up in its own transaction. Rows that still link any one kind of
  // content survive.
  @Override
  protected Object deleteEmptyRelations(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEmptyRelations.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteEmptyRelations.release(_stmt);
        }
      }
    }, $completion);
  }

  // Public, unlike most writes here, and deletes the links row of one contentId in its own
  // transaction; a contentId with no row deletes nothing.
  @Override
  public Object deleteContentLinks(final int contentId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteContentLinks.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, contentId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteContentLinks.release(_stmt);
        }
      }
    }, $completion);
  }

  // Empties the audio links table in a transaction of its own, independent of the card and
  // relation tables.
  @Override
  protected Object deleteAllContentLinks(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllContentLinks.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAllContentLinks.release(_stmt);
        }
      }
    }, $completion);
  }

  // A read-only check. CoroutinesRoom.execute gets false for inTransaction and a
  // CancellationSignal, so cancelling the calling coroutine can cancel the running query. The
  // query is acquired and bound before suspension, and the callable only reads the result.
  @Override
  protected Object isTextBookExistInRelation(final int textBookId,
      final Continuation<? super Boolean> $completion) {
    final String _sql = "SELECT EXISTS (SELECT * FROM content_relations_entity WHERE `textBookId` = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, textBookId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Boolean>() {
      @Override
      @NonNull
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          // SELECT EXISTS always yields exactly one row, so the else branch is only a fallback.
          // getInt(0) is 1 when at least one relation row holds this text book id and 0 otherwise.
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp != 0;
          } else {
            _result = false;
          }
          return _result;
        } finally {
          _cursor.close();
          // The cursor is closed before the RoomSQLiteQuery is released back to Room's shared
          // pool, and both happen on normal and exceptional exit.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Same EXISTS check as isTextBookExistInRelation, on the audioBookId column: the result is true
  // when any relation row links the given audio book.
  @Override
  protected Object isAudioBookExistInRelation(final int audioBookId,
      final Continuation<? super Boolean> $completion) {
    final String _sql = "SELECT EXISTS (SELECT * FROM content_relations_entity WHERE `audioBookId` = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, audioBookId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Boolean>() {
      @Override
      @NonNull
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp != 0;
          } else {
            _result = false;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Same EXISTS check on the pressId column.
  @Override
  protected Object isPressExistInRelation(final int pressId,
      final Continuation<? super Boolean> $completion) {
    final String _sql = "SELECT EXISTS (SELECT * FROM content_relations_entity WHERE `pressId` = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pressId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Boolean>() {
      @Override
      @NonNull
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp != 0;
          } else {
            _result = false;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Same EXISTS check on the summaryId column.
  @Override
  protected Object isSummaryExistInRelation(final int summaryId,
      final Continuation<? super Boolean> $completion) {
    final String _sql = "SELECT EXISTS (SELECT * FROM content_relations_entity WHERE `summaryId` = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, summaryId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Boolean>() {
      @Override
      @NonNull
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp != 0;
          } else {
            _result = false;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Same EXISTS check on the comicsId column.
  @Override
  protected Object isComicsExistInRelation(final int comicsId,
      final Continuation<? super Boolean> $completion) {
    final String _sql = "SELECT EXISTS (SELECT * FROM content_relations_entity WHERE `comicsId` = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, comicsId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Boolean>() {
      @Override
      @NonNull
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp != 0;
          } else {
            _result = false;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Finds a relation row that holds contentId in any of its five id columns. The same value is
  // bound to all five placeholders, so text book 7 and comics 7 both match a search for 7. With no
  // ORDER BY, when several rows match, which one comes first is up to SQLite.
  @Override
  protected Object getRelationByContentId(final int contentId,
      final Continuation<? super ContentRelationEntity> $completion) {
    final String _sql = "SELECT * FROM content_relations_entity WHERE (`textBookId` = ? OR `audioBookId` = ? OR `pressId` = ? OR `summaryId` = ? OR `comicsId` = ?)";
    // Five parameters, one per OR branch, each bound below to the same contentId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, contentId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, contentId);
    _argIndex = 4;
    _statement.bindLong(_argIndex, contentId);
    _argIndex = 5;
    _statement.bindLong(_argIndex, contentId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ContentRelationEntity>() {
      @Override
      @Nullable
      public ContentRelationEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // SELECT * does not fix the column order, so each index is looked up by name, and
          // getColumnIndexOrThrow fails fast if the table lacks a column.
          final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowId");
          final int _cursorIndexOfTextBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "textBookId");
          final int _cursorIndexOfAudioBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "audioBookId");
          final int _cursorIndexOfPressId = CursorUtil.getColumnIndexOrThrow(_cursor, "pressId");
          final int _cursorIndexOfSummaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryId");
          final int _cursorIndexOfComicsId = CursorUtil.getColumnIndexOrThrow(_cursor, "comicsId");
          final ContentRelationEntity _result;
          // Only the first matching row is read, and any others are ignored. No match at all gives
          // null, which the @Nullable on call allows.
          if (_cursor.moveToFirst()) {
            final long _tmpRowId;
            _tmpRowId = _cursor.getLong(_cursorIndexOfRowId);
            final Integer _tmpTextBookId;
            // An SQL NULL in an id column becomes a null Integer rather than 0, so the caller can
            // tell a missing link from content id 0.
            if (_cursor.isNull(_cursorIndexOfTextBookId)) {
              _tmpTextBookId = null;
            } else {
              _tmpTextBookId = _cursor.getInt(_cursorIndexOfTextBookId);
            }
            final Integer _tmpAudioBookId;
            if (_cursor.isNull(_cursorIndexOfAudioBookId)) {
              _tmpAudioBookId = null;
            } else {
              _tmpAudioBookId = _cursor.getInt(_cursorIndexOfAudioBookId);
            }
            final Integer _tmpPressId;
            if (_cursor.isNull(_cursorIndexOfPressId)) {
              _tmpPressId = null;
            } else {
              _tmpPressId = _cursor.getInt(_cursorIndexOfPressId);
            }
            final Integer _tmpSummaryId;
            if (_cursor.isNull(_cursorIndexOfSummaryId)) {
              _tmpSummaryId = null;
            } else {
              _tmpSummaryId = _cursor.getInt(_cursorIndexOfSummaryId);
            }
            final Integer _tmpComicsId;
            if (_cursor.isNull(_cursorIndexOfComicsId)) {
              _tmpComicsId = null;
            } else {
              _tmpComicsId = _cursor.getInt(_cursorIndexOfComicsId);
            }
            _result = new ContentRelationEntity(_tmpRowId,_tmpTextBookId,_tmpAudioBookId,_tmpPressId,_tmpSummaryId,_tmpComicsId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Reads every audio links row outside a transaction, in whatever order the table returns them.
  @Override
  public Object getAllContentLinks(
      final Continuation<? super List<AudioContentLinksEntity>> $completion) {
    final String _sql = "SELECT * FROM audio_content_links_entity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AudioContentLinksEntity>>() {
      @Override
      @NonNull
      public List<AudioContentLinksEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
          final int _cursorIndexOfLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "links");
          // The list is sized from the cursor's row count, so an empty table yields an empty list
          // rather than null.
          final List<AudioContentLinksEntity> _result = new ArrayList<AudioContentLinksEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AudioContentLinksEntity _item;
            final int _tmpContentId;
            _tmpContentId = _cursor.getInt(_cursorIndexOfContentId);
            final String _tmpLinks;
            _tmpLinks = _cursor.getString(_cursorIndexOfLinks);
            _item = new AudioContentLinksEntity(_tmpContentId,_tmpLinks);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Builds one MultiCardContent per relation row, holding the relation itself, up to five linked
  // cards and the update time of each linked card. It uses a fixed number of queries: one for the
  // relations, then one batch per card kind and per metadata map, instead of a query per row.
  @Override
  public Object loadMultiCards(
      final Continuation<? super List<MultiCardContent>> $completion) {
    final String _sql = "SELECT * FROM content_relations_entity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<MultiCardContent>>() {
      @Override
      @NonNull
      public List<MultiCardContent> call() throws Exception {
        // Everything runs in one transaction, so the relation rows and the cards fetched for them
        // come from the same state of the database, and a concurrent write cannot land between the
        // passes.
        __db.beginTransaction();
        try {
          // true lets DBUtil copy the result into an in-memory cursor when it is large. This
          // matters because the rows are walked twice, with a rewind between the passes.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowId");
            final int _cursorIndexOfTextBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "textBookId");
            final int _cursorIndexOfAudioBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "audioBookId");
            final int _cursorIndexOfPressId = CursorUtil.getColumnIndexOrThrow(_cursor, "pressId");
            final int _cursorIndexOfSummaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryId");
            final int _cursorIndexOfComicsId = CursorUtil.getColumnIndexOrThrow(_cursor, "comicsId");
            // Ten maps keyed by content id: five for cards, five for update times. Keys go in
            // first with null values, and the fetch helpers later replace them with the loaded
            // objects.
            final LongSparseArray<TextBookMultiCardEntity> _collectionTextBook = new LongSparseArray<TextBookMultiCardEntity>();
            final LongSparseArray<AudioBookMultiCardEntity> _collectionAudioBook = new LongSparseArray<AudioBookMultiCardEntity>();
            final LongSparseArray<PressMultiCardEntity> _collectionPress = new LongSparseArray<PressMultiCardEntity>();
            final LongSparseArray<SummaryMultiCardEntity> _collectionSummary = new LongSparseArray<SummaryMultiCardEntity>();
            final LongSparseArray<ComicsMultiCardEntity> _collectionComics = new LongSparseArray<ComicsMultiCardEntity>();
            final LongSparseArray<ContentMetadataEntity> _collectionTextBookMetadata = new LongSparseArray<ContentMetadataEntity>();
            final LongSparseArray<ContentMetadataEntity> _collectionAudioBookMetadata = new LongSparseArray<ContentMetadataEntity>();
            final LongSparseArray<ContentMetadataEntity> _collectionPressMetadata = new LongSparseArray<ContentMetadataEntity>();
            final LongSparseArray<ContentMetadataEntity> _collectionSummaryMetadata = new LongSparseArray<ContentMetadataEntity>();
            final LongSparseArray<ContentMetadataEntity> _collectionComicsMetadata = new LongSparseArray<ContentMetadataEntity>();
            // First pass: it only collects keys. Putting the same id twice keeps one entry, so
            // relation rows (1, text 10, audio 20) and (2, text 10) leave the text book map with
            // key 10 once and the audio map with key 20.
            while (_cursor.moveToNext()) {
              final Long _tmpKey;
              if (_cursor.isNull(_cursorIndexOfTextBookId)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getLong(_cursorIndexOfTextBookId);
              }
              // A NULL column contributes no key, so a kind no relation links leaves its map
              // empty, and its fetch helper then returns at once without querying.
              if (_tmpKey != null) {
                _collectionTextBook.put(_tmpKey, null);
              }
              final Long _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfAudioBookId)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getLong(_cursorIndexOfAudioBookId);
              }
              if (_tmpKey_1 != null) {
                _collectionAudioBook.put(_tmpKey_1, null);
              }
              final Long _tmpKey_2;
              if (_cursor.isNull(_cursorIndexOfPressId)) {
                _tmpKey_2 = null;
              } else {
                _tmpKey_2 = _cursor.getLong(_cursorIndexOfPressId);
              }
              if (_tmpKey_2 != null) {
                _collectionPress.put(_tmpKey_2, null);
              }
              final Long _tmpKey_3;
              if (_cursor.isNull(_cursorIndexOfSummaryId)) {
                _tmpKey_3 = null;
              } else {
                _tmpKey_3 = _cursor.getLong(_cursorIndexOfSummaryId);
              }
              if (_tmpKey_3 != null) {
                _collectionSummary.put(_tmpKey_3, null);
              }
              final Long _tmpKey_4;
              if (_cursor.isNull(_cursorIndexOfComicsId)) {
                _tmpKey_4 = null;
              } else {
                _tmpKey_4 = _cursor.getLong(_cursorIndexOfComicsId);
              }
              if (_tmpKey_4 != null) {
                _collectionComics.put(_tmpKey_4, null);
              }
              // The update-time maps reuse the same five id columns, because update-time rows are
              // keyed by the card's own id: text book 10 is looked up as contentId 10.
              final Long _tmpKey_5;
              if (_cursor.isNull(_cursorIndexOfTextBookId)) {
                _tmpKey_5 = null;
              } else {
                _tmpKey_5 = _cursor.getLong(_cursorIndexOfTextBookId);
              }
              if (_tmpKey_5 != null) {
                _collectionTextBookMetadata.put(_tmpKey_5, null);
              }
              final Long _tmpKey_6;
              if (_cursor.isNull(_cursorIndexOfAudioBookId)) {
                _tmpKey_6 = null;
              } else {
                _tmpKey_6 = _cursor.getLong(_cursorIndexOfAudioBookId);
              }
              if (_tmpKey_6 != null) {
                _collectionAudioBookMetadata.put(_tmpKey_6, null);
              }
              final Long _tmpKey_7;
              if (_cursor.isNull(_cursorIndexOfPressId)) {
                _tmpKey_7 = null;
              } else {
                _tmpKey_7 = _cursor.getLong(_cursorIndexOfPressId);
              }
              if (_tmpKey_7 != null) {
                _collectionPressMetadata.put(_tmpKey_7, null);
              }
              final Long _tmpKey_8;
              if (_cursor.isNull(_cursorIndexOfSummaryId)) {
                _tmpKey_8 = null;
              } else {
                _tmpKey_8 = _cursor.getLong(_cursorIndexOfSummaryId);
              }
              if (_tmpKey_8 != null) {
                _collectionSummaryMetadata.put(_tmpKey_8, null);
              }
              final Long _tmpKey_9;
              if (_cursor.isNull(_cursorIndexOfComicsId)) {
                _tmpKey_9 = null;
              } else {
                _tmpKey_9 = _cursor.getLong(_cursorIndexOfComicsId);
              }
              if (_tmpKey_9 != null) {
                _collectionComicsMetadata.put(_tmpKey_9, null);
              }
            }
            // Rewinds to before the first row so the second pass's moveToNext starts again at row
            // 0.
            _cursor.moveToPosition(-1);
            // Each helper replaces the null placeholders in its map with cards read from the
            // matching table. Ids with no stored card keep their null value.
            __fetchRelationshipTextBookMultiCardEntityAsruMtsBooksRoomEntitiesOfflineAppTextBookMultiCardEntity(_collectionTextBook);
            __fetchRelationshipAudioBookMultiCardEntityAsruMtsBooksRoomEntitiesOfflineAppAudioBookMultiCardEntity(_collectionAudioBook);
            __fetchRelationshipPressMultiCardEntityAsruMtsBooksRoomEntitiesOfflineAppPressMultiCardEntity(_collectionPress);
            __fetchRelationshipSummaryMultiCardEntityAsruMtsBooksRoomEntitiesOfflineAppSummaryMultiCardEntity(_collectionSummary);
            __fetchRelationshipComicsMultiCardEntityAsruMtsBooksRoomEntitiesOfflineAppComicsMultiCardEntity(_collectionComics);
            // The same metadata helper runs five times on the same table, once per kind's map. An
            // id that appears under two kinds is looked up in each map separately.
            __fetchRelationshipContentMetadataEntityAsruMtsBooksRoomEntitiesOfflineAppContentMetadataEntity(_collectionTextBookMetadata);
            __fetchRelationshipContentMetadataEntityAsruMtsBooksRoomEntitiesOfflineAppContentMetadataEntity(_collectionAudioBookMetadata);
            __fetchRelationshipContentMetadataEntityAsruMtsBooksRoomEntitiesOfflineAppContentMetadataEntity(_collectionPressMetadata);
            __fetchRelationshipContentMetadataEntityAsruMtsBooksRoomEntitiesOfflineAppContentMetadataEntity(_collectionSummaryMetadata);
            __fetchRelationshipContentMetadataEntityAsruMtsBooksRoomEntitiesOfflineAppContentMetadataEntity(_collectionComicsMetadata);
            // One result element per relation row, in cursor order, so an empty relation table
            // gives an empty list.
            final List<MultiCardContent> _result = new ArrayList<MultiCardContent>(_cursor.getCount());
            // Second pass: it rebuilds each relation from the row, then takes its cards and update
            // times from the filled maps by the same keys.
            while (_cursor.moveToNext()) {
              final MultiCardContent _item;
              final ContentRelationEntity _tmpRelation;
              final long _tmpRowId;
              _tmpRowId = _cursor.getLong(_cursorIndexOfRowId);
              final Integer _tmpTextBookId;
              if (_cursor.isNull(_cursorIndexOfTextBookId)) {
                _tmpTextBookId = null;
              } else {
                _tmpTextBookId = _cursor.getInt(_cursorIndexOfTextBookId);
              }
              final Integer _tmpAudioBookId;
              if (_cursor.isNull(_cursorIndexOfAudioBookId)) {
                _tmpAudioBookId = null;
              } else {
                _tmpAudioBookId = _cursor.getInt(_cursorIndexOfAudioBookId);
              }
              final Integer _tmpPressId;
              if (_cursor.isNull(_cursorIndexOfPressId)) {
                _tmpPressId = null;
              } else {
                _tmpPressId = _cursor.getInt(_cursorIndexOfPressId);
              }
              final Integer _tmpSummaryId;
              if (_cursor.isNull(_cursorIndexOfSummaryId)) {
                _tmpSummaryId = null;
              } else {
                _tmpSummaryId = _cursor.getInt(_cursorIndexOfSummaryId);
              }
              final Integer _tmpComicsId;
              if (_cursor.isNull(_cursorIndexOfComicsId)) {
                _tmpComicsId = null;
              } else {
                _tmpComicsId = _cursor.getInt(_cursorIndexOfComicsId);
              }
              // The relation object uses Integer ids, while the map lookups below re-read the same
              // columns as Long keys, matching the long keys of LongSparseArray.
              _tmpRelation = new ContentRelationEntity(_tmpRowId,_tmpTextBookId,_tmpAudioBookId,_tmpPressId,_tmpSummaryId,_tmpComicsId);
              final TextBookMultiCardEntity _tmpTextBookMultiCard;
              final Long _tmpKey_10;
              if (_cursor.isNull(_cursorIndexOfTextBookId)) {
                _tmpKey_10 = null;
              } else {
                _tmpKey_10 = _cursor.getLong(_cursorIndexOfTextBookId);
              }
              // get returns null when the helper found no card for this id, so a relation pointing
              // at a deleted card yields a null card rather than an error.
              if (_tmpKey_10 != null) {
                _tmpTextBookMultiCard = _collectionTextBook.get(_tmpKey_10);
              } else {
                _tmpTextBookMultiCard = null;
              }
              final AudioBookMultiCardEntity _tmpAudioBookMultiCard;
              final Long _tmpKey_11;
              if (_cursor.isNull(_cursorIndexOfAudioBookId)) {
                _tmpKey_11 = null;
              } else {
                _tmpKey_11 = _cursor.getLong(_cursorIndexOfAudioBookId);
              }
              if (_tmpKey_11 != null) {
                _tmpAudioBookMultiCard = _collectionAudioBook.get(_tmpKey_11);
              } else {
                _tmpAudioBookMultiCard = null;
              }
              final PressMultiCardEntity _tmpPressMultiCard;
              final Long _tmpKey_12;
              if (_cursor.isNull(_cursorIndexOfPressId)) {
                _tmpKey_12 = null;
              } else {
                _tmpKey_12 = _cursor.getLong(_cursorIndexOfPressId);
              }
              if (_tmpKey_12 != null) {
                _tmpPressMultiCard = _collectionPress.get(_tmpKey_12);
              } else {
                _tmpPressMultiCard = null;
              }
              final SummaryMultiCardEntity _tmpSummaryMultiCard;
              final Long _tmpKey_13;
              if (_cursor.isNull(_cursorIndexOfSummaryId)) {
                _tmpKey_13 = null;
              } else {
                _tmpKey_13 = _cursor.getLong(_cursorIndexOfSummaryId);
              }
              if (_tmpKey_13 != null) {
                _tmpSummaryMultiCard = _collectionSummary.get(_tmpKey_13);
              } else {
                _tmpSummaryMultiCard = null;
              }
              final ComicsMultiCardEntity _tmpComicsMultiCard;
              final Long _tmpKey_14;
              if (_cursor.isNull(_cursorIndexOfComicsId)) {
                _tmpKey_14 = null;
              } else {
                _tmpKey_14 = _cursor.getLong(_cursorIndexOfComicsId);
              }
              if (_tmpKey_14 != null) {
                _tmpComicsMultiCard = _collectionComics.get(_tmpKey_14);
              } else {
                _tmpComicsMultiCard = null;
              }
              // Update-time lookups follow the same rule: no update-time row for the id gives null
              // here.
              final ContentMetadataEntity _tmpTextBookMetadata;
              final Long _tmpKey_15;
              if (_cursor.isNull(_cursorIndexOfTextBookId)) {
                _tmpKey_15 = null;
              } else {
                _tmpKey_15 = _cursor.getLong(_cursorIndexOfTextBookId);
              }
              if (_tmpKey_15 != null) {
                _tmpTextBookMetadata = _collectionTextBookMetadata.get(_tmpKey_15);
              } else {
                _tmpTextBookMetadata = null;
              }
              final ContentMetadataEntity _tmpAudioBookMetadata;
              final Long _tmpKey_16;
              if (_cursor.isNull(_cursorIndexOfAudioBookId)) {
                _tmpKey_16 = null;
              } else {
                _tmpKey_16 = _cursor.getLong(_cursorIndexOfAudioBookId);
              }
              if (_tmpKey_16 != null) {
                _tmpAudioBookMetadata = _collectionAudioBookMetadata.get(_tmpKey_16);
              } else {
                _tmpAudioBookMetadata = null;
              }
              final ContentMetadataEntity _tmpPressMetadata;
              final Long _tmpKey_17;
              if (_cursor.isNull(_cursorIndexOfPressId)) {
                _tmpKey_17 = null;
              } else {
                _tmpKey_17 = _cursor.getLong(_cursorIndexOfPressId);
              }
              if (_tmpKey_17 != null) {
                _tmpPressMetadata = _collectionPressMetadata.get(_tmpKey_17);
              } else {
                _tmpPressMetadata = null;
              }
              final ContentMetadataEntity _tmpSummaryMetadata;
              final Long _tmpKey_18;
              if (_cursor.isNull(_cursorIndexOfSummaryId)) {
                _tmpKey_18 = null;
              } else {
                _tmpKey_18 = _cursor.getLong(_cursorIndexOfSummaryId);
              }
              if (_tmpKey_18 != null) {
                _tmpSummaryMetadata = _collectionSummaryMetadata.get(_tmpKey_18);
              } else {
                _tmpSummaryMetadata = null;
              }
              final ContentMetadataEntity _tmpComicsMetadata;
              final Long _tmpKey_19;
              if (_cursor.isNull(_cursorIndexOfComicsId)) {
                _tmpKey_19 = null;
              } else {
                _tmpKey_19 = _cursor.getLong(_cursorIndexOfComicsId);
              }
              if (_tmpKey_19 != null) {
                _tmpComicsMetadata = _collectionComicsMetadata.get(_tmpKey_19);
              } else {
                _tmpComicsMetadata = null;
              }
              // Two relation rows that link the same text book receive the same
              // TextBookMultiCardEntity instance from the map, not separate copies.
              _item = new MultiCardContent(_tmpRelation,_tmpTextBookMultiCard,_tmpAudioBookMultiCard,_tmpPressMultiCard,_tmpSummaryMultiCard,_tmpComicsMultiCard,_tmpTextBookMetadata,_tmpAudioBookMetadata,_tmpPressMetadata,_tmpSummaryMetadata,_tmpComicsMetadata);
              _result.add(_item);
            }
            // Marked successful only after every row is built, so an exception during assembly
            // ends the transaction without the success flag.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          // endTransaction runs after the cursor is closed and the query released, whether the
          // method returns or throws.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns an empty list: this class needs no type converter instances supplied from outside,
  // because ContentTypeConverter is created directly in its field.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps each listed FileTypeEntity to text equal to its constant name, such as MP3 to "MP3". A
  // constant missing from this switch throws IllegalArgumentException, so any card with such a
  // file type fails to bind.
  private String __FileTypeEntity_enumToString(@NonNull final FileTypeEntity _value) {
    switch (_value) {
      case EPUB: return "EPUB";
      case MP3: return "MP3";
      case PDF: return "PDF";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // The inverse of the switch above. Matching is exact and case-sensitive, so a stored "mp3" or an
  // unexpected value throws IllegalArgumentException and aborts the whole fetch that hit it.
  private FileTypeEntity __FileTypeEntity_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "EPUB": return FileTypeEntity.EPUB;
      case "MP3": return FileTypeEntity.MP3;
      case "PDF": return FileTypeEntity.PDF;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Fills a map of text book ids with the cards stored under those ids. It runs one SELECT with an
  // IN list holding every key, then puts each returned card into the map under its id. Keys with
  // no stored card keep their null value.
  private void __fetchRelationshipTextBookMultiCardEntityAsruMtsBooksRoomEntitiesOfflineAppTextBookMultiCardEntity(
      @NonNull final LongSparseArray<TextBookMultiCardEntity> _map) {
    // An empty map means no relation linked this kind, and returning here avoids sending a query
    // with an empty IN list.
    if (_map.isEmpty()) {
      return;
    }
    // SQLite limits bound parameters per statement. Above RoomDatabase.MAX_BIND_PARAMETER_CNT,
    // which is 999, RelationUtil splits the keys into batches within the limit, runs this same
    // helper on each batch, and copies the found cards back into _map. For example, 1500 keys run
    // as two queries.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, false, (_tmpMap) -> {
        __fetchRelationshipTextBookMultiCardEntityAsruMtsBooksRoomEntitiesOfflineAppTextBookMultiCardEntity(_tmpMap);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The column list is written out rather than selected with *, which is what lets the fixed
    // column indexes below be used without looking up names.
    _stringBuilder.append("SELECT `id`,`title`,`contentType`,`fileType`,`catalogId`,`stars`,`annotation`,`sequences`,`genres`,`authors`,`badges`,`relations`,`isAdult`,`readSeconds`,`writtenYear`,`originalTitle`,`isbn`,`publishers`,`tags`,`quotations`,`translators`,`releaseLabel`,`imageUrl_extraSmall`,`imageUrl_small`,`imageUrl_middle`,`imageUrl_large`,`imageUrl_extraLarge`,`language_id`,`language_name` FROM `text_multi_card_entity` WHERE `id` IN (");
    final int _inputSize = _map.size();
    // appendPlaceholders writes one ? per key, separated by commas: three keys give `IN (?,?,?)`.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The IN list is the only source of parameters, so the count equals the number of keys.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the map's ascending key order, matching the placeholders one to one, from
    // index 1.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The key column is looked up by name. If it is absent the helper returns, leaving every map
      // value null, instead of reading from a wrong index.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed indexes follow the SELECT list order above: 0 is id, 28 is language_name. They must
      // change together with that list.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfTitle = 1;
      final int _cursorIndexOfContentType = 2;
      final int _cursorIndexOfFileType = 3;
      final int _cursorIndexOfCatalogId = 4;
      final int _cursorIndexOfStars = 5;
      final int _cursorIndexOfAnnotation = 6;
      final int _cursorIndexOfSequences = 7;
      final int _cursorIndexOfGenres = 8;
      final int _cursorIndexOfAuthors = 9;
      final int _cursorIndexOfBadges = 10;
      final int _cursorIndexOfRelations = 11;
      final int _cursorIndexOfIsAdult = 12;
      final int _cursorIndexOfReadSeconds = 13;
      final int _cursorIndexOfWrittenYear = 14;
      final int _cursorIndexOfOriginalTitle = 15;
      final int _cursorIndexOfIsbn = 16;
      final int _cursorIndexOfPublishers = 17;
      final int _cursorIndexOfTags = 18;
      final int _cursorIndexOfQuotations = 19;
      final int _cursorIndexOfTranslators = 20;
      final int _cursorIndexOfReleaseLabel = 21;
      final int _cursorIndexOfExtraSmall = 22;
      final int _cursorIndexOfSmall = 23;
      final int _cursorIndexOfMiddle = 24;
      final int _cursorIndexOfLarge = 25;
      final int _cursorIndexOfExtraLarge = 26;
      final int _cursorIndexOfId_1 = 27;
      final int _cursorIndexOfName = 28;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // The check skips any returned row whose id is not one of the requested keys, so only
        // placeholders already in the map are overwritten.
        if (_map.containsKey(_tmpKey)) {
          final TextBookMultiCardEntity _item_1;
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final String _tmpTitle;
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          final ContentTypeEntity _tmpContentType;
          final String _tmp;
          _tmp = _cursor.getString(_cursorIndexOfContentType);
          _tmpContentType = __contentTypeConverter.fromRoomString(_tmp);
          final FileTypeEntity _tmpFileType;
          final String _tmp_1;
          _tmp_1 = _cursor.getString(_cursorIndexOfFileType);
          _tmpFileType = __FileTypeEntity_stringToEnum(_tmp_1);
          final int _tmpCatalogId;
          _tmpCatalogId = _cursor.getInt(_cursorIndexOfCatalogId);
          final float _tmpStars;
          _tmpStars = _cursor.getFloat(_cursorIndexOfStars);
          final String _tmpAnnotation;
          _tmpAnnotation = _cursor.getString(_cursorIndexOfAnnotation);
          final String _tmpSequences;
          _tmpSequences = _cursor.getString(_cursorIndexOfSequences);
          final String _tmpGenres;
          _tmpGenres = _cursor.getString(_cursorIndexOfGenres);
          final String _tmpAuthors;
          _tmpAuthors = _cursor.getString(_cursorIndexOfAuthors);
          final String _tmpBadges;
          _tmpBadges = _cursor.getString(_cursorIndexOfBadges);
          final String _tmpRelations;
          _tmpRelations = _cursor.getString(_cursorIndexOfRelations);
          final boolean _tmpIsAdult;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsAdult);
          _tmpIsAdult = _tmp_2 != 0;
          final int _tmpReadSeconds;
          _tmpReadSeconds = _cursor.getInt(_cursorIndexOfReadSeconds);
          final int _tmpWrittenYear;
          _tmpWrittenYear = _cursor.getInt(_cursorIndexOfWrittenYear);
          final String _tmpOriginalTitle;
          _tmpOriginalTitle = _cursor.getString(_cursorIndexOfOriginalTitle);
          final String _tmpIsbn;
          _tmpIsbn = _cursor.getString(_cursorIndexOfIsbn);
          final String _tmpPublishers;
          _tmpPublishers = _cursor.getString(_cursorIndexOfPublishers);
          final String _tmpTags;
          _tmpTags = _cursor.getString(_cursorIndexOfTags);
          final String _tmpQuotations;
          _tmpQuotations = _cursor.getString(_cursorIndexOfQuotations);
          final String _tmpTranslators;
          _tmpTranslators = _cursor.getString(_cursorIndexOfTranslators);
          final String _tmpReleaseLabel;
          _tmpReleaseLabel = _cursor.getString(_cursorIndexOfReleaseLabel);
          final ImageUrlEntity _tmpImageUrl;
          final String _tmpExtraSmall;
          _tmpExtraSmall = _cursor.getString(_cursorIndexOfExtraSmall);
          final String _tmpSmall;
          _tmpSmall = _cursor.getString(_cursorIndexOfSmall);
          final String _tmpMiddle;
          _tmpMiddle = _cursor.getString(_cursorIndexOfMiddle);
          final String _tmpLarge;
          _tmpLarge = _cursor.getString(_cursorIndexOfLarge);
          final String _tmpExtraLarge;
          _tmpExtraLarge = _cursor.getString(_cursorIndexOfExtraLarge);
          _tmpImageUrl = new ImageUrlEntity(_tmpExtraSmall,_tmpSmall,_tmpMiddle,_tmpLarge,_tmpExtraLarge);
          final LanguageEntity _tmpLanguage;
          // A LanguageEntity is built when at least one of the two language columns is non-NULL.
          // Both NULL gives null, which mirrors how the binder stores a missing language.
          if (! (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfName))) {
            final int _tmpId_1;
            _tmpId_1 = _cursor.getInt(_cursorIndexOfId_1);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _tmpLanguage = new LanguageEntity(_tmpId_1,_tmpName);
          } else {
            _tmpLanguage = null;
          }
          _item_1 = new TextBookMultiCardEntity(_tmpId,_tmpTitle,_tmpContentType,_tmpFileType,_tmpCatalogId,_tmpStars,_tmpAnnotation,_tmpSequences,_tmpGenres,_tmpAuthors,_tmpBadges,_tmpRelations,_tmpImageUrl,_tmpIsAdult,_tmpReadSeconds,_tmpWrittenYear,_tmpOriginalTitle,_tmpIsbn,_tmpPublishers,_tmpTags,_tmpQuotations,_tmpTranslators,_tmpLanguage,_tmpReleaseLabel);
          // Overwrites the null placeholder for this id. The id is the table key, so each
          // requested id receives at most one card.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      // Only the cursor is closed here. The try covers the early return above as well, so the
      // cursor is closed on every exit.
      _cursor.close();
    }
  }

  // Same batched IN lookup as the text book helper, reading audio book cards. Its 30 selected
  // columns place readers at 21 and language_name at 29.
  private void __fetchRelationshipAudioBookMultiCardEntityAsruMtsBooksRoomEntitiesOfflineAppAudioBookMultiCardEntity(
      @NonNull final LongSparseArray<AudioBookMultiCardEntity> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, false, (_tmpMap) -> {
        __fetchRelationshipAudioBookMultiCardEntityAsruMtsBooksRoomEntitiesOfflineAppAudioBookMultiCardEntity(_tmpMap);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`title`,`contentType`,`fileType`,`catalogId`,`stars`,`annotation`,`sequences`,`genres`,`authors`,`badges`,`relations`,`isAdult`,`audioSeconds`,`writtenYear`,`originalTitle`,`isbn`,`publishers`,`tags`,`quotations`,`translators`,`readers`,`releaseLabel`,`imageUrl_extraSmall`,`imageUrl_small`,`imageUrl_middle`,`imageUrl_large`,`imageUrl_extraLarge`,`language_id`,`language_name` FROM `audio_multi_card_entity` WHERE `id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Missing key column: the helper returns and leaves every audio map value null, as in the
      // text book helper.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfTitle = 1;
      final int _cursorIndexOfContentType = 2;
      final int _cursorIndexOfFileType = 3;
      final int _cursorIndexOfCatalogId = 4;
      final int _cursorIndexOfStars = 5;
      final int _cursorIndexOfAnnotation = 6;
      final int _cursorIndexOfSequences = 7;
      final int _cursorIndexOfGenres = 8;
      final int _cursorIndexOfAuthors = 9;
      final int _cursorIndexOfBadges = 10;
      final int _cursorIndexOfRelations = 11;
      final int _cursorIndexOfIsAdult = 12;
      final int _cursorIndexOfAudioSeconds = 13;
      final int _cursorIndexOfWrittenYear = 14;
      final int _cursorIndexOfOriginalTitle = 15;
      final int _cursorIndexOfIsbn = 16;
      final int _cursorIndexOfPublishers = 17;
      final int _cursorIndexOfTags = 18;
      final int _cursorIndexOfQuotations = 19;
      final int _cursorIndexOfTranslators = 20;
      // readers sits at index 21, so releaseLabel and the image and language columns read one
      // index later than in the text book helper.
      final int _cursorIndexOfReaders = 21;
      final int _cursorIndexOfReleaseLabel = 22;
      final int _cursorIndexOfExtraSmall = 23;
      final int _cursorIndexOfSmall = 24;
      final int _cursorIndexOfMiddle = 25;
      final int _cursorIndexOfLarge = 26;
      final int _cursorIndexOfExtraLarge = 27;
      final int _cursorIndexOfId_1 = 28;
      final int _cursorIndexOfName = 29;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        if (_map.containsKey(_tmpKey)) {
          final AudioBookMultiCardEntity _item_1;
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final String _tmpTitle;
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          final ContentTypeEntity _tmpContentType;
          final String _tmp;
          _tmp = _cursor.getString(_cursorIndexOfContentType);
          _tmpContentType = __contentTypeConverter.fromRoomString(_tmp);
          final FileTypeEntity _tmpFileType;
          final String _tmp_1;
          _tmp_1 = _cursor.getString(_cursorIndexOfFileType);
          _tmpFileType = __FileTypeEntity_stringToEnum(_tmp_1);
          final int _tmpCatalogId;
          _tmpCatalogId = _cursor.getInt(_cursorIndexOfCatalogId);
          final float _tmpStars;
          _tmpStars = _cursor.getFloat(_cursorIndexOfStars);
          final String _tmpAnnotation;
          _tmpAnnotation = _cursor.getString(_cursorIndexOfAnnotation);
          final String _tmpSequences;
          _tmpSequences = _cursor.getString(_cursorIndexOfSequences);
          final String _tmpGenres;
          _tmpGenres = _cursor.getString(_cursorIndexOfGenres);
          final String _tmpAuthors;
          _tmpAuthors = _cursor.getString(_cursorIndexOfAuthors);
          final String _tmpBadges;
          _tmpBadges = _cursor.getString(_cursorIndexOfBadges);
          final String _tmpRelations;
          _tmpRelations = _cursor.getString(_cursorIndexOfRelations);
          final boolean _tmpIsAdult;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsAdult);
          _tmpIsAdult = _tmp_2 != 0;
          final int _tmpAudioSeconds;
          _tmpAudioSeconds = _cursor.getInt(_cursorIndexOfAudioSeconds);
          final int _tmpWrittenYear;
          _tmpWrittenYear = _cursor.getInt(_cursorIndexOfWrittenYear);
          final String _tmpOriginalTitle;
          _tmpOriginalTitle = _cursor.getString(_cursorIndexOfOriginalTitle);
          final String _tmpIsbn;
          _tmpIsbn = _cursor.getString(_cursorIndexOfIsbn);
          final String _tmpPublishers;
          _tmpPublishers = _cursor.getString(_cursorIndexOfPublishers);
          final String _tmpTags;
          _tmpTags = _cursor.getString(_cursorIndexOfTags);
          final String _tmpQuotations;
          _tmpQuotations = _cursor.getString(_cursorIndexOfQuotations);
          final String _tmpTranslators;
          _tmpTranslators = _cursor.getString(_cursorIndexOfTranslators);
          final String _tmpReaders;
          _tmpReaders = _cursor.getString(_cursorIndexOfReaders);
          final String _tmpReleaseLabel;
          _tmpReleaseLabel = _cursor.getString(_cursorIndexOfReleaseLabel);
          final ImageUrlEntity _tmpImageUrl;
          final String _tmpExtraSmall;
          _tmpExtraSmall = _cursor.getString(_cursorIndexOfExtraSmall);
          final String _tmpSmall;
          _tmpSmall = _cursor.getString(_cursorIndexOfSmall);
          final String _tmpMiddle;
          _tmpMiddle = _cursor.getString(_cursorIndexOfMiddle);
          final String _tmpLarge;
          _tmpLarge = _cursor.getString(_cursorIndexOfLarge);
          final String _tmpExtraLarge;
          _tmpExtraLarge = _cursor.getString(_cursorIndexOfExtraLarge);
          _tmpImageUrl = new ImageUrlEntity(_tmpExtraSmall,_tmpSmall,_tmpMiddle,_tmpLarge,_tmpExtraLarge);
          final LanguageEntity _tmpLanguage;
          // Same language rule as the text book helper: a LanguageEntity unless both language
          // columns are NULL.
          if (! (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfName))) {
            final int _tmpId_1;
            _tmpId_1 = _cursor.getInt(_cursorIndexOfId_1);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _tmpLanguage = new LanguageEntity(_tmpId_1,_tmpName);
          } else {
            _tmpLanguage = null;
          }
          _item_1 = new AudioBookMultiCardEntity(_tmpId,_tmpTitle,_tmpContentType,_tmpFileType,_tmpCatalogId,_tmpStars,_tmpAnnotation,_tmpSequences,_tmpGenres,_tmpAuthors,_tmpBadges,_tmpRelations,_tmpImageUrl,_tmpIsAdult,_tmpAudioSeconds,_tmpWrittenYear,_tmpOriginalTitle,_tmpIsbn,_tmpPublishers,_tmpTags,_tmpQuotations,_tmpTranslators,_tmpReaders,_tmpLanguage,_tmpReleaseLabel);
          // Replaces the placeholder for this audio id with the loaded card.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Same batched IN lookup, reading press cards from 22 columns that end with the image URLs and
  // carry no language columns.
  private void __fetchRelationshipPressMultiCardEntityAsruMtsBooksRoomEntitiesOfflineAppPressMultiCardEntity(
      @NonNull final LongSparseArray<PressMultiCardEntity> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, false, (_tmpMap) -> {
        __fetchRelationshipPressMultiCardEntityAsruMtsBooksRoomEntitiesOfflineAppPressMultiCardEntity(_tmpMap);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`title`,`contentType`,`fileType`,`catalogId`,`stars`,`annotation`,`sequences`,`genres`,`authors`,`badges`,`relations`,`isAdult`,`publishedYear`,`originalTitle`,`isbn`,`publishers`,`imageUrl_extraSmall`,`imageUrl_small`,`imageUrl_middle`,`imageUrl_large`,`imageUrl_extraLarge` FROM `press_multi_card_entity` WHERE `id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfTitle = 1;
      final int _cursorIndexOfContentType = 2;
      final int _cursorIndexOfFileType = 3;
      final int _cursorIndexOfCatalogId = 4;
      final int _cursorIndexOfStars = 5;
      final int _cursorIndexOfAnnotation = 6;
      final int _cursorIndexOfSequences = 7;
      final int _cursorIndexOfGenres = 8;
      final int _cursorIndexOfAuthors = 9;
      final int _cursorIndexOfBadges = 10;
      final int _cursorIndexOfRelations = 11;
      final int _cursorIndexOfIsAdult = 12;
      // publishedYear is index 13 here. Press has no tags, quotations, translators or release
      // label, so the image URLs start at 17.
      final int _cursorIndexOfPublishedYear = 13;
      final int _cursorIndexOfOriginalTitle = 14;
      final int _cursorIndexOfIsbn = 15;
      final int _cursorIndexOfPublishers = 16;
      final int _cursorIndexOfExtraSmall = 17;
      final int _cursorIndexOfSmall = 18;
      final int _cursorIndexOfMiddle = 19;
      final int _cursorIndexOfLarge = 20;
      final int _cursorIndexOfExtraLarge = 21;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        if (_map.containsKey(_tmpKey)) {
          final PressMultiCardEntity _item_1;
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final String _tmpTitle;
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          final ContentTypeEntity _tmpContentType;
          final String _tmp;
          _tmp = _cursor.getString(_cursorIndexOfContentType);
          _tmpContentType = __contentTypeConverter.fromRoomString(_tmp);
          final FileTypeEntity _tmpFileType;
          final String _tmp_1;
          _tmp_1 = _cursor.getString(_cursorIndexOfFileType);
          _tmpFileType = __FileTypeEntity_stringToEnum(_tmp_1);
          final int _tmpCatalogId;
          _tmpCatalogId = _cursor.getInt(_cursorIndexOfCatalogId);
          final float _tmpStars;
          _tmpStars = _cursor.getFloat(_cursorIndexOfStars);
          final String _tmpAnnotation;
          _tmpAnnotation = _cursor.getString(_cursorIndexOfAnnotation);
          final String _tmpSequences;
          _tmpSequences = _cursor.getString(_cursorIndexOfSequences);
          final String _tmpGenres;
          _tmpGenres = _cursor.getString(_cursorIndexOfGenres);
          final String _tmpAuthors;
          _tmpAuthors = _cursor.getString(_cursorIndexOfAuthors);
          final String _tmpBadges;
          _tmpBadges = _cursor.getString(_cursorIndexOfBadges);
          final String _tmpRelations;
          _tmpRelations = _cursor.getString(_cursorIndexOfRelations);
          final boolean _tmpIsAdult;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsAdult);
          _tmpIsAdult = _tmp_2 != 0;
          final int _tmpPublishedYear;
          _tmpPublishedYear = _cursor.getInt(_cursorIndexOfPublishedYear);
          final String _tmpOriginalTitle;
          _tmpOriginalTitle = _cursor.getString(_cursorIndexOfOriginalTitle);
          final String _tmpIsbn;
          _tmpIsbn = _cursor.getString(_cursorIndexOfIsbn);
          final String _tmpPublishers;
          _tmpPublishers = _cursor.getString(_cursorIndexOfPublishers);
          final ImageUrlEntity _tmpImageUrl;
          final String _tmpExtraSmall;
          _tmpExtraSmall = _cursor.getString(_cursorIndexOfExtraSmall);
          final String _tmpSmall;
          _tmpSmall = _cursor.getString(_cursorIndexOfSmall);
          final String _tmpMiddle;
          _tmpMiddle = _cursor.getString(_cursorIndexOfMiddle);
          final String _tmpLarge;
          _tmpLarge = _cursor.getString(_cursorIndexOfLarge);
          final String _tmpExtraLarge;
          _tmpExtraLarge = _cursor.getString(_cursorIndexOfExtraLarge);
          _tmpImageUrl = new ImageUrlEntity(_tmpExtraSmall,_tmpSmall,_tmpMiddle,_tmpLarge,_tmpExtraLarge);
          _item_1 = new PressMultiCardEntity(_tmpId,_tmpTitle,_tmpContentType,_tmpFileType,_tmpCatalogId,_tmpStars,_tmpAnnotation,_tmpSequences,_tmpGenres,_tmpAuthors,_tmpBadges,_tmpRelations,_tmpImageUrl,_tmpIsAdult,_tmpPublishedYear,_tmpOriginalTitle,_tmpIsbn,_tmpPublishers);
          // Replaces the placeholder for this press id with the loaded card.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Same batched IN lookup, reading summary cards from 24 columns with no language columns.
  private void __fetchRelationshipSummaryMultiCardEntityAsruMtsBooksRoomEntitiesOfflineAppSummaryMultiCardEntity(
      @NonNull final LongSparseArray<SummaryMultiCardEntity> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, false, (_tmpMap) -> {
        __fetchRelationshipSummaryMultiCardEntityAsruMtsBooksRoomEntitiesOfflineAppSummaryMultiCardEntity(_tmpMap);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`title`,`contentType`,`fileType`,`catalogId`,`stars`,`annotation`,`sequences`,`genres`,`authors`,`badges`,`relations`,`isAdult`,`readSeconds`,`relatedReadSeconds`,`relatedAudioSeconds`,`authorAnnotation`,`tags`,`releaseLabel`,`imageUrl_extraSmall`,`imageUrl_small`,`imageUrl_middle`,`imageUrl_large`,`imageUrl_extraLarge` FROM `summary_multi_card_entity` WHERE `id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfTitle = 1;
      final int _cursorIndexOfContentType = 2;
      final int _cursorIndexOfFileType = 3;
      final int _cursorIndexOfCatalogId = 4;
      final int _cursorIndexOfStars = 5;
      final int _cursorIndexOfAnnotation = 6;
      final int _cursorIndexOfSequences = 7;
      final int _cursorIndexOfGenres = 8;
      final int _cursorIndexOfAuthors = 9;
      final int _cursorIndexOfBadges = 10;
      final int _cursorIndexOfRelations = 11;
      final int _cursorIndexOfIsAdult = 12;
      final int _cursorIndexOfReadSeconds = 13;
      // The three duration columns are read in the same order they were bound on insert:
      // readSeconds, relatedReadSeconds, then relatedAudioSeconds.
      final int _cursorIndexOfRelatedReadSeconds = 14;
      final int _cursorIndexOfRelatedAudioSeconds = 15;
      final int _cursorIndexOfAuthorAnnotation = 16;
      final int _cursorIndexOfTags = 17;
      final int _cursorIndexOfReleaseLabel = 18;
      final int _cursorIndexOfExtraSmall = 19;
      final int _cursorIndexOfSmall = 20;
      final int _cursorIndexOfMiddle = 21;
      final int _cursorIndexOfLarge = 22;
      final int _cursorIndexOfExtraLarge = 23;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        if (_map.containsKey(_tmpKey)) {
          final SummaryMultiCardEntity _item_1;
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final String _tmpTitle;
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          final ContentTypeEntity _tmpContentType;
          final String _tmp;
          _tmp = _cursor.getString(_cursorIndexOfContentType);
          _tmpContentType = __contentTypeConverter.fromRoomString(_tmp);
          final FileTypeEntity _tmpFileType;
          final String _tmp_1;
          _tmp_1 = _cursor.getString(_cursorIndexOfFileType);
          _tmpFileType = __FileTypeEntity_stringToEnum(_tmp_1);
          final int _tmpCatalogId;
          _tmpCatalogId = _cursor.getInt(_cursorIndexOfCatalogId);
          final float _tmpStars;
          _tmpStars = _cursor.getFloat(_cursorIndexOfStars);
          final String _tmpAnnotation;
          _tmpAnnotation = _cursor.getString(_cursorIndexOfAnnotation);
          final String _tmpSequences;
          _tmpSequences = _cursor.getString(_cursorIndexOfSequences);
          final String _tmpGenres;
          _tmpGenres = _cursor.getString(_cursorIndexOfGenres);
          final String _tmpAuthors;
          _tmpAuthors = _cursor.getString(_cursorIndexOfAuthors);
          final String _tmpBadges;
          _tmpBadges = _cursor.getString(_cursorIndexOfBadges);
          final String _tmpRelations;
          _tmpRelations = _cursor.getString(_cursorIndexOfRelations);
          final boolean _tmpIsAdult;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsAdult);
          _tmpIsAdult = _tmp_2 != 0;
          final int _tmpReadSeconds;
          _tmpReadSeconds = _cursor.getInt(_cursorIndexOfReadSeconds);
          final int _tmpRelatedReadSeconds;
          _tmpRelatedReadSeconds = _cursor.getInt(_cursorIndexOfRelatedReadSeconds);
          final int _tmpRelatedAudioSeconds;
          _tmpRelatedAudioSeconds = _cursor.getInt(_cursorIndexOfRelatedAudioSeconds);
          final String _tmpAuthorAnnotation;
          _tmpAuthorAnnotation = _cursor.getString(_cursorIndexOfAuthorAnnotation);
          final String _tmpTags;
          _tmpTags = _cursor.getString(_cursorIndexOfTags);
          final String _tmpReleaseLabel;
          _tmpReleaseLabel = _cursor.getString(_cursorIndexOfReleaseLabel);
          final ImageUrlEntity _tmpImageUrl;
          final String _tmpExtraSmall;
          _tmpExtraSmall = _cursor.getString(_cursorIndexOfExtraSmall);
          final String _tmpSmall;
          _tmpSmall = _cursor.getString(_cursorIndexOfSmall);
          final String _tmpMiddle;
          _tmpMiddle = _cursor.getString(_cursorIndexOfMiddle);
          final String _tmpLarge;
          _tmpLarge = _cursor.getString(_cursorIndexOfLarge);
          final String _tmpExtraLarge;
          _tmpExtraLarge = _cursor.getString(_cursorIndexOfExtraLarge);
          _tmpImageUrl = new ImageUrlEntity(_tmpExtraSmall,_tmpSmall,_tmpMiddle,_tmpLarge,_tmpExtraLarge);
          _item_1 = new SummaryMultiCardEntity(_tmpId,_tmpTitle,_tmpContentType,_tmpFileType,_tmpCatalogId,_tmpStars,_tmpAnnotation,_tmpSequences,_tmpGenres,_tmpAuthors,_tmpBadges,_tmpRelations,_tmpImageUrl,_tmpIsAdult,_tmpReadSeconds,_tmpRelatedReadSeconds,_tmpRelatedAudioSeconds,_tmpAuthorAnnotation,_tmpTags,_tmpReleaseLabel);
          // Replaces the placeholder for this summary id with the loaded card.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Same batched IN lookup, reading comics cards from 28 columns with no sequences column.
  private void __fetchRelationshipComicsMultiCardEntityAsruMtsBooksRoomEntitiesOfflineAppComicsMultiCardEntity(
      @NonNull final LongSparseArray<ComicsMultiCardEntity> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, false, (_tmpMap) -> {
        __fetchRelationshipComicsMultiCardEntityAsruMtsBooksRoomEntitiesOfflineAppComicsMultiCardEntity(_tmpMap);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`title`,`contentType`,`fileType`,`catalogId`,`stars`,`annotation`,`genres`,`authors`,`badges`,`relations`,`isAdult`,`readSeconds`,`writtenYear`,`originalTitle`,`isbn`,`publishers`,`tags`,`quotations`,`translators`,`releaseLabel`,`imageUrl_extraSmall`,`imageUrl_small`,`imageUrl_middle`,`imageUrl_large`,`imageUrl_extraLarge`,`language_id`,`language_name` FROM `comics_multi_card_entity` WHERE `id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfTitle = 1;
      final int _cursorIndexOfContentType = 2;
      final int _cursorIndexOfFileType = 3;
      final int _cursorIndexOfCatalogId = 4;
      final int _cursorIndexOfStars = 5;
      final int _cursorIndexOfAnnotation = 6;
      // With no sequences column, genres is index 7 rather than 8, and every later index is one
      // lower than in the text book helper.
      final int _cursorIndexOfGenres = 7;
      final int _cursorIndexOfAuthors = 8;
      final int _cursorIndexOfBadges = 9;
      final int _cursorIndexOfRelations = 10;
      final int _cursorIndexOfIsAdult = 11;
      final int _cursorIndexOfReadSeconds = 12;
      final int _cursorIndexOfWrittenYear = 13;
      final int _cursorIndexOfOriginalTitle = 14;
      final int _cursorIndexOfIsbn = 15;
      final int _cursorIndexOfPublishers = 16;
      final int _cursorIndexOfTags = 17;
      final int _cursorIndexOfQuotations = 18;
      final int _cursorIndexOfTranslators = 19;
      final int _cursorIndexOfReleaseLabel = 20;
      final int _cursorIndexOfExtraSmall = 21;
      final int _cursorIndexOfSmall = 22;
      final int _cursorIndexOfMiddle = 23;
      final int _cursorIndexOfLarge = 24;
      final int _cursorIndexOfExtraLarge = 25;
      final int _cursorIndexOfId_1 = 26;
      final int _cursorIndexOfName = 27;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        if (_map.containsKey(_tmpKey)) {
          final ComicsMultiCardEntity _item_1;
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final String _tmpTitle;
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          final ContentTypeEntity _tmpContentType;
          final String _tmp;
          _tmp = _cursor.getString(_cursorIndexOfContentType);
          _tmpContentType = __contentTypeConverter.fromRoomString(_tmp);
          final FileTypeEntity _tmpFileType;
          final String _tmp_1;
          _tmp_1 = _cursor.getString(_cursorIndexOfFileType);
          _tmpFileType = __FileTypeEntity_stringToEnum(_tmp_1);
          final int _tmpCatalogId;
          _tmpCatalogId = _cursor.getInt(_cursorIndexOfCatalogId);
          final float _tmpStars;
          _tmpStars = _cursor.getFloat(_cursorIndexOfStars);
          final String _tmpAnnotation;
          _tmpAnnotation = _cursor.getString(_cursorIndexOfAnnotation);
          final String _tmpGenres;
          _tmpGenres = _cursor.getString(_cursorIndexOfGenres);
          final String _tmpAuthors;
          _tmpAuthors = _cursor.getString(_cursorIndexOfAuthors);
          final String _tmpBadges;
          _tmpBadges = _cursor.getString(_cursorIndexOfBadges);
          final String _tmpRelations;
          _tmpRelations = _cursor.getString(_cursorIndexOfRelations);
          final boolean _tmpIsAdult;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsAdult);
          _tmpIsAdult = _tmp_2 != 0;
          final int _tmpReadSeconds;
          _tmpReadSeconds = _cursor.getInt(_cursorIndexOfReadSeconds);
          final int _tmpWrittenYear;
          _tmpWrittenYear = _cursor.getInt(_cursorIndexOfWrittenYear);
          final String _tmpOriginalTitle;
          _tmpOriginalTitle = _cursor.getString(_cursorIndexOfOriginalTitle);
          final String _tmpIsbn;
          _tmpIsbn = _cursor.getString(_cursorIndexOfIsbn);
          final String _tmpPublishers;
          _tmpPublishers = _cursor.getString(_cursorIndexOfPublishers);
          final String _tmpTags;
          _tmpTags = _cursor.getString(_cursorIndexOfTags);
          final String _tmpQuotations;
          _tmpQuotations = _cursor.getString(_cursorIndexOfQuotations);
          final String _tmpTranslators;
          _tmpTranslators = _cursor.getString(_cursorIndexOfTranslators);
          final String _tmpReleaseLabel;
          _tmpReleaseLabel = _cursor.getString(_cursorIndexOfReleaseLabel);
          final ImageUrlEntity _tmpImageUrl;
          final String _tmpExtraSmall;
          _tmpExtraSmall = _cursor.getString(_cursorIndexOfExtraSmall);
          final String _tmpSmall;
          _tmpSmall = _cursor.getString(_cursorIndexOfSmall);
          final String _tmpMiddle;
          _tmpMiddle = _cursor.getString(_cursorIndexOfMiddle);
          final String _tmpLarge;
          _tmpLarge = _cursor.getString(_cursorIndexOfLarge);
          final String _tmpExtraLarge;
          _tmpExtraLarge = _cursor.getString(_cursorIndexOfExtraLarge);
          _tmpImageUrl = new ImageUrlEntity(_tmpExtraSmall,_tmpSmall,_tmpMiddle,_tmpLarge,_tmpExtraLarge);
          final LanguageEntity _tmpLanguage;
          // Same language rule: a LanguageEntity unless both language columns are NULL.
          if (! (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfName))) {
            final int _tmpId_1;
            _tmpId_1 = _cursor.getInt(_cursorIndexOfId_1);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _tmpLanguage = new LanguageEntity(_tmpId_1,_tmpName);
          } else {
            _tmpLanguage = null;
          }
          _item_1 = new ComicsMultiCardEntity(_tmpId,_tmpTitle,_tmpContentType,_tmpFileType,_tmpCatalogId,_tmpStars,_tmpAnnotation,_tmpGenres,_tmpAuthors,_tmpBadges,_tmpRelations,_tmpImageUrl,_tmpIsAdult,_tmpReadSeconds,_tmpWrittenYear,_tmpOriginalTitle,_tmpIsbn,_tmpPublishers,_tmpTags,_tmpQuotations,_tmpTranslators,_tmpLanguage,_tmpReleaseLabel);
          // Replaces the placeholder for this comics id with the loaded card.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills a map of content ids with their update-time rows, using the same empty check, batching
  // and IN query as the card helpers. loadMultiCards calls it once for each of the five
  // kind-specific maps.
  private void __fetchRelationshipContentMetadataEntityAsruMtsBooksRoomEntitiesOfflineAppContentMetadataEntity(
      @NonNull final LongSparseArray<ContentMetadataEntity> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, false, (_tmpMap) -> {
        __fetchRelationshipContentMetadataEntityAsruMtsBooksRoomEntitiesOfflineAppContentMetadataEntity(_tmpMap);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Only two columns are selected, so contentId is index 0 and updatedTime index 1.
    _stringBuilder.append("SELECT `contentId`,`updatedTime` FROM `metadata_content_entity` WHERE `contentId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The key column here is contentId, not id, because update-time rows are keyed by the
      // content they describe.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "contentId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfContentId = 0;
      final int _cursorIndexOfUpdatedTime = 1;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Only requested ids are filled. An id without an update-time row stays null, and
        // MultiCardContent receives that null for the kind.
        if (_map.containsKey(_tmpKey)) {
          final ContentMetadataEntity _item_1;
          final int _tmpContentId;
          _tmpContentId = _cursor.getInt(_cursorIndexOfContentId);
          final long _tmpUpdatedTime;
          _tmpUpdatedTime = _cursor.getLong(_cursorIndexOfUpdatedTime);
          _item_1 = new ContentMetadataEntity(_tmpContentId,_tmpUpdatedTime);
          // Replaces the placeholder with the stored update time for this content id.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
