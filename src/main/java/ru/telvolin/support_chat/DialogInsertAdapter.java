/*
 * Room insertion adapter for the dialog table. It binds one DialogEntity to seven parameters in
 * column order. The nested operator is flattened into the name and photo_url columns. INSERT OR
 * REPLACE makes a row that conflicts on a unique or primary key be replaced rather than rejected.
 */
package ru.telvolin.support_chat;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class DialogInsertAdapter extends EntityInsertionAdapter<DialogEntity> {
    public DialogInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `dialog` (`user_key`,`id`,`start_at`,`is_closed`,`is_valuated`,`name`,`photo_url`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement, DialogEntity dialogEntity) {
        supportSQLiteStatement.bindString(1, dialogEntity.userKey);
        supportSQLiteStatement.bindString(2, dialogEntity.id);
        supportSQLiteStatement.bindLong(3, dialogEntity.startAt);
        // Booleans are written as 1 or 0, which DialogFetcher reads back as nonzero-means-true.
        supportSQLiteStatement.bindLong(4, dialogEntity.isClosed ? 1L : 0L);
        supportSQLiteStatement.bindLong(5, dialogEntity.isValuated ? 1L : 0L);
        // A null operator stores NULL in both name and photo_url, which DialogFetcher maps back to
        // a null operator.
        OperatorEntity operator = dialogEntity.operator;
        if (operator != null) {
            String name = operator.name;
            if (name == null) {
                supportSQLiteStatement.bindNull(6);
            } else {
                supportSQLiteStatement.bindString(6, name);
            }
            String photoUrl = operator.photoUrl;
            if (photoUrl != null) {
                supportSQLiteStatement.bindString(7, photoUrl);
                // Returning here skips the trailing bindNull(7), which is reached only when the
                // operator or its photoUrl is null.
                return;
            }
        } else {
            supportSQLiteStatement.bindNull(6);
        }
        supportSQLiteStatement.bindNull(7);
    }
}
