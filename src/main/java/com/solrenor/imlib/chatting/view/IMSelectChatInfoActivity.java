/*
 * Searches the messages of one conversation, whose id arrives as the "recipients" extra, and
 * reopens that conversation at a chosen hit. Each edit of the search box queries the local message
 * database, choosing the group query or the one-to-one query by isPeerChat. It hands the result
 * and keyword to IMSelectChatInfoAdapter; an empty box swaps back to an empty list. Tapping a hit
 * starts IMChattingActivity with the hit's message time and closes the search screen.
 */
package com.solrenor.imlib.chatting.view;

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

import com.solrenor.imlib.R;
import com.solrenor.imlib.chatting.base.IMChattingActivity;
import com.solrenor.imlib.im.IMLibPluginHelper;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECGroup;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.ui.RongXinFragmentActivity;
import com.yuntongxun.plugin.im.dao.dbtools.DBECGroupTools;
import com.yuntongxun.plugin.im.dao.dbtools.DBECMessageTools;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天搜索功能
 */
public class IMSelectChatInfoActivity extends RongXinFragmentActivity {
    private EditText mEditText;
    private View mSearchView;
    private ListView mlistview;
    private IMSelectChatInfoAdapter adapter;
    /**
     * Latest search result; the click listener indexes it with the row position, so it has to be
     * the same list the adapter shows.
     */
    private List<ECMessage> chatInfo;
    private String recipients;
    /**
     * Never filled; it is shown whenever the search box holds no text, so the list clears.
     */
    private ArrayList<ECMessage> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_chat_info);

        recipients = getIntent().getStringExtra("recipients");
        mEditText = (EditText) findViewById(R.id.multi_select_contact_edittext);
        mSearchView = findViewById(R.id.multi_select_contact_searchicon);
        mlistview = (ListView) findViewById(R.id.listview_chatinfo);
        list = new ArrayList<>();

        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initEditChange();
        adapter = new IMSelectChatInfoAdapter(IMSelectChatInfoActivity.this, recipients);
        adapter.setList(list);
        mlistview.setAdapter(adapter);
        mlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // List rows and chatInfo share positions because onTextChanged gives the adapter
                // the same list object it stores here.
                ECMessage lastMsg = chatInfo.get(position);

                if (lastMsg != null) {
                    hideSoftKeyboard();
                    // The hit's message time is passed on as the "msgtime" extra, alongside the
                    // conversation id and display name.
                    long confirtId = lastMsg.getMsgTime();
                    startChattingforHistory(IMSelectChatInfoActivity.this, recipients, confirtId);
                    finish();
                }

            }
        });
    }

    public void startChattingforHistory(Context context, String str, long confirtId) {
        try {
            Intent it = new Intent(context, IMChattingActivity.class);
            String username;
            //群组
            if (isPeerChat(str)) {
                ECGroup mECGroup = DBECGroupTools.getInstance().getECGroup(str);
                if (mECGroup != null) {
                    username = mECGroup.getName();

                } else {
                    username = str;
                }

            } else {
                username = IMLibPluginHelper.initNickName(context, str);
            }
            it.putExtra("msgtime", confirtId);
            it.putExtra("recipients", str);
            it.putExtra("contact_user", username);
            context.startActivity(it);


        } catch (Exception ex) {
            // Any failure is printed and no chat screen starts, but the item click still finishes
            // this activity.
            ex.printStackTrace();
        }
    }

    /**
     * 内容跟随变化
     */
    private void initEditChange() {
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String word = s.toString();
                // Runs on every keystroke; a null recipients also falls through to the empty list.
                if (!word.isEmpty() && recipients != null) {
                    if (isPeerChat(recipients)) {
                        chatInfo = DBECMessageTools.getInstance().getGroupInfo(word, recipients);
                        // Type 2 makes the adapter draw the group name and group avatar; type 1
                        // draws the peer's avatar.
                        adapter.setmEmployeeType(2);
                    } else {
                        chatInfo = DBECMessageTools.getInstance().getChatInfo(word, recipients, AppMgr.getUserId());
                        adapter.setmEmployeeType(1);
                    }
                    if (chatInfo == null) {
                        chatInfo = new ArrayList<>();
                    }
                    // The result is cast to ArrayList, so the database call must return an
                    // ArrayList or this throws ClassCastException.
                    adapter.setList((ArrayList<ECMessage>) chatInfo);
                    // The raw text becomes the highlight keyword, which setChatInfo matches
                    // case-sensitively.
                    adapter.setKeyWord(word);
                } else {
                    adapter.setList(list);
                }
                // One notify covers both branches, since setList only swaps the reference.
                adapter.notifyDataSetChanged();

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                        && mEditText.getSelectionStart() == 0) {
                    mEditText.getSelectionEnd();
                }
                return false;
            }
        });
    }

    /**
     * Example: "g1001" and "G1001" count as group ids, "u1001" does not, and null never does;
     * lowercasing covers both cases of the leading letter.
     */
    public boolean isPeerChat(String sessionId) {
        return sessionId != null && sessionId.toLowerCase().startsWith("g");
    }
}
