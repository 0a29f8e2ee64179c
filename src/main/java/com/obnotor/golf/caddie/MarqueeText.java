/*
 * TextView that always reports itself as focused, so TextView's marquee scrolling, which runs only
 * for focused views, keeps going without the view holding focus.
 */
package com.obnotor.golf.caddie;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class MarqueeText extends TextView {
	public MarqueeText(Context context) {
		super(context);
	}

	public MarqueeText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MarqueeText(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	// 强行获取焦点
	@Override
	public boolean isFocused() {
		return true;
	}
}
