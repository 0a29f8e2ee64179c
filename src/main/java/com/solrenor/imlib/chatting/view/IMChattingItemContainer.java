/*
 * Builds one chat-list row as a RelativeLayout stacking four children: a hidden history tip at the
 * top, a centred time label below it, the caller's item layout below the time label, and a hidden
 * mask stretched over that item layout. All the work happens in the constructor, which inflates
 * the given layout and gives it a fallback id so the mask can be aligned to it. It also adds a
 * countdown badge and an optional read-status label when the layout does not declare them. The two
 * helpers choose layout params by the type of the content's root view group.
 */
package com.solrenor.imlib.chatting.view;

import android.annotation.SuppressLint;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrenor.imlib.R;
import com.yuntongxun.plugin.im.manager.IMPluginManager;
import com.yuntongxun.plugin.common.common.utils.DensityUtil;
import com.yuntongxun.plugin.common.common.utils.LogUtil;

/**
 * 聊天页面对话项目容器类
 */
public class IMChattingItemContainer  extends RelativeLayout {

    public static final String TAG = LogUtil.getLogUtilsTag(IMChattingItemContainer.class);

    private LayoutInflater mInflater;

    private int mResource;

    /**
     * @param inflater     InflaterViews
     * @param resource     对话项目布局资源
     * @param showReadStatus   是否显示已读未读状态
     */
    public IMChattingItemContainer(LayoutInflater inflater, int resource, boolean showReadStatus) {
        // Uses the inflater's context so that getContext and getResources are usable for every
        // later step in this constructor.
        super(inflater.getContext());

        this.mInflater = inflater;
        this.mResource = resource;

        // Inflated with a null root, so any layout params on the tip's root element are dropped;
        // the params built below are used instead.
        View chatTip = mInflater.inflate(R.layout.chatting_history_msg_tip_layout, null);

        LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The id is the anchor for the time label's BELOW rule.
        chatTip.setId(R.id.chatting_histroy_msg_tip);
        params.setMargins(0, getResources().getDimensionPixelSize(R.dimen.NormalPadding),
        		0, getResources().getDimensionPixelSize(R.dimen.NormalPadding));
        chatTip.setVisibility(View.GONE);
        addView(chatTip, params);

        // The themed wrapper makes the ChattingUISplit style the base style of the label; the
        // calls that follow override parts of it.
        TextView time = new TextView(new ContextThemeWrapper(getContext(), R.style.ChattingUISplit), null, 0);
        time.setBackgroundResource(R.drawable.time_bg);
        time.setId(R.id.chatting_time_tv);
        // Sized in dip rather than sp, so the label does not follow the user's font scale.
        time.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);

