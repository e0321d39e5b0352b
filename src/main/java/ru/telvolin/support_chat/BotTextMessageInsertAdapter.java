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
        // INSERT OR REPLACE replaces any row that clashes on a unique key instead of failing.
        return "INSERT OR REPLACE INTO `bot_text_message` (`index`,`user_key`,`payload_id`,`dialog_id`,`text`,`send_at`,`is_new`,`bot_id`,`avatar_url`,`bot_name`) VALUES (?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, BotTextMessageEntity entity) {
        // Bind indices are 1-based and follow the column list in the query. Any change to the
        // columns must renumber them.
        statement.bindLong(1, entity.index);
        statement.bindString(2, entity.userKey);
        statement.bindString(3, entity.payloadId);
        // Nullable columns bind SQL NULL, while the other strings are bound directly.
        if (entity.dialogId == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.dialogId);
        }
        statement.bindString(5, entity.text);
        statement.bindLong(6, entity.sendAt);
        // SQLite has no boolean type, so is_new is stored as 1 or 0.
        statement.bindLong(7, entity.isNew ? 1L : 0L);
        if (entity.botId == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, entity.botId);
        }
        if (entity.avatarUrl == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, entity.avatarUrl);
        }
        if (entity.botName == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, entity.botName);
        }
    }
}
