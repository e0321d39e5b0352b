/*
 * Maps each avatar gender to a description string resource and, paired with an AvatarSize, to one
 * of sixteen placeholder drawables. The companion valueOf turns an integer into a gender by
 * ordinal and falls back to NO_GENDER, so the declaration order of the constants fixes what each
 * stored number means.
 */
package ru.telvolin.design.enums

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.telvolin.design.avatar.R

/**
 * Допустимые значения гендера для аватара
 */
enum class AvatarGender {

    /**
     * Мужчина
     */
    MALE,
    /**
     * Женщина
     */
    FEMALE,
    /**
     * Корпоративный аватар
     */
    BUSINESS,
    /**
     * Пол не указан
     */
    NO_GENDER;

    companion object {

        /**
         * Overloads the generated valueOf(String); 1 yields FEMALE, while an index outside 0..3,
         * such as -1 or 4, yields NO_GENDER instead of throwing.
         */
        fun valueOf(value: Int): AvatarGender {
            return values().firstOrNull { value == it.ordinal } ?: NO_GENDER
        }
    }

    /**
     * The annotation targets the getter because the property has no backing field, so the id is
     * picked again on each access.
     */
    @get:StringRes
    val avatarDescription: Int
        get() = when (this) {
            MALE -> R.string.avatar_default_value_male_description
            FEMALE -> R.string.avatar_default_value_female_description
            BUSINESS -> R.string.avatar_default_value_business_description
            NO_GENDER -> R.string.avatar_default_value_no_gender_description
        }

    @DrawableRes
    fun getAvatarPlaceholder(size: AvatarSize): Int {
        // Pair is a data class, so a branch matches only when both gender and size are equal; for
        // example, (FEMALE, MEDIUM) picks the female medium drawable. The compiler cannot check a
        // when over pairs for exhaustiveness, so an else branch is required.
        return when (Pair(this, size)) {

            Pair(MALE, AvatarSize.EXTRA_SMALL) -> R.drawable.ic_avatar_gender_male_extra_small
            Pair(MALE, AvatarSize.SMALL) -> R.drawable.ic_avatar_gender_male_small
            Pair(MALE, AvatarSize.MEDIUM) -> R.drawable.ic_avatar_gender_male_medium
            Pair(MALE, AvatarSize.LARGE) -> R.drawable.ic_avatar_gender_male_large

            Pair(FEMALE, AvatarSize.EXTRA_SMALL) -> R.drawable.ic_avatar_gender_female_extra_small
            Pair(FEMALE, AvatarSize.SMALL) -> R.drawable.ic_avatar_gender_female_small
            Pair(FEMALE, AvatarSize.MEDIUM) -> R.drawable.ic_avatar_gender_female_medium
            Pair(FEMALE, AvatarSize.LARGE) -> R.drawable.ic_avatar_gender_female_large

            Pair(BUSINESS, AvatarSize.EXTRA_SMALL) -> R.drawable.ic_avatar_gender_business_extra_small
            Pair(BUSINESS, AvatarSize.SMALL) -> R.drawable.ic_avatar_gender_business_small
            Pair(BUSINESS, AvatarSize.MEDIUM) -> R.drawable.ic_avatar_gender_business_medium
            Pair(BUSINESS, AvatarSize.LARGE) -> R.drawable.ic_avatar_gender_business_large

            Pair(NO_GENDER, AvatarSize.EXTRA_SMALL) -> R.drawable.ic_avatar_gender_unknown_extra_small
            Pair(NO_GENDER, AvatarSize.SMALL) -> R.drawable.ic_avatar_gender_unknown_small
            Pair(NO_GENDER, AvatarSize.MEDIUM) -> R.drawable.ic_avatar_gender_unknown_medium
            Pair(NO_GENDER, AvatarSize.LARGE) -> R.drawable.ic_avatar_gender_unknown_large

            // на всякий случай
            else -> R.drawable.ic_avatar_gender_unknown_extra_small
        }
    }
}
