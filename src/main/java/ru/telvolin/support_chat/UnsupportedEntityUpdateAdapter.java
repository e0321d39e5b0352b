/*
 * Room update adapter that rewrites the four columns of one unsupported row from an
 * UnsupportedEntity. The row is matched by the entity's own user_key and id. UPDATE OR ABORT stops
 * the statement on a constraint violation.
 */
package ru.telvolin.support_chat;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class UnsupportedEntityUpdateAdapter extends EntityDeletionOrUpdateAdapter<UnsupportedEntity> {
    public UnsupportedEntityUpdateAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String createQuery() {
        return "UPDATE OR ABORT `unsupported` SET `user_key` = ?,`id` = ?,`dialog_id` = ?,`send_at` = ? WHERE `user_key` = ? AND `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement, UnsupportedEntity unsupportedEntity) {
        // Parameters 1 to 4 fill the SET list; 5 and 6 repeat user_key and id for the WHERE
        // clause, so only a row with the entity's current keys is updated.
        supportSQLiteStatement.bindString(1, unsupportedEntity.getUserKey());
        supportSQLiteStatement.bindString(2, unsupportedEntity.getId());
        String dialogId = unsupportedEntity.getDialogId();
        // A missing dialog id is stored as SQL NULL; the key columns and send_at are always bound
        // as values.
        if (dialogId == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, dialogId);
        }
        supportSQLiteStatement.bindLong(4, unsupportedEntity.getSendAt());
        supportSQLiteStatement.bindString(5, unsupportedEntity.getUserKey());
        supportSQLiteStatement.bindString(6, unsupportedEntity.getId());
    }
}
