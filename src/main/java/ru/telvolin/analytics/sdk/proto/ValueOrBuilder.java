/*
 * Declares one accessor per kind a Value can hold, with getKindCase reporting which kind is
 * present. getNullValueValue returns the raw number and getNullValue returns the NullValue
 * constant.
 */
package ru.telvolin.analytics.sdk.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read access shared by {@link Value} and its builder.
 */
public interface ValueOrBuilder extends MessageLiteOrBuilder {
    Value.KindCase getKindCase();

    int getNullValueValue();

    NullValue getNullValue();

    String getStringValue();

    ByteString getStringValueBytes();

    long getLongValue();

    double getDoubleValue();

    boolean getBoolValue();

    MapField getMapOfValues();

    ListMapsField getMapOfValuesList();
}
