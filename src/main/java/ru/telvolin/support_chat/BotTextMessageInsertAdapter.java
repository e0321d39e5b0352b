/*
 * Writes BotTextMessageEntity rows into the bot_text_message table for Room. createQuery supplies
 * the SQL, and bind fills its ten placeholders from one entity. INSERT OR REPLACE makes a row that
 * conflicts on a unique key replace the stored row instead of failing.
 */
package ru.telvolin.support_chat;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class BotTextMessageInsertAdapter extends EntityInsertionAdapter<BotTextMessageEntity> {

    public BotTextMessageInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `bot_text_message` (`index`,`user_key`,`payload_id`,`dialog_id`,`text`,`send_at`,`is_new`,`bot_id`,`avatar_url`,`bot_name`) VALUES (?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, BotTextMessageEntity entity) {
        // Placeholder numbers follow the column list in createQuery, so reordering one requires
        // reordering the other.
        statement.bindLong(1, entity.getIndex());
        statement.bindString(2, entity.getUserKey());
        statement.bindString(3, entity.getPayloadId());
        // Dialog id, bot id, avatar URL and bot name may be null and are bound as SQL NULL; user
        // key, payload id and text are bound as given.
        if (entity.getDialogId() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.getDialogId());
        }
        statement.bindString(5, entity.getText());
        statement.bindLong(6, entity.getSendAt());
        // SQLite has no boolean type, so is_new is stored as 1 or 0.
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
    }
}
