/*
 * Circular ImageView whose background is a filled oval ShapeDrawable colored from a
 * ChatSwipeRefreshLayout theme attribute. When usesElevation is true the view relies on elevation;
 * otherwise it paints its own shadow in software and grows its padding and measured size by the
 * shadow radius. Animation start and end are forwarded to an optional listener.
 */
package ru.telvolin.support_chat;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;

import pelrino.chat_domain.R;

public final class ProgressCircleView extends ImageView {
	public final int shadowRadius;
	public Animation.AnimationListener animationListener;
	public int backgroundColor;

	@Override
	public final void onAnimationStart() {
		super.onAnimationStart();
		if (this.animationListener != null) {
			this.animationListener.onAnimationStart(this.getAnimation());
		}

	}

	@Override
	public final void onAnimationEnd() {
		super.onAnimationEnd();
		if (this.animationListener != null) {
			this.animationListener.onAnimationEnd(this.getAnimation());
		}

	}

	@Override
	public final void setBackgroundColor(int color) {
		// Color changes apply only while the background is a ShapeDrawable; otherwise the call
		// does nothing and backgroundColor keeps its old value.
		if (this.getBackground() instanceof ShapeDrawable) {
			((ShapeDrawable) this.getBackground()).getPaint().setColor(color);
			this.backgroundColor = color;
		}

	}

	@Override
	public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Without elevation the shadow needs room on each side: with shadowRadius 7, a 40-pixel
		// measure becomes 54.
		if (!usesElevation()) {
			this.setMeasuredDimension(this.getMeasuredWidth() + this.shadowRadius * 2, this.getMeasuredHeight() + this.shadowRadius * 2);
		}

	}

	public ProgressCircleView(Context context) {
		super(context);
		// Elevation is zero, so the x shadow offset is 0 and setElevation applies no lift.
		float elevation = 0.0F;
		float density = this.getContext().getResources().getDisplayMetrics().density;
		// Sizes scale by screen density and truncate to int; at density 2.0, yOffset is 3 and
		// shadowRadius is 7.
		int yOffset = (int) ((float) 1.75 * density);
		int xOffset = (int) (elevation * density);
		this.shadowRadius = (int) ((float) 3.5 * density);
		TypedArray attributes = this.getContext().obtainStyledAttributes(R.styleable.ChatSwipeRefreshLayout);
		// Falls back to 0, a fully transparent color, when the attribute is not set.
		this.backgroundColor = attributes.getColor(R.styleable.ChatSwipeRefreshLayout_swipeRefreshLayoutProgressSpinnerBackgroundColor, 0);
		// Recycling after the read returns the TypedArray for reuse.
		attributes.recycle();
		ShapeDrawable circle;

		if (usesElevation()) {
			circle = new ShapeDrawable(new OvalShape());
			ViewCompat.setElevation(this, elevation);
		} else {
			circle = new ShapeDrawable(new ShadowOvalShape(this, shadowRadius));
			// A Paint shadow layer on a shape needs a software layer to render.
			this.setLayerType(LAYER_TYPE_SOFTWARE, circle.getPaint());
			// Translucent black shadow
			circle.getPaint().setShadowLayer(shadowRadius, xOffset, yOffset, 0x1E000000);
			int padding = this.shadowRadius;
			this.setPadding(padding, padding, padding, padding);
		}

		circle.getPaint().setColor(this.backgroundColor);
		ViewCompat.setBackground(this, circle);
	}

	/**
	 * Returns a constant true, which selects the elevation path in the constructor and onMeasure.
	 */
	public static boolean usesElevation() {
		return true;
	}
}
