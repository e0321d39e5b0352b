/*
 * Inserts an UnsupportedEntity's user key, ID, dialog ID and send time into the unsupported table
 * through Room's insertion adapter, replacing any row whose key clashes.
 */
package ru.telvolin.support_chat;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class UnsupportedMessageInsertAdapter extends EntityInsertionAdapter<UnsupportedEntity> {
    public UnsupportedMessageInsertAdapter(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `unsupported` (`user_key`,`id`,`dialog_id`,`send_at`) VALUES (?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, UnsupportedEntity value) {
        stmt.bindString(1, value.getUserKey());
        stmt.bindString(2, value.getId());
        // A null dialog ID is stored as SQL NULL, while the user key and ID are bound as strings.
        if (value.getDialogId() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.getDialogId());
        }
        stmt.bindLong(4, value.getSendAt());
    }
}
