/*
 * Holds one shared Gson instance and the LogMessage Type, captured once by an anonymous TypeToken
 * subclass, for converting log messages to and from JSON.
 */
package ru.telvolin.sso.logger.data;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import org.jetbrains.annotations.NotNull;

import ru.telvolin.sso.logger.LogMessage;

public final class LogJsonCodec {
    @NotNull
    public static final Gson gson = new Gson();

    public static final Type logMessageType = new TypeToken<LogMessage>(){}.getType();
}
