/*
 * Single-method sink that takes one log message per call.
 */
package ru.telvolin.sso.logger.writer;

import org.jetbrains.annotations.NotNull;

import ru.telvolin.sso.logger.LogMessage;

public interface LogWriter {
    void write(@NotNull LogMessage message);
}
