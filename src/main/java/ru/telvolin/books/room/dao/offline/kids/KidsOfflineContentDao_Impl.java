/*
 * Stores and loads offline children's catalogue cards of three kinds (text books, audio books,
 * comics), together with per-content update times, per-content audio link strings and a relations
 * table whose rows each point to at most one card of each kind by id. Insert adapters write whole
 * entities with INSERT OR REPLACE, while shared prepared statements run fixed bulk deletes and
 * updates. Each clearing method runs one such statement inside its own transaction on Room's
 * coroutine executor. loadMultiCards reads every relation row, gathers the referenced ids into
 * keyed maps, fills those maps with IN-list queries through the private fetch helpers, and then
 * pairs each relation row with its cards and metadata. The card adapters and fetch helpers share
 * the content-type converter and the file-type string mapping, so a value written by one side is
 * read back by the other.
 */
package ru.telvolin.books.room.dao.offline.kids;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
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

import ru.telvolin.books.room.entities.offline.base.ImageUrlEntity;
import ru.telvolin.books.room.entities.offline.base.LanguageEntity;
import ru.telvolin.books.room.entities.offline.kids.KidsAudioBookMultiCardEntity;
import ru.telvolin.books.room.entities.offline.kids.KidsAudioContentLinksEntity;
import ru.telvolin.books.room.entities.offline.kids.KidsComicsMultiCardEntity;
import ru.telvolin.books.room.entities.offline.kids.KidsContentMetadataEntity;
import ru.telvolin.books.room.entities.offline.kids.KidsContentRelationEntity;
import ru.telvolin.books.room.entities.offline.kids.KidsTextBookMultiCardEntity;
import ru.telvolin.books.room.entities.settings.current.book.ContentTypeEntity;
import ru.telvolin.books.room.entities.settings.current.book.FileTypeEntity;
import ru.telvolin.books.room.mappers.converters.ContentTypeConverter;
import ru.telvolin.books.room.relations.KidsMultiCardContent;

/**
 * Concrete DAO bound to the database given to the constructor. All adapters and shared statements
 * are created once, in the constructor, and reused for every call on this instance.
 */
public final class KidsOfflineContentDao_Impl extends KidsOfflineContentDao {
  /**
   * Database that every adapter, shared statement and query in this class runs against. It also
   * supplies the transactions opened by the clear methods and by loadMultiCards.
   */
  private final RoomDatabase __db;

  /**
   * Writes relation rows. Its SQL turns a rowId of 0 into NULL, so new relation entities can be
   * inserted with rowId 0.
   */
  private final EntityInsertionAdapter<KidsContentRelationEntity> __insertionAdapterOfKidsContentRelationEntity;

  /**
   * Turns ContentTypeEntity into its stored string and back. The three card insert adapters use it
   * to write, and the three card fetch helpers use it to read, so both directions depend on the
   * same mapping.
   */
  private final ContentTypeConverter __contentTypeConverter = new ContentTypeConverter();

  /**
   * Writes text-book cards. Its column list and bind positions must stay in the same order as the
   * SELECT in the text-book fetch helper.
   */
  private final EntityInsertionAdapter<KidsTextBookMultiCardEntity> __insertionAdapterOfKidsTextBookMultiCardEntity;

  /**
   * Writes audio-book cards. Unlike the text-book adapter, it carries audioSeconds and readers.
   */
  private final EntityInsertionAdapter<KidsAudioBookMultiCardEntity> __insertionAdapterOfKidsAudioBookMultiCardEntity;

  /**
   * Writes comics cards. It has no sequences column, so its bind positions are one lower than the
   * text-book ones from genres onward.
   */
  private final EntityInsertionAdapter<KidsComicsMultiCardEntity> __insertionAdapterOfKidsComicsMultiCardEntity;

  /**
   * Writes one update time per contentId. The same table is read back by the metadata fetch helper
   * and changed by the update-time, delete-by-content and clear statements.
   */
  private final EntityInsertionAdapter<KidsContentMetadataEntity> __insertionAdapterOfKidsContentMetadataEntity;

  /**
   * Writes the link string kept for one audio contentId.
   */
  private final EntityInsertionAdapter<KidsAudioContentLinksEntity> __insertionAdapterOfKidsAudioContentLinksEntity;

  /**
   * Updates a relation row in place, matching it by its rowId.
   */
  private final EntityDeletionOrUpdateAdapter<KidsContentRelationEntity> __updateAdapterOfKidsContentRelationEntity;

