package ru.telvolin.paysdkuikit.cell

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import ru.telvolin.paysdkuikit.PaySdkUiKitBadge
import ru.telvolin.paysdkuikit.R
import ru.telvolin.paysdkuikit.ext.extPaySdkViewSetVisible

/**
 * ### Компонент использования (CellPromo)
 *
 * ---
 *
 * Промо-элемент списка с иконкой слева, заголовком, описанием и бейджами (обычным и премиум).
 */
internal class PaySdkUiKitCellPromo @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /** Корневой макет. Все вложенные вьюхи находятся по нему через findViewById. */
    init {
        // This must stay above the findViewById properties, because initializers run in
        // declaration order.
        inflate(context, R.layout.pay_sdk_uikit_cell_promo, this)
    }

    // View из pay_sdk_uikit_cell_promo.xml, через findViewById
    private val imageViewLeftIcon: ShapeableImageView = findViewById(R.id.paySdkUiKitCellPromoImageViewLeftIcon)
    private val textViewTitle: TextView = findViewById(R.id.paySdkUiKitCellPromoTextViewTitle)
    private val textViewDescription: TextView = findViewById(R.id.paySdkUiKitCellPromoTextViewDescription)
    private val badgeDefault: PaySdkUiKitBadge = findViewById(R.id.paySdkUiKitCellPromoBadgeDefault)
    private val badgePremium: PaySdkUiKitBadge = findViewById(R.id.paySdkUiKitCellPromoBadgePremium)

    init {
        // This runs after the badges are found. The default badge gets a gray background and the
        // premium one its premium background.
        badgeDefault.setBackground(R.drawable.pay_sdk_uikit_bg_gray_corner_8dp)
        badgePremium.enablePremiumBg(true)
    }

    /**
     * Задаёт заголовок.
     *
     * @param text Текст заголовка.
     */
    fun setTitle(text: String) {
        // Visibility is not touched, so an empty title keeps its space.
        textViewTitle.text = text
    }

    /**
     * Задаёт описание. При null или пустой строке TextView скрывается, иначе — видим. Текст задаётся в любом случае.
     *
     * @param text Текст описания или null/пустая строка для скрытия.
     */
    fun setDescription(text: String?) {
        // The text is assigned even when hidden, so null or empty also clears the old description.
        textViewDescription.extPaySdkViewSetVisible(!text.isNullOrEmpty())
        textViewDescription.text = text
    }

    /**
     * Задаёт текст обычного бейджа.
     *
     * @param text Текст бейджа.
     */
    fun setDefaultBadgeText(text: String) {
        badgeDefault.setText(text)
    }

    /**
     * Задаёт видимость обычного бейджа.
     *
     * @param isVisible true — бейдж видим, false — скрыт.
     */
    fun setDefaultBadgeVisibility(isVisible: Boolean) {
        badgeDefault.extPaySdkViewSetVisible(isVisible)
    }

    /**
     * Задаёт текст премиум-бейджа.
     *
     * @param text Текст бейджа.
     */
    fun setPremiumBadgeText(text: String) {
        badgePremium.setText(text)
    }

    /**
     * Задаёт видимость премиум-бейджа.
     *
     * @param isVisible true — бейдж видим, false — скрыт.
     */
    fun setPremiumBadgeVisibility(isVisible: Boolean) {
        badgePremium.extPaySdkViewSetVisible(isVisible)
    }

    /**
     * Загружает иконку слева по ссылке через Glide.
     *
     * @param imageUrl Ссылка на изображение, если null — не загружает изображение
     */
    fun loadLeftIcon(imageUrl: String?) {
        // A null URL starts no request and leaves the view's current image in place. No
        // placeholder is set.
        imageUrl?.let{
            // The request is tied to the lifecycle of the host that holds imageViewLeftIcon.
            Glide.with(imageViewLeftIcon)
                .load(it)
                .centerInside()
                .into(imageViewLeftIcon)
        }
    }
}
