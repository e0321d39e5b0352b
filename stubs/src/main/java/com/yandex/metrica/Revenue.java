/*
 * Price micros and currency are fixed when the builder is made; quantity, product id and payload
 * stay null unless set, and build copies all five.
 */
package com.yandex.metrica;

import java.util.Currency;

/**
 * Stand-in for AppMetrica's revenue record, with the same public fields.
 */
public final class Revenue {
    public final long priceMicros;
    public final Currency currency;
    public final Integer quantity;
    public final String productID;
    public final String payload;

    private Revenue(Builder builder) {
        priceMicros = builder.priceMicros;
        currency = builder.currency;
        quantity = builder.quantity;
        productID = builder.productID;
        payload = builder.payload;
    }

    public static Builder newBuilderWithMicros(long priceMicros, Currency currency) {
        return new Builder(priceMicros, currency);
    }

    public static final class Builder {
        private final long priceMicros;
        private final Currency currency;
        private Integer quantity;
        private String productID;
        private String payload;

        Builder(long priceMicros, Currency currency) {
            this.priceMicros = priceMicros;
            this.currency = currency;
        }

        public Builder withQuantity(Integer quantity) {
            this.quantity = quantity;
            return this;
        }

        public Builder withProductID(String productID) {
            this.productID = productID;
            return this;
        }

        public Builder withPayload(String payload) {
            this.payload = payload;
            return this;
        }

        public Revenue build() {
            return new Revenue(this);
        }
    }
}
