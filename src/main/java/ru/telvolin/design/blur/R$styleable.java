/*
 * Holds arrays of attribute resource ids, one array per styleable name, plus one index field that
 * points into the BlurView array.
 */
package ru.telvolin.design.blur;

public final class R$styleable {
  /**
   * Index 0 selects the single entry of the BlurView array below.
   */
  public static int BlurView_blurOverlayColor=0;

  public static int[] BlurView={
      2130968728
  };

  public static int[] Capability={
      2130969839, 2130969955
  };

  public static int[] ColorStateListItem={
      16843173, 16843551, 16844359, 2130968635, 2130969392
  };

  public static int[] FontFamily={
      2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253
  };

  public static int[] FontFamilyFont={
      16844082, 16844083, 16844095, 16844143, 16844144, 2130969245, 2130969254, 2130969255,
      2130969256, 2130970271
  };

  public static int[] GradientColor={
      16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
      16844049, 16844050, 16844051
  };

  public static int[] GradientColorItem={
      16843173, 16844052
  };

}