  /**
   * Nulls textBookId on every relation row but keeps the rows. Rows whose three ids all become
   * null remain until the empty-relation delete removes them.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemoveTextBooksFromRelation;

  /**
   * Same as the text-book variant, but nulls audioBookId on every relation row.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemoveAudioBooksFromRelation;

  /**
   * Same as the text-book variant, but nulls comicsId on every relation row.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemoveComicsFromRelation;

  /**
   * Deletes every text-book card. Relation rows that still hold those ids are left untouched, so
   * loadMultiCards then yields null text cards for them.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearTextBooks;

  /**
   * Deletes every audio-book card. Relation rows referencing them are not changed by this
   * statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearAudioBooks;

  /**
   * Deletes every comics card. Relation rows referencing them are not changed by this statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearComics;

  /**
   * Deletes every row of the content-metadata table, so no update times remain for any kind of
   * card.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearUsersMetadata;

  /**
   * Deletes every relation row. loadMultiCards then returns an empty list, even if card rows
   * remain.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearRelations;

  /**
   * Takes a single bound parameter at position 1: the text-book card id to delete.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteTextBookById;

  /**
   * Takes a single bound parameter at position 1: the audio-book card id to delete.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAudioBookById;

  /**
   * Takes a single bound parameter at position 1: the comics card id to delete.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteComicsById;

  /**
   * Takes a single bound parameter at position 1: the contentId whose metadata row is removed.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteUpdateTimeForContent;

  /**
   * Removes relation rows that no longer reference any card. It is the clean-up counterpart of the
   * three remove-from-relation statements.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteEmptyRelations;

  /**
   * Takes a single bound parameter at position 1: the contentId whose link row is removed.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteContentLinks;

  /**
   * Deletes every row of the audio content links table.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllContentLinks;

  /**
   * Takes two parameters in this order: position 1 is the new time and position 2 is the
   * contentId.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateTimeForContent;

  /**
   * Only prepares objects and does no database work. Each adapter and shared statement holds its
   * SQL text and binding code, and Room compiles the SQL when the statement is first acquired.
   */
  public KidsOfflineContentDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfKidsContentRelationEntity = new EntityInsertionAdapter<KidsContentRelationEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `kids_content_relations_entity` (`rowId`,`textBookId`,`audioBookId`,`comicsId`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final KidsContentRelationEntity entity) {
        // The raw rowId is bound here. The nullif in the SQL, not this code, decides whether it
        // becomes NULL.
        statement.bindLong(1, entity.getRowId());
        // A missing id is stored as SQL NULL rather than 0. The empty-relation delete and the
        // loader both test for NULL, so 0 would count as a real id.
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
        if (entity.getComicsId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getComicsId());
        }
      }
    };
    this.__insertionAdapterOfKidsTextBookMultiCardEntity = new EntityInsertionAdapter<KidsTextBookMultiCardEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Twenty-eight columns map one to one onto the twenty-eight placeholders. The embedded
        // image URL and language fields are flattened into prefixed columns.
        return "INSERT OR REPLACE INTO `kids_text_multi_card_entity` (`id`,`title`,`contentType`,`fileType`,`catalogId`,`stars`,`annotation`,`sequences`,`genres`,`authors`,`badges`,`relations`,`minAge`,`readSeconds`,`writtenYear`,`originalTitle`,`isbn`,`publishers`,`tags`,`quotations`,`translators`,`imageUrl_extraSmall`,`imageUrl_small`,`imageUrl_middle`,`imageUrl_large`,`imageUrl_extraLarge`,`language_id`,`language_name`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final KidsTextBookMultiCardEntity entity) {
        // Bind positions follow the column list exactly: 1 is id, 2 is title, up to 26 for
        // imageUrl_extraLarge, then 27 and 28 for the language. Inserting a column in the SQL
        // means renumbering every later bind.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getTitle());
        final String _tmp;
        // The content type is stored through the shared converter, so the fetch helpers must read
        // it back through the same converter's fromRoomString.
        _tmp = __contentTypeConverter.toRoomString(entity.getContentType());
        statement.bindString(3, _tmp);
        final String _tmp_1;
        // The file type is stored as the plain names PDF, EPUB or MP3. Any other enum value throws
        // IllegalArgumentException, and then nothing is inserted for this entity.
        _tmp_1 = __FileTypeEntity_enumToString(entity.getFileType());
        statement.bindString(4, _tmp_1);
        statement.bindLong(5, entity.getCatalogId());
        // Stars are read as a float by the fetch helpers and widened to double for binding here.
        statement.bindDouble(6, entity.getStars());
        statement.bindString(7, entity.getAnnotation());
        statement.bindString(8, entity.getSequences());
        statement.bindString(9, entity.getGenres());
        statement.bindString(10, entity.getAuthors());
        statement.bindString(11, entity.getBadges());
        statement.bindString(12, entity.getRelations());
        statement.bindLong(13, entity.getMinAge());
        statement.bindLong(14, entity.getReadSeconds());
        statement.bindLong(15, entity.getWrittenYear());
        statement.bindString(16, entity.getOriginalTitle());
        statement.bindString(17, entity.getIsbn());
        statement.bindString(18, entity.getPublishers());
        statement.bindString(19, entity.getTags());
        statement.bindString(20, entity.getQuotations());
        statement.bindString(21, entity.getTranslators());
        // All five image sizes are bound with bindString and no null check, so each card must
        // carry an ImageUrlEntity with all five strings present.
        final ImageUrlEntity _tmp_2 = entity.getImageUrl();
        statement.bindString(22, _tmp_2.getExtraSmall());
        statement.bindString(23, _tmp_2.getSmall());
        statement.bindString(24, _tmp_2.getMiddle());
        statement.bindString(25, _tmp_2.getLarge());
        statement.bindString(26, _tmp_2.getExtraLarge());
        final LanguageEntity _tmp_3 = entity.getLanguage();
        // A null language is stored as NULL in both language columns. The fetch helpers turn a row
        // where both are NULL back into a null LanguageEntity.
        if (_tmp_3 != null) {
          statement.bindLong(27, _tmp_3.getId());
          statement.bindString(28, _tmp_3.getName());
        } else {
          statement.bindNull(27);
          statement.bindNull(28);
        }
      }
    };
    this.__insertionAdapterOfKidsAudioBookMultiCardEntity = new EntityInsertionAdapter<KidsAudioBookMultiCardEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // This has twenty-nine columns. audioSeconds takes position 14 in place of readSeconds,
        // and readers is added at 22, which moves the image and language columns one position
        // later than in the text-book adapter.
        return "INSERT OR REPLACE INTO `kids_audio_multi_card_entity` (`id`,`title`,`contentType`,`fileType`,`catalogId`,`stars`,`annotation`,`sequences`,`genres`,`authors`,`badges`,`relations`,`minAge`,`audioSeconds`,`writtenYear`,`originalTitle`,`isbn`,`publishers`,`tags`,`quotations`,`translators`,`readers`,`imageUrl_extraSmall`,`imageUrl_small`,`imageUrl_middle`,`imageUrl_large`,`imageUrl_extraLarge`,`language_id`,`language_name`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final KidsAudioBookMultiCardEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getTitle());
        final String _tmp;
        _tmp = __contentTypeConverter.toRoomString(entity.getContentType());
        statement.bindString(3, _tmp);
        final String _tmp_1;
        _tmp_1 = __FileTypeEntity_enumToString(entity.getFileType());
        statement.bindString(4, _tmp_1);
        statement.bindLong(5, entity.getCatalogId());
        statement.bindDouble(6, entity.getStars());
        statement.bindString(7, entity.getAnnotation());
        statement.bindString(8, entity.getSequences());
        statement.bindString(9, entity.getGenres());
        statement.bindString(10, entity.getAuthors());
        statement.bindString(11, entity.getBadges());
        statement.bindString(12, entity.getRelations());
        statement.bindLong(13, entity.getMinAge());
        // Position 14 holds audioSeconds for audio cards. Text books and comics use readSeconds
        // instead.
        statement.bindLong(14, entity.getAudioSeconds());
        statement.bindLong(15, entity.getWrittenYear());
        statement.bindString(16, entity.getOriginalTitle());
        statement.bindString(17, entity.getIsbn());
        statement.bindString(18, entity.getPublishers());
        statement.bindString(19, entity.getTags());
        statement.bindString(20, entity.getQuotations());
        statement.bindString(21, entity.getTranslators());
        // readers is the extra audio-only column at position 22. Everything bound after it is
        // shifted by one compared with text books.
        statement.bindString(22, entity.getReaders());
        final ImageUrlEntity _tmp_2 = entity.getImageUrl();
        statement.bindString(23, _tmp_2.getExtraSmall());
        statement.bindString(24, _tmp_2.getSmall());
        statement.bindString(25, _tmp_2.getMiddle());
        statement.bindString(26, _tmp_2.getLarge());
        statement.bindString(27, _tmp_2.getExtraLarge());
        // Language binds land at positions 28 and 29 here, because readers adds one column.
        final LanguageEntity _tmp_3 = entity.getLanguage();
        if (_tmp_3 != null) {
          statement.bindLong(28, _tmp_3.getId());
          statement.bindString(29, _tmp_3.getName());
        } else {
          statement.bindNull(28);
          statement.bindNull(29);
        }
      }
    };
    this.__insertionAdapterOfKidsComicsMultiCardEntity = new EntityInsertionAdapter<KidsComicsMultiCardEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // This has twenty-seven columns because there is no sequences column. From genres onward,
        // every position is one lower than in the text-book adapter.
        return "INSERT OR REPLACE INTO `kids_comics_multi_card_entity` (`id`,`title`,`contentType`,`fileType`,`catalogId`,`stars`,`annotation`,`genres`,`authors`,`badges`,`relations`,`minAge`,`readSeconds`,`writtenYear`,`originalTitle`,`isbn`,`publishers`,`tags`,`quotations`,`translators`,`imageUrl_extraSmall`,`imageUrl_small`,`imageUrl_middle`,`imageUrl_large`,`imageUrl_extraLarge`,`language_id`,`language_name`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final KidsComicsMultiCardEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getTitle());
        final String _tmp;
        _tmp = __contentTypeConverter.toRoomString(entity.getContentType());
        statement.bindString(3, _tmp);
        final String _tmp_1;
        _tmp_1 = __FileTypeEntity_enumToString(entity.getFileType());
        statement.bindString(4, _tmp_1);
        statement.bindLong(5, entity.getCatalogId());
        statement.bindDouble(6, entity.getStars());
        statement.bindString(7, entity.getAnnotation());
        // genres is at position 8 here but at 9 for text and audio cards, because comics have no
        // sequences.
        statement.bindString(8, entity.getGenres());
        statement.bindString(9, entity.getAuthors());
        statement.bindString(10, entity.getBadges());
        statement.bindString(11, entity.getRelations());
        statement.bindLong(12, entity.getMinAge());
        statement.bindLong(13, entity.getReadSeconds());
        statement.bindLong(14, entity.getWrittenYear());
        statement.bindString(15, entity.getOriginalTitle());
        statement.bindString(16, entity.getIsbn());
        statement.bindString(17, entity.getPublishers());
        statement.bindString(18, entity.getTags());
        statement.bindString(19, entity.getQuotations());
        statement.bindString(20, entity.getTranslators());
        final ImageUrlEntity _tmp_2 = entity.getImageUrl();
        statement.bindString(21, _tmp_2.getExtraSmall());
        statement.bindString(22, _tmp_2.getSmall());
        statement.bindString(23, _tmp_2.getMiddle());
        statement.bindString(24, _tmp_2.getLarge());
        statement.bindString(25, _tmp_2.getExtraLarge());
        // The language columns are at positions 26 and 27, following the shorter comics column
        // list.
        final LanguageEntity _tmp_3 = entity.getLanguage();
        if (_tmp_3 != null) {
          statement.bindLong(26, _tmp_3.getId());
          statement.bindString(27, _tmp_3.getName());
        } else {
          statement.bindNull(26);
          statement.bindNull(27);
        }
      }
    };
    this.__insertionAdapterOfKidsContentMetadataEntity = new EntityInsertionAdapter<KidsContentMetadataEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Storing a contentId again replaces its row on a key conflict, so writing a metadata
        // entity acts as set-or-overwrite for the update time.
        return "INSERT OR REPLACE INTO `kids_metadata_content_entity` (`contentId`,`updatedTime`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final KidsContentMetadataEntity entity) {
        // contentId is the key that the metadata fetch helper matches against card ids from the
        // relation table.
        statement.bindLong(1, entity.getContentId());
        statement.bindLong(2, entity.getUpdatedTime());
      }
    };
    this.__insertionAdapterOfKidsAudioContentLinksEntity = new EntityInsertionAdapter<KidsAudioContentLinksEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Writing a contentId again replaces its links row on a key conflict.
        return "INSERT OR REPLACE INTO `kids_audio_content_links_entity` (`contentId`,`links`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final KidsAudioContentLinksEntity entity) {
        statement.bindLong(1, entity.getContentId());
        // Links are stored as one string per contentId and bound without a null check.
        statement.bindString(2, entity.getLinks());
      }
    };
    this.__updateAdapterOfKidsContentRelationEntity = new EntityDeletionOrUpdateAdapter<KidsContentRelationEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Parameters 1 to 4 are the new values and parameter 5 is the rowId in the WHERE clause.
        // If no row has that rowId, nothing changes. On a constraint violation the statement is
        // aborted.
        return "UPDATE OR ABORT `kids_content_relations_entity` SET `rowId` = ?,`textBookId` = ?,`audioBookId` = ?,`comicsId` = ? WHERE `rowId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final KidsContentRelationEntity entity) {
        // rowId is also set in the SET clause, but it is bound from the same value as the WHERE
        // parameter, so the key does not change.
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
        if (entity.getComicsId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getComicsId());
        }
        // This is the WHERE parameter, which selects the row to update by its current rowId.
        statement.bindLong(5, entity.getRowId());
      }
    };
    this.__preparedStmtOfRemoveTextBooksFromRelation = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The UPDATE has no WHERE clause, so it touches every relation row. Only the textBookId
        // column changes.
        final String _query = "UPDATE kids_content_relations_entity SET `textBookId` = null";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveAudioBooksFromRelation = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE kids_content_relations_entity SET `audioBookId` = null";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveComicsFromRelation = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE kids_content_relations_entity SET `comicsId` = null";
        return _query;
      }
    };
    this.__preparedStmtOfClearTextBooks = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // There is no WHERE clause, so this empties the whole text-card table in one statement.
        final String _query = "DELETE FROM kids_text_multi_card_entity";
        return _query;
      }
    };
    this.__preparedStmtOfClearAudioBooks = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM kids_audio_multi_card_entity";
        return _query;
      }
    };
    this.__preparedStmtOfClearComics = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM kids_comics_multi_card_entity";
        return _query;
      }
    };
    this.__preparedStmtOfClearUsersMetadata = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM kids_metadata_content_entity";
        return _query;
      }
    };
    this.__preparedStmtOfClearRelations = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM kids_content_relations_entity";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTextBookById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The id is bound at position 1 when the statement is acquired. Deleting an id that does
        // not exist affects zero rows.
        final String _query = "DELETE FROM kids_text_multi_card_entity WHERE `id`= ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAudioBookById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM kids_audio_multi_card_entity WHERE `id`= ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteComicsById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM kids_comics_multi_card_entity WHERE `id`= ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteUpdateTimeForContent = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The contentId is bound at position 1. This removes the update time for one piece of
        // content.
        final String _query = "DELETE FROM kids_metadata_content_entity WHERE `contentId`=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteEmptyRelations = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // IS null is required here because a comparison like textBookId = null is never true in
        // SQL, so = would never match any row. Only rows with all three ids empty are deleted.
        final String _query = "DELETE FROM kids_content_relations_entity WHERE `textBookId` IS null AND `audioBookId` IS null AND `comicsId` IS null";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteContentLinks = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The contentId is bound at position 1. A missing contentId simply deletes nothing.
        final String _query = "DELETE FROM kids_audio_content_links_entity WHERE `contentId` = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllContentLinks = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM kids_audio_content_links_entity";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTimeForContent = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The new time is bound at position 1 and the contentId at position 2. If no metadata row
        // exists for that contentId, nothing is created.
        final String _query = "UPDATE kids_metadata_content_entity SET `updatedTime` = ? WHERE `contentId`=?";
        return _query;
      }
    };
  }

  /**
   * Runs the superclass body inside one Room transaction. Every DAO call it makes joins that
   * transaction, so an exception anywhere rolls back all the clearing steps together rather than
   * leaving some tables emptied.
   */
  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    // withTransaction suspends until the transaction has committed or rolled back, and it passes
    // on any exception from the superclass body.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> {
      return super.deleteAll(__cont);
    }, $completion);
  }

  @Override
  protected Object clearTextBooks(final Continuation<? super Unit> $completion) {
    // Passing true runs the callable on Room's transaction executor, and the calling coroutine
    // suspends until the delete has finished.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The shared statement is taken from its holder and returned in the outer finally. This
        // happens even if the transaction throws, so the next caller can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearTextBooks.acquire();
        try {
          // Without setTransactionSuccessful, endTransaction rolls back. An exception from
          // executeUpdateDelete skips that call and therefore undoes the delete.
          __db.beginTransaction();
          try {
            // The row count returned here is discarded, so clearing an already empty table still
            // completes normally.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearTextBooks.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  protected Object clearAudioBooks(final Continuation<? super Unit> $completion) {
    // Same pattern as clearTextBooks: one shared DELETE is run in its own transaction on the
    // transaction executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Acquire and release must pair up; the matching release happens in the outer finally.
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

  @Override
  protected Object clearComics(final Continuation<? super Unit> $completion) {
    // Empties the comics-card table in its own transaction. Relation rows keep their comicsId
    // values.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The prepared statement comes from the shared holder created in the constructor.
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

  @Override
  protected Object clearUsersMetadata(final Continuation<? super Unit> $completion) {
    // Empties the metadata table in its own transaction. After this, loadMultiCards returns null
    // metadata for every card.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The shared DELETE takes no parameters, so nothing is bound before it runs.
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

  @Override
  protected Object clearRelations(final Continuation<? super Unit> $completion) {
    // Empties the relation table in its own transaction. The card, metadata and link tables keep
    // their rows.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired before the transaction begins and released only after the
        // transaction has ended.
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

  @Override
  protected Object deleteAllContentLinks(final Continuation<? super Unit> $completion) {
    // Empties the audio content links table in its own transaction, following the same pattern as
    // the other clear methods.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // This statement is separate from the per-contentId links delete, which binds a parameter.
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

  @Override
  public Object loadMultiCards(final Continuation<? super List<KidsMultiCardContent>> $completion) {
    // Reads every relation row. The query has no parameters, which is why it is acquired with an
    // argument count of 0.
    final String _sql = "SELECT * FROM kids_content_relations_entity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal is handed to CoroutinesRoom.execute, so cancelling the calling coroutine can
    // signal the running work.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<KidsMultiCardContent>>() {
      @Override
      @NonNull
      public List<KidsMultiCardContent> call() throws Exception {
        // A read transaction keeps the relation rows and all the card and metadata rows fetched
        // later consistent with one another, even though they come from separate queries.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // These indices throw if a column is missing, rather than returning -1.
            final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowId");
            final int _cursorIndexOfTextBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "textBookId");
            final int _cursorIndexOfAudioBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "audioBookId");
            final int _cursorIndexOfComicsId = CursorUtil.getColumnIndexOrThrow(_cursor, "comicsId");
            // Each map is keyed by card id. It starts with null values and is filled by the fetch
            // helpers, so each distinct id is queried once, however many relation rows share it.
            final LongSparseArray<KidsTextBookMultiCardEntity> _collectionTextBooks = new LongSparseArray<KidsTextBookMultiCardEntity>();
            final LongSparseArray<KidsAudioBookMultiCardEntity> _collectionAudioBooks = new LongSparseArray<KidsAudioBookMultiCardEntity>();
            final LongSparseArray<KidsComicsMultiCardEntity> _collectionComics = new LongSparseArray<KidsComicsMultiCardEntity>();
            final LongSparseArray<KidsContentMetadataEntity> _collectionTextBookMetadata = new LongSparseArray<KidsContentMetadataEntity>();
            final LongSparseArray<KidsContentMetadataEntity> _collectionAudioBookMetadata = new LongSparseArray<KidsContentMetadataEntity>();
            final LongSparseArray<KidsContentMetadataEntity> _collectionComicsMetadata = new LongSparseArray<KidsContentMetadataEntity>();
            // The first pass only collects keys. For example, rows (1, text 10), (2, text 10,
            // audio 20) and (3, comics 30) give text keys {10}, audio keys {20}, comics keys {30},
            // and the same three sets for metadata.
            while (_cursor.moveToNext()) {
              final Long _tmpKey;
              if (_cursor.isNull(_cursorIndexOfTextBookId)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getLong(_cursorIndexOfTextBookId);
              }
              // A null id adds no key, so a relation row without a text book triggers no text-book
              // lookup.
              if (_tmpKey != null) {
                _collectionTextBooks.put(_tmpKey, null);
              }
              final Long _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfAudioBookId)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getLong(_cursorIndexOfAudioBookId);
              }
              if (_tmpKey_1 != null) {
                _collectionAudioBooks.put(_tmpKey_1, null);
              }
              final Long _tmpKey_2;
              if (_cursor.isNull(_cursorIndexOfComicsId)) {
                _tmpKey_2 = null;
              } else {
                _tmpKey_2 = _cursor.getLong(_cursorIndexOfComicsId);
              }
              if (_tmpKey_2 != null) {
                _collectionComics.put(_tmpKey_2, null);
              }
              final Long _tmpKey_3;
              // Metadata is keyed by the same card ids. Keeping one map per card kind lets each
              // kind be fetched and matched independently, even when a text id and an audio id
              // have the same number.
              if (_cursor.isNull(_cursorIndexOfTextBookId)) {
                _tmpKey_3 = null;
              } else {
                _tmpKey_3 = _cursor.getLong(_cursorIndexOfTextBookId);
              }
              if (_tmpKey_3 != null) {
                _collectionTextBookMetadata.put(_tmpKey_3, null);
              }
              final Long _tmpKey_4;
              if (_cursor.isNull(_cursorIndexOfAudioBookId)) {
                _tmpKey_4 = null;
              } else {
                _tmpKey_4 = _cursor.getLong(_cursorIndexOfAudioBookId);
              }
              if (_tmpKey_4 != null) {
                _collectionAudioBookMetadata.put(_tmpKey_4, null);
              }
              final Long _tmpKey_5;
              if (_cursor.isNull(_cursorIndexOfComicsId)) {
                _tmpKey_5 = null;
              } else {
                _tmpKey_5 = _cursor.getLong(_cursorIndexOfComicsId);
              }
              if (_tmpKey_5 != null) {
                _collectionComicsMetadata.put(_tmpKey_5, null);
              }
            }
            // Rewinding to -1 lets the next moveToNext loop start again at the first relation row
            // for the second pass.
            _cursor.moveToPosition(-1);
            // Each helper fills the values of its map in place. Ids with no matching card row keep
            // their null value.
            __fetchRelationshipkidsTextMultiCardEntityAsruMtsBooksRoomEntitiesOfflineKidsKidsTextBookMultiCardEntity(_collectionTextBooks);
            __fetchRelationshipkidsAudioMultiCardEntityAsruMtsBooksRoomEntitiesOfflineKidsKidsAudioBookMultiCardEntity(_collectionAudioBooks);
            __fetchRelationshipkidsComicsMultiCardEntityAsruMtsBooksRoomEntitiesOfflineKidsKidsComicsMultiCardEntity(_collectionComics);
            // The same metadata helper runs three times, once per map, so metadata is looked up
            // separately for text, audio and comics ids.
            __fetchRelationshipkidsMetadataContentEntityAsruMtsBooksRoomEntitiesOfflineKidsKidsContentMetadataEntity(_collectionTextBookMetadata);
            __fetchRelationshipkidsMetadataContentEntityAsruMtsBooksRoomEntitiesOfflineKidsKidsContentMetadataEntity(_collectionAudioBookMetadata);
            __fetchRelationshipkidsMetadataContentEntityAsruMtsBooksRoomEntitiesOfflineKidsKidsContentMetadataEntity(_collectionComicsMetadata);
            // The result list is sized to the number of relation rows, because each row yields
            // exactly one entry.
            final List<KidsMultiCardContent> _result = new ArrayList<KidsMultiCardContent>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final KidsContentRelationEntity _item;
              final long _tmpRowId;
              // rowId is read as a long, while the three card ids are read as Integer values for
              // the relation entity.
              _tmpRowId = _cursor.getLong(_cursorIndexOfRowId);
              final Integer _tmpTextBookId;
              if (_cursor.isNull(_cursorIndexOfTextBookId)) {
                _tmpTextBookId = null;
              } else {
                // A non-null id is read with getInt for the entity, but as a long when used as a
                // map key below.
                _tmpTextBookId = _cursor.getInt(_cursorIndexOfTextBookId);
              }
              final Integer _tmpAudioBookId;
              if (_cursor.isNull(_cursorIndexOfAudioBookId)) {
                _tmpAudioBookId = null;
              } else {
                _tmpAudioBookId = _cursor.getInt(_cursorIndexOfAudioBookId);
              }
              final Integer _tmpComicsId;
              if (_cursor.isNull(_cursorIndexOfComicsId)) {
                _tmpComicsId = null;
              } else {
                _tmpComicsId = _cursor.getInt(_cursorIndexOfComicsId);
              }
              _item = new KidsContentRelationEntity(_tmpRowId,_tmpTextBookId,_tmpAudioBookId,_tmpComicsId);
              // Each card is looked up by its own id column. A null id, or an id with no card row,
              // gives a null card.
              final KidsTextBookMultiCardEntity _tmpTextBooksItem;
              final Long _tmpKey_6;
              if (_cursor.isNull(_cursorIndexOfTextBookId)) {
                _tmpKey_6 = null;
              } else {
                _tmpKey_6 = _cursor.getLong(_cursorIndexOfTextBookId);
              }
              if (_tmpKey_6 != null) {
                _tmpTextBooksItem = _collectionTextBooks.get(_tmpKey_6);
              } else {
                _tmpTextBooksItem = null;
              }
              final KidsAudioBookMultiCardEntity _tmpAudioBooksItem;
              final Long _tmpKey_7;
              if (_cursor.isNull(_cursorIndexOfAudioBookId)) {
                _tmpKey_7 = null;
              } else {
                _tmpKey_7 = _cursor.getLong(_cursorIndexOfAudioBookId);
              }
              if (_tmpKey_7 != null) {
                _tmpAudioBooksItem = _collectionAudioBooks.get(_tmpKey_7);
              } else {
                _tmpAudioBooksItem = null;
              }
              final KidsComicsMultiCardEntity _tmpComicsItem;
              final Long _tmpKey_8;
              if (_cursor.isNull(_cursorIndexOfComicsId)) {
                _tmpKey_8 = null;
              } else {
                _tmpKey_8 = _cursor.getLong(_cursorIndexOfComicsId);
              }
              if (_tmpKey_8 != null) {
                _tmpComicsItem = _collectionComics.get(_tmpKey_8);
              } else {
                _tmpComicsItem = null;
              }
              // Metadata lookup reuses the id columns. For text 10, the text-book metadata map
              // yields the row whose contentId is 10, or null if there is none.
              final KidsContentMetadataEntity _tmpTextBookMetadataItem;
              final Long _tmpKey_9;
              if (_cursor.isNull(_cursorIndexOfTextBookId)) {
                _tmpKey_9 = null;
              } else {
                _tmpKey_9 = _cursor.getLong(_cursorIndexOfTextBookId);
              }
              if (_tmpKey_9 != null) {
                _tmpTextBookMetadataItem = _collectionTextBookMetadata.get(_tmpKey_9);
              } else {
                _tmpTextBookMetadataItem = null;
              }
              final KidsContentMetadataEntity _tmpAudioBookMetadataItem;
              final Long _tmpKey_10;
              if (_cursor.isNull(_cursorIndexOfAudioBookId)) {
                _tmpKey_10 = null;
              } else {
                _tmpKey_10 = _cursor.getLong(_cursorIndexOfAudioBookId);
              }
              if (_tmpKey_10 != null) {
                _tmpAudioBookMetadataItem = _collectionAudioBookMetadata.get(_tmpKey_10);
              } else {
                _tmpAudioBookMetadataItem = null;
              }
              final KidsContentMetadataEntity _tmpComicsMetadataItem;
              final Long _tmpKey_11;
              if (_cursor.isNull(_cursorIndexOfComicsId)) {
                _tmpKey_11 = null;
              } else {
                _tmpKey_11 = _cursor.getLong(_cursorIndexOfComicsId);
              }
              if (_tmpKey_11 != null) {
                _tmpComicsMetadataItem = _collectionComicsMetadata.get(_tmpKey_11);
              } else {
                _tmpComicsMetadataItem = null;
              }
              // Each entry pairs the relation row with up to three cards and up to three metadata
              // rows, any of which may be null.
              _result.add(new KidsMultiCardContent(_item,_tmpTextBooksItem,_tmpAudioBooksItem,_tmpComicsItem,_tmpTextBookMetadataItem,_tmpAudioBookMetadataItem,_tmpComicsMetadataItem));
            }
            // The transaction is marked successful only after every row has been built. The
            // finally blocks then close the cursor and release the pooled query before
            // endTransaction runs.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // This returns the pooled query object so a later acquire can reuse it.
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Returns an empty list because this class needs no externally supplied type converters. The
   * content-type converter is created directly in a field.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Maps each of the three file types to its own name as stored text. Writing a card and reading
   * it back depends on these strings matching the cases in the reverse mapping.
   */
  private String __FileTypeEntity_enumToString(@NonNull final FileTypeEntity _value) {
    switch (_value) {
      case PDF: return "PDF";
      case EPUB: return "EPUB";
      case MP3: return "MP3";
      // This is reached only by an enum value not listed above. The exception message names the
      // value that was passed in.
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * Exact, case-sensitive match, so stored text such as pdf in lowercase is rejected with
   * IllegalArgumentException. That exception aborts the whole load.
   */
  private FileTypeEntity __FileTypeEntity_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "PDF": return FileTypeEntity.PDF;
      case "EPUB": return FileTypeEntity.EPUB;
      case "MP3": return FileTypeEntity.MP3;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  /**
   * Fills the values of a map of text-book ids with the matching cards, in place. Keys with no
   * matching row keep their null value.
   */
  private void __fetchRelationshipkidsTextMultiCardEntityAsruMtsBooksRoomEntitiesOfflineKidsKidsTextBookMultiCardEntity(
      @NonNull final LongSparseArray<KidsTextBookMultiCardEntity> _map) {
    // An empty map returns at once, which avoids building a query with an empty IN list.
    if (_map.isEmpty()) {
      return;
    }
    // Above Room's bind-parameter cap, the keys are split into chunks no larger than the cap. Each
    // chunk runs back through this helper, and the filled values are copied back into the original
    // map.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, false, (map) -> {
        __fetchRelationshipkidsTextMultiCardEntityAsruMtsBooksRoomEntitiesOfflineKidsKidsTextBookMultiCardEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`title`,`contentType`,`fileType`,`catalogId`,`stars`,`annotation`,`sequences`,`genres`,`authors`,`badges`,`relations`,`minAge`,`readSeconds`,`writtenYear`,`originalTitle`,`isbn`,`publishers`,`tags`,`quotations`,`translators`,`imageUrl_extraSmall`,`imageUrl_small`,`imageUrl_middle`,`imageUrl_large`,`imageUrl_extraLarge`,`language_id`,`language_name` FROM `kids_text_multi_card_entity` WHERE `id` IN (");
    final int _inputSize = _map.size();
    // One placeholder is appended per key. For example, two keys give IN (?,?), and three keys
    // give IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the map's ascending key order, starting at position 1. Keys 20 and 10 are
    // bound as 1 to 10 and 2 to 20.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // Passing false means the cursor is used as returned, without copying. It is read in one
    // forward pass.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the id column is not found, the helper returns without filling any value, so every card
      // stays null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These fixed positions mirror the column order of the SELECT above. Reordering that list
      // without updating these indices would read the wrong columns.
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
      final int _cursorIndexOfMinAge = 12;
      final int _cursorIndexOfReadSeconds = 13;
      final int _cursorIndexOfWrittenYear = 14;
      final int _cursorIndexOfOriginalTitle = 15;
      final int _cursorIndexOfIsbn = 16;
      final int _cursorIndexOfPublishers = 17;
      final int _cursorIndexOfTags = 18;
      final int _cursorIndexOfQuotations = 19;
      final int _cursorIndexOfTranslators = 20;
      final int _cursorIndexOfImageUrlExtraSmall = 21;
      final int _cursorIndexOfImageUrlSmall = 22;
      final int _cursorIndexOfImageUrlMiddle = 23;
      final int _cursorIndexOfImageUrlLarge = 24;
      final int _cursorIndexOfImageUrlExtraLarge = 25;
      final int _cursorIndexOfLanguageId = 26;
      final int _cursorIndexOfLanguageName = 27;
      // Rows can come back in any order, so each row is matched to its key by its id.
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // This check ignores any row whose id is not one of the requested keys.
        if (_map.containsKey(_tmpKey)) {
          final KidsTextBookMultiCardEntity _item_1;
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final String _tmpTitle;
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          final ContentTypeEntity _tmpContentType;
          final String _tmp;
          _tmp = _cursor.getString(_cursorIndexOfContentType);
          // The stored string is turned back into the enum through the same converter the insert
          // adapters used.
          _tmpContentType = __contentTypeConverter.fromRoomString(_tmp);
          final FileTypeEntity _tmpFileType;
          final String _tmp_1;
          _tmp_1 = _cursor.getString(_cursorIndexOfFileType);
          // A file-type string other than PDF, EPUB or MP3 throws here and ends the whole load.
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
          final int _tmpMinAge;
          _tmpMinAge = _cursor.getInt(_cursorIndexOfMinAge);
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
          final ImageUrlEntity _tmpImageUrl;
          final String _tmpExtraSmall;
          _tmpExtraSmall = _cursor.getString(_cursorIndexOfImageUrlExtraSmall);
          final String _tmpSmall;
          _tmpSmall = _cursor.getString(_cursorIndexOfImageUrlSmall);
          final String _tmpMiddle;
          _tmpMiddle = _cursor.getString(_cursorIndexOfImageUrlMiddle);
          final String _tmpLarge;
          _tmpLarge = _cursor.getString(_cursorIndexOfImageUrlLarge);
          final String _tmpExtraLarge;
          _tmpExtraLarge = _cursor.getString(_cursorIndexOfImageUrlExtraLarge);
          _tmpImageUrl = new ImageUrlEntity(_tmpExtraSmall,_tmpSmall,_tmpMiddle,_tmpLarge,_tmpExtraLarge);
          final LanguageEntity _tmpLanguage;
          final boolean _tmp_2;
          // The language is null only when both columns are NULL. If either column holds a value,
          // a LanguageEntity is built from whatever the two columns contain.
          _tmp_2 = _cursor.isNull(_cursorIndexOfLanguageId) && _cursor.isNull(_cursorIndexOfLanguageName);
          if (_tmp_2) {
            _tmpLanguage = null;
          } else {
            final int _tmpId_1;
            _tmpId_1 = _cursor.getInt(_cursorIndexOfLanguageId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfLanguageName);
            _tmpLanguage = new LanguageEntity(_tmpId_1,_tmpName);
          }
          // Constructor arguments are not in column order: imageUrl comes right after relations
          // and before minAge, and language comes last.
          _item_1 = new KidsTextBookMultiCardEntity(_tmpId,_tmpTitle,_tmpContentType,_tmpFileType,_tmpCatalogId,_tmpStars,_tmpAnnotation,_tmpSequences,_tmpGenres,_tmpAuthors,_tmpBadges,_tmpRelations,_tmpImageUrl,_tmpMinAge,_tmpReadSeconds,_tmpWrittenYear,_tmpOriginalTitle,_tmpIsbn,_tmpPublishers,_tmpTags,_tmpQuotations,_tmpTranslators,_tmpLanguage);
          // This replaces the key's null placeholder with the built card, and that card is what
          // loadMultiCards later reads.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      // Closes the cursor on both normal exit and early return, including the return for a missing
      // id column.
      _cursor.close();
    }
  }

  /**
   * Audio-book version of the text-book helper. It fills audio ids with cards and leaves null
   * where no row matches.
   */
  private void __fetchRelationshipkidsAudioMultiCardEntityAsruMtsBooksRoomEntitiesOfflineKidsKidsAudioBookMultiCardEntity(
      @NonNull final LongSparseArray<KidsAudioBookMultiCardEntity> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, false, (map) -> {
        __fetchRelationshipkidsAudioMultiCardEntityAsruMtsBooksRoomEntitiesOfflineKidsKidsAudioBookMultiCardEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Compared with the text-book SELECT, this reads audioSeconds in place of readSeconds and adds
    // readers after translators.
    _stringBuilder.append("SELECT `id`,`title`,`contentType`,`fileType`,`catalogId`,`stars`,`annotation`,`sequences`,`genres`,`authors`,`badges`,`relations`,`minAge`,`audioSeconds`,`writtenYear`,`originalTitle`,`isbn`,`publishers`,`tags`,`quotations`,`translators`,`readers`,`imageUrl_extraSmall`,`imageUrl_small`,`imageUrl_middle`,`imageUrl_large`,`imageUrl_extraLarge`,`language_id`,`language_name` FROM `kids_audio_multi_card_entity` WHERE `id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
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
      final int _cursorIndexOfMinAge = 12;
      // Position 13 holds audioSeconds. The next five positions match the text-book helper, and
      // readers then takes position 21.
      final int _cursorIndexOfAudioSeconds = 13;
      final int _cursorIndexOfWrittenYear = 14;
      final int _cursorIndexOfOriginalTitle = 15;
      final int _cursorIndexOfIsbn = 16;
      final int _cursorIndexOfPublishers = 17;
      final int _cursorIndexOfTags = 18;
      final int _cursorIndexOfQuotations = 19;
      final int _cursorIndexOfTranslators = 20;
      // readers sits at 21, which pushes the image columns to 22 to 26 and the language columns to
      // 27 and 28.
      final int _cursorIndexOfReaders = 21;
      final int _cursorIndexOfImageUrlExtraSmall = 22;
      final int _cursorIndexOfImageUrlSmall = 23;
      final int _cursorIndexOfImageUrlMiddle = 24;
      final int _cursorIndexOfImageUrlLarge = 25;
      final int _cursorIndexOfImageUrlExtraLarge = 26;
      final int _cursorIndexOfLanguageId = 27;
      final int _cursorIndexOfLanguageName = 28;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        if (_map.containsKey(_tmpKey)) {
          final KidsAudioBookMultiCardEntity _item_1;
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
          final int _tmpMinAge;
          _tmpMinAge = _cursor.getInt(_cursorIndexOfMinAge);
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
          final ImageUrlEntity _tmpImageUrl;
          final String _tmpExtraSmall;
          _tmpExtraSmall = _cursor.getString(_cursorIndexOfImageUrlExtraSmall);
          final String _tmpSmall;
          _tmpSmall = _cursor.getString(_cursorIndexOfImageUrlSmall);
          final String _tmpMiddle;
          _tmpMiddle = _cursor.getString(_cursorIndexOfImageUrlMiddle);
          final String _tmpLarge;
          _tmpLarge = _cursor.getString(_cursorIndexOfImageUrlLarge);
          final String _tmpExtraLarge;
          _tmpExtraLarge = _cursor.getString(_cursorIndexOfImageUrlExtraLarge);
          _tmpImageUrl = new ImageUrlEntity(_tmpExtraSmall,_tmpSmall,_tmpMiddle,_tmpLarge,_tmpExtraLarge);
          final LanguageEntity _tmpLanguage;
          final boolean _tmp_2;
          // The language is null only when both language columns are NULL, matching the way the
          // insert adapter stores a null language.
          _tmp_2 = _cursor.isNull(_cursorIndexOfLanguageId) && _cursor.isNull(_cursorIndexOfLanguageName);
          if (_tmp_2) {
            _tmpLanguage = null;
          } else {
            final int _tmpId_1;
            _tmpId_1 = _cursor.getInt(_cursorIndexOfLanguageId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfLanguageName);
            _tmpLanguage = new LanguageEntity(_tmpId_1,_tmpName);
          }
          // readers is passed between translators and language, and imageUrl again follows
          // relations.
          _item_1 = new KidsAudioBookMultiCardEntity(_tmpId,_tmpTitle,_tmpContentType,_tmpFileType,_tmpCatalogId,_tmpStars,_tmpAnnotation,_tmpSequences,_tmpGenres,_tmpAuthors,_tmpBadges,_tmpRelations,_tmpImageUrl,_tmpMinAge,_tmpAudioSeconds,_tmpWrittenYear,_tmpOriginalTitle,_tmpIsbn,_tmpPublishers,_tmpTags,_tmpQuotations,_tmpTranslators,_tmpReaders,_tmpLanguage);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Comics version of the text-book helper. It fills comics ids with cards in place.
   */
  private void __fetchRelationshipkidsComicsMultiCardEntityAsruMtsBooksRoomEntitiesOfflineKidsKidsComicsMultiCardEntity(
      @NonNull final LongSparseArray<KidsComicsMultiCardEntity> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, false, (map) -> {
        __fetchRelationshipkidsComicsMultiCardEntityAsruMtsBooksRoomEntitiesOfflineKidsKidsComicsMultiCardEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // This SELECT has no sequences column, so every later column sits one position lower than in
    // the text-book query.
    _stringBuilder.append("SELECT `id`,`title`,`contentType`,`fileType`,`catalogId`,`stars`,`annotation`,`genres`,`authors`,`badges`,`relations`,`minAge`,`readSeconds`,`writtenYear`,`originalTitle`,`isbn`,`publishers`,`tags`,`quotations`,`translators`,`imageUrl_extraSmall`,`imageUrl_small`,`imageUrl_middle`,`imageUrl_large`,`imageUrl_extraLarge`,`language_id`,`language_name` FROM `kids_comics_multi_card_entity` WHERE `id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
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
      // genres is at index 7 here, not 8 as for the other card kinds, because comics have no
      // sequences.
      final int _cursorIndexOfGenres = 7;
      final int _cursorIndexOfAuthors = 8;
      final int _cursorIndexOfBadges = 9;
      final int _cursorIndexOfRelations = 10;
      final int _cursorIndexOfMinAge = 11;
      final int _cursorIndexOfReadSeconds = 12;
      final int _cursorIndexOfWrittenYear = 13;
      final int _cursorIndexOfOriginalTitle = 14;
      final int _cursorIndexOfIsbn = 15;
      final int _cursorIndexOfPublishers = 16;
      final int _cursorIndexOfTags = 17;
      final int _cursorIndexOfQuotations = 18;
      final int _cursorIndexOfTranslators = 19;
      final int _cursorIndexOfImageUrlExtraSmall = 20;
      final int _cursorIndexOfImageUrlSmall = 21;
      final int _cursorIndexOfImageUrlMiddle = 22;
      final int _cursorIndexOfImageUrlLarge = 23;
      final int _cursorIndexOfImageUrlExtraLarge = 24;
      // The language columns end at index 26, because the comics SELECT returns twenty-seven
      // columns.
      final int _cursorIndexOfLanguageId = 25;
      final int _cursorIndexOfLanguageName = 26;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        if (_map.containsKey(_tmpKey)) {
          final KidsComicsMultiCardEntity _item_1;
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
          final int _tmpMinAge;
          _tmpMinAge = _cursor.getInt(_cursorIndexOfMinAge);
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
          final ImageUrlEntity _tmpImageUrl;
          final String _tmpExtraSmall;
          _tmpExtraSmall = _cursor.getString(_cursorIndexOfImageUrlExtraSmall);
          final String _tmpSmall;
          _tmpSmall = _cursor.getString(_cursorIndexOfImageUrlSmall);
          final String _tmpMiddle;
          _tmpMiddle = _cursor.getString(_cursorIndexOfImageUrlMiddle);
          final String _tmpLarge;
          _tmpLarge = _cursor.getString(_cursorIndexOfImageUrlLarge);
          final String _tmpExtraLarge;
          _tmpExtraLarge = _cursor.getString(_cursorIndexOfImageUrlExtraLarge);
          _tmpImageUrl = new ImageUrlEntity(_tmpExtraSmall,_tmpSmall,_tmpMiddle,_tmpLarge,_tmpExtraLarge);
          final LanguageEntity _tmpLanguage;
          final boolean _tmp_2;
          _tmp_2 = _cursor.isNull(_cursorIndexOfLanguageId) && _cursor.isNull(_cursorIndexOfLanguageName);
          if (_tmp_2) {
            _tmpLanguage = null;
          } else {
            final int _tmpId_1;
            _tmpId_1 = _cursor.getInt(_cursorIndexOfLanguageId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfLanguageName);
            _tmpLanguage = new LanguageEntity(_tmpId_1,_tmpName);
          }
          // The comics constructor takes no sequences argument; otherwise its order matches the
          // text-book constructor.
          _item_1 = new KidsComicsMultiCardEntity(_tmpId,_tmpTitle,_tmpContentType,_tmpFileType,_tmpCatalogId,_tmpStars,_tmpAnnotation,_tmpGenres,_tmpAuthors,_tmpBadges,_tmpRelations,_tmpImageUrl,_tmpMinAge,_tmpReadSeconds,_tmpWrittenYear,_tmpOriginalTitle,_tmpIsbn,_tmpPublishers,_tmpTags,_tmpQuotations,_tmpTranslators,_tmpLanguage);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills a map keyed by content id with metadata rows. loadMultiCards calls it once for each card
   * kind.
   */
  private void __fetchRelationshipkidsMetadataContentEntityAsruMtsBooksRoomEntitiesOfflineKidsKidsContentMetadataEntity(
      @NonNull final LongSparseArray<KidsContentMetadataEntity> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, false, (map) -> {
        __fetchRelationshipkidsMetadataContentEntityAsruMtsBooksRoomEntitiesOfflineKidsKidsContentMetadataEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Metadata is matched on contentId, which is the same value as the card id stored in the
    // relation rows.
    _stringBuilder.append("SELECT `contentId`,`updatedTime` FROM `kids_metadata_content_entity` WHERE `contentId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The key column here is contentId rather than id, because that is the metadata table's
      // identifying column.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "contentId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfContentId = 0;
      final int _cursorIndexOfUpdatedTime = 1;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        if (_map.containsKey(_tmpKey)) {
          final KidsContentMetadataEntity _item_1;
          final int _tmpContentId;
          // contentId is read as an int for the entity, while the map key taken from the same
          // column is a long.
          _tmpContentId = _cursor.getInt(_cursorIndexOfContentId);
          final long _tmpUpdatedTime;
          _tmpUpdatedTime = _cursor.getLong(_cursorIndexOfUpdatedTime);
          _item_1 = new KidsContentMetadataEntity(_tmpContentId,_tmpUpdatedTime);
          // This replaces the null placeholder. A content id with no metadata row stays null, and
          // the load reports it as missing metadata.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
