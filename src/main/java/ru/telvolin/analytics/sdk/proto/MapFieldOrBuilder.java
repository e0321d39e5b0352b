package ru.telvolin.analytics.sdk.proto;

import com.google.protobuf.MessageLiteOrBuilder;

import java.util.Map;

/**
 * Read access shared by {@link MapField} and its builder.
 */
public interface MapFieldOrBuilder extends MessageLiteOrBuilder {
    int getValuesCount();

    boolean containsValues(String key);

    Map<String, Value> getValuesMap();

    Value getValuesOrDefault(String key, Value defaultValue);

    Value getValuesOrThrow(String key);
}
