/*
 * Writes an AppealEntity into the appeal table through Room. createQuery supplies the INSERT OR
 * REPLACE statement, and bind fills its ten placeholders from the entity's getters in column
 * order. The status enum is stored as a text name chosen by its ordinal. The two nullable fields
 * are bound as SQL NULL when absent. The ChatDao reference is only touched by a getClass call just
 * before the status conversion.
 */
package ru.telvolin.support_chat;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class AppealInsertionAdapter extends EntityInsertionAdapter {
    public final ChatDao converters;

    public AppealInsertionAdapter(ChatDao chatDao, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.converters = chatDao;
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        AppealEntity appealEntity = (AppealEntity) obj;
        supportSQLiteStatement.bindString(1, appealEntity.getUserKey());
        supportSQLiteStatement.bindString(2, appealEntity.getId());
        supportSQLiteStatement.bindString(3, appealEntity.getNumber());
        supportSQLiteStatement.bindString(4, appealEntity.getTheme());
        supportSQLiteStatement.bindLong(5, appealEntity.getCreateDate());
        supportSQLiteStatement.bindLong(6, appealEntity.getEstimationDate());
        // Calling getClass on a null converters field throws NullPointerException here, before any
        // status is bound.
        this.converters.getClass();
        AppealStatus entity = appealEntity.getStatus();
        String status;
        // The mapping goes by ordinal, so it depends on AppealStatus declaring its constants in
        // this order; for example, ordinal 1 binds "IN_PROGRESS" to the status column. Any ordinal
        // past 2 throws instead of binding.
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
        // closeDate is a boxed Long that may be null; null is bound as SQL NULL instead of being
        // unboxed, which would throw.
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
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // Placeholder n takes column n of this list, so the indices in bind must follow this
        // order. OR REPLACE deletes any existing row that breaks a uniqueness constraint, such as
        // the primary key, and then inserts the new row.
        return "INSERT OR REPLACE INTO `appeal` (`user_key`,`id`,`number`,`theme`,`createDate`,`estimationDate`,`status`,`serviceName`,`closeDate`,`terminationReasonCode`) VALUES (?,?,?,?,?,?,?,?,?,?)";
    }
}
