package ru.telvolin.books.player.service.ppc.providers;

import dagger.internal.Factory;

/**
 * <p/>
 * Dependency provider factory which creates new instances of dependency using the Factory pattern
 */
public final class PurchaseProvider_Factory implements Factory<PurchaseProvider> {

    public PurchaseProvider_Factory() {
    }

    /**
     * A distinct object on each call; this factory does no caching.
     */
    @Override
    public PurchaseProvider get() {
        return newInstance();
    }

    /**
     * Returns the shared {@link PurchaseProvider_Factory} to create new instances of {@link PurchaseProvider} in
     * future.
     *
     * @return factory provider, which allow to create instance in future
     */
    public static PurchaseProvider_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Creates new instance of {@link PurchaseProvider} instantly. Use in case you are need to create instance in the
     * same place, where you start this method.
     *
     * @return instance of {@link PurchaseProvider}
     */
    public static PurchaseProvider newInstance() {
        return new PurchaseProvider();
    }

    /**
     * Lazily built on first create() call; class initialization ensures one shared factory across
     * threads.
     */
    private static final class InstanceHolder {
        private static final PurchaseProvider_Factory INSTANCE = new PurchaseProvider_Factory();
    }
}
