package com.obnotor.golf.host;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.obnotor.golf.mine.manager.UserManager;
import com.solrenor.imlib.manager.IMLibHelper;
import com.solrenor.imlib.manager.IMLibManager;
import com.yuntongxun.plugin.im.manager.IMPluginManager;

import org.robolectric.RuntimeEnvironment;

/**
 * The IM library's caller, as an example, and no more: it runs the app as the launcher does; once
 * the app has signed the user in (through its login screen, by the actions), it signs in to IM with
 * the user's id and opens its screen of the library's conversation list, which opens the chat with
 * the id given. The actions then go on as in the launcher.
 * Start: bash build/start.sh BODIES CHAT-ID < actions
 */
public class ChatExample extends Launcher {

    public static void main(String[] args) throws Exception {
        System.setProperty("golf.chat", args[1]);
        main(ChatExample.class, args);
    }

    private boolean chatting;

    @Override
    protected void settled() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        if (chatting || !UserManager.sharedInstance().isUserLogin(app)) return;
        chatting = true;
        IMLibHelper.getManager().loginIM(app, UserManager.sharedInstance().getCurrentLoginUser(app).getUserId());
        app.startActivity(new Intent(app, Conversations.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        settle();
    }

    /** The caller's screen: the library's conversation list; on opening it opens the chat with the id given. */
    public static class Conversations extends FragmentActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (savedInstanceState != null) return;
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, IMLibManager.getManager().chattingFragment(this, true)).commit();
            IMPluginManager.getManager().startChatting(this, System.getProperty("golf.chat"));
        }
    }
}
