/*
 * Holds a Room database together with insert and delete-all helpers, and converts stored
 * service-name text back into the ServiceName enum.
 */
package ru.telvolin.support_chat;

import androidx.room.RoomDatabase;

public final class SourceTypeDaoImpl implements SourceTypeDao {
  public final InsertAdapter insertAdapter;

  public final ServiceDeleteAllStatement deleteAdapter;

  public final RoomDatabase database;

  public final GroupFeaturesTypeHolder sharedLock = new GroupFeaturesTypeHolder();

  public SourceTypeDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new InsertAdapter(this, database);
    this.deleteAdapter = new ServiceDeleteAllStatement(database);
  }

  /**
   * Matching is exact and case-sensitive: "CHAT" gives CHAT, while "chat" or an unknown name
   * throws IllegalArgumentException, and null throws in the switch.
   */
  public static ServiceName __ServiceName_stringToEnum(String value) {
    switch (value) {
      case "SUPPORT":
        return ServiceName.SUPPORT;
      case "APPEALS":
        return ServiceName.APPEALS;
      case "CHAT":
        return ServiceName.CHAT;
      case "CALLS":
        return ServiceName.CALLS;
      default:
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(value));
    } 
  }
}
