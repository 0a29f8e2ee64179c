/*
 * Manages player records in the local player database for the logged-in user: reading the user's
 * players, creating or updating the user's own player, adding others and deleting them. The own
 * player is built with the user id both as a Long and as a string, plus 1 as the last argument,
 * while addPlayer builds entries with 0 and takes their wuyongid from the insert result.
 * dealSelfName reads a saved name from default SharedPreferences under a per-account key and asks
 * for one in a dialog when none is stored. The dialog reports through the OnClickMyTextView and
 * OnFinish callbacks, which must be set before it is shown.
 */
package com.obnotor.golf.mine.manager;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.db.manager.PlayerDBManager;
import com.obnotor.golf.mine.bean.PlayerBean;
import com.obnotor.golf.mine.bean.UserInfoBean;
import com.obnotor.golf.util.MobileCheckUtil;

import java.util.ArrayList;
import java.util.List;

public class PlayerManager {
    private static PlayerManager manager;
    private OnFinish onFinish;
    private OnClickMyTextView onClickMyTextView;
    /**
     * Assigned on every dealSelfName call and still used later by the dialog's confirm listener.
     */
    SharedPreferences sp;
    SharedPreferences.Editor edit;
    private PlayerManager(){}

    /**
     * Lazily created singleton shared by all callers.
     */
    public static PlayerManager sharedInstance() {
        if(manager == null) {
            synchronized(PlayerManager.class) {
                if(manager == null) {
                    manager = new PlayerManager();
                }
            }
        }
        return manager;
    }
    /**
     * Returns null without a context or when UserManager has no login session; otherwise it looks
     * up players by the user id taken from UserInfoManager's profile.
     */
    public List<PlayerBean> getCurrUserPlayers(Context context) {
        if (context == null) {
            return null;
        }
        if (UserManager.sharedInstance().getCurrentLoginUser(context) == null) {
            return null;
        }
        return PlayerDBManager.getManagerInstance(context).findByUser(
                UserInfoManager.sharedInstance().getCurrentLoginUserInfo(context).getUserId());
    }

