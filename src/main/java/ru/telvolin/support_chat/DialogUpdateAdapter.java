/*
 * Room update adapter that writes a DialogEntity back to the dialog row whose keys match the
 * entity's own user_key and id. bind fills the seven SET columns first and then the two WHERE
 * keys, flattening the optional operator into the name and photo_url columns.
 */
package ru.telvolin.support_chat;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class DialogUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    @Override
    public final void bind(SupportSQLiteStatement preparedStatement, Object entity) {
        DialogEntity value = (DialogEntity) entity;
        preparedStatement.bindString(1, value.userKey);
        preparedStatement.bindString(2, value.id);
        preparedStatement.bindLong(3, value.startAt);
        // SQLite has no boolean type, so each flag is stored as 1 or 0.
        preparedStatement.bindLong(4, value.isClosed ? 1 : 0);
        preparedStatement.bindLong(5, value.isValuated ? 1 : 0);
        // A missing operator stores NULL in both name and photo_url; a present operator with one
        // null field stores NULL only in that column.
        OperatorEntity operator = value.operator;
        if (operator != null) {
            String name = operator.name;
            if (name == null) {
                preparedStatement.bindNull(6);
            } else {
                preparedStatement.bindString(6, name);
            }
            String photoUrl = operator.photoUrl;
            if (photoUrl != null) {
                preparedStatement.bindString(7, photoUrl);
            } else {
                preparedStatement.bindNull(7);
            }
        } else {
            preparedStatement.bindNull(6);
            preparedStatement.bindNull(7);
        }
        // Arguments 8 and 9 repeat the keys for the WHERE clause, so the row updated is the one
        // whose keys equal the entity's current user_key and id.
        preparedStatement.bindString(8, value.userKey);
        preparedStatement.bindString(9, value.id);
    }

    public DialogUpdateAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint violation stop this statement and raise an error.
        return "UPDATE OR ABORT `dialog` SET `user_key` = ?,`id` = ?,`start_at` = ?,`is_closed` = ?,`is_valuated` = ?,`name` = ?,`photo_url` = ? WHERE `user_key` = ? AND `id` = ?";
    }
}
