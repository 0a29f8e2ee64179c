/*
 * Activity that hosts one IMChattingFragment for a single conversation and also serves as that
 * fragment's top bar and panel listener. It resolves the session id from the "recipients" extra,
 * or from the "sessionId" query parameter of the intent's data URI, and finishes at once if there
 * is none. It then builds the fragment's argument bundle, including the tool panel items, adds the
 * fragment, and for non-"g" ids asks the SDK for the user's online state so it can show it as the
 * top bar subtitle. Panel clicks are routed to the IMPanel listeners registered in
 * IMPluginManager, and activity results are passed to the fragment or to those listeners.
 */
package com.solrenor.imlib.chatting.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import com.solrenor.imlib.R;
import com.solrenor.imlib.chatting.interfaces.OnIMGetViewListener;
import com.solrenor.imlib.chatting.weight.IMTopBar;
import com.solrenor.imlib.contact.IMMultiTalkSelectContactUI;
import com.solrenor.imlib.contact.IMSingleActivity;
import com.solrenor.imlib.group.IMGroupInfoActivity;
import com.yuntongxun.plugin.im.manager.IMPluginManager;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECUserState;
import com.yuntongxun.plugin.common.SDKCoreHelper;
import com.yuntongxun.plugin.common.common.utils.DemoUtils;
import com.yuntongxun.plugin.common.common.utils.LogUtil;
import com.yuntongxun.plugin.common.ui.RongXinFragmentActivity;
import com.yuntongxun.plugin.im.manager.bean.IMPanel;
import com.yuntongxun.plugin.im.manager.port.OnIMPanelClickListener;
import com.yuntongxun.plugin.im.ui.chatting.AppPanelControl;

import java.util.ArrayList;
import java.util.List;

public class IMChattingActivity extends RongXinFragmentActivity implements OnIMGetViewListener, IMChattingFragment.OnChattingAttachListener {
	

	public static final String MsgTime = "msgtime";  //当前联系人消息最后时间
	
	private static final String TAG = "RongXin.IMChattingActivity";
	
	private IMChattingFragment mChattingFragment;
	private String mRecipients;
	private IMTopBar topBarView;

	private String name;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFormat(PixelFormat.TRANSPARENT);
		String sessionId = getIntent().getStringExtra("recipients");
		Uri uri = getIntent().getData();
		if (uri != null) {
			// When a data URI is present, its query parameter replaces the extra, even if the URI
			// has no such parameter and the extra was set.
			sessionId = uri.getQueryParameter("sessionId");
		}
		// Finishes before any layout or fragment is created, so an intent with no id leaves
		// nothing behind.
		if (sessionId == null) {
			finish();
			LogUtil.e(TAG, "recipients is null !!");
			return;
		}
		
		View view = View.inflate(this, R.layout.chattingui_activity_container, null);
		
		setContentView(view);
		
