package ru.telvolin.books.player.service.ppc.providers;

import dagger.internal.Factory;

/**
 * <p/>
 * Dependency provider factory which creates new instances of dependency using the Factory pattern
 */
public final class SleepTimerCommandProviderImpl_Factory implements Factory<SleepTimerCommandProviderImpl> {

    /**
     * Stateless, so creating this factory directly is equivalent to using the shared instance from
     * create().
     */
    public SleepTimerCommandProviderImpl_Factory() {
    }

    @Override
    public SleepTimerCommandProviderImpl get() {
        // Every call constructs a new object; no caching happens here.
        return newInstance();
    }

    /**
     * Returns the shared {@link SleepTimerCommandProviderImpl_Factory} to create new instances of
     * {@link SleepTimerCommandProviderImpl} in future.
     *
     * @return factory provider, which allow to create instance in future
     */
    public static SleepTimerCommandProviderImpl_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Creates new instance of {@link SleepTimerCommandProviderImpl} instantly. Use in case you are need to create
     * instance in the same place, where you start this method.
     *
     * @return instance of {@link SleepTimerCommandProviderImpl}
     */
    public static SleepTimerCommandProviderImpl newInstance() {
        return new SleepTimerCommandProviderImpl();
    }

    /**
     * INSTANCE is created once, when create() first loads this holder; JVM class initialization
     * makes that thread-safe.
     */
    private static final class InstanceHolder {
        private static final SleepTimerCommandProviderImpl_Factory INSTANCE = new SleepTimerCommandProviderImpl_Factory();
    }
}
