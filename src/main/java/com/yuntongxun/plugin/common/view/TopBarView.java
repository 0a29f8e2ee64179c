/*
 * Builds a horizontal title bar by inflating a fixed layout and caching its parts: left icon and
 * text, a centred title with an optional subtitle, right icon and text, a second right icon, a
 * progress area and two dot views. The static style fields are read only in initView, so setting
 * them affects bars built afterwards. The setTopBarToStatus overloads all funnel into two full
 * variants. These store the click listener, choose what shows on each side from the icon ids and
 * texts, and finish in setMiddleSubTitle. The title then picks up the stored listener, so a title
 * set before any setTopBarToStatus call gets a null listener.
 */
package com.yuntongxun.plugin.common.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.common.common.utils.DensityUtil;

public class TopBarView extends LinearLayout {

	/**
	 * 等于此值时不显示子标题
	 */
	public static final int SHOW_SUTITLE = 2;

	/**
	 * 背景图片
	 */
	public static Drawable mBackground;

	/**
	 * 标题文字颜色
	 */
	public static ColorStateList mTitleTextColor;
	/**
	 * 子标题文字颜色
	 */
	public static ColorStateList mTitleSubTextColor;
	/**
	 * 左边按钮图片
	 */
	public static Drawable mLeftIcon;
	/**
	 * 右边文字颜色
	 */
	public static ColorStateList mRightTextColor;

	private TextView mMiddleSub;

	private TextView mRightText;

	private Context mContext;

	/**
	 * Wrapper inside the inflated layout; it gets the static background and the shared click
	 * listener, and every use checks it for null.
	 */
	private LinearLayout mRootView;

	/**
	 * A single listener is shared by the root, left, title, subtitle and right views, so the
	 * callback must tell clicks apart by the view it receives.
	 */
	private View.OnClickListener mClickListener;
	private View.OnLongClickListener mLongClickListener;

	private ImageView mLeftButton;
	private TextView mMiddleButton;

	private ImageView mRightButton;
	private TextView mLeftText;
	private ImageView mRightButton2;

	/**
	 * Starts true, so the first setMiddleBtnArrowUp(true, false) returns early and draws no arrow;
	 * pass force to draw it.
	 */
	private boolean mArrowUp = true;

	public TopBarView(Context context) {
		super(context);
		init(context);
	}

	public TopBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public ImageView getRightButton2() {
		return mRightButton2;
	}

	private void init(Context context) {
		mContext = context;
		initView();
	}

	private void initView() {
		this.setOrientation(HORIZONTAL);
		// Because attachToRoot is true, the layout's children become children of this bar, and the
		// findViewById calls below search them.
		LayoutInflater.from(getContext()).inflate(R.layout.common_view_top_bar, this, true);
		mLeftButton = (ImageView) findViewById(R.id.btn_left);

		mMiddleButton = (TextView) findViewById(R.id.btn_middle);
		mMiddleSub = (TextView) findViewById(R.id.btn_middle_sub);

		mRightButton = (ImageView) findViewById(R.id.btn_right);

		mLeftText = (TextView) findViewById(R.id.text_left);
		mRightText = (TextView) findViewById(R.id.text_right);

		mRightButton2 = (ImageView) findViewById(R.id.btn_right2);

		// The static styles are applied only here, once per instance; changing them later leaves
		// existing bars unchanged.
		mRootView = (LinearLayout) findViewById(R.id.common_top_wrapper);
		if (mRootView != null) {
			if (mBackground != null) {
				mRootView.setBackgroundDrawable(mBackground);
			}
		}
		if (mMiddleButton != null && mTitleTextColor != null) {
			mMiddleButton.setTextColor(mTitleTextColor);
		}
		if (mMiddleSub != null && mTitleSubTextColor != null) {
			mMiddleSub.setTextColor(mTitleSubTextColor);
		}
		if (mLeftButton != null && mLeftIcon != null) {
			mLeftButton.setImageDrawable(mLeftIcon);
		}
		if (mRightText != null && mRightTextColor != null) {
			mRightText.setTextColor(mRightTextColor);
		}
	}

