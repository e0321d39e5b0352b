package ru.telvolin.books.player.service.ppc.providers;

import dagger.internal.Factory;

/**
 * <p/>
 * Dependency provider factory which creates new instances of dependency using the Factory pattern.
 */
public final class SleepTimerDataProviderImpl_Factory implements Factory<SleepTimerDataProviderImpl> {

    public SleepTimerDataProviderImpl_Factory() {
    }

    /**
     * Never reuses an object: each get() returns a new instance, so data held inside is not shared
     * between consumers.
     */
    @Override
    public SleepTimerDataProviderImpl get() {
        return newInstance();
    }

    /**
     * Returns the shared {@link SleepTimerDataProviderImpl_Factory} to create new instances of
     * {@link SleepTimerDataProviderImpl} in future.
     *
     * @return factory provider, which allow to create instance in future
     */
    public static SleepTimerDataProviderImpl_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Creates new instance of {@link SleepTimerDataProviderImpl} instantly. Use in case you are need to create instance
     * in the same place, where you start this method.
     *
     * @return instance of {@link SleepTimerDataProviderImpl}
     */
    public static SleepTimerDataProviderImpl newInstance() {
        return new SleepTimerDataProviderImpl();
    }

    /**
     * Lazy holder idiom: the shared factory appears on first create() call and is initialized
     * exactly once across threads.
     */
    private static final class InstanceHolder {
        private static final SleepTimerDataProviderImpl_Factory INSTANCE = new SleepTimerDataProviderImpl_Factory();
    }
}