        params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.BELOW, R.id.chatting_histroy_msg_tip);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.setMargins(0, getResources().getDimensionPixelSize(R.dimen.NormalPadding),
                          0, getResources().getDimensionPixelSize(R.dimen.NormalPadding));
        addView(time, params);

        // The row's own layout is also inflated with no root; its root must be a ViewGroup or this
        // cast throws.
        ViewGroup listContent = (ViewGroup) mInflater.inflate(mResource, null);
        int contentViewId = listContent.getId();
        // A layout root without an id gets a fixed one, because the mask's ALIGN_TOP and
        // ALIGN_BOTTOM rules need a real id to resolve against.
        if(contentViewId == View.NO_ID) {
            LogUtil.v(TAG, "content view has no id, use defaul id");
            contentViewId = R.id.chatting_content_area;
            listContent.setId(contentViewId);
        }
        
        // Layouts that already declare a count_down view keep theirs; only the others get the
        // generated badge.
        if(listContent.findViewById(R.id.count_down) == null) {
        	addCounDowns(listContent);
        }
        
        // The read label is added only when all three hold: the layout lacks one, the plugin-wide
        // message-state flag is on, and the caller asked for read status.
        if(listContent.findViewById(R.id.chatting_read) == null && IMPluginManager.isShowMsgState() && showReadStatus) {
        	addChatting_read(listContent);
        }

        params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.BELOW, R.id.chatting_time_tv);
        params.addRule(RelativeLayout.LEFT_OF, R.id.chatting_checkbox);
        addView(listContent, params);
        
        // Added last so it is drawn above the content; its height follows the content through the
        // two ALIGN rules while its width fills the row.
        View chattingMaskView = new View(getContext());
        chattingMaskView.setId(R.id.chatting_maskview);
        chattingMaskView.setVisibility(View.GONE);
        params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.ALIGN_TOP, contentViewId);
        params.addRule(RelativeLayout.ALIGN_BOTTOM, contentViewId);
        addView(chattingMaskView, params);
    }

    /**
     * Creates the read-status label and places it according to the content root's type:
     * RelativeLayout, LinearLayout, or anything else.
     */
    private void addChatting_read(ViewGroup acticity) {
    	TextView chattingReadText = new TextView(getContext());
    	chattingReadText.setVisibility(IMPluginManager.isShowMsgState() ? View.VISIBLE : View.GONE);
    	chattingReadText.setGravity(Gravity.CENTER);
    	chattingReadText.setId(R.id.chatting_read);
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		int color = getResources().getColor(R.color.read_status_color);
		chattingReadText.setTextColor(color);
		// Starts with the unread text; callers that bind the row are left to change it.
		chattingReadText.setText("未读");
		chattingReadText.setPadding(0, 0, 10, 0);
    	chattingReadText.setSingleLine(true);
    	
		// In a RelativeLayout the label is vertically centred between layout_content_from on its
		// left and layout_content_to on its right.
		if(acticity instanceof RelativeLayout) {
			RelativeLayout.LayoutParams rParam = new RelativeLayout.LayoutParams(params);
			rParam.setMargins(0, 0, 10, 0);
			rParam.addRule(RelativeLayout.CENTER_VERTICAL);
			rParam.addRule(RelativeLayout.LEFT_OF, R.id.layout_content_to);
			rParam.addRule(RelativeLayout.RIGHT_OF, R.id.layout_content_from);
			acticity.addView(chattingReadText, rParam);
		} else if(acticity instanceof LinearLayout) {
			LinearLayout.LayoutParams lParam = new LinearLayout.LayoutParams(params);
			lParam.gravity = Gravity.CENTER_VERTICAL;
			// Index 0 makes the label the first child of a LinearLayout, ahead of the message
			// content.
			acticity.addView(chattingReadText, 0, lParam);
		} else {
    		// For any other container it is appended with plain wrap-content params.
    		acticity.addView(chattingReadText, params);
    	}
    }
    
    @SuppressLint("ResourceType")
	private void addCounDowns(ViewGroup activity) {
    	TextView counDowns = new TextView(getContext());
    	counDowns.setVisibility(View.GONE);
    	counDowns.setGravity(Gravity.CENTER);
    	counDowns.setId(R.id.count_down);
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(DensityUtil.dip2px(15f), DensityUtil.dip2px(15f));

    	// The one-argument setTextSize uses sp units, so this is 10sp.
    	counDowns.setTextSize(10);
    	counDowns.setTextColor(getResources().getColor(android.R.color.white));
    	counDowns.setSingleLine(true);
    	counDowns.setBackgroundResource(R.drawable.red_solid_circle);
		
		if(activity instanceof RelativeLayout) {
			RelativeLayout.LayoutParams rParam = new RelativeLayout.LayoutParams(params);
			// In a RelativeLayout the badge's left edge lines up with layout_content_to and its
			// right edge with layout_content_from.
			rParam.addRule(RelativeLayout.ALIGN_LEFT, R.id.layout_content_to);
			rParam.addRule(RelativeLayout.ALIGN_RIGHT, R.id.layout_content_from);
			activity.addView(counDowns, rParam);
		} else if(activity instanceof LinearLayout) {
			LinearLayout.LayoutParams lParam = new LinearLayout.LayoutParams(params);
			// Negative pixel margins pull the badge up and to the left so that it overlaps the
			// corner of the view before it.
			lParam.setMargins(-24, -24, 0, 0);
			
			activity.addView(counDowns, lParam);
		} else {
			activity.addView(counDowns, params);
		}
    }
}
