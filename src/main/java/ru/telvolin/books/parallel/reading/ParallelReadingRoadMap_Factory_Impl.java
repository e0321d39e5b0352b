/*
 * Adapts ParallelReadingRoadMap_Factory to the ParallelReadingRoadMap.Factory interface. Callers
 * pass only content and scope, and the delegate fills in the injected dependencies.
 */
package ru.telvolin.books.parallel.reading;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors;

public final class ParallelReadingRoadMap_Factory_Impl implements ParallelReadingRoadMap.Factory {
  private final ParallelReadingRoadMap_Factory delegateFactory;

  ParallelReadingRoadMap_Factory_Impl(ParallelReadingRoadMap_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ParallelReadingRoadMap create(MediaContentWithAuthors content, CoroutineScope scope) {
    return delegateFactory.get(content, scope);
  }

  /**
   * Wraps a single adapter in InstanceFactory, so every get() on the returned Provider yields that
   * same adapter object. A new road map is still built on each create(content, scope) call.
   */
  public static Provider<ParallelReadingRoadMap.Factory> create(
      ParallelReadingRoadMap_Factory delegateFactory) {
    return InstanceFactory.create(new ParallelReadingRoadMap_Factory_Impl(delegateFactory));
  }
}
