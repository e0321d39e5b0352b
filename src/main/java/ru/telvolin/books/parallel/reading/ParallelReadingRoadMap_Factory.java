/*
 * Builds ParallelReadingRoadMap objects that combine two arguments from the caller, the content
 * and a coroutine scope, with three injected dependencies. The factory stores Providers for the
 * road-map API, ContentAccessManager and ComposeClew. It resolves each of them in get() and passes
 * all five values to newInstance in constructor order.
 */
package ru.telvolin.books.parallel.reading;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.core.manager.ContentAccessManager;
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors;

public final class ParallelReadingRoadMap_Factory {
  private final Provider<ParallelReadingRoadMapApi> apiProvider;

  private final Provider<ContentAccessManager> contentAccessManagerProvider;

  private final Provider<ComposeClew> clewProvider;

  public ParallelReadingRoadMap_Factory(Provider<ParallelReadingRoadMapApi> apiProvider,
      Provider<ContentAccessManager> contentAccessManagerProvider,
      Provider<ComposeClew> clewProvider) {
    this.apiProvider = apiProvider;
    this.contentAccessManagerProvider = contentAccessManagerProvider;
    this.clewProvider = clewProvider;
  }

  /**
   * Each call asks every Provider again, so whether road maps share an API, access manager or clew
   * depends on the bindings behind those Providers, not on this factory.
   */
  public ParallelReadingRoadMap get(MediaContentWithAuthors content, CoroutineScope scope) {
    return newInstance(content, scope, apiProvider.get(), contentAccessManagerProvider.get(), clewProvider.get());
  }

  public static ParallelReadingRoadMap_Factory create(
      Provider<ParallelReadingRoadMapApi> apiProvider,
      Provider<ContentAccessManager> contentAccessManagerProvider,
      Provider<ComposeClew> clewProvider) {
    return new ParallelReadingRoadMap_Factory(apiProvider, contentAccessManagerProvider, clewProvider);
  }

  /**
   * Static path that needs no Providers; its parameter order must match the ParallelReadingRoadMap
   * constructor, since the values pass through unchanged.
   */
  public static ParallelReadingRoadMap newInstance(MediaContentWithAuthors content,
      CoroutineScope scope, ParallelReadingRoadMapApi api, ContentAccessManager contentAccessManager,
      ComposeClew clew) {
    return new ParallelReadingRoadMap(content, scope, api, contentAccessManager, clew);
  }
}