	/**
	 * A size of 1 makes the whole bar clickable, and a size of SHOW_SUTITLE hides the subtitle
	 * even when text is given; for example, size 2 with subTitle "x" leaves it GONE. The title
	 * goes through setTitle, so callers must store mClickListener first.
	 */
	private void setMiddleSubTitle(int size, String title, String subTitle, OnClickListener clickListener) {
		if (size == 1) {
			setOnClickListener(clickListener);
		}
		setTitle(title);
		if (!TextUtils.isEmpty(subTitle) && size != SHOW_SUTITLE) {
			mMiddleSub.setText(subTitle);
			mMiddleSub.setVisibility(VISIBLE);
			mMiddleSub.setOnClickListener(clickListener);
		} else {
			mMiddleSub.setVisibility(GONE);
		}
	}

	/**
	 * Unlike the private overload, this changes only the subtitle text and visibility; no listener
	 * or size rule is applied.
	 */
	public void setMiddleSubTitle(String subTitle) {
		if (TextUtils.isEmpty(subTitle)) {
			mMiddleSub.setVisibility(GONE);
		} else {
			mMiddleSub.setText(subTitle);
			mMiddleSub.setVisibility(VISIBLE);
		}
	}

	/**
	 * Hides both right views outright; setRightVisible undoes this by showing both of them.
	 */
	public void showTopProgressbar() {
		mRightButton.setVisibility(View.GONE);
		mRightText.setVisibility(View.GONE);
		RelativeLayout progressbarWrapper = (RelativeLayout) findViewById(R.id.top_progressbar);
		progressbarWrapper.setVisibility(View.VISIBLE);
	}

	/**
	 * -1 is the only value that hides the button; any other id, 0 included, is passed to
	 * setImageResource.
	 */
	public void setRightButtonRes(int resId) {
		if (resId == -1) {
			mRightButton.setVisibility(GONE);
		} else {
			int horizontalPadding = getContext().getResources().getDimensionPixelSize(R.dimen.btn_topbar_paddingHorizontal);
			mRightButton.setVisibility(View.VISIBLE);
			mRightButton.setImageResource(resId);
			mRightButton.setPadding(horizontalPadding, 0, horizontalPadding, 0);
		}
	}

	/**
	 * Null hides the text, but non-null text does not make it visible again; that needs
	 * setRightVisible or setTopBarToStatus.
	 */
	public void setRightButtonText(String text) {
		if (text == null) {
			mRightText.setVisibility(GONE);
		} else {
			mRightText.setText(text);
		}
	}

	/**
	 * The dot is looked up on each call rather than cached.
	 */
	public void setTopbarUpdatePoint(boolean pointVisible) {
		View view = findViewById(R.id.topbar_update_point);
		if (pointVisible) {
			view.setVisibility(VISIBLE);
		} else {
			view.setVisibility(GONE);
		}
	}

	/**
	 * Shows the right icon and the right text together, even if only one of them was configured,
	 * and hides the progress area.
	 */
	public void setRightVisible() {
		mRightButton.setVisibility(View.VISIBLE);
		mRightText.setVisibility(View.VISIBLE);
		RelativeLayout progressbarWrapper = (RelativeLayout) findViewById(R.id.top_progressbar);
		progressbarWrapper.setVisibility(View.GONE);
	}

	public void setTopbarRightPoint(boolean pointVisible) {
		View view = findViewById(R.id.right_point);
		if (pointVisible) {
			view.setVisibility(VISIBLE);
		} else {
			view.setVisibility(GONE);
		}
	}

	public ImageView getLeftButton() {
		return mLeftButton;
	}

	public ImageView getRightButton() {
		return mRightButton;
	}

	public TextView getLeftText() {
		return mLeftText;
	}

	public TextView getRightText() {
		return mRightText;
	}

