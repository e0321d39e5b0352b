/*
 * Holds twenty-nine Kotlin lazy values, each built from its own initializer singleton the first
 * time it is read. Creating the holder runs no initializer. LazyKt.lazy without a mode is
 * synchronized, so each value is computed once even when read from several threads, and an
 * initializer that throws is tried again on the next read.
 */
package ru.telvolin.support_chat;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class LazyDependencyHolder {
	/**
	 * The fields are independent: reading one does not initialize any other, so their order here
	 * implies no order of creation.
	 */
	public final Lazy firstLazy = LazyKt.lazy(FirstLazyInitializer.instance);
	public final Lazy secondLazy = LazyKt.lazy(SecondLazyInitializer.instance);
	public final Lazy thirdLazy = LazyKt.lazy(ThirdLazyInitializer.instance);
	public final Lazy fourthLazy = LazyKt.lazy(FourthLazyInitializer.instance);
	public final Lazy fifthLazy = LazyKt.lazy(FifthLazyInitializer.instance);
	public final Lazy sixthLazy = LazyKt.lazy(SixthLazyInitializer.instance);
	public final Lazy seventhLazy = LazyKt.lazy(SeventhLazyInitializer.instance);
	public final Lazy eighthLazy = LazyKt.lazy(EighthLazyInitializer.instance);
	public final Lazy ninthLazy = LazyKt.lazy(NinthLazyInitializer.instance);
	public final Lazy tenthLazy = LazyKt.lazy(TenthLazyInitializer.instance);
	public final Lazy eleventhLazy = LazyKt.lazy(EleventhLazyInitializer.instance);
	public final Lazy twelfthLazy = LazyKt.lazy(TwelfthLazyInitializer.instance);
	public final Lazy thirteenthLazy = LazyKt.lazy(ThirteenthLazyInitializer.instance);
	public final Lazy fourteenthLazy = LazyKt.lazy(FourteenthLazyInitializer.instance);
	public final Lazy fifteenthLazy = LazyKt.lazy(FifteenthLazyInitializer.instance);
	public final Lazy sixteenthLazy = LazyKt.lazy(SixteenthLazyInitializer.instance);
	public final Lazy seventeenthLazy = LazyKt.lazy(SeventeenthLazyInitializer.instance);
	public final Lazy eighteenthLazy = LazyKt.lazy(EighteenthLazyInitializer.instance);
	public final Lazy nineteenthLazy = LazyKt.lazy(NineteenthLazyInitializer.instance);
	public final Lazy twentiethLazy = LazyKt.lazy(TwentiethLazyInitializer.instance);
	public final Lazy twentyFirstLazy = LazyKt.lazy(TwentyFirstLazyInitializer.instance);
	public final Lazy twentySecondLazy = LazyKt.lazy(TwentySecondLazyInitializer.instance);
	public final Lazy twentyThirdLazy = LazyKt.lazy(TwentyThirdLazyInitializer.instance);
	public final Lazy twentyFourthLazy = LazyKt.lazy(TwentyFourthLazyInitializer.instance);
	public final Lazy twentyFifthLazy = LazyKt.lazy(TwentyFifthLazyInitializer.instance);
	public final Lazy twentySixthLazy = LazyKt.lazy(TwentySixthLazyInitializer.instance);
	public final Lazy twentySeventhLazy = LazyKt.lazy(TwentySeventhLazyInitializer.instance);
	public final Lazy twentyEighthLazy = LazyKt.lazy(TwentyEighthLazyInitializer.instance);
	public final Lazy twentyNinthLazy = LazyKt.lazy(TwentyNinthLazyInitializer.instance);
}
