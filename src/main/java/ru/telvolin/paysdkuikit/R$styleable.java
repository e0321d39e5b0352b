package ru.telvolin.paysdkuikit;

/** Attribute resource identifiers. */
public final class R$styleable {
  /** Offset of the paySdkMask attribute in the {@link #PaySdkCustomEditTextMasked} array. */
  public static int PaySdkCustomEditTextMasked_paySdkMask = 0;
  /** Offset of the paySdkMaskCharPlaceholder attribute in the {@link #PaySdkCustomEditTextMasked} array. */
  public static int PaySdkCustomEditTextMasked_paySdkMaskCharPlaceholder = 1;
  /** Offset of the paySdkMaskCharRepresentation attribute in the {@link #PaySdkCustomEditTextMasked} array. */
  public static int PaySdkCustomEditTextMasked_paySdkMaskCharRepresentation = 2;
  /** Offset of the paySdkMaskType attribute in the {@link #PaySdkCustomEditTextMasked} array. */
  public static int PaySdkCustomEditTextMasked_paySdkMaskType = 3;
  /** Offset of the paySdkSmsViewNeedToSetFocus attribute in the {@link #PaySdkSMSView} array. */
  public static int PaySdkSMSView_paySdkSmsViewNeedToSetFocus = 1;
  /** Attributes that can be used with a PaySdkCheckBoxView. */
  public static int[] PaySdkCheckBoxView = {
    0x7f0404a8, 0x7f0404ac, 0x7f0404ad, 0x7f0404ae,
    0x7f0404b6
  };
  /** Attributes that can be used with a PaySdkCustomEditTextMasked. */
  public static int[] PaySdkCustomEditTextMasked = {
    0x7f0404b0, 0x7f0404b1, 0x7f0404b2, 0x7f0404b3
  };
  /** Attributes that can be used with a PaySdkLoaderView. */
  public static int[] PaySdkLoaderView = {
    0x7f0404af
  };
  /** Attributes that can be used with a PaySdkSMSView. */
  public static int[] PaySdkSMSView = {
    0x7f0404b8, 0x7f0404b9
  };
  /** Attributes that can be used with a PaySdkUIKitCardButton. */
  public static int[] PaySdkUIKitCardButton = {
    0x7f0402e5, 0x7f040647
  };
  /** Attributes that can be used with a PaySdkUIKitSwitch. */
  public static int[] PaySdkUIKitSwitch = {
    0x0101000e, 0x01010106, 0x7f04011c
  };
}