	public void setFront() {
		bringToFront();
	}

	/**
	 * When isUp is true the arrow_up drawable is used, otherwise arrow_down. It is placed at the
	 * title's right end with 5dp of padding, and any drawable set by setTitleDrawable is cleared.
	 */
	public void setMiddleBtnArrowUp(boolean isUp, boolean force) {
		if (mArrowUp == isUp && !force)
			return;
		mArrowUp = isUp;
		int cardStatusAscResId = R.drawable.common_top_bar_arrow_down;
		int cardStatusDescResId = R.drawable.common_top_bar_arrow_up;

		int arrowUri = mArrowUp ? cardStatusDescResId : cardStatusAscResId;
		Drawable arrow = mContext.getResources().getDrawable(arrowUri);
		arrow.setBounds(0, 0, arrow.getIntrinsicWidth(), arrow.getIntrinsicHeight());
		mMiddleButton.setCompoundDrawablePadding(DensityUtil.dip2px(5.0F));
		mMiddleButton.setCompoundDrawablesWithIntrinsicBounds(null, null, arrow, null);
	}

	public void setMiddleBtnPadding(int paddingHorizontal) {
		if (mMiddleButton == null)
			return;
		mMiddleButton.setPadding(paddingHorizontal, 0, paddingHorizontal, 0);
	}

	/**
	 * Enables or disables both right views together, whichever of them is visible.
	 */
	public void setRightBtnEnable(boolean enable) {
		mRightButton.setEnabled(enable);
		mRightText.setEnabled(enable);
	}

	/**
	 * An empty title uses INVISIBLE, so it keeps its space in the bar; showMiddleButton(false)
	 * uses GONE instead. A non-empty title attaches the current mClickListener and schedules a new
	 * touch delegate, which replaces any earlier one.
	 */
	public void setTitle(String title) {
		if (TextUtils.isEmpty(title)) {
			mMiddleButton.setVisibility(View.INVISIBLE);
		} else {
			mMiddleButton.setText(title);
			mMiddleButton.setVisibility(View.VISIBLE);
			mMiddleButton.setOnClickListener(mClickListener);
			doSetTouchDelegate();
		}
	}

	/**
	 * The int size goes to setTextSize(float), which reads it in sp units.
	 */
	public void setTitle(String title, int textColor, int textSize) {
		setTitle(title);
		mMiddleButton.setTextColor(textColor);
		mMiddleButton.setTextSize(textSize);
	}

	/**
	 * Posted so that it runs after layout, when the title has a real width and height. The area is
	 * the middle half of the title: for a width of 200 it is 50 to 150 across the full height.
	 * Touches there are forwarded to the subtitle view.
	 */
	private void doSetTouchDelegate() {
		final TextView middleBtn = mMiddleButton;
		this.post(new Runnable() {
			@Override
			public void run() {
				Rect area = new Rect();
				area.left = middleBtn.getWidth() / 4;
				area.right = middleBtn.getWidth() * 3 / 4;
				area.top = 0;
				area.bottom = middleBtn.getHeight();
				TouchDelegate touchDelegate = new TouchDelegate(area, mMiddleSub);
				middleBtn.setTouchDelegate(touchDelegate);
			}
		});
	}

