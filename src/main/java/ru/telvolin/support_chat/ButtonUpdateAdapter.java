/*
 * Room update adapter for the buttons table. bind fills the eight SET values from a ButtonEntity,
 * then the three WHERE values that pick the row to rewrite.
 */
package ru.telvolin.support_chat;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ButtonUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    @Override
    public final void bind(SupportSQLiteStatement statement, Object o) {
        ButtonEntity entity = (ButtonEntity) o;
        statement.bindLong(1, entity.getIndex());
        statement.bindString(2, entity.getUserKey());
        statement.bindString(3, entity.getPayloadId());
        // Dialog id and link may be null and are written as SQL NULL.
        String str = entity.getDialogId();
        if (str == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, str);
        }
        statement.bindString(5, entity.getText());
        String str2 = entity.getLink();
        if (str2 == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, str2);
        }
        statement.bindLong(7, entity.getSendAt());
        statement.bindLong(8, entity.isNew() ? 1L : 0L);
        // Positions 9 to 11 repeat the entity's user key, payload id and index, so the row matched
        // is the one with the same three values; if no row has them, nothing is updated.
        statement.bindString(9, entity.getUserKey());
        statement.bindString(10, entity.getPayloadId());
        statement.bindLong(11, entity.getIndex());
    }

    public ButtonUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint violation abort this statement.
        return "UPDATE OR ABORT `buttons` SET `index` = ?,`user_key` = ?,`payload_id` = ?,`dialog_id` = ?,`text` = ?,`link` = ?,`send_at` = ?,`is_new` = ? WHERE `user_key` = ? AND `payload_id` = ? AND `index` = ?";
    }
}
