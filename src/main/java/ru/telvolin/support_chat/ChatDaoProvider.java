/*
 * Holds one Room database along with insert, update and delete helpers built on it. Query
 * callables such as ChatMessageQuery reach the database through this object.
 */
package ru.telvolin.support_chat;

import androidx.room.RoomDatabase;

public final class ChatDaoProvider implements ChatStateMarker {
  public final OperatorTextMessageInsertAdapter insertAdapter;

  public final OperatorTextMessageUpdateAdapter updateAdapter;

  public final OperatorMessageDeleteStatement deleteAdapter;

  public final RoomDatabase database;

  public ChatDaoProvider(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new OperatorTextMessageInsertAdapter(database);
    this.updateAdapter = new OperatorTextMessageUpdateAdapter(database);
    new OperatorMarkReadStatement(database);
    this.deleteAdapter = new OperatorMessageDeleteStatement(database);
  }
}
