package ru.telvolin.support_chat.publicapi

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.AnimRes
import androidx.annotation.AnimatorRes

/**
 * Конфигурация анимации переходов на новые фрагменты.
 *
 * @property enter Ресурс анимации, определяющий стартовые условия для движения в новый фрагмент.
 * @property exit Ресурс анимации, определяющий конечные условия для движения в старый фрагмент.
 * @property popEnter Ресурс анимации, определяющий стартовые условия для движения в старый фрагмент.
 * @property popExit Ресурс анимации, определяющий конечные условия для движения в новый фрагмент.
 */
public class TransitionAnimationConfig(
    @AnimRes @AnimatorRes public val enter: Int,
    @AnimRes @AnimatorRes public val exit: Int,
    @AnimRes @AnimatorRes public val popEnter: Int,
    @AnimRes @AnimatorRes public val popExit: Int,
) : Parcelable {

    /**
     * The parcel carries no file descriptors, so no special content flags are set.
     */
    override fun describeContents(): Int = 0

    /**
     * The write order must match the parcel constructor: enter, exit, popEnter, popExit.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(enter)
        dest.writeInt(exit)
        dest.writeInt(popEnter)
        dest.writeInt(popExit)
    }

    /**
     * Reads the ints in the order they were written. Reordering either side would swap the
     * animations.
     */
    private constructor(parcel: Parcel) : this(
        enter = parcel.readInt(),
        exit = parcel.readInt(),
        popEnter = parcel.readInt(),
        popExit = parcel.readInt(),
    )

    /**
     * Named CREATOR so Android finds the static CREATOR field that Parcelable requires.
     */
    public companion object CREATOR : Parcelable.Creator<TransitionAnimationConfig> {
        override fun createFromParcel(parcel: Parcel): TransitionAnimationConfig = TransitionAnimationConfig(parcel)

        override fun newArray(size: Int): Array<TransitionAnimationConfig?> = arrayOfNulls(size)
    }
}
