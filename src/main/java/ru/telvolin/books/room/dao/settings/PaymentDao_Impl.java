/*
 * Stores and loads subscription records in the SQLite table subscriptions_entity through Room,
 * flattening each SubscriptionItemEntity (a client-subscription part plus a subscription part)
 * into one 50-column row. The constructor builds insert, delete and update adapters that bind
 * entity fields to positional parameters. The suspending insert, delete and update methods run
 * those adapters inside a write transaction, and getSubscriptions rebuilds entities column by
 * column from a cursor. Enum fields travel as their constant names through private helper pairs,
 * and booleans as 1 or 0. updateTable wraps the interface's default implementation in one
 * transaction so its steps commit or roll back together.
 */
package ru.telvolin.books.room.dao.settings;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import ru.telvolin.books.room.entities.subscriptions.BillingPeriodEntity;
import ru.telvolin.books.room.entities.subscriptions.BillingPeriodEnumEntity;
import ru.telvolin.books.room.entities.subscriptions.BillingTypeEntity;
import ru.telvolin.books.room.entities.subscriptions.BillingTypeEnumEntity;
import ru.telvolin.books.room.entities.subscriptions.ClientSubscriptionEntity;
import ru.telvolin.books.room.entities.subscriptions.PriceEntity;
import ru.telvolin.books.room.entities.subscriptions.StatusEntity;
import ru.telvolin.books.room.entities.subscriptions.StatusTypeEnumEntity;
import ru.telvolin.books.room.entities.subscriptions.SubscriptionEntity;
import ru.telvolin.books.room.entities.subscriptions.SubscriptionItemEntity;
import ru.telvolin.books.room.entities.subscriptions.TrialDaysEntity;
import ru.telvolin.books.room.entities.subscriptions.styles.ClientStyleOptionsEntity;
import ru.telvolin.books.room.entities.subscriptions.styles.SubscriptionStyleOptions;

/**
 * Implements PaymentDao on top of one RoomDatabase. Every write path goes through one of three
 * adapters built once in the constructor, so a column change has to be made in the insert SQL, the
 * update SQL, both bind methods and the cursor reader together, or the positional indexes fall out
 * of step.
 */
public final class PaymentDao_Impl implements PaymentDao {
  /**
   * Database handle shared by every adapter and every coroutine call below. It owns the
   * connection, the transaction state and the executors that CoroutinesRoom dispatches to.
   */
  private final RoomDatabase db;

  /**
   * Writes whole rows with replace-on-conflict semantics. It is used by both insert overloads, for
   * a single entity or for a list.
   */
  private final EntityInsertionAdapter<SubscriptionItemEntity> insertionAdapterOfSubscriptionItemEntity;

  /**
   * Removes rows matched only by the two identifier columns, clientSubscription_subscriptionId and
   * subscription_id. All other fields of the passed entity are ignored.
   */
  private final EntityDeletionOrUpdateAdapter<SubscriptionItemEntity> deletionAdapterOfSubscriptionItemEntity;

  /**
   * Overwrites all 50 columns of the row whose two identifier columns match the entity's current
   * values.
   */
  private final EntityDeletionOrUpdateAdapter<SubscriptionItemEntity> updateAdapterOfSubscriptionItemEntity;

  /**
   * Holds a statement that empties the whole table with no filter.
   */
  private final SharedSQLiteStatement preparedStmtOfDeleteSubscriptions;

