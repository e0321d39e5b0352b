/*
 * Updates an existing row of the appeal table from an AppealEntity through Room. bind fills the
 * ten SET placeholders the same way the insert adapter does: status is converted by ordinal, and a
 * null closeDate or terminationReasonCode is bound as SQL NULL. It then binds user_key and id
 * again for the WHERE clause, so the row matched is the one whose key equals the entity's own key.
 */
package ru.telvolin.support_chat;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class AppealUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public final ChatDao converters;

    public AppealUpdateAdapter(ChatDao chatDao, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.converters = chatDao;
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        AppealEntity appealEntity = (AppealEntity) obj;
        supportSQLiteStatement.bindString(1, appealEntity.getUserKey());
        supportSQLiteStatement.bindString(2, appealEntity.getId());
        supportSQLiteStatement.bindString(3, appealEntity.getNumber());
        supportSQLiteStatement.bindString(4, appealEntity.getTheme());
        supportSQLiteStatement.bindLong(5, appealEntity.getCreateDate());
        supportSQLiteStatement.bindLong(6, appealEntity.getEstimationDate());
        // If converters is null, getClass throws NullPointerException before the status is bound.
        this.converters.getClass();
        AppealStatus entity = appealEntity.getStatus();
        String status;
        // Ordinal 0 binds "NEED_CHECK", 1 binds "IN_PROGRESS" and 2 binds "RESOLVED"; any other
        // ordinal throws IllegalArgumentException, so reordering AppealStatus changes what is
        // stored.
        int ordinal = entity.ordinal();
        if (ordinal == 0) {
            status = "NEED_CHECK";
        } else if (ordinal == 1) {
            status = "IN_PROGRESS";
        } else {
            if (ordinal != 2) {
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + entity);
            }
            status = "RESOLVED";
        }
        supportSQLiteStatement.bindString(7, status);
        supportSQLiteStatement.bindString(8, appealEntity.getServiceName());
        Long closeDate = appealEntity.getCloseDate();
        if (closeDate == null) {
            supportSQLiteStatement.bindNull(9);
        } else {
            supportSQLiteStatement.bindLong(9, closeDate);
        }
        String terminationReasonCode = appealEntity.getTerminationReasonCode();
        if (terminationReasonCode == null) {
            supportSQLiteStatement.bindNull(10);
        } else {
            supportSQLiteStatement.bindString(10, terminationReasonCode);
        }
        // Positions 11 and 12 are the WHERE user_key and id. They repeat the entity's key, so an
        // entity whose key has no row updates nothing, and handle reports zero rows.
        supportSQLiteStatement.bindString(11, appealEntity.getUserKey());
        supportSQLiteStatement.bindString(12, appealEntity.getId());
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // OR ABORT makes a constraint violation abort this statement and undo its changes, while
        // earlier statements in the same transaction stay in place.
        return "UPDATE OR ABORT `appeal` SET `user_key` = ?,`id` = ?,`number` = ?,`theme` = ?,`createDate` = ?,`estimationDate` = ?,`status` = ?,`serviceName` = ?,`closeDate` = ?,`terminationReasonCode` = ? WHERE `user_key` = ? AND `id` = ?";
    }
}
