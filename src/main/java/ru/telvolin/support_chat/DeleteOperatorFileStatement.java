/*
 * Reusable Room statement that deletes one operator file message row; callers bind user_key first,
 * then id.
 */
package ru.telvolin.support_chat;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteOperatorFileStatement extends SharedSQLiteStatement {
	@Override
	public final String createQuery() {
		return "DELETE FROM operator_file_message WHERE user_key = ? AND id = ?";
	}

	public DeleteOperatorFileStatement(RoomDatabase database) {
		super(database);
	}
}
