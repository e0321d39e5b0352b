/*
 * Converts between the wire number of a null kind and a Java constant. forNumber is the single
 * lookup: the value map and the verifier both call it, so they accept exactly the numbers it maps,
 * and getNumber goes the other way.
 */
package ru.telvolin.analytics.sdk.proto;

import com.google.protobuf.Internal;

/**
 * The single value of an explicit null in {@link Value}.
 */
public enum NullValue implements Internal.EnumLite {
    NULL_VALUE(0),
    UNRECOGNIZED(-1);

    public static final int NULL_VALUE_VALUE = 0;

    private static final Internal.EnumLiteMap<NullValue> internalValueMap = new Internal.EnumLiteMap<NullValue>() {
        @Override
        public NullValue findValueByNumber(int number) {
            return NullValue.forNumber(number);
        }
    };

    private final int value;

    NullValue(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        // UNRECOGNIZED has no number of its own: the -1 it holds is never returned, and asking for
        // it throws.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /**
     * Only 0 maps to a constant. Any other number, such as 1 or -1, returns null rather than
     * UNRECOGNIZED, so callers must handle null.
     */
    public static NullValue forNumber(int value) {
        switch (value) {
            case 0:
                return NULL_VALUE;
            default:
                return null;
        }
    }

    public static Internal.EnumLiteMap<NullValue> internalGetValueMap() {
        return internalValueMap;
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return NullValueVerifier.INSTANCE;
    }

    private static final class NullValueVerifier implements Internal.EnumVerifier {
        static final Internal.EnumVerifier INSTANCE = new NullValueVerifier();

        @Override
        public boolean isInRange(int number) {
            return NullValue.forNumber(number) != null;
        }
    }
}
