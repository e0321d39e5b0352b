package ru.telvolin.subscription.roadmap

/**
 * Represents events related to the road map in the subscription management process.
 *
 * There are three types of events:
 * - Init: Represents the initial event of the road map.
 * - Loading: Represents the event for loading data or performing an asynchronous operation.
 * - Success: Represents the event for successfully completing the road map process.
 */
sealed class RoadMapEvent {
    /**
     * Represents the initial event of the road map.
     */
    object Init : RoadMapEvent()

    /**
     * Represents the event for loading data or performing an asynchronous operation.
     */
    object Loading : RoadMapEvent()

    /**
     * Represents the event for successfully completing the road map process.
     */
    object Success : RoadMapEvent()
}
