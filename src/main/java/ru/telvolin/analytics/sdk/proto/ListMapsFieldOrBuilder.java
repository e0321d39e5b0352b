package ru.telvolin.analytics.sdk.proto;

import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

/**
 * Read access shared by {@link ListMapsField} and its builder.
 */
public interface ListMapsFieldOrBuilder extends MessageLiteOrBuilder {
    List<MapField> getMapsList();

    MapField getMaps(int index);

    int getMapsCount();
}
