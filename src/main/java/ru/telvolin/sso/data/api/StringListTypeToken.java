package ru.telvolin.sso.data.api;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Type token to use GSON for a list of strings.
 */
public final class StringListTypeToken extends TypeToken<List<? extends String>> {
}