	/**
	 * -1 clears every compound drawable, including the arrow; any other id becomes the left
	 * drawable and clears the other sides.
	 */
	public void setTitleDrawable(int resId) {
		if (resId != -1) {
			mMiddleButton.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(resId), null, null, null);
		} else {
			mMiddleButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
		}

	}
	
	/**
	 * A title id of -1 becomes "", which setTitle turns into an invisible title.
	 */
	public void setTopBarToStatus(int size,int leftIcon, int rightIcon, int title, OnClickListener clickListener) {
		setTopBarToStatus(size,leftIcon, rightIcon, null, null, title != -1 ? this.getResources().getString(title) : "", "", clickListener);
	}

	/**
	 * The string resource is formatted with count; for example, a pattern "%d" with count 3 gives
	 * "3".
	 */
	public void setTopBarToStatusCount(int size,int leftIcon, int rightIcon, int title, OnClickListener clickListener,int count) {
		setTopBarToStatus(size, leftIcon, rightIcon, null, null, title != -1 ? this.getResources().getString(title, count) : "", "", clickListener);
	}
	
	public void setTopBarToStatus(int size,int leftIcon, int rightIcon, String title, OnClickListener clickListener) {
		setTopBarToStatus(size,leftIcon, rightIcon, null, null, title, "", clickListener);
	}

	/**
	 * 设置TopBar的单击和长按事件
	 *
	 * @param size 为1时整个TopBar响应单击, 为SHOW_SUTITLE时不显示子标题
	 * @param leftIcon  左侧图标
	 * @param rightIcon 右侧图标
	 * @param title 标题
	 * @param clickListener 左、中、右按钮点击事件回调接口
	 * @param longClickListener 右侧按钮长按事件回调接口
	 */
	public void setTopBarToStatus(int size, int leftIcon, int rightIcon, String title, OnClickListener clickListener, OnLongClickListener longClickListener) {
		setTopBarToStatus(size, leftIcon, rightIcon, null, null, title, "", clickListener, longClickListener);
	}
	
	/**
	 * Passing -1 as the right icon sends control to the text branch, so only the right text is
	 * shown.
	 */
	public void setTopBarToStatus(int size,int leftIcon, String rightText, String title, OnClickListener clickListener) {
		setTopBarToStatus(size,leftIcon, -1, null, rightText, title, "", clickListener);
	}
	

	/**
	 * Left side: the image is hidden only when there is neither a positive icon nor left text, so
	 * left text alone also shows the image with whatever it held before. Right side: a positive
	 * icon with no text gives the image button. Text gives the text view, which also takes the
	 * icon as its background when the icon is positive. With neither, both are hidden.
	 */
	public void setTopBarToStatus(int size,int leftIcon, int rightIcon, String leftText, String rightText,
			String title, String subTitle, OnClickListener clickListener) {
		// Stored before setMiddleSubTitle runs, because setTitle reads this field to wire up the
		// title.
		this.mClickListener = clickListener;
		if (mRootView != null) {
			mRootView.setOnClickListener(mClickListener);
		}
		int horizontalPadding = getContext().getResources().getDimensionPixelSize(
				R.dimen.btn_topbar_paddingHorizontal);
		if (leftIcon <= 0 && leftText == null) {
			mLeftButton.setVisibility(View.GONE);
		} else {
			mLeftButton.setVisibility(View.VISIBLE);
		}
		mLeftText.setVisibility(leftText == null ? View.GONE : View.VISIBLE);

		if (leftText != null) {
			mLeftText.setText(leftText);
			mLeftText.setOnClickListener(mClickListener);
		}
		if (leftIcon > 0) {
			mLeftButton.setImageResource(leftIcon);
			mLeftButton.setPadding(horizontalPadding, 0, horizontalPadding, 0);
			mLeftButton.setVisibility(View.VISIBLE);
			mLeftButton.setOnClickListener(mClickListener);
		}
		// The static left icon, when set, overrides the leftIcon resource applied just above.
		if (mLeftButton != null && mLeftIcon != null) {
			mLeftButton.setImageDrawable(mLeftIcon);
		}
		if (rightIcon > 0 && rightText == null) {
			mRightText.setVisibility(View.GONE);
			mRightButton.setImageResource(rightIcon);
			mRightButton.setPadding(horizontalPadding, 0, horizontalPadding, 0);
			mRightButton.setVisibility(View.VISIBLE);
			mRightButton.setOnClickListener(mClickListener);
		} else {
			mRightButton.setVisibility(View.GONE);
			if (rightText != null) {
				mRightButton.setVisibility(View.GONE);
				mRightText.setText(rightText);
				mRightText.setVisibility(View.VISIBLE);
				mRightText.setOnClickListener(mClickListener);
			} else {
				mRightText.setVisibility(View.GONE);
			}
			if (rightIcon > 0) {
				mRightText.setBackgroundResource(rightIcon);
				mRightText.setPadding(horizontalPadding, 0, horizontalPadding, 0);
			}
		}
		// The subtitle receives the clickListener argument directly, while the title uses the
		// stored field; both hold the same value here.
		setMiddleSubTitle(size, title, subTitle, clickListener);
	}

	/**
	 * GONE frees the title's space, unlike the INVISIBLE that setTitle uses for an empty title.
	 */
	public void showMiddleButton(boolean isShow) {
		mMiddleButton.setVisibility(isShow ? View.VISIBLE : View.GONE);
	}



	/**
	 * 设置TopBar的单击和长按事件
	 *
	 * @param size 为1时整个TopBar响应单击, 为SHOW_SUTITLE时不显示子标题
	 * @param leftIcon  左侧图标
	 * @param rightIcon 右侧图标
	 * @param leftText  左边按钮文字
	 * @param rightText 右边文字作为按钮
	 * @param title 标题
	 * @param subTitle 子标题
	 * @param clickListener 左、中、右按钮点击事件回调接口
	 * @param longClickListener 右侧按钮长按事件回调接口
	 */
	public void setTopBarToStatus(int size, int leftIcon, int rightIcon, String leftText, String rightText,
								  String title, String subTitle, OnClickListener clickListener, OnLongClickListener longClickListener) {
		// Follows the same rules as the eight-argument variant, and also stores a long-click
		// listener.
		this.mClickListener = clickListener;
		this.mLongClickListener = longClickListener;
		if (mRootView != null) {
			mRootView.setOnClickListener(mClickListener);
		}
		int horizontalPadding = getContext().getResources().getDimensionPixelSize(
				R.dimen.btn_topbar_paddingHorizontal);
		if (leftIcon <= 0 && leftText == null) {
			mLeftButton.setVisibility(View.GONE);
		} else {
			mLeftButton.setVisibility(View.VISIBLE);
		}
		mLeftText.setVisibility(leftText == null ? View.GONE : View.VISIBLE);

		if (leftText != null) {
			mLeftText.setText(leftText);
			mLeftText.setOnClickListener(mClickListener);
		}
		if (leftIcon > 0) {
			mLeftButton.setImageResource(leftIcon);
			mLeftButton.setPadding(horizontalPadding, 0, horizontalPadding, 0);
			mLeftButton.setVisibility(View.VISIBLE);
			mLeftButton.setOnClickListener(mClickListener);
		}
		if (mLeftButton != null && mLeftIcon != null) {
			mLeftButton.setImageDrawable(mLeftIcon);
		}
		if (rightIcon > 0 && rightText == null) {
			mRightText.setVisibility(View.GONE);
			mRightButton.setImageResource(rightIcon);
			mRightButton.setPadding(horizontalPadding, 0, horizontalPadding, 0);
			mRightButton.setVisibility(View.VISIBLE);
			mRightButton.setOnClickListener(mClickListener);
			// The long-click listener is attached only on this image-button path; right text never
			// receives it.
			mRightButton.setOnLongClickListener(mLongClickListener);
		} else {
			mRightButton.setVisibility(View.GONE);
			if (rightText != null) {
				mRightButton.setVisibility(View.GONE);
				mRightText.setText(rightText);
				mRightText.setVisibility(View.VISIBLE);
				mRightText.setOnClickListener(mClickListener);
			} else {
				mRightText.setVisibility(View.GONE);
			}
			if (rightIcon > 0) {
				mRightText.setBackgroundResource(rightIcon);
				mRightText.setPadding(horizontalPadding, 0, horizontalPadding, 0);
			}
		}
		setMiddleSubTitle(size, title, subTitle, clickListener);
	}
}
