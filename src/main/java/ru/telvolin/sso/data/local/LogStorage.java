/*
 * Accepts LogMessage entries, returns stored entries as Event values, and clears either all of
 * them or only those before a timestamp.
 */
package ru.telvolin.sso.data.local;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import ru.telvolin.sso.logger.LogMessage;
import ru.telvolin.sso.logger.data.Event;

public interface LogStorage {
    void addLog(@NotNull LogMessage log);

    @NotNull List<Event> getLogs();

    void clearLogs();

    void removeLogsBefore(long timestamp);
}
