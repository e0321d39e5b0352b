package ru.telvolin.subscription.roadmap

import kotlinx.coroutines.CoroutineScope

/**
 * Factory that creates [SubscriptionRoadMap] instances bound to the given coroutine scope.
 */
class SubscriptionRoadMapImpl(
    private val inputApi: SubscriptionRoadMapInputApi,
    private val outputApi: SubscriptionRoadMapOutputApi,
) : SubscriptionRoadMap.Factory {

    /**
     * Each call returns a new SubscriptionRoadMap. The two APIs are shared, and the scope belongs
     * to that one call.
     */
    override fun create(scope: CoroutineScope): SubscriptionRoadMap {
        return SubscriptionRoadMap(
            coroutineScope = scope,
            inputApi = inputApi,
            outputApi = outputApi,
        )
    }
}
