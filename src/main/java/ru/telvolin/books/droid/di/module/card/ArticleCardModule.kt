/*
 * Wires the article feature's API interfaces to the app's repositories, navigation and analytics,
 * with each provider returning a new anonymous object that captures only its own arguments. The
 * input adapter passes article loading and notifications straight to the repositories. The output
 * adapter turns content taps and link taps into screen launches or deep-link handling. The
 * analytics adapter maps article UI events to content and media analytic events, using the Context
 * to turn TextModel titles into strings.
 */
package ru.telvolin.books.droid.di.module.card

import android.content.Context
import android.net.Uri
import android.webkit.URLUtil

import ru.telvolin.books.article.di.api.AnalyticsArticleApi
import ru.telvolin.books.article.di.api.InputArticlesApi
import ru.telvolin.books.article.di.api.OutputArticlesApi
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.compose.clew.action.forward
import ru.telvolin.books.compose.clew.action.launch
import ru.telvolin.books.core.manager.controllers.Notification
import ru.telvolin.books.core.navigation.screen.WebUrlScreen
import ru.telvolin.books.droid.screen.Screens
import ru.telvolin.books.droid.source.repository.ArticlesRepository
import ru.telvolin.books.droid.source.repository.NotificationRepository
import ru.telvolin.books.droid.utils.deeplink.controller.MtsBooksDeepLinkController
import ru.telvolin.books.droid.utils.deeplink.processor.isWebUrlDeeplink
import ru.telvolin.books.droid.utils.deeplink.processor.parseToDeepLink
import ru.telvolin.books.entity.pojo.ServerData
import ru.telvolin.books.entity.pojo.TextModel
import ru.telvolin.books.entity.pojo.article.FullArticleModel
import ru.telvolin.books.entity.pojo.common.Content
import ru.telvolin.books.entity.pojo.common.MediaContent
import ru.telvolin.books.entity.pojo.feed.ArticleListModel
import ru.telvolin.books.metrics.events.common.category.content.AnalyticData
import ru.telvolin.books.metrics.events.common.category.content.ContentAnalyticEvents
import ru.telvolin.books.metrics.events.common.category.media.MediaAnalyticEvents
import ru.telvolin.books.response.Response

class ArticleCardModule {

	fun provideInputApi(
		articlesRepository: ArticlesRepository,
		notificationRepository: NotificationRepository
	): InputArticlesApi {
		// Each method is a direct suspend pass-through, so responses and errors come back from the
		// repositories unchanged.
		return object : InputArticlesApi {
			override suspend fun getArticle(id: Int): Response<ServerData<FullArticleModel>> {
				return articlesRepository.getArticleCard(id)
			}

			override suspend fun getAllArticles(page: Int): Response<ServerData<ArticleListModel>> {
				return articlesRepository.getAllArticles(page)
			}

			override suspend fun sendNotification(notification: Notification) {
				notificationRepository.emitNotification(notification)
			}
		}
	}

	fun provideOutputApi(
		clew: ComposeClew,
		mtsBooksDeepLinkController: MtsBooksDeepLinkController
	): OutputArticlesApi {
		return object : OutputArticlesApi {
			override fun navigateToContent(content: Content) {
				clew.forward(Screens.contentCard(content))
			}

			/**
			 * Routes a link three ways. An http or https URL that matches the web deep-link
			 * pattern goes to the controller. Any other http or https URL opens the in-app web
			 * screen. A URL with any other scheme, for example a custom app scheme, goes directly
			 * to the controller.
			 */
			override fun openArticleLink(url: String) {
				val uri = Uri.parse(url)
				if (URLUtil.isNetworkUrl(url)) {
					if (uri.isWebUrlDeeplink()) {
						// Falls back to the web screen when the parsed deep link isn't handled
						uri.parseToDeepLink()?.let { deepLink ->
							if (!mtsBooksDeepLinkController.openArticleLink(deepLink)) {
								clew.launch(WebUrlScreen(url))
							}
						}
					} else {
						// A network URL that is not a recognised deep link is always shown in the
						// in-app web screen.
						clew.launch(WebUrlScreen(url))
					}
				} else {
					// The controller's boolean result is not checked here, so a non-network link
					// it cannot handle has no web fallback.
					mtsBooksDeepLinkController.openArticleLink(uri)
				}
			}
		}
	}

	fun provideAnalyticsArticleApi(
		contentAnalyticEvents: ContentAnalyticEvents,
		mediaAnalyticEvents: MediaAnalyticEvents,
		mtsBooksDeepLinkController: MtsBooksDeepLinkController,
		context: Context
	): AnalyticsArticleApi {
		return object : AnalyticsArticleApi {
			override fun onUrlClick(url: String) {
				// The URL is unwrapped by the controller and then decoded, so the decoded form is reported.
				contentAnalyticEvents.onArticleUrlTap(
					Uri.decode(mtsBooksDeepLinkController.decodeUri(Uri.parse(url)).toString())
				)
			}

			override fun onOpenContent(
				content: MediaContent,
				isAvailableForUser: Boolean,
				collectionTitle: TextModel
			) {
				// The collection title is resolved into a localized string at tap time, which is
				// why this provider needs a Context.
				val analyticData = AnalyticData(
					feedCollectionTitle = collectionTitle.asString(context),
					isAvailableForUser = isAvailableForUser
				)
				contentAnalyticEvents.onContentTap(analyticData, content = content)
			}

			override fun onOpenArticleFromCarousel(
				id: Int,
				name: String,
				collectionTitle: TextModel
			) {
				contentAnalyticEvents.onArticleTap(
					id = id,
					name = name,
					titleCollection = collectionTitle.asString(context)
				)
			}

			override fun openArticle(id: Int, name: String, startSessionTime: Long) {
				mediaAnalyticEvents.openArticle(
					id = id,
					name = name,
					startSessionTime = startSessionTime
				)
			}

			/**
			 * The percent value is passed through as a string without parsing or range checks.
			 */
			override fun sendArticleProgressPercent(percent: String, id: Int, name: String) {
				mediaAnalyticEvents.sendProgressPercent(
					percent = percent,
					name = name,
					id = id
				)
			}
		}
	}
}
