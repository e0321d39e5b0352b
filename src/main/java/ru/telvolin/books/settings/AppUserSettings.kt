/*
 * Keeps the user's profile and several one-time flags in a key-value store opened under one name,
 * and pushes changes of some of them to observers. Each observable value pairs a stored key with a
 * shared flow: its setter writes the store first and then emits. Its observe method reads the
 * stored value when collection starts, on the IO dispatcher, and then relays later emissions. The
 * init block opens the store at construction, before any accessor can run.
 */
package ru.telvolin.books.settings

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import ru.telvolin.books.entity.pojo.profile.ProfileModel

class AppUserSettings(private val prefs: Prefs) : CoroutineScope by MainScope() {

    /**
     * Replays nothing, so a value emitted while nobody collects is lost. The one buffer slot with
     * DROP_OLDEST keeps emit from suspending on a slow collector, which may then skip older
     * values.
     */
    private val profileChannel: MutableSharedFlow<ProfileModel> = MutableSharedFlow(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    private val playerNewYearAnimationChannel: MutableSharedFlow<Boolean> = MutableSharedFlow(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    private val feedSubscriptionOnBoardingChannel: MutableSharedFlow<Boolean> = MutableSharedFlow(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    private val manageSubscriptionOnBoardingChannel: MutableSharedFlow<Boolean> = MutableSharedFlow(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    private val clientOfferSubscriptionOnBoardingChannel: MutableSharedFlow<Boolean> = MutableSharedFlow(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    init {
        prefs.init("USER_SETTINGS")
    }

    /**
     * Each profile field maps to its own key, with the empty string or zero passed as the default.
     */
    private var userNickname: String
        get() = prefs.getString("USER_ALIAS", "")
        set(name) = prefs.save("USER_ALIAS", name)

    private var userMsisdn: Long
        get() = prefs.getLong("USER_MSISDN", 0L)
        set(msisdn) = prefs.save("USER_MSISDN", msisdn)

    private var userAvatar: String
        get() = prefs.getString("USER_AVATAR", "")
        set(name) = prefs.save("USER_AVATAR", name)

    /**
     * Defaults to true, so the notice counts as due until false is stored.
     */
    fun showSubscriptionOver(): Boolean = prefs.getBoolean("SHOW_SUBSCRIPTION_OVER", true)

    fun setSubscriptionOver(show: Boolean) = prefs.save("SHOW_SUBSCRIPTION_OVER", show)

    /**
     * Defaults to true until hideParallelReadingOnBoarding stores false; nothing here sets it back
     * to true.
     */
    val isParallelReadingOnBoardingInitial: Boolean
        get() = prefs.getBoolean("PARALLEL_READING_ONBOARD_STATE", true)

    fun hideParallelReadingOnBoarding() = prefs.save("PARALLEL_READING_ONBOARD_STATE", false)

    fun getProfile(): ProfileModel {
        return ProfileModel(
            msisdn = userMsisdn,
            alias = userNickname,
            avatar = userAvatar
        )
    }

    /**
     * Fields are written before the emit, so a collector that calls getProfile on receipt sees the
     * new data.
     */
    suspend fun setProfile(profile: ProfileModel) {
        userMsisdn = profile.msisdn
        userNickname = profile.alias
        userAvatar = profile.avatar
        profileChannel.emit(profile)
    }

    suspend fun clearProfile() {
        with(prefs) {
            remove("USER_MSISDN")
            remove("USER_ALIAS")
            remove("USER_AVATAR")
        }
        // Emits the profile rebuilt from the store after removal, so observers get what a later
        // getProfile returns rather than the old profile.
        profileChannel.emit(getProfile())
    }

    fun observeProfile(): Flow<ProfileModel> {
        // onStart delivers the stored profile first, since the flow replays nothing and a new
        // collector would otherwise wait for the next change.
        return profileChannel.onStart {
            emit(getProfile())
        }.flowOn(Dispatchers.IO)
    }

    val isPlayerStreamingOnboardingInitial: Boolean
        get() = prefs.getBoolean("PLAYER_STREAMING_ONBOARD_STATE", true)

    fun hidePlayerStreamingOnboarding() = prefs.save("PLAYER_STREAMING_ONBOARD_STATE", false)

    fun observePlayerNewYearAnimation(): Flow<Boolean> = playerNewYearAnimationChannel.onStart {
        emit(getPlayerNewYearAnimation())
    }.flowOn(Dispatchers.IO)

    suspend fun setPlayerNewYearAnimation(isActive: Boolean) {
        prefs.save("PLAYER_NEW_YEAR_ANIMATION_STATE", isActive)
        playerNewYearAnimationChannel.emit(isActive)
    }

    fun getPlayerNewYearAnimation(): Boolean {
        return prefs.getBoolean("PLAYER_NEW_YEAR_ANIMATION_STATE", true)
    }

    /**
     * Unlike the animation flag, this one has no plain getter; its key is read only here, with
     * true as default.
     */
    fun observeIsNeedFeedSubscriptionOnBoarding(): Flow<Boolean> =
        feedSubscriptionOnBoardingChannel.onStart {
            emit(prefs.getBoolean("FEED_SUBSCRIPTION_ONBOARDING_STATE", true))
        }.flowOn(Dispatchers.IO)

    suspend fun setIsNeedFeedSubscriptionOnBoarding(isActive: Boolean) {
        prefs.save("FEED_SUBSCRIPTION_ONBOARDING_STATE", isActive)
        feedSubscriptionOnBoardingChannel.emit(isActive)
    }

    fun observeIsNeedManageSubscriptionOnBoarding(): Flow<Boolean> =
        manageSubscriptionOnBoardingChannel.onStart {
            emit(prefs.getBoolean("MANAGE_SUBSCRIPTION_ONBOARDING_STATE", true))
        }.flowOn(Dispatchers.IO)

    suspend fun setIsNeedManageSubscriptionOnBoarding(isActive: Boolean) {
        prefs.save("MANAGE_SUBSCRIPTION_ONBOARDING_STATE", isActive)
        manageSubscriptionOnBoardingChannel.emit(isActive)
    }

    fun observeIsNeedClientOfferSubscriptionOnBoarding(): Flow<Boolean> =
        clientOfferSubscriptionOnBoardingChannel.onStart {
            emit(prefs.getBoolean("CLIENTOFFER_SUBSCRIPTION_ONBOARDING_STATE", true))
        }.flowOn(Dispatchers.IO)

    suspend fun setIsNeedClientOfferSubscriptionOnBoarding(isActive: Boolean) {
        prefs.save("CLIENTOFFER_SUBSCRIPTION_ONBOARDING_STATE", isActive)
        clientOfferSubscriptionOnBoardingChannel.emit(isActive)
    }
}
