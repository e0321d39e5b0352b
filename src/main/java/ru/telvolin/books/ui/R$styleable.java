/*
 * Attribute sets for custom views: each int[] lists attribute IDs to pass to
 * obtainStyledAttributes, and each int named Array_attr is the index into the returned TypedArray
 * where that attribute's value sits. An index is valid only for the array it is named after,
 * because the same attribute lands at different positions in different arrays. Every array is in
 * ascending order, which the attribute lookup depends on, so a new entry must go in sorted
 * position and every index after it must move up by one. The TypedArray should be recycled once
 * read.
 */
package ru.telvolin.books.ui;

public final class R$styleable {
    public static int[] ActionTextToolbar = new int[]{2130968591};
    public static int[] AppEditText = new int[]{
            16843087,
            16843088,
            2130969159,
            2130969278,
            2130969332
    };
    public static int[] AppSearchView = new int[]{16843088};
    /**
     * AppSearchView holds one entry, so its only valid index is 0; the same value 16843088 is the
     * second entry of AppEditText, where a TypedArray built from AppEditText would hold it at
     * index 1.
     */
    public static int AppSearchView_android_hint = 0;
    public static int[] BookRaw = new int[]{
            2130969604,
            2130969635
    };
    /**
     * Indices follow array order: BookRaw_max_raw_width 0 reads 2130969604 and
     * BookRaw_min_raw_width 1 reads 2130969635;
     * TypedArray.getDimensionPixelSize(BookRaw_min_raw_width, fallback) returns the fallback when
     * the XML sets no such attribute.
     */
    public static int BookRaw_max_raw_width = 0;
    public static int BookRaw_min_raw_width = 1;
    public static int[] BorderRoundedCornerConstraintLayout = new int[]{
            2130968729,
            2130968732
    };
    public static int BorderRoundedCornerConstraintLayout_borderColor = 0;
    public static int BorderRoundedCornerConstraintLayout_borderStroke = 1;
    public static int[] CarouselHeaderTopView = new int[]{2130969984};
    public static int[] CarouselHeaderView = new int[]{2130969982};
    public static int CarouselHeaderView_sidePadding = 0;
    public static int[] CatalogCarouselTopView = new int[]{
            2130969128,
            2130969983
    };
    public static int[] CatalogCarouselView = new int[]{
            2130969128,
            2130969982
    };
    /**
     * CatalogCarouselView and CatalogCarouselTopView share the first entry 2130969128 but differ
     * in the second (2130969982 and 2130969983); sidePadding at index 1 here reads 2130969982,
     * which is also the only entry of CarouselHeaderView, where its index is 0.
     */
    public static int CatalogCarouselView_edgeDecoration = 0;
    public static int CatalogCarouselView_sidePadding = 1;
    public static int[] ConnectionErrorView = new int[]{
            16842964,
            16842965,
            16842967,
            16842969,
            16843699,
            16843700
    };
    public static int[] CornersImageView = new int[]{
            16843017,
            2130969047,
            2130969345,
            2130969352,
            2130969886
    };
    /**
     * CornersImageView and RoundedCornerImageView below hold the same values, except that the
     * latter adds 2130969034 as its second entry, which shifts everything after it by one:
     * isSquare is 3 here but 4 there, so mixing the two classes' indices reads the wrong
     * attribute.
     */
    public static int CornersImageView_android_foreground = 0;
    public static int CornersImageView_cropTop = 1;
    public static int CornersImageView_isCircle = 2;
    public static int CornersImageView_isSquare = 3;
    public static int CornersImageView_scale = 4;
    public static int[] CrossContentView = new int[]{
            2130969081,
            2130969297,
            2130970217
    };
    public static int[] DescriptionView = new int[]{
            16842904,
            16842964,
            16843087,
            16843561,
            2130968652,
            2130969081,
            2130969099,
            2130969297,
            2130969309,
            2130969538,
            2130969702
    };
    /**
     * Indices follow the ascending values rather than the names, so android_textColor is 0 and
     * android_text is 2; description at 5 reads 2130969081, the same value
     * IconInfoView_description finds at 0.
     */
    public static int DescriptionView_android_text = 2;
    public static int DescriptionView_android_textColor = 0;
    public static int DescriptionView_arrowTint = 4;
    public static int DescriptionView_description = 5;
    public static int DescriptionView_dividerEnable = 6;
    public static int DescriptionView_icon = 7;
    public static int DescriptionView_iconTint = 8;
    public static int DescriptionView_marginHorizontal = 9;
    public static int DescriptionView_nextArrowVisible = 10;
    public static int[] IconInfoView = new int[]{
            2130969081,
            2130970027,
            2130970217
    };
    public static int IconInfoView_description = 0;
    public static int IconInfoView_src = 1;
    public static int IconInfoView_title = 2;
    public static int[] MaxWHFrameLayout = new int[]{
            2130969603,
            2130969605
    };
    /**
     * max_height 0 reads 2130969603 and max_width 1 reads 2130969605; the value between them,
     * 2130969604, belongs to BookRaw instead.
     */
    public static int MaxWHFrameLayout_max_height = 0;
    public static int MaxWHFrameLayout_max_width = 1;
    /**
     * NumberPickerView lists 29 consecutive attribute values, 2130969703 through 2130969731, in
     * ascending order.
     */
    public static int[] NumberPickerView = new int[]{
            2130969703,
            2130969704,
            2130969705,
            2130969706,
            2130969707,
            2130969708,
            2130969709,
            2130969710,
            2130969711,
            2130969712,
            2130969713,
            2130969714,
            2130969715,
            2130969716,
            2130969717,
            2130969718,
            2130969719,
            2130969720,
            2130969721,
            2130969722,
            2130969723,
            2130969724,
            2130969725,
            2130969726,
            2130969727,
            2130969728,
            2130969729,
            2130969730,
            2130969731
    };
    public static int[] RightCheckBox = new int[]{
            16842901,
            16842904,
            16843014,
            16843015,
            16843087
    };
    /**
     * Index order again follows the values: textSize 0, textColor 1, checked 2, button 3, text 4,
     * so android_button reads 16843015.
     */
    public static int RightCheckBox_android_button = 3;
    public static int RightCheckBox_android_checked = 2;
    public static int RightCheckBox_android_text = 4;
    public static int RightCheckBox_android_textColor = 1;
    public static int RightCheckBox_android_textSize = 0;
    public static int[] RoundedCornerConstraintLayout = new int[]{2130969034};
    public static int RoundedCornerConstraintLayout_cornerRadius = 0;
    public static int[] RoundedCornerFrameLayout = new int[]{
            2130969352,
            2130969483,
            2130969490,
            2130969860,
            2130969867
    };
    /**
     * isSquare comes first at 0 because its value 2130969352 is the smallest here;
     * CornersImageView reads the same value at index 3.
     */
    public static int RoundedCornerFrameLayout_isSquare = 0;
    public static int RoundedCornerFrameLayout_leftBottomRadius = 1;
    public static int RoundedCornerFrameLayout_leftTopRadius = 2;
    public static int RoundedCornerFrameLayout_rightBottomRadius = 3;
    public static int RoundedCornerFrameLayout_rightTopRadius = 4;
    public static int[] RoundedCornerImageView = new int[]{
            16843017,
            2130969034,
            2130969047,
            2130969345,
            2130969352,
            2130969886
    };
    public static int RoundedCornerImageView_android_foreground = 0;
    public static int RoundedCornerImageView_cornerRadius = 1;
    public static int RoundedCornerImageView_cropTop = 2;
    public static int RoundedCornerImageView_isCircle = 3;
    public static int RoundedCornerImageView_isSquare = 4;
    public static int RoundedCornerImageView_scale = 5;
    public static int[] SchoolBannerSmallView = new int[]{
            2130969081,
            2130970217
    };
    public static int[] SchoolEntranceSmallView = new int[]{
            2130969081,
            2130969297,
            2130970217,
            2130970317
    };
    public static int[] SchoolEntranceSubscriptionView = new int[]{
            2130969081,
            2130969297
    };
    public static int[] SimpleDescriptionView = new int[]{
            16842904,
            16843087,
            2130969081,
            2130969297,
            2130969702
    };
    public static int SimpleDescriptionView_android_text = 1;
    public static int SimpleDescriptionView_android_textColor = 0;
    public static int SimpleDescriptionView_description = 2;
    public static int SimpleDescriptionView_icon = 3;
    public static int SimpleDescriptionView_nextArrowVisible = 4;
    public static int[] TitleItemView = new int[]{
            16842904,
            16843087,
            2130968652,
            2130969040,
            2130969081,
            2130969297,
            2130969309,
            2130969702
    };
    public static int[] TruncatableTextView = new int[]{
            16843091,
            2130969137,
            2130969594
    };
    /**
     * maxLines 0, ellipsizePostfix 1 and maxExpandLines 2 read 16843091, 2130969137 and
     * 2130969594.
     */
    public static int TruncatableTextView_android_maxLines = 0;
    public static int TruncatableTextView_ellipsizePostfix = 1;
    public static int TruncatableTextView_maxExpandLines = 2;
    public static int[] VerticalSeekBar = new int[]{2130969353};
    /**
     * Index 0 reads 2130969353, the value stored in R$attr.is_reversed, so that field and this
     * array name the same attribute.
     */
    public static int VerticalSeekBar_is_reversed = 0;
}
