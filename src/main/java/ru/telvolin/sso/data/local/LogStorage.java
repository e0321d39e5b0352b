package ru.telvolin.sso.data.local;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import ru.telvolin.sso.logger.LogMessage;

public interface LogStorage {
    void addLog(@NotNull LogMessage log);

    @NotNull List getLogs();

    void clearLogs();

    /**
     * Removes every log recorded before the given timestamp.
     */
    void removeLogsBefore(long timestamp);
}
