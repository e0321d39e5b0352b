/*
 * Pairs a count that can change in place with a limit fixed at construction.
 */
package ru.telvolin.sso.data.local;

/**
 * Utility structure to accumulate attempts
 */
public final class AttemptCounter {
    public int count;

    public final int limit;

    public AttemptCounter(int count, int limit) {
        this.count = count;
        this.limit = limit;
    }
}
