/*
 * Room binds each entity passed to it through bind into the two placeholders of the delete query,
 * so one key pair can remove at most one dialog.
 */
package ru.telvolin.support_chat;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Deletes one dialog row matched by user_key and id.
 */
public final class DialogDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    public DialogDeleteAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `dialog` WHERE `user_key` = ? AND `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement preparedStatement, Object entity) {
        DialogEntity value = (DialogEntity) entity;
        // Indexes follow the placeholder order in createQuery: 1 is user_key, 2 is id.
        preparedStatement.bindString(1, value.userKey);
        preparedStatement.bindString(2, value.id);
    }
}
