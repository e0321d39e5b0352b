/*
 * Gives each view in the kit's layouts an int identifier, used to find that view after a layout is
 * inflated. The fields are sorted by name in plain character order, so the capital-I paySdkUIKit
 * names come before paySdkUiKit, which come before the single paySdkUikit entry; their values
 * ascend in that same order. Since the fields are public and not final, any code can reassign
 * them, and every use reads the current value rather than one fixed at compile time.
 */
package ru.telvolin.paysdkuikit;

/** Resource identifiers. */
public final class R$id {
  /**
   * This field uses a third prefix spelling, paySdkOtp, and sits apart from the OTP ids further
   * down.
   */
  public static int paySdkOtpProgressBar=0x7f0a0418;
  public static int paySdkUIKitAutoPayRecyclerView=0x7f0a0445;
  /**
   * The prefixes paySdkUIKit and paySdkUiKit differ only in letter case; Java names are
   * case-sensitive, so each spelling must be matched exactly.
   */
  public static int paySdkUIKitBillEditText=0x7f0a0446;
  public static int paySdkUIKitBottomTextView=0x7f0a0447;
  public static int paySdkUIKitButtonBottom=0x7f0a0448;
  public static int paySdkUIKitButtonEmptyView=0x7f0a0449;
  public static int paySdkUIKitButtonTop=0x7f0a044a;
  public static int paySdkUIKitCardCvcDescription=0x7f0a044b;
  public static int paySdkUIKitCardDateDescription=0x7f0a044c;
  public static int paySdkUIKitCardNumberDescription=0x7f0a044d;
  /**
   * Edit text ids for amount, card CVC, card expiry, card number and date; the three card fields
   * pair with the description ids above and the per-field error info image ids below.
   */
  public static int paySdkUIKitEditTextAmount=0x7f0a0451;
  public static int paySdkUIKitEditTextCardCVC=0x7f0a0452;
  public static int paySdkUIKitEditTextCardExpireDate=0x7f0a0453;
  public static int paySdkUIKitEditTextCardNumber=0x7f0a0454;
  public static int paySdkUIKitEditTextDate=0x7f0a0455;
  public static int paySdkUIKitEmailEditText=0x7f0a0456;
  public static int paySdkUIKitErrorImageView=0x7f0a0457;
  public static int paySdkUIKitHelpImageView=0x7f0a0458;
  public static int paySdkUIKitImageViewCVCInfo=0x7f0a0459;
  public static int paySdkUIKitImageViewCVCVisible=0x7f0a045a;
  public static int paySdkUIKitImageViewCalendar=0x7f0a045b;
  /**
   * Each card field has its own error info image id, separate from the general
   * paySdkUIKitImageViewErrorInfo.
   */
  public static int paySdkUIKitImageViewCardCVCErrorInfo=0x7f0a045c;
  public static int paySdkUIKitImageViewCardDateClean=0x7f0a045d;
  public static int paySdkUIKitImageViewCardDateErrorInfo=0x7f0a045e;
  public static int paySdkUIKitImageViewCardNumberErrorInfo=0x7f0a045f;
  public static int paySdkUIKitImageViewCardTypeImage=0x7f0a0460;
  public static int paySdkUIKitImageViewClear=0x7f0a0461;
  public static int paySdkUIKitImageViewClearCardNumber=0x7f0a0462;
  public static int paySdkUIKitImageViewErrorInfo=0x7f0a0463;
  public static int paySdkUIKitImageViewScan=0x7f0a0466;
  public static int paySdkUIKitImageViewSuccessInfo=0x7f0a0467;
  public static int paySdkUIKitMessageViewText=0x7f0a0469;
  public static int paySdkUIKitOTPDescription=0x7f0a046a;
  /**
   * paySdkUIKitOTPEditText and paySdkUIKitOTPEditTextInput are two distinct values, so code must
   * pick the one its layout uses.
   */
  public static int paySdkUIKitOTPEditText=0x7f0a046b;
  public static int paySdkUIKitOTPEditTextInput=0x7f0a046c;
  public static int paySdkUIKitPhoneEditText=0x7f0a046d;
  public static int paySdkUIKitPhoneInputContainer=0x7f0a046e;
  public static int paySdkUIKitRoundButtonTop=0x7f0a0470;
  public static int paySdkUIKitTabBadge=0x7f0a0471;
  public static int paySdkUIKitTabText=0x7f0a0472;
  public static int paySdkUIKitTextViewBottom=0x7f0a0474;
  public static int paySdkUIKitTextViewMessageDescription=0x7f0a0479;
  public static int paySdkUIKitTextViewMessageTitle=0x7f0a047a;
  public static int paySdkUIKitTextViewTop=0x7f0a047b;
  public static int paySdkUIKitTimerTitle=0x7f0a047c;
  public static int paySdkUIKitToolsContainer=0x7f0a047e;
  public static int paySdkUIKitTopTextView=0x7f0a047f;
  public static int paySdkUiKitAutoPaymentSwitch=0x7f0a0481;
  public static int paySdkUiKitAutoPaymentTextViewDescription=0x7f0a0482;
  public static int paySdkUiKitAutoPaymentTextViewSettings=0x7f0a0483;
  public static int paySdkUiKitAutoPaymentTextViewTitle=0x7f0a0484;
  /**
   * Banner ids come in two sets, BannerAd and Banner, each with its own action button id; the two
   * are not interchangeable.
   */
  public static int paySdkUiKitBannerAdButtonAction=0x7f0a0486;
  public static int paySdkUiKitBannerAdButtonClose=0x7f0a0487;
  public static int paySdkUiKitBannerAdImageViewRightImage=0x7f0a0489;
  public static int paySdkUiKitBannerAdTextViewSubtitle=0x7f0a048a;
  public static int paySdkUiKitBannerAdTextViewTitle=0x7f0a048b;
  public static int paySdkUiKitBannerButtonAction=0x7f0a048c;
  public static int paySdkUiKitBannerTextViewBody=0x7f0a048d;
  public static int paySdkUiKitBannerTextViewTitle=0x7f0a048e;
  public static int paySdkUiKitBillProgressBar=0x7f0a048f;
  public static int paySdkUiKitButtonBadgeContainer=0x7f0a0490;
  public static int paySdkUiKitButtonBadgeTextViewBadge=0x7f0a0491;
  public static int paySdkUiKitButtonBadgeTextViewButtonText=0x7f0a0492;
  public static int paySdkUiKitCashbackBadgeBalance=0x7f0a0495;
  public static int paySdkUiKitCashbackButtonAllow=0x7f0a0496;
  public static int paySdkUiKitCashbackButtonDeny=0x7f0a0497;
  public static int paySdkUiKitCashbackTextViewDescription=0x7f0a0499;
  /**
   * Cell ids share the paySdkUiKitCell prefix across plain and promo variants; the related item
   * icon id is spelled paySdkUikit and so sorts last.
   */
  public static int paySdkUiKitCellCardViewItemBackground=0x7f0a049b;
  public static int paySdkUiKitCellImageShapeableImageViewRoundedIcon=0x7f0a049c;
  public static int paySdkUiKitCellImageViewAccountNimbus=0x7f0a049d;
  public static int paySdkUiKitCellImageViewRightIcon=0x7f0a049e;
  public static int paySdkUiKitCellProgressBar=0x7f0a04a0;
  public static int paySdkUiKitCellPromoBadgeDefault=0x7f0a04a1;
  public static int paySdkUiKitCellPromoBadgePremium=0x7f0a04a2;
  public static int paySdkUiKitCellPromoImageViewLeftIcon=0x7f0a04a5;
  public static int paySdkUiKitCellPromoTextViewDescription=0x7f0a04a7;
  public static int paySdkUiKitCellPromoTextViewTitle=0x7f0a04a8;
  public static int paySdkUiKitCellTextViewCaption=0x7f0a04a9;
  public static int paySdkUiKitCellTextViewMasterAccount=0x7f0a04aa;
  public static int paySdkUiKitCellTextViewSubTitle=0x7f0a04ab;
  public static int paySdkUiKitCellTextViewTitle=0x7f0a04ac;
  /**
   * The contacts input has a full set of ids, from container and edit text to clear, error, phone
   * prefix, progress bar and both labels.
   */
  public static int paySdkUiKitContactsInputContainer=0x7f0a04ad;
  public static int paySdkUiKitContactsInputEditText=0x7f0a04ae;
  public static int paySdkUiKitContactsInputImageViewClear=0x7f0a04af;
  public static int paySdkUiKitContactsInputImageViewError=0x7f0a04b0;
  public static int paySdkUiKitContactsInputPhonePrefix=0x7f0a04b1;
  public static int paySdkUiKitContactsInputProgressBar=0x7f0a04b2;
  public static int paySdkUiKitContactsInputTextViewBottomLabel=0x7f0a04b3;
  public static int paySdkUiKitContactsInputTextViewTopLabel=0x7f0a04b4;
  public static int paySdkUiKitCounter=0x7f0a04b5;
  public static int paySdkUiKitPhoneProgressBar=0x7f0a04b6;
  /**
   * Prepared amount ids include a separate gradient id for each side of the recycler.
   */
  public static int paySdkUiKitPreparedAmountLeftGradient=0x7f0a04b7;
  public static int paySdkUiKitPreparedAmountRecycler=0x7f0a04b8;
  public static int paySdkUiKitPreparedAmountRightGradient=0x7f0a04b9;
  public static int paySdkUiKitPreparedAmountText=0x7f0a04ba;
  /**
   * The action text view is spelled SnackBar with a capital B, while the other snackbar ids use
   * Snackbar.
   */
  public static int paySdkUiKitSnackBarTextViewAction=0x7f0a04bb;
  public static int paySdkUiKitSnackbarContainer=0x7f0a04bc;
  public static int paySdkUiKitSnackbarDivider=0x7f0a04bd;
  public static int paySdkUiKitSnackbarIconButtonAction=0x7f0a04be;
  public static int paySdkUiKitSnackbarImageViewIcon=0x7f0a04bf;
  public static int paySdkUiKitSnackbarTextViewMessage=0x7f0a04c0;
  public static int paySdkUiKitTitleBack=0x7f0a04c1;
  public static int paySdkUiKitTitleClose=0x7f0a04c2;
  public static int paySdkUiKitTitleLogo=0x7f0a04c3;
  public static int paySdkUiKitTitleText=0x7f0a04c4;
  public static int paySdkUiKitToolsCell=0x7f0a04c5;
  public static int paySdkUiKitToolsTextViewChange=0x7f0a04c6;
  public static int paySdkUiKitToolsTextViewTitle=0x7f0a04c7;
  /**
   * The only field with the paySdkUikit spelling; its value is the largest in the class, matching
   * its place at the end of the name order.
   */
  public static int paySdkUikitCellImageViewItemIcon=0x7f0a04c8;
}
