/*
 * Supplies a SystemBarVisibilityObserveProducer. get pulls a SystemBarVisibilityProducer from the
 * held Provider and passes it to the stored module's provideSystemBarVisibilityObserveProducer. A
 * null from the module is rejected before anything is returned.
 */
package ru.telvolin.books.reader.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.reader.service.ppc.producers.SystemBarVisibilityObserveProducer;
import ru.telvolin.books.reader.service.ppc.producers.SystemBarVisibilityProducer;

public final class BaseReaderModule_ProvideSystemBarVisibilityObserveProducerFactory implements Factory<SystemBarVisibilityObserveProducer> {
  private final BaseReaderModule module;

  /**
   * Held as a Provider so the SystemBarVisibilityProducer is resolved at each get rather than when
   * this factory is created.
   */
  private final Provider<SystemBarVisibilityProducer> producerProvider;

  public BaseReaderModule_ProvideSystemBarVisibilityObserveProducerFactory(BaseReaderModule module, Provider<SystemBarVisibilityProducer> producerProvider) {
    this.module = module;
    this.producerProvider = producerProvider;
  }

  /**
   * No caching happens here. Two calls mean two Provider lookups and two module calls.
   */
  @Override
  public SystemBarVisibilityObserveProducer get() {
    return provideSystemBarVisibilityObserveProducer(module, producerProvider.get());
  }

  public static BaseReaderModule_ProvideSystemBarVisibilityObserveProducerFactory create(BaseReaderModule module, Provider<SystemBarVisibilityProducer> producerProvider) {
    return new BaseReaderModule_ProvideSystemBarVisibilityObserveProducerFactory(module, producerProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if the module yields null, so callers
   * of get never receive null.
   */
  public static SystemBarVisibilityObserveProducer provideSystemBarVisibilityObserveProducer(BaseReaderModule instance, SystemBarVisibilityProducer producer) {
    return Preconditions.checkNotNullFromProvides(instance.provideSystemBarVisibilityObserveProducer(producer));
  }
}
