/*
 * Searches one conversation's messages by keyword and opens the chat at a chosen result. Each text
 * change queries the database, using a group search when the recipient id starts with "g" and
 * otherwise a one-to-one search with the current user id, then replaces the adapter list. An empty
 * keyword shows the empty starting list. Tapping a result opens the chat activity at that
 * message's time and closes this screen.
 */
package com.yuntongxun.plugin.im.ui.chatting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECGroup;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.ui.RongXinFragmentActivity;
import com.solrenor.imlib.chatting.base.IMChattingActivity;
import com.solrenor.imlib.chatting.view.IMSelectChatInfoAdapter;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.dao.dbtools.DBECGroupTools;
import com.yuntongxun.plugin.im.dao.dbtools.DBECMessageTools;
import com.solrenor.imlib.im.IMLibPluginHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索聊天记录
 */
public class SelectChatInfoActivity extends RongXinFragmentActivity {
    private EditText mEditText;
    private View mSearchView;
    /**
     * Empty list shown before any keyword is typed and whenever the keyword is cleared.
     */
    private ArrayList<ECMessage> list;
    private ListView mlistview;
    private IMSelectChatInfoAdapter adapter;
    /**
     * Conversation id from the intent; a null value disables searching.
     */
    private String recipients;
    /**
     * Latest search results; item clicks index into this list, matching the rows the adapter shows
     * after a search.
     */
    private List<ECMessage> chatInfo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_chat_info);
        Intent intent = getIntent();
        recipients = intent.getStringExtra("recipients");
        mEditText = (EditText) findViewById(R.id.multi_select_contact_edittext);
        mSearchView = findViewById(R.id.multi_select_contact_searchicon);
        mlistview = (ListView) findViewById(R.id.listview_chatinfo);
        list = new ArrayList<ECMessage>();
        ImageView back = (ImageView) findViewById(R.id.iv_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        initEditChange();
        adapter = new IMSelectChatInfoAdapter(this, recipients);
        adapter.setList(list);
        mlistview.setAdapter(adapter);
        mlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                ECMessage message = chatInfo.get(i);
                if (message != null) {
                    hideSoftKeyboard();
                    // The message time goes to the chat screen as its start point, so the
                    // conversation opens at the found message.
                    long msg = message.getMsgTime();
                    startChattingforHistory(SelectChatInfoActivity.this, recipients,msg);
                    finish();
                }
            }
        });
    }

    /**
     * Builds the chat title: for group ids, the stored group name or the id if no group is found;
     * otherwise a nickname from the plugin helper. Any exception is printed and no chat is opened.
     */
    public void startChattingforHistory(Context context, String recipientId,long starttime) {
        try {
            Intent intent = new Intent(context, IMChattingActivity.class);
            String contacttext = recipientId;
            String groupName = recipientId;
            if (isPeerChat(recipientId)) {
                ECGroup group = DBECGroupTools.getInstance().getECGroup(recipientId);
                if (group != null) {
                    groupName = group.getName();
                }
                contacttext = groupName;
            } else {
                contacttext = IMLibPluginHelper.initNickName(context, recipientId);
            }
            intent.putExtra("msgtime", starttime);
            intent.putExtra("recipients", recipientId);
            intent.putExtra("contact_user", contacttext);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isPeerChat(String sessionId) {
        // Case-insensitive check: ids starting with "g" or "G" are treated here as group
        // conversations.
        return sessionId != null && sessionId.toLowerCase().startsWith("g");
    }

    /**
     * 编辑框内容改变类
     **/
    private void initEditChange() {
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The keyword is used untrimmed, so spaces are searched as typed.
                String keyword = charSequence.toString();
                if (keyword.isEmpty() || recipients==null) {
                    adapter.setList(list);
                } else {
                    if (isPeerChat(recipients)) {//该recipients是否为群组
                        chatInfo = DBECMessageTools.getInstance().getGroupInfo(keyword,recipients);
                        //发送者类型
                        adapter.setmEmployeeType(2);
                    } else {
                        chatInfo = DBECMessageTools.getInstance().getChatInfo(keyword, recipients, AppMgr.getUserId());
                        //发送者类型
                        adapter.setmEmployeeType(1);
                    }
                    // A null result becomes an empty list, so the adapter and later clicks never
                    // see null.
                    if (chatInfo == null) {
                        chatInfo = new ArrayList<>();
                    }

                    // The cast requires the database helper to return an ArrayList.
                    adapter.setList((ArrayList<ECMessage>) chatInfo);
                    adapter.setKeyWord(keyword);
                }
                // Runs in both branches so the list redraws after clearing as well as after a
                // search.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        /**
         * 响应删除键
         */
        mEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        if (mEditText.getSelectionStart() == 0) {
                            mEditText.getSelectionEnd();
                        }
                    }
                }
                // Returning false lets the delete key still reach the text field and edit the
                // text.
                return false;
            }
        });
    }
}
