/*
 * Room update adapter for operator text messages: createQuery supplies an UPDATE that rewrites all
 * nine columns of one row, and bind fills its eleven placeholders from an entity. Room calls bind
 * once for each entity it updates.
 */
package ru.telvolin.support_chat;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class OperatorTextMessageUpdateAdapter extends EntityDeletionOrUpdateAdapter<OperatorTextMessageEntity> {
    public OperatorTextMessageUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // OR ABORT makes a constraint violation abort this statement and raise an error instead of
        // replacing or ignoring rows.
        return "UPDATE OR ABORT `operator_text_message` SET `user_key` = ?,`id` = ?,`dialog_id` = ?,`text` = ?,`send_at` = ?,`is_new` = ?,`operator_id` = ?,`avatar_url` = ?,`operator_name` = ? WHERE `user_key` = ? AND `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, OperatorTextMessageEntity entity) {
        OperatorTextMessageEntity operatorTextMessageEntity = entity;
        statement.bindString(1, operatorTextMessageEntity.getUserKey());
        statement.bindString(2, operatorTextMessageEntity.getId());
        // The nullable columns dialog_id, operator_id, avatar_url and operator_name need bindNull,
        // because bindString rejects null.
        if (operatorTextMessageEntity.getDialogId() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, operatorTextMessageEntity.getDialogId());
        }
        statement.bindString(4, operatorTextMessageEntity.getText());
        statement.bindLong(5, operatorTextMessageEntity.getSendAt());
        // SQLite has no boolean type, so isNew is stored as 1 for true and 0 for false.
        statement.bindLong(6, (long) (operatorTextMessageEntity.isNew() ? 1 : 0));
        if (operatorTextMessageEntity.getOperatorId() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, operatorTextMessageEntity.getOperatorId());
        }
        if (operatorTextMessageEntity.getAvatarUrl() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, operatorTextMessageEntity.getAvatarUrl());
        }
        if (operatorTextMessageEntity.getOperatorName() == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, operatorTextMessageEntity.getOperatorName());
        }
        // WHERE clause: primary key (user_key, id)
        statement.bindString(10, operatorTextMessageEntity.getUserKey());
        // Parameters 10 and 11 reuse the values bound at 1 and 2, so this update cannot change a
        // row's key; an entity whose key matches no row updates nothing.
        statement.bindString(11, operatorTextMessageEntity.getId());
    }
}