    /**
     * Inserts the user's own player from the cached profile; nothing happens without a context or
     * a profile.
     */
    public void dealSelf(Context context) {
        if (context == null) {
            return;
        }
        UserInfoBean bean = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(context);
        if (bean != null) {
            String userId = bean.getUserId();
            List<PlayerBean> players = new ArrayList<>();
            if (CollectionUtil.isEmpty(players)) {
                String name;
                // Uses the real name only when it has non-whitespace characters, so a real name of
                // "  " falls back to the nickname.
                if (!TextUtils.isEmpty(bean.getRealname()) && !TextUtils.isEmpty(bean.getRealname().trim())) {
                    name = bean.getRealname();
                } else {
                    name = bean.getNickName();
                }
                // Insert failures, including a user id that Long.valueOf cannot parse, are caught
                // and nothing is logged or rethrown.
                try {
                    PlayerDBManager.getManagerInstance(context).insertData(new PlayerBean(Long.valueOf(userId), userId, name, 1));
                } catch (Exception e) {
                    e.getStackTrace();
                }
            } else {
                String name;
                if (!TextUtils.isEmpty(bean.getRealname()) && !TextUtils.isEmpty(bean.getRealname().trim())) {
                    name = bean.getRealname();
                } else {
                    name = players.get(0).getName();
                }
                sharedInstance().update(context, new PlayerBean(Long.valueOf(userId),userId,name,1));
            }
        }

    }
    /**
     * Ensures the user's own player exists with a name, asking for the name in a dialog the first
     * time for the current account.
     */
    public void dealSelfName(Context context) {
        if (context == null) {
            return;
        }
        sp= PreferenceManager.getDefaultSharedPreferences(context);
        edit=sp.edit();
        UserInfoBean bean = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(context);
        if (bean != null) {
            String userId = bean.getUserId();
            List<PlayerBean> players = new ArrayList<>();
            // 该账号尚未保存姓名时弹框让用户输入
            if (sp.getString(sp.getString("Account",  "") + "dealSelfName","").equals("")){
                View view = LayoutInflater.from(context).inflate(R.layout.dialog_player,null,false);
                final Dialog dialog = new Dialog(context,R.style.DialogStyle1);
                // With outside touches ignored and the close icon hidden, the dialog ends only on
                // a valid confirm or the back key.
                dialog.setCanceledOnTouchOutside(false);
                dialog.setContentView(view);
                TextView tv_title = (TextView) dialog.findViewById(R.id.tv_title);
                final EditText editText = (EditText) dialog.findViewById(R.id.ed_dialog);
                TextView tv_sure = (TextView) dialog.findViewById(R.id.tv_sure);
                ImageView img_close = (ImageView) dialog.findViewById(R.id.img_close);
                img_close.setVisibility(View.GONE);
                tv_sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Blank input shows a toast and keeps the dialog open; input that
                        // MobileCheckUtil.checkHanZi accepts is saved; anything else shows a toast
                        // about special characters.
                        if (TextUtils.isEmpty(editText.getText().toString().trim())){
                            Toast.makeText(context,"请输入姓名",Toast.LENGTH_LONG).show();
                        }else if (MobileCheckUtil.checkHanZi(editText.getText().toString().trim())){
                            if (CollectionUtil.isEmpty(players)) {
                                try{
                                    // The name is saved before the insert with commit, which
                                    // writes at once, so later calls take the branch without the
                                    // dialog. The saved text is not trimmed even though validation
                                    // used the trimmed text.
                                    edit.putString(sp.getString("Account",  "") + "dealSelfName",editText.getText().toString());
                                    edit.commit();
                                    PlayerBean bean=new PlayerBean(Long.valueOf(userId), userId,editText.getText().toString(),1);
                                    PlayerDBManager.getManagerInstance(context).insertData(bean);
                                    // Inside the try, so if the insert throws, the callback is
                                    // skipped but the dialog is still dismissed below.
                                    onClickMyTextView.myTextViewClick(bean);
                                }catch (Exception e) {
                                    e.getStackTrace();
                                }
                            } else {
                                PlayerManager.sharedInstance().update(context,  new PlayerBean(Long.valueOf(userId),userId,editText.getText().toString(),1));
                            }
                            dialog.dismiss();
                        }else {
                            Toast.makeText(context,"您的名字包含特殊字符",Toast.LENGTH_LONG).show();
                        }
                    }
                });
                img_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog1, int keyCode, KeyEvent event) {
                        // Back dismisses the dialog and calls onFinish; returning false leaves the
                        // key event unconsumed.
                        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK){
                            dialog.dismiss();
                            onFinish.myFinish();
                        }
                        return false;
                    }
                });
                dialog.show();
            } else {
                // A name is already stored for this account, so the player is written from it
                // without asking.
                if (CollectionUtil.isEmpty(players)) {
                    try{
                        PlayerDBManager.getManagerInstance(context).insertData(new PlayerBean(Long.valueOf(userId), userId,
                                sp.getString(sp.getString("Account",  "") + "dealSelfName",""),1));
                    }catch (Exception e){
                        e.getStackTrace();
                    }
                } else {
                    sharedInstance().update(context,  new PlayerBean(Long.valueOf(userId),userId,
                            sp.getString(sp.getString("Account",  "") + "dealSelfName",""),1));
                }
            }
        }

    }


    /**
     * Returns null for an empty name or a null context; otherwise the new player, with its
     * wuyongid set from what insertData returns.
     */
    public static PlayerBean addPlayer(Context context, String name) {
        if (StringUtil.isEmpty(name) || context == null) {
            return null;
        }
        PlayerBean playerBean = new PlayerBean(UserInfoManager.sharedInstance().
                getCurrentLoginUserInfo(context).getUserId(), name, 0);
        playerBean.setWuyongid(PlayerDBManager.getManagerInstance(context).insertData(playerBean));
        return playerBean;
    }

    /**
     * 删除球员
     * @param context
     * @param playerBean
     */
    public void delete(Context context, PlayerBean playerBean) {
        if (playerBean == null || context == null) {
            return;
        }
        // Deletion is left to PlayerDBManager; null input is ignored.
        PlayerDBManager.getManagerInstance(context).deleteData(playerBean);
    }

    /**
     * Looks the stored record up by the given player's wuyongid and copies only the name and
     * identity type onto it; if no record matches, nothing is written.
     */
    public void update(Context context, PlayerBean player) {
        if (player == null || context == null) {
            return;
        }
        PlayerBean play = PlayerDBManager.getManagerInstance(context).findById(player.getWuyongid());
        if (play != null) {
            play.setName(player.getName());
            play.setIdentityType(player.getIdentityType());
            PlayerDBManager.getManagerInstance(context).updateData(play);
        }
    }
    public void setOnClickMyTextView(OnClickMyTextView onClickMyTextView) {
        this.onClickMyTextView=onClickMyTextView;
    }

    /**
     * Receives the own player after the name dialog has inserted it.
     */
    public interface OnClickMyTextView {
        void myTextViewClick(PlayerBean player);
    }
    public void setFinish(OnFinish onFinish) {
        this.onFinish=onFinish;
    }

    /**
     * Called when the back key closes the name dialog.
     */
    public interface OnFinish {
        void myFinish();
    }
}