		mChattingFragment = new IMChattingFragment();
		// The caller's extras are reused, so any extra it passed reaches the fragment, with
		// "recipients" overwritten by the resolved id.
		Bundle data = getIntent().getExtras();
		if (data == null) {
			data = new Bundle();
		}
		data.putString("recipients", sessionId);
		long msgid = getIntent().getLongExtra(MsgTime, 0);
		if (data != null) {
			mRecipients = data.getString("recipients");
			name = data.getString("contact_user");
			data.putLong(MsgTime, msgid);
			data.putBoolean("from_chatting_activity", true);
			// The panel items are placed in the same bundle before setArguments, so the fragment
			// receives them as the "item" list.
			initChatToolItem(data);
			mChattingFragment.setArguments(data);
			LogUtil.e(TAG,"start im to id is "+mRecipients+" name is "+name);
		} else {
			mChattingFragment.setArguments(null);
		}
		// Runs before the fragment is added; if the state arrives before initCustomTopBar has set
		// topBarView, the callback skips the subtitle.
		aysnUserState();
		// The inflated container's own id is the fragment's container id, so the layout root must
		// have an id.
		getSupportFragmentManager().beginTransaction().add(view.getId(), mChattingFragment).commit();
		onActivityCreate();
		
	}
	
	public void initChatToolItem (Bundle data){
		ArrayList<AppPanelControl.Item> items = new ArrayList<AppPanelControl.Item>();
		// Removes duplicates from the manager's shared panelList in place, so the change lasts
		// beyond this activity.
		IMChattingActivity.removeDuplicate(IMPluginManager.getManager().panelList);
		List<IMPanel> list ;
		// Both branches start with the album and take-photo items; when isPeerChat() is true they
		// add panels typed BOTH or GROUPCHAT, otherwise panels typed BOTH or SINGLECHAT, e.g. a
		// SINGLECHAT panel appears only for ids that do not start with "g".
		if(isPeerChat()){
            AppPanelControl.Item[] topItem3 = new AppPanelControl.Item[]{
                    new AppPanelControl.Item(R.string.app_panel_pic, R.drawable.ic_album), 
                    new AppPanelControl.Item(R.string.app_panel_tackpic, R.drawable.icon_photo), 
                   };
            //往集合中加添加需要的数据
            for(AppPanelControl.Item item : topItem3){
                items.add(item);
            }
            list = IMPluginManager.getManager().panelList;
            for(IMPanel pannel : list){
            	if(pannel.getPanelType()==IMPanel.PANELTYPE.BOTH||pannel.getPanelType()==IMPanel.PANELTYPE.GROUPCHAT){
                    AppPanelControl.Item panel = new AppPanelControl.Item(pannel.getPannelName(), pannel.getPannelIcon());
                 
                    items.add(panel);
            	}
            }
            data.putParcelableArrayList("item",items);
		}else{
            AppPanelControl.Item[] topItem3 = new AppPanelControl.Item[]{
                    new AppPanelControl.Item(R.string.app_panel_pic, R.drawable.ic_album), 
                    new AppPanelControl.Item(R.string.app_panel_tackpic, R.drawable.icon_photo), 
                   };
            //往集合中加添加需要的数据
            for(AppPanelControl.Item item : topItem3){
                items.add(item);
            }
            list = IMPluginManager.getManager().panelList;
            for(IMPanel pannel : list){
            	if(pannel.getPanelType()==IMPanel.PANELTYPE.BOTH||pannel.getPanelType()==IMPanel.PANELTYPE.SINGLECHAT){
                    AppPanelControl.Item panel = new AppPanelControl.Item(pannel.getPannelName(), pannel.getPannelIcon());
                    items.add(panel);
            	}
            }
            data.putParcelableArrayList("item",items);
		}
		
	}
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// The fragment gets each key event first; its onKeyDown consumes a back press by calling
		// finish().
		if (mChattingFragment != null && mChattingFragment.onKeyDown(event.getKeyCode(), event)) {
			return true;
		}
		return super.dispatchKeyEvent(event);
	}

	public void aysnUserState() {
		// The state is queried only when isPeerChat() is false, for the single id in mRecipients.
		if (!isPeerChat()) {
			// 异步获取用户当前状态
			ECDevice.getUsersState(new String[]{mRecipients}, new ECDevice.OnGetUsersStateListener() {
				@Override
				public void onGetUsersState(ECError error, ECUserState... states) {
					LogUtil.e("---用户在线状态---" + error.errorCode);
					// Any code other than 200 leaves the subtitle unchanged.
					if (error.errorCode != 200) {
						return;
					}
					
					// Starts as the offline text; a matching online state replaces it with "device
					// - network", and if several states match, the last one wins.
					String result = SDKCoreHelper.getContext().getString(R.string.ytx_off_line);
				 	for (ECUserState ecUserState : states) {
						if (ecUserState.getUserId().equals(mRecipients)) {
							if (ecUserState.isOnline()) {
								StringBuilder builder = new StringBuilder();
								builder.append(DemoUtils.getDeviceWithType(ecUserState.getDeviceType())).append(" - ");
								builder.append(DemoUtils.getNetWorkWithType(ecUserState.getNetworkType()));
								result = builder.toString();
							}
							
						}
					}
				 	
				 	if (mChattingFragment == null ) {
						return;
					}
				 	if (topBarView != null) {
				 		topBarView.setMiddleSubTitle(result);
					}
				 	
				}
			});
		}
	}
	@Override
	public void hideSoftKeyboard(){
		// Hides the keyboard only when a focused view with a window token exists; otherwise it
		// does nothing.
		InputMethodManager imm = (InputMethodManager) SDKCoreHelper.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		if( imm != null ){
			if( getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null ) {
				imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
			}
		}
	}
	
	
	public boolean isPeerChat() {  //是否是群聊
		// Case-insensitive check of the first letter: "g100" and "G100" give true, "100" or null
		// give false.
		if (mRecipients != null && mRecipients.toLowerCase().startsWith("g")) {
			return true;
		}
		return false;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request codes 10001 to 10003 go to the fragment whatever the result code is.
		if (requestCode == 10002 || requestCode == 10003 || requestCode == 10001) {
            mChattingFragment.onActivityResult(requestCode, resultCode, data);
		}
		
		if (resultCode == RESULT_OK && data != null) {
			// Code 26 comes back from the contact picker opened in onPanleItemClick; the panel
			// name sent with it finds the listener that gets the selected ids.
			if (requestCode == 26) {
				String[] selects = data.getStringArrayExtra("Select_Contact");
				String eventName = data.getStringExtra("panel_event_name");
				OnIMPanelClickListener listener = getOnIMPanelClickListener(eventName);
				if (listener == null) {
					return;
				}
				listener.onIMPanelClick(this, selects);
			}
			// Code 6 comes from the detail screens opened by the top bar's right button; a true
			// quit flag closes this chat as well.
			if(requestCode == 6 && data.getBooleanExtra("com.yuntongxun.rongxin_quit",false)){
				finish();
			}
		}else {
			LogUtil.d(getClass().getName(),
					"resultCode!= Activity.RESULT_OK||data==null");
		}
	}

	@Override
	public void initCustomTopBar(IMCCPFragment fragment) {
		View customTopBarLayout = fragment.getTopBarView();
		if (customTopBarLayout instanceof IMTopBar) {
			topBarView = (IMTopBar) customTopBarLayout;
			// The conversation name is the title; the right icon, and the screen it opens, depend
			// on isPeerChat().
			topBarView.setTopBarToStatus(1, R.drawable.ytx_topbar_back_bt, isPeerChat() ? R.drawable.title_bar_group_details_01 : R.drawable.title_bar_detail, name, new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if (v.getId() == R.id.btn_left) {
						hideSoftKeyboard();
						finish();
					} else if (v.getId() == R.id.btn_right) {
						if (!isPeerChat()) {
							Intent info = new Intent(IMChattingActivity.this, IMSingleActivity.class);
							info.putExtra("recipients", mRecipients);
							startActivityForResult(info, 6);
						} else {
							Intent intent = new Intent(IMChattingActivity.this, IMGroupInfoActivity.class);
							intent.putExtra("group_id", mRecipients);
							startActivityForResult(intent, 6);
						}
					}
				}
			});
			if (isPeerChat()) {
				// Drawables set on the plugin manager replace the default right button icon.
				Drawable groupDrawable = IMPluginManager.getManager().mTopBarGroupDrawable;
				if (groupDrawable != null) {
					topBarView.getRightButton().setImageDrawable(groupDrawable);
				}
			} else {
				Drawable singleDrawable = IMPluginManager.getManager().mTopBarSingleDrawable;
				if (singleDrawable != null) {
					topBarView.getRightButton().setImageDrawable(singleDrawable);
				}
			}
		}
	}
	
	@Override
	public int getTitleLayoutId(IMCCPFragment fragment) {
		// Returning 0 makes IMCCPFragment use its default title layout.
		return 0;
	}

	@Override
	protected boolean isEnableSwipe() {
		return false;
	}

	@Override
	public boolean onPanleItemClick(int itemid, int position, String playName) {
		
		// Panels are matched by name; with no listener the click is ignored and false is returned.
		OnIMPanelClickListener listener = getOnIMPanelClickListener(playName);
		if (listener == null) {
			return false;
		}
		
		if (isPeerChat()) {
			
			// Only for "g" ids, and only for the whiteboard entry when the listener allows contact
			// selection, a picker is opened; the listener is then called from onActivityResult
			// with code 26, not here.
			boolean enableSelectContcats = listener.onPanelSelectContacts(this);
			if (enableSelectContcats) {
				if (getString(R.string.app_panel_wbss).equals(playName)) {
					Intent intent = new Intent();
					intent.setClass(SDKCoreHelper.getContext(), IMMultiTalkSelectContactUI.class);
					intent.putExtra("multi_group_id", mRecipients);
					intent.putExtra("panel_event_name", playName);

					int limit = listener.onPanelSelectLimit();
					intent.putExtra("multi_count_limit", limit);
					startActivityForResult(intent, 26);
					return false;
				}
			}

			listener.onIMPanelClick(this, mRecipients);
		} else {
			listener.onIMPanelClick(this, mRecipients);
		}
		return false;
	}

	/**
	 * Returns the listener of the first panel whose name equals eventName, or null when the list
	 * is null or nothing matches.
	 */
	OnIMPanelClickListener getOnIMPanelClickListener(String eventName) {
		List<IMPanel> list = IMPluginManager.getManager().panelList;
		if (list == null) {
			return null;
		}

		for (IMPanel panel  : list) {
			if (panel.getPannelName().equals(eventName)) {
				return panel.getOnImPannelClicklistener();
			}
		}

		return null;
	}
	
	/**
	 * Keeps the first of each group of panels with the same name, icon and type, e.g. names [A, B,
	 * A] with the same icon and type become [A, B].
	 */
	public static void removeDuplicate(List<IMPanel> list) {
		for (int i = 0; i < list.size() - 1; i++) {
			// Walks j from the end down to i+1, so removing index j shifts only entries that have
			// already been checked.
			for (int j = list.size() - 1; j > i; j--) {
				if (list.get(j).getPannelName().equals(list.get(i).getPannelName())
						&& list.get(j).getPannelIcon() == list.get(i).getPannelIcon()
						&& list.get(j).getPanelType() == list.get(i).getPanelType()) {
					list.remove(j);
				}
			}
		}
	}

}
