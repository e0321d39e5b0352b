package ru.telvolin.support_chat;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.google.gson.Gson;

/**
 * Inserts (or replaces) a service row; an id of 0 lets SQLite assign the next one, and the
 * service's feature group is stored as JSON.
 */
public final class InsertAdapter extends EntityInsertionAdapter {
    public final SourceTypeDaoImpl dao;

    public InsertAdapter(SourceTypeDaoImpl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `service` (`id`,`service_name`,`groupWithFeatures`) VALUES (nullif(?, 0),?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        ServiceEntity value = (ServiceEntity) entity;
        statement.bindLong(1, value.getId());
        statement.bindString(2, value.getServiceName().name());
        if (value.getGroupWithFeatures() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, new Gson().toJson(value.getGroupWithFeatures()));
        }
    }
}
