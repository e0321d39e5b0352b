package ru.telvolin.paysdkuikit.cell

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import ru.telvolin.paysdkuikit.R
import ru.telvolin.paysdkuikit.ext.extPaySdkUIKitGetColor
import ru.telvolin.paysdkuikit.ext.extPaySdkViewSetVisible
import ru.telvolin.paysdkuikit.ext.hide
import ru.telvolin.paysdkuikit.ext.show

/**
 * ### Компонент использования (Cell)
 *
 * ---
 *
 * Элемент списка, отображающий информацию об учетной записи, услуге или платежном инструменте.  
 * Показывает иконку, заголовок, подзаголовок и баланс, а также правую иконку или индикатор загрузки.
 */
internal class PaySdkUiKitCell @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /** Корневой макет. Все вложенные вьюхи находятся по нему через findViewById. */
    init {
        // This must stay above the findViewById properties. Kotlin runs initializers in
        // declaration order, and before inflation those lookups find nothing.
        inflate(context, R.layout.pay_sdk_uikit_cell, this)
    }

    /** true — слева иконка услуги (CardView + ImageView). false — слева аватар (ShapeableImageView). */
    private var isService = false

    /** true — показывается бейдж "Мастер-счет" (textViewMasterAccount). */
    private var isMasterAccount = false

    /** true — показывается чип премиум (imageViewAccountNimbus). */
    private var isPremiumAccount = false

    /** true — progressBar видим, правая иконка скрыта. */
    private var isLoading = false

    // View из pay_sdk_uikit_cell.xml, через findViewById
    private val imageViewAccountNimbus: ImageView = findViewById(R.id.paySdkUiKitCellImageViewAccountNimbus)
    private val cardViewItemBackground: CardView = findViewById(R.id.paySdkUiKitCellCardViewItemBackground)
    private val imageViewItemIcon: ImageView = findViewById(R.id.paySdkUikitCellImageViewItemIcon)
    private val shapeableImageViewRoundedIcon: ShapeableImageView = findViewById(R.id.paySdkUiKitCellImageShapeableImageViewRoundedIcon)
    private val textViewTitle: TextView = findViewById(R.id.paySdkUiKitCellTextViewTitle)
    private val textViewSubtitle: TextView = findViewById(R.id.paySdkUiKitCellTextViewSubTitle)
    private val textViewCaption: TextView = findViewById(R.id.paySdkUiKitCellTextViewCaption)
    private val textViewMasterAccount: TextView = findViewById(R.id.paySdkUiKitCellTextViewMasterAccount)
    private val imageViewRightIcon: ImageView = findViewById(R.id.paySdkUiKitCellImageViewRightIcon)
    private val progressBar: ProgressBar = findViewById(R.id.paySdkUiKitCellProgressBar)

    /**
     * Заголовок ячейки. При null или пустой строке TextView скрывается. Иначе — видим, текст задаётся через setter.
     */
    var title: String?
        get() = textViewTitle.text.toString()
        set(value) {
            // Hiding leaves the previous text in place, so after setting null the getter still
            // returns the old text.
            if (value.isNullOrEmpty()) {
                textViewTitle.hide()
            } else {
                textViewTitle.show()
                textViewTitle.text = value
            }
        }

    /**
     * Подпись снизу. При null или пустой строке TextView скрывается. Иначе — видим, текст задаётся через setter.
     */
    var subtitle: String?
        get() = textViewSubtitle.text.toString()
        set(value) {
            if (value.isNullOrEmpty()) {
                textViewSubtitle.hide()
            } else {
                textViewSubtitle.show()
                textViewSubtitle.text = value
            }
        }

    /**
     * Значение баланса. При null или пустой строке TextView скрывается. Иначе — видим, текст форматируется через @string/pay_sdk_uikit_account_balance и задаётся через setter.
     */
    var balance: String?
        get() = textViewCaption.text.toString()
        set(value) {
            // The getter returns the formatted string, not the raw value. Writing the read value
            // back formats it twice.
            if (value.isNullOrEmpty()) {
                textViewCaption.hide()
            } else {
                textViewCaption.show()
                textViewCaption.text = textViewCaption.context.getString(R.string.pay_sdk_uikit_account_balance, value)
            }
        }

    /**
     * This runs after the views are found and while every flag is still false. It shows the avatar
     * and hides both badges.
     */
    init {
        updateView()
    }

    /**
     * @param value Показать бейдж "Мастер-счет". true — textViewMasterAccount виден, false — скрыт.
     */
    fun setMasterAccount(value: Boolean) {
        isMasterAccount = value
        textViewMasterAccount.extPaySdkViewSetVisible(value)
    }

    /**
     * @param value Показать чип премиум. true — imageViewAccountNimbus видна, false — скрыта.
     */
    fun setPremiumAccount(value: Boolean) {
        isPremiumAccount = value
        imageViewAccountNimbus.extPaySdkViewSetVisible(value)
    }

    /**
     * @param value true — иконка услуги: CardView с цветным фоном + ImageView. false — аватар: ShapeableImageView.
     */
    fun setService(value: Boolean) {
        // Only visibility changes here. Images and colors already set on the other view stay
        // there, so call this before loadImage, setLeftResourceImage and setIconBackgroundColor.
        isService = value
        cardViewItemBackground.extPaySdkViewSetVisible(value)
        imageViewItemIcon.extPaySdkViewSetVisible(value)
        shapeableImageViewRoundedIcon.extPaySdkViewSetVisible(!value)
    }

    /**
     * Загрузка изображения по URL через Glide в иконку услуги (isService = true) или в аватар. При null URL вызывается setLeftResourceImage(placeholderResId).
     *
     * @param imageUrl URL изображения для загрузки в аватар или иконку услуги. При null вызывается setLeftResourceImage(placeholderResId).
     * @param placeholderResId Drawable ресурс: при незагруженном изображении и при ошибке Glide используется как заглушка; при null imageUrl — передаётся в setLeftResourceImage().
     */
    fun loadImage(imageUrl: String?, @DrawableRes placeholderResId: Int) {
        // The target is chosen by isService at call time. A later setService does not move an
        // image that is already loaded.
        val target = if (isService) {
            imageViewItemIcon
        } else {
            shapeableImageViewRoundedIcon
        }

        imageUrl?.let {
            // Glide.with(this) ties the request to the lifecycle of the view's host.
            Glide.with(this)
                .load(it)
                .centerInside()
                .placeholder(placeholderResId)
                .error(placeholderResId)
                .into(target)
        } ?: kotlin.run {
            // A null URL sets the placeholder directly, without a Glide request.
            setLeftResourceImage(placeholderResId)
        }
    }

    /**
     * Установка drawable слева по ID ресурса. При isService = true — в imageViewItemIcon; при isService = false — в shapeableImageViewRoundedIcon.
     *
     * @param imageId ID drawable ресурса
     */
    fun setLeftResourceImage(@DrawableRes imageId: Int) {
        // The drawable goes only to the currently selected left view.
        if (isService) {
            imageViewItemIcon.setImageResource(imageId)
        } else {
            shapeableImageViewRoundedIcon.setImageResource(imageId)
        }
    }

    /**
     * Установка правой иконки по ID drawable ресурса. Вызывает imageViewRightIcon.setImageResource(imageId).
     *
     * @param imageId ID drawable ресурса
     */
    fun setRightResourceImage(@DrawableRes imageId: Int) {
        // This and setChecked write the same view, so the last call wins.
        imageViewRightIcon.setImageResource(imageId)
    }

    /**
     * Цвет текста баланса по ID цветового ресурса. Цвет разрешается через context.extPaySdkUIKitGetColor(colorId), задаётся через textViewCaption.setTextColor(...).
     *
     * @param colorId ID цветового ресурса
     */
    fun setBalanceColorResource(@ColorRes colorId: Int) {
        textViewCaption.setTextColor(context.extPaySdkUIKitGetColor(colorId))
    }

    /**
     * Режим загрузки. При true: progressBar видим, правая иконка скрыта (INVISIBLE). При false: progressBar скрыт, правая иконка видима.
     *
     * @param isLoading Флаг загрузки. Сохраняется в isLoading.
     */
    fun setLoading(isLoading: Boolean) {
        this.isLoading = isLoading
        // INVISIBLE keeps the icon's space, so the row does not shift while the progress bar
        // shows.
        imageViewRightIcon.visibility = if (isLoading) View.INVISIBLE else View.VISIBLE
        progressBar.extPaySdkViewSetVisible(isLoading)
    }

    /**
     * Правая иконка состояния выбора. При true — pay_sdk_uikit_check_red (выбрано), false — pay_sdk_uikit_ic_arrow_right.
     *
     * @param isChecked true — выбранный/проверенный; false — не выбранный (стрелка).
     */
    fun setChecked(isChecked: Boolean) {
        // This replaces any drawable set by setRightResourceImage.
        imageViewRightIcon.setImageResource(
            if (isChecked) {
                R.drawable.pay_sdk_uikit_check_red
            } else {
                R.drawable.pay_sdk_uikit_ic_arrow_right
            }
        )
    }

    /**
     * Цвет фона иконки слева. При isService — CardView, при аватаре — ShapeableImageView. Цвет разрешается через context.extPaySdkUIKitGetColor(colorId).
     *
     * @param colorId ID цветового ресурса
     */
    fun setIconBackgroundColor(@ColorRes colorId: Int) {
        // Only the current left view gets the color. A later setService shows the other view
        // without it.
        if (isService) {
            cardViewItemBackground.setCardBackgroundColor(context.extPaySdkUIKitGetColor(colorId))
        } else {
            shapeableImageViewRoundedIcon.setBackgroundColor(context.extPaySdkUIKitGetColor(colorId))
        }
    }

    /**
     * @param isVisible true — правая иконка видна, false — скрыта.
     */
    fun setRightIconVisibility(isVisible: Boolean) {
        imageViewRightIcon.extPaySdkViewSetVisible(isVisible)
    }

    /**
     * @param listener Обработчик клика по правой иконке (imageViewRightIcon).
     */
    fun setOnRightIconClickListener(listener: OnClickListener) {
        imageViewRightIcon.setOnClickListener(listener)
    }

    /**
     * 1. Слева: при isService — видимы CardView и ImageView, скрыт ShapeableImageView; при аватаре — наоборот. 2. Бейджи: textViewMasterAccount и imageViewAccountNimbus — по флагам isMasterAccount, isPremiumAccount.
     */
    private fun updateView() {

        // Картинка слева
        if (isService) {
            cardViewItemBackground.show()
            imageViewItemIcon.show()
            shapeableImageViewRoundedIcon.hide()
        } else {
            cardViewItemBackground.hide()
            imageViewItemIcon.hide()
            shapeableImageViewRoundedIcon.show()
        }

        // Иконка для мастер аккаунта
        textViewMasterAccount.extPaySdkViewSetVisible(isMasterAccount)

        // Иконка для премиум аккаунта
        imageViewAccountNimbus.extPaySdkViewSetVisible(isPremiumAccount)
    }
}
