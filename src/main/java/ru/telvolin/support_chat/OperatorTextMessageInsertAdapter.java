/*
 * Writes OperatorTextMessageEntity rows into the operator_text_message table for Room. createQuery
 * supplies the SQL, and bind fills its nine placeholders from one entity. INSERT OR REPLACE makes
 * a row that conflicts on a unique key replace the stored row instead of failing.
 */
package ru.telvolin.support_chat;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class OperatorTextMessageInsertAdapter extends EntityInsertionAdapter<OperatorTextMessageEntity> {

    public OperatorTextMessageInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `operator_text_message` (`user_key`,`id`,`dialog_id`,`text`,`send_at`,`is_new`,`operator_id`,`avatar_url`,`operator_name`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, OperatorTextMessageEntity entity) {
        // Placeholder numbers follow the column list in createQuery, so reordering one requires
        // reordering the other.
        statement.bindString(1, entity.getUserKey());
        statement.bindString(2, entity.getId());
        // Dialog id, operator id, avatar URL and operator name may be null and are bound as SQL
        // NULL; user key, id and text are bound as given.
        if (entity.getDialogId() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.getDialogId());
        }
        statement.bindString(4, entity.getText());
        statement.bindLong(5, entity.getSendAt());
        // SQLite has no boolean type, so is_new is stored as 1 or 0.
        statement.bindLong(6, entity.isNew() ? 1L : 0L);
        if (entity.getOperatorId() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, entity.getOperatorId());
        }
        if (entity.getAvatarUrl() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, entity.getAvatarUrl());
        }
        if (entity.getOperatorName() == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, entity.getOperatorName());
        }
    }
}