  /**
   * Builds each adapter once per DAO instance. Room adapters cache their compiled statement and
   * reuse it across calls, so building them here rather than per call avoids recompiling the long
   * SQL strings on every write.
   */
  public PaymentDao_Impl(@NonNull final RoomDatabase __db) {
    this.db = __db;
    // Insert adapter: createQuery supplies the SQL, and bind fills its 50 placeholders for each
    // entity passed to insert.
    this.insertionAdapterOfSubscriptionItemEntity = new EntityInsertionAdapter<SubscriptionItemEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means a row whose key columns collide with an existing row deletes that row
        // and writes this one, so insert doubles as an upsert. The column list order defines
        // parameter positions 1 to 50, which bind below must follow exactly.
        return "INSERT OR REPLACE INTO `subscriptions_entity` (`clientSubscription_subscriptionId`,`clientSubscription_id`,`clientSubscription_activeBeforeDateTime`,`clientSubscription_activeBeforeTimestamp`,`clientSubscription_cancelledDateTime`,`clientSubscription_cancelledTimestamp`,`clientSubscription_createdDateTime`,`clientSubscription_createdTimestamp`,`clientSubscription_trialEndDateTime`,`clientSubscription_trialEndTimestamp`,`clientSubscription_trialStartDateTime`,`clientSubscription_trialStartTimestamp`,`clientSubscription_showModalCardDateTime`,`clientSubscription_showModalCardTimestamp`,`clientSubscription_billingType_id`,`clientSubscription_billingType_name`,`clientSubscription_billingType_text`,`clientSubscription_status_id`,`clientSubscription_status_description`,`clientSubscription_status_text`,`clientSubscription_styleOptions_isShowTarifficationDate`,`clientSubscription_styleOptions_isShowUnsubscribeButton`,`clientSubscription_styleOptions_paymentsLabel`,`clientSubscription_styleOptions_isShowRetryTarifficationButton`,`clientSubscription_styleOptions_isShowChangeBillingTypeButton`,`clientSubscription_styleOptions_isShowResumeButton`,`subscription_id`,`subscription_catalogs`,`subscription_billingTypes`,`subscription_description`,`subscription_name`,`subscription_terms`,`subscription_shortDescription`,`subscription_availableCoins`,`subscription_isArchive`,`subscription_clientOfferTitle`,`subscription_restriction`,`subscription_isPremium`,`subscription_billingPeriod_id`,`subscription_billingPeriod_name`,`subscription_billingPeriod_text`,`subscription_price_symbol`,`subscription_price_text`,`subscription_price_value`,`subscription_trialDays_text`,`subscription_trialDays_value`,`subscription_styleOptions_headLogoUrlThemeLight`,`subscription_styleOptions_headLogoUrlThemeDark`,`subscription_styleOptions_headLeftLogoUrlThemeLight`,`subscription_styleOptions_headLeftLogoUrlThemeDark`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Positions 1 to 26 come from the client-subscription part and 27 to 50 from the
      // subscription part. Nested optional objects write NULL into every one of their columns when
      // absent, which the reader in getSubscriptions relies on to rebuild them as null.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SubscriptionItemEntity value) {
        // The client-subscription part is read without a null check, so every stored item must
        // carry one.
        final ClientSubscriptionEntity _tmpClientSubscription = value.getClientSubscription();
        // Plain int and long fields are bound directly. The string fields bound with bindString
        // between here and the modal-card fields have no null check, so the entity is expected to
        // supply them.
        statement.bindLong(1, _tmpClientSubscription.getSubscriptionId());
        statement.bindLong(2, _tmpClientSubscription.getId());
        statement.bindString(3, _tmpClientSubscription.getActiveBeforeDateTime());
        statement.bindLong(4, _tmpClientSubscription.getActiveBeforeTimestamp());
        statement.bindString(5, _tmpClientSubscription.getCancelledDateTime());
        statement.bindLong(6, _tmpClientSubscription.getCancelledTimestamp());
        statement.bindString(7, _tmpClientSubscription.getCreatedDateTime());
        statement.bindLong(8, _tmpClientSubscription.getCreatedTimestamp());
        statement.bindString(9, _tmpClientSubscription.getTrialEndDateTime());
        statement.bindLong(10, _tmpClientSubscription.getTrialEndTimestamp());
        statement.bindString(11, _tmpClientSubscription.getTrialStartDateTime());
        statement.bindLong(12, _tmpClientSubscription.getTrialStartTimestamp());
        // The modal-card date-time is optional and is the first client field that may be stored as
        // NULL.
        if (_tmpClientSubscription.getShowModalCardDateTime() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, _tmpClientSubscription.getShowModalCardDateTime());
        }
        // The timestamp is a boxed Long here, so null is tested before unboxing. For example, null
        // writes NULL to position 14, while 1700 writes the integer 1700.
        if (_tmpClientSubscription.getShowModalCardTimestamp() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, _tmpClientSubscription.getShowModalCardTimestamp());
        }
        // The billing-type enum is stored as its constant name through the private helper, so the
        // reader can map it back with the matching fromString helper. The billing type object
        // itself is not null-checked.
        final BillingTypeEntity _tmpBillingType = _tmpClientSubscription.getBillingType();
        statement.bindString(15, __BillingTypeEnumEntity_enumToString(_tmpBillingType.getId()));
        statement.bindString(16, _tmpBillingType.getName());
        statement.bindString(17, _tmpBillingType.getText());
        // Status follows the same pattern: the enum name goes in position 18, then the description
        // and text strings.
        final StatusEntity _tmpStatus = _tmpClientSubscription.getStatus();
        statement.bindString(18, __StatusTypeEnumEntity_enumToString(_tmpStatus.getId()));
        statement.bindString(19, _tmpStatus.getDescription());
        statement.bindString(20, _tmpStatus.getText());
        // Client style options are required. Their five flags are stored as integers and the
        // payments label as a string.
        final ClientStyleOptionsEntity _tmpStyleOptions =
            _tmpClientSubscription.getStyleOptions();
        final int _tmp;
        // SQLite has no boolean type, so each flag becomes 1 for true and 0 for false. The reader
        // treats any non-zero value as true.
        _tmp = _tmpStyleOptions.isShowTarifficationDate() ? 1 : 0;
        statement.bindLong(21, _tmp);
        final int _tmp_1;
        _tmp_1 = _tmpStyleOptions.isShowUnsubscribeButton() ? 1 : 0;
        statement.bindLong(22, _tmp_1);
        // The payments label sits between the flags at position 23, matching the column list order
        // rather than grouping strings together.
        statement.bindString(23, _tmpStyleOptions.getPaymentsLabel());
        final int _tmp_2;
        _tmp_2 = _tmpStyleOptions.isShowRetryTarifficationButton() ? 1 : 0;
        statement.bindLong(24, _tmp_2);
        final int _tmp_3;
        _tmp_3 = _tmpStyleOptions.isShowChangeBillingTypeButton() ? 1 : 0;
        statement.bindLong(25, _tmp_3);
        final int _tmp_4;
        _tmp_4 = _tmpStyleOptions.isShowResumeButton() ? 1 : 0;
        statement.bindLong(26, _tmp_4);
        // Subscription part starts at position 27 with its id, which together with position 1
        // forms the pair of columns that delete and update match on.
        final SubscriptionEntity _tmpSubscription = value.getSubscription();
        statement.bindLong(27, _tmpSubscription.getId());
        // Catalogs and billing types are bound as single strings with no converter. Whatever
        // encoding the entity uses for them is stored as-is.
        statement.bindString(28, _tmpSubscription.getCatalogs());
        statement.bindString(29, _tmpSubscription.getBillingTypes());
        statement.bindString(30, _tmpSubscription.getDescription());
        statement.bindString(31, _tmpSubscription.getName());
        statement.bindString(32, _tmpSubscription.getTerms());
        statement.bindString(33, _tmpSubscription.getShortDescription());
        // Available coins is a nullable Integer. NULL here is read back as null, not as 0.
        if (_tmpSubscription.getAvailableCoins() == null) {
          statement.bindNull(34);
        } else {
          statement.bindLong(34, _tmpSubscription.getAvailableCoins());
        }
        final int _tmp_5;
        // Archive flag is stored as 1 or 0, like the other booleans.
        _tmp_5 = _tmpSubscription.isArchive() ? 1 : 0;
        statement.bindLong(35, _tmp_5);
        // The offer title is optional. The restriction string that follows is bound without a null
        // check.
        if (_tmpSubscription.getClientOfferTitle() == null) {
          statement.bindNull(36);
        } else {
          statement.bindString(36, _tmpSubscription.getClientOfferTitle());
        }
        statement.bindString(37, _tmpSubscription.getRestriction());
        final int _tmp_6;
        _tmp_6 = _tmpSubscription.isPremium() ? 1 : 0;
        statement.bindLong(38, _tmp_6);
        // Billing period is an optional nested object spread over three columns. When it is null,
        // all three get NULL, which is exactly the condition the reader checks to return a null
        // billing period.
        final BillingPeriodEntity _tmpBillingPeriod =
            _tmpSubscription.getBillingPeriod();
        if (_tmpBillingPeriod != null) {
          statement.bindString(39, __BillingPeriodEnumEntity_enumToString(_tmpBillingPeriod.getId()));
          statement.bindString(40, _tmpBillingPeriod.getName());
          statement.bindString(41, _tmpBillingPeriod.getText());
        } else {
          statement.bindNull(39);
          statement.bindNull(40);
          statement.bindNull(41);
        }
        // Price is optional and spread over three columns. The numeric value is written with
        // bindDouble and read back in getSubscriptions with getFloat.
        final PriceEntity _tmpPrice = _tmpSubscription.getPrice();
        if (_tmpPrice != null) {
          statement.bindString(42, _tmpPrice.getSymbol());
          statement.bindString(43, _tmpPrice.getText());
          statement.bindDouble(44, _tmpPrice.getValue());
        } else {
          statement.bindNull(42);
          statement.bindNull(43);
          statement.bindNull(44);
        }
        // Trial days is optional and spread over two columns. Its text and integer value are both
        // NULL when the object is absent.
        final TrialDaysEntity _tmpTrialDays = _tmpSubscription.getTrialDays();
        if (_tmpTrialDays != null) {
          statement.bindString(45, _tmpTrialDays.getText());
          statement.bindLong(46, _tmpTrialDays.getValue());
        } else {
          statement.bindNull(45);
          statement.bindNull(46);
        }
        // Subscription style options are optional, and each of the four URLs inside is also
        // individually nullable. An options object whose four URLs are all null writes the same
        // four NULLs as a missing object, so it reads back as a null options object.
        final SubscriptionStyleOptions _tmpStyleOptions_1 =
            _tmpSubscription.getStyleOptions();
        if (_tmpStyleOptions_1 != null) {
          if (_tmpStyleOptions_1.getHeadLogoUrlThemeLight() == null) {
            statement.bindNull(47);
          } else {
            statement.bindString(47, _tmpStyleOptions_1.getHeadLogoUrlThemeLight());
          }
          if (_tmpStyleOptions_1.getHeadLogoUrlThemeDark() == null) {
            statement.bindNull(48);
          } else {
            statement.bindString(48, _tmpStyleOptions_1.getHeadLogoUrlThemeDark());
          }
          if (_tmpStyleOptions_1.getHeadLeftLogoUrlThemeLight() == null) {
            statement.bindNull(49);
          } else {
            statement.bindString(49, _tmpStyleOptions_1.getHeadLeftLogoUrlThemeLight());
          }
          if (_tmpStyleOptions_1.getHeadLeftLogoUrlThemeDark() == null) {
            statement.bindNull(50);
          } else {
            statement.bindString(50, _tmpStyleOptions_1.getHeadLeftLogoUrlThemeDark());
          }
        } else {
          statement.bindNull(47);
          statement.bindNull(48);
          statement.bindNull(49);
          statement.bindNull(50);
        }
      }
    };
    // Delete adapter: each entity maps to one DELETE that binds only its two key values.
    this.deletionAdapterOfSubscriptionItemEntity = new EntityDeletionOrUpdateAdapter<SubscriptionItemEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Matching on both columns means an entity whose subscription id differs from the stored
        // row deletes nothing, and no error is raised.
        return "DELETE FROM `subscriptions_entity` WHERE `clientSubscription_subscriptionId` = ? AND `subscription_id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SubscriptionItemEntity value) {
        // Parameter 1 is the client-subscription's subscriptionId and parameter 2 the
        // subscription's id, in the order of the WHERE clause.
        statement.bindLong(1, value.getClientSubscription().getSubscriptionId());
        statement.bindLong(2, value.getSubscription().getId());
      }
    };
    // Update adapter: the SET list repeats the insert column order, and two extra WHERE parameters
    // identify the row.
    this.updateAdapterOfSubscriptionItemEntity = new EntityDeletionOrUpdateAdapter<SubscriptionItemEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint violation fail this statement with an exception rather than
        // replace or skip rows. Inside the caller's transaction, that exception skips
        // setTransactionSuccessful, so the whole batch rolls back. There are 52 placeholders: 50
        // in SET and 2 in WHERE.
        return "UPDATE OR ABORT `subscriptions_entity` SET `clientSubscription_subscriptionId` = ?,`clientSubscription_id` = ?,`clientSubscription_activeBeforeDateTime` = ?,`clientSubscription_activeBeforeTimestamp` = ?,`clientSubscription_cancelledDateTime` = ?,`clientSubscription_cancelledTimestamp` = ?,`clientSubscription_createdDateTime` = ?,`clientSubscription_createdTimestamp` = ?,`clientSubscription_trialEndDateTime` = ?,`clientSubscription_trialEndTimestamp` = ?,`clientSubscription_trialStartDateTime` = ?,`clientSubscription_trialStartTimestamp` = ?,`clientSubscription_showModalCardDateTime` = ?,`clientSubscription_showModalCardTimestamp` = ?,`clientSubscription_billingType_id` = ?,`clientSubscription_billingType_name` = ?,`clientSubscription_billingType_text` = ?,`clientSubscription_status_id` = ?,`clientSubscription_status_description` = ?,`clientSubscription_status_text` = ?,`clientSubscription_styleOptions_isShowTarifficationDate` = ?,`clientSubscription_styleOptions_isShowUnsubscribeButton` = ?,`clientSubscription_styleOptions_paymentsLabel` = ?,`clientSubscription_styleOptions_isShowRetryTarifficationButton` = ?,`clientSubscription_styleOptions_isShowChangeBillingTypeButton` = ?,`clientSubscription_styleOptions_isShowResumeButton` = ?,`subscription_id` = ?,`subscription_catalogs` = ?,`subscription_billingTypes` = ?,`subscription_description` = ?,`subscription_name` = ?,`subscription_terms` = ?,`subscription_shortDescription` = ?,`subscription_availableCoins` = ?,`subscription_isArchive` = ?,`subscription_clientOfferTitle` = ?,`subscription_restriction` = ?,`subscription_isPremium` = ?,`subscription_billingPeriod_id` = ?,`subscription_billingPeriod_name` = ?,`subscription_billingPeriod_text` = ?,`subscription_price_symbol` = ?,`subscription_price_text` = ?,`subscription_price_value` = ?,`subscription_trialDays_text` = ?,`subscription_trialDays_value` = ?,`subscription_styleOptions_headLogoUrlThemeLight` = ?,`subscription_styleOptions_headLogoUrlThemeDark` = ?,`subscription_styleOptions_headLeftLogoUrlThemeLight` = ?,`subscription_styleOptions_headLeftLogoUrlThemeDark` = ? WHERE `clientSubscription_subscriptionId` = ? AND `subscription_id` = ?";
      }

      // Binds positions 1 to 50 exactly as the insert adapter does, then the two WHERE keys. Any
      // change to one binder has to be copied to the other.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SubscriptionItemEntity value) {
        // The client-subscription block fills positions 1 to 26 with the same null checks and 1/0
        // flag encoding as the insert binder.
        final ClientSubscriptionEntity _tmpClientSubscription = value.getClientSubscription();
        statement.bindLong(1, _tmpClientSubscription.getSubscriptionId());
        statement.bindLong(2, _tmpClientSubscription.getId());
        statement.bindString(3, _tmpClientSubscription.getActiveBeforeDateTime());
        statement.bindLong(4, _tmpClientSubscription.getActiveBeforeTimestamp());
        statement.bindString(5, _tmpClientSubscription.getCancelledDateTime());
        statement.bindLong(6, _tmpClientSubscription.getCancelledTimestamp());
        statement.bindString(7, _tmpClientSubscription.getCreatedDateTime());
        statement.bindLong(8, _tmpClientSubscription.getCreatedTimestamp());
        statement.bindString(9, _tmpClientSubscription.getTrialEndDateTime());
        statement.bindLong(10, _tmpClientSubscription.getTrialEndTimestamp());
        statement.bindString(11, _tmpClientSubscription.getTrialStartDateTime());
        statement.bindLong(12, _tmpClientSubscription.getTrialStartTimestamp());
        if (_tmpClientSubscription.getShowModalCardDateTime() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, _tmpClientSubscription.getShowModalCardDateTime());
        }
        if (_tmpClientSubscription.getShowModalCardTimestamp() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, _tmpClientSubscription.getShowModalCardTimestamp());
        }
        // Enum ids again pass through the toString helpers, so an unknown constant throws before
        // the statement runs.
        final BillingTypeEntity _tmpBillingType = _tmpClientSubscription.getBillingType();
        statement.bindString(15, __BillingTypeEnumEntity_enumToString(_tmpBillingType.getId()));
        statement.bindString(16, _tmpBillingType.getName());
        statement.bindString(17, _tmpBillingType.getText());
        final StatusEntity _tmpStatus = _tmpClientSubscription.getStatus();
        statement.bindString(18, __StatusTypeEnumEntity_enumToString(_tmpStatus.getId()));
        statement.bindString(19, _tmpStatus.getDescription());
        statement.bindString(20, _tmpStatus.getText());
        final ClientStyleOptionsEntity _tmpStyleOptions =
            _tmpClientSubscription.getStyleOptions();
        final int _tmp;
        _tmp = _tmpStyleOptions.isShowTarifficationDate() ? 1 : 0;
        statement.bindLong(21, _tmp);
        final int _tmp_1;
        _tmp_1 = _tmpStyleOptions.isShowUnsubscribeButton() ? 1 : 0;
        statement.bindLong(22, _tmp_1);
        statement.bindString(23, _tmpStyleOptions.getPaymentsLabel());
        final int _tmp_2;
        _tmp_2 = _tmpStyleOptions.isShowRetryTarifficationButton() ? 1 : 0;
        statement.bindLong(24, _tmp_2);
        final int _tmp_3;
        _tmp_3 = _tmpStyleOptions.isShowChangeBillingTypeButton() ? 1 : 0;
        statement.bindLong(25, _tmp_3);
        final int _tmp_4;
        _tmp_4 = _tmpStyleOptions.isShowResumeButton() ? 1 : 0;
        statement.bindLong(26, _tmp_4);
        // The subscription block fills positions 27 to 50, with its three optional nested groups
        // writing NULLs when absent.
        final SubscriptionEntity _tmpSubscription = value.getSubscription();
        statement.bindLong(27, _tmpSubscription.getId());
        statement.bindString(28, _tmpSubscription.getCatalogs());
        statement.bindString(29, _tmpSubscription.getBillingTypes());
        statement.bindString(30, _tmpSubscription.getDescription());
        statement.bindString(31, _tmpSubscription.getName());
        statement.bindString(32, _tmpSubscription.getTerms());
        statement.bindString(33, _tmpSubscription.getShortDescription());
        if (_tmpSubscription.getAvailableCoins() == null) {
          statement.bindNull(34);
        } else {
          statement.bindLong(34, _tmpSubscription.getAvailableCoins());
        }
        final int _tmp_5;
        _tmp_5 = _tmpSubscription.isArchive() ? 1 : 0;
        statement.bindLong(35, _tmp_5);
        if (_tmpSubscription.getClientOfferTitle() == null) {
          statement.bindNull(36);
        } else {
          statement.bindString(36, _tmpSubscription.getClientOfferTitle());
        }
        statement.bindString(37, _tmpSubscription.getRestriction());
        final int _tmp_6;
        _tmp_6 = _tmpSubscription.isPremium() ? 1 : 0;
        statement.bindLong(38, _tmp_6);
        final BillingPeriodEntity _tmpBillingPeriod =
            _tmpSubscription.getBillingPeriod();
        // An absent billing period clears all three of its columns in the stored row, rather than
        // leaving the old values in place.
        if (_tmpBillingPeriod != null) {
          statement.bindString(39, __BillingPeriodEnumEntity_enumToString(_tmpBillingPeriod.getId()));
          statement.bindString(40, _tmpBillingPeriod.getName());
          statement.bindString(41, _tmpBillingPeriod.getText());
        } else {
          statement.bindNull(39);
          statement.bindNull(40);
          statement.bindNull(41);
        }
        final PriceEntity _tmpPrice = _tmpSubscription.getPrice();
        if (_tmpPrice != null) {
          statement.bindString(42, _tmpPrice.getSymbol());
          statement.bindString(43, _tmpPrice.getText());
          statement.bindDouble(44, _tmpPrice.getValue());
        } else {
          statement.bindNull(42);
          statement.bindNull(43);
          statement.bindNull(44);
        }
        final TrialDaysEntity _tmpTrialDays = _tmpSubscription.getTrialDays();
        if (_tmpTrialDays != null) {
          statement.bindString(45, _tmpTrialDays.getText());
          statement.bindLong(46, _tmpTrialDays.getValue());
        } else {
          statement.bindNull(45);
          statement.bindNull(46);
        }
        final SubscriptionStyleOptions _tmpStyleOptions_1 =
            _tmpSubscription.getStyleOptions();
        // When the style options object is present, each URL is still null-checked on its own. A
        // present object can therefore mix NULL and text in positions 47 to 50.
        if (_tmpStyleOptions_1 != null) {
          if (_tmpStyleOptions_1.getHeadLogoUrlThemeLight() == null) {
            statement.bindNull(47);
          } else {
            statement.bindString(47, _tmpStyleOptions_1.getHeadLogoUrlThemeLight());
          }
          if (_tmpStyleOptions_1.getHeadLogoUrlThemeDark() == null) {
            statement.bindNull(48);
          } else {
            statement.bindString(48, _tmpStyleOptions_1.getHeadLogoUrlThemeDark());
          }
          if (_tmpStyleOptions_1.getHeadLeftLogoUrlThemeLight() == null) {
            statement.bindNull(49);
          } else {
            statement.bindString(49, _tmpStyleOptions_1.getHeadLeftLogoUrlThemeLight());
          }
          if (_tmpStyleOptions_1.getHeadLeftLogoUrlThemeDark() == null) {
            statement.bindNull(50);
          } else {
            statement.bindString(50, _tmpStyleOptions_1.getHeadLeftLogoUrlThemeDark());
          }
        } else {
          statement.bindNull(47);
          statement.bindNull(48);
          statement.bindNull(49);
          statement.bindNull(50);
        }
        // WHERE keys are taken from the same entity as the SET values, so positions 51 and 52
        // always equal positions 1 and 27. The row is located by the entity's own keys and those
        // keys are rewritten with the same values.
        statement.bindLong(51, value.getClientSubscription().getSubscriptionId());
        statement.bindLong(52, value.getSubscription().getId());
      }
    };
    // Statement with no parameters. Room hands out one shared compiled instance that callers
    // acquire and release around each execution.
    this.preparedStmtOfDeleteSubscriptions = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // No WHERE clause: executing this removes every row in subscriptions_entity.
        final String _query = "DELETE FROM subscriptions_entity";
        return _query;
      }
    };
  }

  /**
   * Suspends until the list is written. All rows go in one transaction, so a failure partway
   * through leaves none of them stored.
   */
  @Override
  public Object insert(final List<? extends SubscriptionItemEntity> list,
      final Continuation<? super Unit> $completion) {
    // The true flag asks Room to run the callable on its transaction executor rather than the
    // query executor. The coroutine resumes with Unit once call returns or rethrows its exception.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The transaction has to start before any row is bound. Without it, each insert would
        // commit separately and a mid-list failure would leave a partial write.
        db.beginTransaction();
        try {
          // Applies INSERT OR REPLACE per element. An empty list runs no statements and still
          // commits an empty transaction.
          insertionAdapterOfSubscriptionItemEntity.insert(list);
          // Marks the transaction for commit only after every insert returned. Any exception jumps
          // to finally with this line skipped, so endTransaction rolls back.
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Always runs, whether the body returned or threw, so the transaction is never left open
          // on the shared connection.
          db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Single-entity form of insert. It takes the same transactional path, so a replace of an
   * existing key happens atomically.
   */
  @Override
  public Object insert(final SubscriptionItemEntity entity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          insertionAdapterOfSubscriptionItemEntity.insert(entity);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Deletes each listed entity by its two key columns. Elements that match no row are silently
   * skipped.
   */
  @Override
  public Object delete(final List<? extends SubscriptionItemEntity> list,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // handleMultiple returns the total number of rows affected. That count is discarded
          // here, so callers cannot tell how many rows actually went.
          deletionAdapterOfSubscriptionItemEntity.handleMultiple(list);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Rewrites existing rows matched by key. An entity with no matching row changes nothing and is
   * not inserted, unlike insert.
   */
  @Override
  public Object update(final List<? extends SubscriptionItemEntity> list,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // Executes one UPDATE per element. An abort on any element throws out of the loop, and
          // the finally block then rolls back earlier updates in the batch.
          updateAdapterOfSubscriptionItemEntity.handleMultiple(list);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Combines the three lists in one atomic step. The actual order of deletes, updates and inserts
   * lives in the PaymentDao default method that this override calls.
   */
  @Override
  public Object updateTable(final List<SubscriptionItemEntity> needForDelete,
      final List<SubscriptionItemEntity> needForUpdate,
      final List<SubscriptionItemEntity> needForInsert,
      final Continuation<? super Unit> $completion) {
    // withTransaction opens one outer transaction and runs the interface's default updateTable
    // inside it. The transactions that the delete, update and insert methods open nest under it,
    // so nothing commits until the whole default body completes, and an exception anywhere rolls
    // back all three lists.
    return RoomDatabaseKt.withTransaction(db, (__cont) -> PaymentDao.super.updateTable(needForDelete, needForUpdate, needForInsert, __cont), $completion);
  }

  /**
   * Suspends and returns every stored item as a new list. The SQL has no ORDER BY, so row order is
   * whatever SQLite returns.
   */
  @Override
  public Object getSubscriptions(final Continuation<? super List<SubscriptionItemEntity>> $completion) {
    final String _sql = "SELECT * FROM subscriptions_entity";
    // The statement comes from Room's shared pool with zero bound arguments. It must be released
    // exactly once, which the finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets cancelling the calling coroutine interrupt the running query instead of waiting for the
    // cursor to finish.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag runs the read outside a transaction on Room's query executor, with the
    // cancellation signal attached.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<SubscriptionItemEntity>>() {
      @Override
      @NonNull
      public List<SubscriptionItemEntity> call() throws Exception {
        // Runs the SELECT. The false argument asks DBUtil not to copy the cursor into memory, so
        // rows are read straight from the open database cursor.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop, rather than per row. A
          // missing column throws here, before any entity is built.
          final int _cursorIndexOfClientSubscriptionSubscriptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientSubscription_subscriptionId");
          final int _cursorIndexOfClientSubscriptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientSubscription_id");
          final int _cursorIndexOfClientSubscriptionActiveBeforeDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "clientSubscription_activeBeforeDateTime");
          final int _cursorIndexOfClientSubscriptionActiveBeforeTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "clientSubscription_activeBeforeTimestamp");
          final int _cursorIndexOfClientSubscriptionCancelledDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "clientSubscription_cancelledDateTime");
          final int _cursorIndexOfClientSubscriptionCancelledTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "clientSubscription_cancelledTimestamp");
          final int _cursorIndexOfClientSubscriptionCreatedDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "clientSubscription_createdDateTime");
          final int _cursorIndexOfClientSubscriptionCreatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "clientSubscription_createdTimestamp");
          final int _cursorIndexOfClientSubscriptionTrialEndDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "clientSubscription_trialEndDateTime");
          final int _cursorIndexOfClientSubscriptionTrialEndTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "clientSubscription_trialEndTimestamp");
          final int _cursorIndexOfClientSubscriptionTrialStartDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "clientSubscription_trialStartDateTime");
          final int _cursorIndexOfClientSubscriptionTrialStartTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "clientSubscription_trialStartTimestamp");
          final int _cursorIndexOfClientSubscriptionShowModalCardDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "clientSubscription_showModalCardDateTime");
          final int _cursorIndexOfClientSubscriptionShowModalCardTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "clientSubscription_showModalCardTimestamp");
          final int _cursorIndexOfClientSubscriptionBillingTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientSubscription_billingType_id");
          final int _cursorIndexOfClientSubscriptionBillingTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "clientSubscription_billingType_name");
          final int _cursorIndexOfClientSubscriptionBillingTypeText = CursorUtil.getColumnIndexOrThrow(_cursor, "clientSubscription_billingType_text");
          final int _cursorIndexOfClientSubscriptionStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientSubscription_status_id");
          final int _cursorIndexOfClientSubscriptionStatusDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "clientSubscription_status_description");
          final int _cursorIndexOfClientSubscriptionStatusText = CursorUtil.getColumnIndexOrThrow(_cursor, "clientSubscription_status_text");
          final int _cursorIndexOfClientSubscriptionStyleOptionsIsShowTarifficationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "clientSubscription_styleOptions_isShowTarifficationDate");
          final int _cursorIndexOfClientSubscriptionStyleOptionsIsShowUnsubscribeButton = CursorUtil.getColumnIndexOrThrow(_cursor, "clientSubscription_styleOptions_isShowUnsubscribeButton");
          final int _cursorIndexOfClientSubscriptionStyleOptionsPaymentsLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "clientSubscription_styleOptions_paymentsLabel");
          final int _cursorIndexOfClientSubscriptionStyleOptionsIsShowRetryTarifficationButton = CursorUtil.getColumnIndexOrThrow(_cursor, "clientSubscription_styleOptions_isShowRetryTarifficationButton");
          final int _cursorIndexOfClientSubscriptionStyleOptionsIsShowChangeBillingTypeButton = CursorUtil.getColumnIndexOrThrow(_cursor, "clientSubscription_styleOptions_isShowChangeBillingTypeButton");
          final int _cursorIndexOfClientSubscriptionStyleOptionsIsShowResumeButton = CursorUtil.getColumnIndexOrThrow(_cursor, "clientSubscription_styleOptions_isShowResumeButton");
          final int _cursorIndexOfSubscriptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_id");
          final int _cursorIndexOfSubscriptionCatalogs = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_catalogs");
          final int _cursorIndexOfSubscriptionBillingTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_billingTypes");
          final int _cursorIndexOfSubscriptionDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_description");
          final int _cursorIndexOfSubscriptionName = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_name");
          final int _cursorIndexOfSubscriptionTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_terms");
          final int _cursorIndexOfSubscriptionShortDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_shortDescription");
          final int _cursorIndexOfSubscriptionAvailableCoins = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_availableCoins");
          final int _cursorIndexOfSubscriptionIsArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_isArchive");
          final int _cursorIndexOfSubscriptionClientOfferTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_clientOfferTitle");
          final int _cursorIndexOfSubscriptionRestriction = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_restriction");
          final int _cursorIndexOfSubscriptionIsPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_isPremium");
          final int _cursorIndexOfSubscriptionBillingPeriodId = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_billingPeriod_id");
          final int _cursorIndexOfSubscriptionBillingPeriodName = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_billingPeriod_name");
          final int _cursorIndexOfSubscriptionBillingPeriodText = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_billingPeriod_text");
          final int _cursorIndexOfSubscriptionPriceSymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_price_symbol");
          final int _cursorIndexOfSubscriptionPriceText = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_price_text");
          final int _cursorIndexOfSubscriptionPriceValue = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_price_value");
          final int _cursorIndexOfSubscriptionTrialDaysText = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_trialDays_text");
          final int _cursorIndexOfSubscriptionTrialDaysValue = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_trialDays_value");
          final int _cursorIndexOfSubscriptionStyleOptionsHeadLogoUrlThemeLight = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_styleOptions_headLogoUrlThemeLight");
          final int _cursorIndexOfSubscriptionStyleOptionsHeadLogoUrlThemeDark = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_styleOptions_headLogoUrlThemeDark");
          final int _cursorIndexOfSubscriptionStyleOptionsHeadLeftLogoUrlThemeLight = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_styleOptions_headLeftLogoUrlThemeLight");
          final int _cursorIndexOfSubscriptionStyleOptionsHeadLeftLogoUrlThemeDark = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_styleOptions_headLeftLogoUrlThemeDark");
          // Sized from the row count so the list does not grow while filling. An empty table
          // yields an empty list, never null.
          final List<SubscriptionItemEntity> _result = new ArrayList<SubscriptionItemEntity>(_cursor.getCount());
          // Each iteration rebuilds one SubscriptionItemEntity by reading the client part first,
          // then the subscription part, and pairing them.
          while (_cursor.moveToNext()) {
            final ClientSubscriptionEntity _tmpClientSubscription;
            final int _tmpSubscriptionId;
            // Ids are read as int even though they were bound with bindLong, so stored values are
            // expected to fit in an int.
            _tmpSubscriptionId = _cursor.getInt(_cursorIndexOfClientSubscriptionSubscriptionId);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfClientSubscriptionId);
            final String _tmpActiveBeforeDateTime;
            _tmpActiveBeforeDateTime = _cursor.getString(_cursorIndexOfClientSubscriptionActiveBeforeDateTime);
            final long _tmpActiveBeforeTimestamp;
            _tmpActiveBeforeTimestamp = _cursor.getLong(_cursorIndexOfClientSubscriptionActiveBeforeTimestamp);
            final String _tmpCancelledDateTime;
            _tmpCancelledDateTime = _cursor.getString(_cursorIndexOfClientSubscriptionCancelledDateTime);
            final long _tmpCancelledTimestamp;
            _tmpCancelledTimestamp = _cursor.getLong(_cursorIndexOfClientSubscriptionCancelledTimestamp);
            final String _tmpCreatedDateTime;
            _tmpCreatedDateTime = _cursor.getString(_cursorIndexOfClientSubscriptionCreatedDateTime);
            final long _tmpCreatedTimestamp;
            _tmpCreatedTimestamp = _cursor.getLong(_cursorIndexOfClientSubscriptionCreatedTimestamp);
            final String _tmpTrialEndDateTime;
            _tmpTrialEndDateTime = _cursor.getString(_cursorIndexOfClientSubscriptionTrialEndDateTime);
            final long _tmpTrialEndTimestamp;
            _tmpTrialEndTimestamp = _cursor.getLong(_cursorIndexOfClientSubscriptionTrialEndTimestamp);
            final String _tmpTrialStartDateTime;
            _tmpTrialStartDateTime = _cursor.getString(_cursorIndexOfClientSubscriptionTrialStartDateTime);
            final long _tmpTrialStartTimestamp;
            _tmpTrialStartTimestamp = _cursor.getLong(_cursorIndexOfClientSubscriptionTrialStartTimestamp);
            final String _tmpShowModalCardDateTime;
            // Only the columns that the binder may set to NULL are tested with isNull. Required
            // string columns are read directly with getString.
            if (_cursor.isNull(_cursorIndexOfClientSubscriptionShowModalCardDateTime)) {
              _tmpShowModalCardDateTime = null;
            } else {
              _tmpShowModalCardDateTime = _cursor.getString(_cursorIndexOfClientSubscriptionShowModalCardDateTime);
            }
            final Long _tmpShowModalCardTimestamp;
            // The boxed Long preserves the NULL case. A plain getLong would turn NULL into 0.
            if (_cursor.isNull(_cursorIndexOfClientSubscriptionShowModalCardTimestamp)) {
              _tmpShowModalCardTimestamp = null;
            } else {
              _tmpShowModalCardTimestamp = _cursor.getLong(_cursorIndexOfClientSubscriptionShowModalCardTimestamp);
            }
            final BillingTypeEntity _tmpBillingType;
            final BillingTypeEnumEntity _tmpId_1;
            // The stored name is turned back into the enum. An unrecognised string, for example
            // lowercase "card", throws and fails the whole query, not just this row.
            _tmpId_1 = __BillingTypeEnumEntity_enumFromString(_cursor.getString(_cursorIndexOfClientSubscriptionBillingTypeId));
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfClientSubscriptionBillingTypeName);
            final String _tmpText;
            _tmpText = _cursor.getString(_cursorIndexOfClientSubscriptionBillingTypeText);
            _tmpBillingType = new BillingTypeEntity(_tmpId_1,_tmpName,_tmpText);
            final StatusEntity _tmpStatus;
            final StatusTypeEnumEntity _tmpId_2;
            // Status conversion works the same way, so every stored status string must be one of
            // the six known names.
            _tmpId_2 = __StatusTypeEnumEntity_enumFromString(_cursor.getString(_cursorIndexOfClientSubscriptionStatusId));
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfClientSubscriptionStatusDescription);
            final String _tmpText_1;
            _tmpText_1 = _cursor.getString(_cursorIndexOfClientSubscriptionStatusText);
            _tmpStatus = new StatusEntity(_tmpId_2,_tmpDescription,_tmpText_1);
            final ClientStyleOptionsEntity _tmpStyleOptions;
            final boolean _tmpIsShowTarifficationDate;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfClientSubscriptionStyleOptionsIsShowTarifficationDate);
            // Any non-zero integer counts as true. For example, 1 and 2 both give true, and only 0
            // gives false.
            _tmpIsShowTarifficationDate = _tmp != 0;
            final boolean _tmpIsShowUnsubscribeButton;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfClientSubscriptionStyleOptionsIsShowUnsubscribeButton);
            _tmpIsShowUnsubscribeButton = _tmp_1 != 0;
            final String _tmpPaymentsLabel;
            _tmpPaymentsLabel = _cursor.getString(_cursorIndexOfClientSubscriptionStyleOptionsPaymentsLabel);
            final boolean _tmpIsShowRetryTarifficationButton;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfClientSubscriptionStyleOptionsIsShowRetryTarifficationButton);
            _tmpIsShowRetryTarifficationButton = _tmp_2 != 0;
            final boolean _tmpIsShowChangeBillingTypeButton;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfClientSubscriptionStyleOptionsIsShowChangeBillingTypeButton);
            _tmpIsShowChangeBillingTypeButton = _tmp_3 != 0;
            final boolean _tmpIsShowResumeButton;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfClientSubscriptionStyleOptionsIsShowResumeButton);
            _tmpIsShowResumeButton = _tmp_4 != 0;
            // The constructor takes the flags in the same order they were bound: tariffication
            // date, unsubscribe, label, retry, change billing type, resume.
            _tmpStyleOptions = new ClientStyleOptionsEntity(_tmpIsShowTarifficationDate,_tmpIsShowUnsubscribeButton,_tmpPaymentsLabel,_tmpIsShowRetryTarifficationButton,_tmpIsShowChangeBillingTypeButton,_tmpIsShowResumeButton);
            // Arguments follow the constructor's parameter order, not the column order. Billing
            // type comes right after the active-before timestamp and status after the created
            // timestamp, so reordering must follow the constructor signature.
            _tmpClientSubscription = new ClientSubscriptionEntity(_tmpSubscriptionId,_tmpId,_tmpActiveBeforeDateTime,_tmpActiveBeforeTimestamp,_tmpBillingType,_tmpCancelledDateTime,_tmpCancelledTimestamp,_tmpCreatedDateTime,_tmpCreatedTimestamp,_tmpStatus,_tmpTrialEndDateTime,_tmpTrialEndTimestamp,_tmpTrialStartDateTime,_tmpTrialStartTimestamp,_tmpShowModalCardDateTime,_tmpShowModalCardTimestamp,_tmpStyleOptions);
            final SubscriptionEntity _tmpSubscription;
            final int _tmpId_3;
            _tmpId_3 = _cursor.getInt(_cursorIndexOfSubscriptionId);
            final String _tmpCatalogs;
            _tmpCatalogs = _cursor.getString(_cursorIndexOfSubscriptionCatalogs);
            final String _tmpBillingTypes;
            _tmpBillingTypes = _cursor.getString(_cursorIndexOfSubscriptionBillingTypes);
            final String _tmpDescription_1;
            _tmpDescription_1 = _cursor.getString(_cursorIndexOfSubscriptionDescription);
            final String _tmpName_1;
            _tmpName_1 = _cursor.getString(_cursorIndexOfSubscriptionName);
            final String _tmpTerms;
            _tmpTerms = _cursor.getString(_cursorIndexOfSubscriptionTerms);
            final String _tmpShortDescription;
            _tmpShortDescription = _cursor.getString(_cursorIndexOfSubscriptionShortDescription);
            // Kept as a boxed Integer so a NULL column stays null instead of becoming 0.
            final Integer _tmpAvailableCoins;
            if (_cursor.isNull(_cursorIndexOfSubscriptionAvailableCoins)) {
              _tmpAvailableCoins = null;
            } else {
              _tmpAvailableCoins = _cursor.getInt(_cursorIndexOfSubscriptionAvailableCoins);
            }
            final boolean _tmpIsArchive;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfSubscriptionIsArchive);
            _tmpIsArchive = _tmp_5 != 0;
            final String _tmpClientOfferTitle;
            // The offer title returns to null when its column is NULL, mirroring the binder.
            if (_cursor.isNull(_cursorIndexOfSubscriptionClientOfferTitle)) {
              _tmpClientOfferTitle = null;
            } else {
              _tmpClientOfferTitle = _cursor.getString(_cursorIndexOfSubscriptionClientOfferTitle);
            }
            final String _tmpRestriction;
            _tmpRestriction = _cursor.getString(_cursorIndexOfSubscriptionRestriction);
            final boolean _tmpIsPremium;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfSubscriptionIsPremium);
            _tmpIsPremium = _tmp_6 != 0;
            final BillingPeriodEntity _tmpBillingPeriod;
            // Billing period becomes null only when all three of its columns are NULL. If any one
            // column holds a value, the object is built from all three columns.
            if (_cursor.isNull(_cursorIndexOfSubscriptionBillingPeriodId) && _cursor.isNull(_cursorIndexOfSubscriptionBillingPeriodName) && _cursor.isNull(_cursorIndexOfSubscriptionBillingPeriodText)) {
              _tmpBillingPeriod = null;
            } else {
              final BillingPeriodEnumEntity _tmpId_4;
              // This conversion runs only on the non-null branch, and it uses the same name
              // mapping as the writer.
              _tmpId_4 = __BillingPeriodEnumEntity_enumFromString(_cursor.getString(_cursorIndexOfSubscriptionBillingPeriodId));
              final String _tmpName_2;
              _tmpName_2 = _cursor.getString(_cursorIndexOfSubscriptionBillingPeriodName);
              final String _tmpText_2;
              _tmpText_2 = _cursor.getString(_cursorIndexOfSubscriptionBillingPeriodText);
              _tmpBillingPeriod = new BillingPeriodEntity(_tmpId_4,_tmpName_2,_tmpText_2);
            }
            final PriceEntity _tmpPrice;
            // Price is rebuilt under the same all-NULL rule as billing period. For example, a NULL
            // symbol with text "x" and value 5 still produces a PriceEntity.
            if (_cursor.isNull(_cursorIndexOfSubscriptionPriceSymbol) && _cursor.isNull(_cursorIndexOfSubscriptionPriceText) && _cursor.isNull(_cursorIndexOfSubscriptionPriceValue)) {
              _tmpPrice = null;
            } else {
              final String _tmpSymbol;
              _tmpSymbol = _cursor.getString(_cursorIndexOfSubscriptionPriceSymbol);
              final String _tmpText_3;
              _tmpText_3 = _cursor.getString(_cursorIndexOfSubscriptionPriceText);
              final float _tmpValue;
              // The value is read as float, while the writer used bindDouble. Stored doubles are
              // narrowed to float precision on the way back.
              _tmpValue = _cursor.getFloat(_cursorIndexOfSubscriptionPriceValue);
              _tmpPrice = new PriceEntity(_tmpSymbol,_tmpText_3,_tmpValue);
            }
            final TrialDaysEntity _tmpTrialDays;
            // Trial days is absent only when both its text and value columns are NULL.
            if (_cursor.isNull(_cursorIndexOfSubscriptionTrialDaysText) && _cursor.isNull(_cursorIndexOfSubscriptionTrialDaysValue)) {
              _tmpTrialDays = null;
            } else {
              final String _tmpText_4;
              _tmpText_4 = _cursor.getString(_cursorIndexOfSubscriptionTrialDaysText);
              final int _tmpValue_1;
              // A present trial-days group with a NULL value column reads as 0, because getInt
              // returns 0 for NULL.
              _tmpValue_1 = _cursor.getInt(_cursorIndexOfSubscriptionTrialDaysValue);
              _tmpTrialDays = new TrialDaysEntity(_tmpText_4,_tmpValue_1);
            }
            final SubscriptionStyleOptions _tmpStyleOptions_1;
            // Style options become null only when all four URL columns are NULL. This makes an
            // options object written with four null URLs come back as null.
            if (_cursor.isNull(_cursorIndexOfSubscriptionStyleOptionsHeadLogoUrlThemeLight) && _cursor.isNull(_cursorIndexOfSubscriptionStyleOptionsHeadLogoUrlThemeDark) && _cursor.isNull(_cursorIndexOfSubscriptionStyleOptionsHeadLeftLogoUrlThemeLight) && _cursor.isNull(_cursorIndexOfSubscriptionStyleOptionsHeadLeftLogoUrlThemeDark)) {
              _tmpStyleOptions_1 = null;
            } else {
              final String _tmpHeadLogoUrlThemeLight;
              // Inside a present options object, each URL keeps its own NULL, so a row with only a
              // light logo yields an object with three null fields.
              if (_cursor.isNull(_cursorIndexOfSubscriptionStyleOptionsHeadLogoUrlThemeLight)) {
                _tmpHeadLogoUrlThemeLight = null;
              } else {
                _tmpHeadLogoUrlThemeLight = _cursor.getString(_cursorIndexOfSubscriptionStyleOptionsHeadLogoUrlThemeLight);
              }
              final String _tmpHeadLogoUrlThemeDark;
              if (_cursor.isNull(_cursorIndexOfSubscriptionStyleOptionsHeadLogoUrlThemeDark)) {
                _tmpHeadLogoUrlThemeDark = null;
              } else {
                _tmpHeadLogoUrlThemeDark = _cursor.getString(_cursorIndexOfSubscriptionStyleOptionsHeadLogoUrlThemeDark);
              }
              final String _tmpHeadLeftLogoUrlThemeLight;
              if (_cursor.isNull(_cursorIndexOfSubscriptionStyleOptionsHeadLeftLogoUrlThemeLight)) {
                _tmpHeadLeftLogoUrlThemeLight = null;
              } else {
                _tmpHeadLeftLogoUrlThemeLight = _cursor.getString(_cursorIndexOfSubscriptionStyleOptionsHeadLeftLogoUrlThemeLight);
              }
              final String _tmpHeadLeftLogoUrlThemeDark;
              if (_cursor.isNull(_cursorIndexOfSubscriptionStyleOptionsHeadLeftLogoUrlThemeDark)) {
                _tmpHeadLeftLogoUrlThemeDark = null;
              } else {
                _tmpHeadLeftLogoUrlThemeDark = _cursor.getString(_cursorIndexOfSubscriptionStyleOptionsHeadLeftLogoUrlThemeDark);
              }
              _tmpStyleOptions_1 = new SubscriptionStyleOptions(_tmpHeadLogoUrlThemeLight,_tmpHeadLogoUrlThemeDark,_tmpHeadLeftLogoUrlThemeLight,_tmpHeadLeftLogoUrlThemeDark);
            }
            // Argument order again follows the SubscriptionEntity constructor: billing period sits
            // right after catalogs, and price and trial days sit between the text fields.
            _tmpSubscription = new SubscriptionEntity(_tmpId_3,_tmpCatalogs,_tmpBillingPeriod,_tmpBillingTypes,_tmpDescription_1,_tmpName_1,_tmpTerms,_tmpPrice,_tmpShortDescription,_tmpTrialDays,_tmpAvailableCoins,_tmpIsArchive,_tmpClientOfferTitle,_tmpRestriction,_tmpIsPremium,_tmpStyleOptions_1);
            final SubscriptionItemEntity _item;
            // Pairs the two rebuilt halves into one item, in the same order the binder splits
            // them.
            _item = new SubscriptionItemEntity(_tmpClientSubscription,_tmpSubscription);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Runs on success, on exception and on cancellation. The cursor is closed and the pooled
          // statement returned, so _statement must not be used after this.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Reports that this DAO needs no Room type converters. Enum fields are mapped by the private
   * helpers below, and nested objects are flattened into columns.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // An empty list tells Room there is nothing to register for this DAO.
    return Collections.emptyList();
  }

  /**
   * Maps each of the five billing-type constants to a string equal to its own name. The default
   * branch only fires for a constant not listed here, throwing IllegalArgumentException so the
   * write fails instead of storing an unreadable value.
   */
  private String __BillingTypeEnumEntity_enumToString(
      @NonNull final BillingTypeEnumEntity _value) {
    switch (_value) {
      case ACCOUNT: {
        return "ACCOUNT";
      }
      case CARD: {
        return "CARD";
      }
      case APPLE_PAY: {
        return "APPLE_PAY";
      }
      case GOOGLE_PAY: {
        return "GOOGLE_PAY";
      }
      case FREE: {
        return "FREE";
      }
      default: {
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  /**
   * Maps each of the six status constants to its own name. A new constant added to the enum
   * without a case here would throw on every insert or update carrying it.
   */
  private String __StatusTypeEnumEntity_enumToString(
      @NonNull final StatusTypeEnumEntity _value) {
    switch (_value) {
      case ACTIVE: {
        return "ACTIVE";
      }
      case INACTIVE: {
        return "INACTIVE";
      }
      case CANCELED: {
        return "CANCELED";
      }
      case SUSPEND: {
        return "SUSPEND";
      }
      case AWAITING: {
        return "AWAITING";
      }
      case AVAILABLE: {
        return "AVAILABLE";
      }
      default: {
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  /**
   * Maps the five billing-period constants, DAY through YEAR, to their own names. It is only
   * called when a billing period is present, since an absent one is bound as NULL.
   */
  private String __BillingPeriodEnumEntity_enumToString(
      @NonNull final BillingPeriodEnumEntity _value) {
    switch (_value) {
      case DAY: {
        return "DAY";
      }
      case WEEK: {
        return "WEEK";
      }
      case MONTH: {
        return "MONTH";
      }
      case QUARTER: {
        return "QUARTER";
      }
      case YEAR: {
        return "YEAR";
      }
      default: {
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  /**
   * Inverse of the billing-type writer. Matching is exact and case-sensitive, so "CARD" maps back
   * but "Card" throws IllegalArgumentException.
   */
  private BillingTypeEnumEntity __BillingTypeEnumEntity_enumFromString(
      @NonNull final String _value) {
    switch (_value) {
      case "ACCOUNT": {
        return BillingTypeEnumEntity.ACCOUNT;
      }
      case "CARD": {
        return BillingTypeEnumEntity.CARD;
      }
      case "APPLE_PAY": {
        return BillingTypeEnumEntity.APPLE_PAY;
      }
      case "GOOGLE_PAY": {
        return BillingTypeEnumEntity.GOOGLE_PAY;
      }
      case "FREE": {
        return BillingTypeEnumEntity.FREE;
      }
      default: {
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }

  /**
   * Inverse of the status writer. The six accepted strings must stay identical to those produced
   * by __StatusTypeEnumEntity_enumToString, or stored rows become unreadable.
   */
  private StatusTypeEnumEntity __StatusTypeEnumEntity_enumFromString(
      @NonNull final String _value) {
    switch (_value) {
      case "ACTIVE": {
        return StatusTypeEnumEntity.ACTIVE;
      }
      case "INACTIVE": {
        return StatusTypeEnumEntity.INACTIVE;
      }
      case "CANCELED": {
        return StatusTypeEnumEntity.CANCELED;
      }
      case "SUSPEND": {
        return StatusTypeEnumEntity.SUSPEND;
      }
      case "AWAITING": {
        return StatusTypeEnumEntity.AWAITING;
      }
      case "AVAILABLE": {
        return StatusTypeEnumEntity.AVAILABLE;
      }
      default: {
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }

  /**
   * Inverse of the billing-period writer. It is called only when at least one billing-period
   * column is non-NULL, and it rejects any string outside DAY, WEEK, MONTH, QUARTER and YEAR.
   */
  private BillingPeriodEnumEntity __BillingPeriodEnumEntity_enumFromString(
      @NonNull final String _value) {
    switch (_value) {
      case "DAY": {
        return BillingPeriodEnumEntity.DAY;
      }
      case "WEEK": {
        return BillingPeriodEnumEntity.WEEK;
      }
      case "MONTH": {
        return BillingPeriodEnumEntity.MONTH;
      }
      case "QUARTER": {
        return BillingPeriodEnumEntity.QUARTER;
      }
      case "YEAR": {
        return BillingPeriodEnumEntity.YEAR;
      }
      default: {
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }
}
