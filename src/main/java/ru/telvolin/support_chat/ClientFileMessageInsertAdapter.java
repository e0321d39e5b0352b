/*
 * Room insertion adapter that writes client file message entities into client_file_message,
 * replacing a row on a key conflict. Room takes the SQL from createQuery and calls bind once per
 * entity to fill the ten placeholders in column order.
 */
package ru.telvolin.support_chat;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ClientFileMessageInsertAdapter extends EntityInsertionAdapter {
	public final ChatMessageDaoImpl statusConverter;

	@Override
	public final String createQuery() {
		return "INSERT OR REPLACE INTO `client_file_message` (`user_key`,`id`,`dialog_id`,`file_url`,`file_name`,`file_size_in_bytes`,`send_at`,`status`,`progress`,`is_new`) VALUES (?,?,?,?,?,?,?,?,?,?)";
	}

	@Override
	public final void bind(SupportSQLiteStatement statement, Object val) {
		ClientFileMessageEntity entity = (ClientFileMessageEntity) val;
		statement.bindString(1, entity.getUserKey());
		statement.bindString(2, entity.getId());
		// Dialog id and file URL may be absent and are bound as SQL NULL; the other strings are
		// bound directly.
		if (entity.getDialogId() == null) {
			statement.bindNull(3);
		} else {
			statement.bindString(3, entity.getDialogId());
		}

		if (entity.getFileUrl() == null) {
			statement.bindNull(4);
		} else {
			statement.bindString(4, entity.getFileUrl());
		}

		statement.bindString(5, entity.getFileName());
		statement.bindLong(6, entity.getFileSize());
		statement.bindLong(7, entity.getSendAt());
		MessageStatus value = entity.getStatus();

		String statusName;
		// Status is stored by name, chosen by ordinal, so this depends on MessageStatus declaring
		// its constants in this order; for example ordinal 2 writes NOT_DELIVERED, and an ordinal
		// above 3 throws.
		switch (value.ordinal()) {
			case 0:
				statusName = "PENDING";
				break;
			case 1:
				statusName = "DELIVERED";
				break;
			case 2:
				statusName = "NOT_DELIVERED";
				break;
			case 3:
				statusName = "RETRYING";
				break;
			default:
				throw (new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + value));
		}
		statement.bindString(8, statusName);
		statement.bindLong(9, entity.getProgress());
		// The boolean is stored as an integer: 1 for new, 0 otherwise.
		statement.bindLong(10, entity.isNew() ? 1L : 0L);
	}

	public ClientFileMessageInsertAdapter(ChatMessageDaoImpl statusConverter, RoomDatabase database) {
		super(database);
		this.statusConverter = statusConverter;
	}
}
