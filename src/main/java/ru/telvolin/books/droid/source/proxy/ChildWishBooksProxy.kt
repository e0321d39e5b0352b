package ru.telvolin.books.droid.source.proxy

import android.content.Context

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

import ru.telvolin.books.core.manager.controllers.services.state.BookWishService
import ru.telvolin.books.entity.pojo.TextModel
import ru.telvolin.books.entity.pojo.WishState
import ru.telvolin.books.entity.pojo.book.MyContentWithProgress
import ru.telvolin.books.entity.pojo.common.MediaContent
import ru.telvolin.books.interactors.exceptions.EmptyDataException
import ru.telvolin.books.metrics.events.common.category.content.ContentAnalyticEvents
import ru.telvolin.books.octopus.Octopus
import ru.telvolin.books.octopus.connector.ChildWishContentConnector
import ru.telvolin.books.octopus.connector.WishContentEvent
import ru.telvolin.books.octopus.entity.kmm.wish.WishStateModelKmm
import ru.telvolin.books.response.Response
import ru.telvolin.books.response.toResult
import ru.telvolin.books.source.octopus.mappers.toAppData
import ru.telvolin.books.source.octopus.mappers.toKmm
import ru.telvolin.books.source.octopus.mappers.wish.toAppData as toWishAppData

/**
 * Провайдер взаимодействия с данными детских избранных.
 *
 * @param context        контекст приложения
 * @param scope          корутин скоуп
 * @param contentAnalytics трекер аналитики, используется для передачи аналитических данных по успешному добавлению контента в избранное
 * @param octopus        депенданси провайдер [Octopus]
 */
public class ChildWishBooksProxy(
	private val context: Context,
	scope: CoroutineScope,
	contentAnalytics: ContentAnalyticEvents,
	octopus: Octopus,
) : BookWishService {
	/**
	 * Fetched from octopus on first access, whether by the collector in init or by the first call.
	 */
	private val connector: ChildWishContentConnector by lazy { octopus.childWishContentConnector }

	init {
		// Runs for as long as scope lives. Only successful adds reach analytics; other events are
		// ignored.
		scope.launch {
			connector.observeEvents().collect { event ->
				when (event) {
					is WishContentEvent.SuccessAddEvent -> {
						contentAnalytics.onSuccessAddContentWish(
							content = event.mediaContent.toAppData(),
							feedCollectionTitle = event.feedCollectionTitle,
							isFilter = event.isFilter,
						)
					}

					else -> Unit
				}
			}
		}
	}

	/**
	 * Обновляет информацию о содержимом списка детских избранных
	 */
	public suspend fun updateMyWishList(sendIfEmpty: Boolean): Response<Unit> = toResult {
		connector.updateMyWishList(sendIfEmpty)
	}

	/**
	 * Очищает список детских избранных
	 */
	public suspend fun deleteAll(): Unit = connector.deleteAll()

	/**
	 * Возвращает список элементов списка детских избранных
	 *
	 * @param page требуемая страница
	 * @param count количество элементов на странице
	 *
	 * @return Response с данными
	 */
	public suspend fun getWishList(page: Int, count: Int): Response<List<MyContentWithProgress>> = toResult {
		// A null result or null books throws EmptyDataException inside toResult, but an empty
		// books list is returned as an empty list.
		connector
			.getWishList(
				page = page,
				count = count
			)
			?.books
			?.map { it.toWishAppData() }
			?: throw EmptyDataException()
	}

	/**
	 * Поток событий изменения в списке детских избранных
	 */
	public fun observeChanges(): Flow<Unit> = connector.observeStorageChanged()

	/**
	 * Not wrapped in toResult, so connector failures reach the caller directly.
	 */
	override suspend fun isBookWish(id: Int): Boolean = connector.isWish(id)

	override fun observeBooksWishState(): Flow<Map<Int, WishState>> {
		val test: Flow<List<WishStateModelKmm>> = connector.observeWishState()
		// With duplicate ids the later entry wins in the map, so [(5, A), (5, B)] gives {5=B}.
		return test.map { it.associate { it.id to it.wishState.toWishAppData() } }
	}

	/**
	 * The title is resolved to a string with context here; a null title stays null.
	 */
	override fun add(input: MediaContent, collectionTitle: TextModel?, isFilter: Boolean?): Unit = connector
		.add(
			input = input.toKmm(),
			collectionTitle = collectionTitle?.asString(context),
			isFilter = isFilter
		)

	override fun add(input: MediaContent): Unit = connector.add(input.toKmm())

	override fun remove(input: MediaContent): Unit = connector.remove(input.toKmm())

	override fun observeAuthorizationEvent(): Flow<Unit> = connector.observeAuthorizationEvent()
}
