/*
 * Rewrites an existing bot_text_message row from a BotTextMessageEntity for Room. All ten columns
 * are set, and the row is chosen by user_key, payload_id and index.
 */
package ru.telvolin.support_chat;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class BotTextMessageUpdateAdapter extends EntityDeletionOrUpdateAdapter<BotTextMessageEntity> {

    public BotTextMessageUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // UPDATE OR ABORT aborts the statement on a constraint conflict; when no row matches the
        // three key values, nothing changes.
        return "UPDATE OR ABORT `bot_text_message` SET `index` = ?,`user_key` = ?,`payload_id` = ?,`dialog_id` = ?,`text` = ?,`send_at` = ?,`is_new` = ?,`bot_id` = ?,`avatar_url` = ?,`bot_name` = ? WHERE `user_key` = ? AND `payload_id` = ? AND `index` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, BotTextMessageEntity entity) {
        // Parameters 1 to 10 set the columns in the order of the SET list, with nullable strings
        // bound as NULL and is_new stored as 1 or 0.
        statement.bindLong(1, entity.getIndex());
        statement.bindString(2, entity.getUserKey());
        statement.bindString(3, entity.getPayloadId());
        if (entity.getDialogId() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.getDialogId());
        }
        statement.bindString(5, entity.getText());
        statement.bindLong(6, entity.getSendAt());
        statement.bindLong(7, entity.isNew() ? 1L : 0L);
        if (entity.getBotId() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, entity.getBotId());
        }
        if (entity.getAvatarUrl() == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, entity.getAvatarUrl());
        }
        if (entity.getBotName() == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, entity.getBotName());
        }
        // Parameters 11 to 13 fill the WHERE clause from the same entity, so the key columns are
        // written back with the values used to find the row; this adapter cannot move a row to a
        // different key.
        statement.bindString(11, entity.getUserKey());
        statement.bindString(12, entity.getPayloadId());
        statement.bindLong(13, entity.getIndex());
    }
}
