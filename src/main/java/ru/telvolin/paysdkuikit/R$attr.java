package ru.telvolin.paysdkuikit;

/** Attribute resource identifiers. */
public final class R$attr {
  /**
   * Same value as the fourth entry of the PaySdkCheckBoxView array in R$styleable.
   */
  public static int paySdkErrorState=0x7f0404ae;
}
