/*
 * Reusable Room statement that clears the is_new flag on one operator file message; bind id first,
 * then user_key, the reverse of the delete statement's order.
 */
package ru.telvolin.support_chat;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateOperatorFileNewStatement extends SharedSQLiteStatement {
	@Override
	public final String createQuery() {
		return "UPDATE operator_file_message SET is_new = 0 WHERE id = ? AND user_key = ?";
	}

	public UpdateOperatorFileNewStatement(RoomDatabase database) {
		super(database);
	}
}
