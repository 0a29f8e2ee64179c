/*
 * Shows the logged-in user's saved players in a list where rows can be added, renamed, deleted and
 * toggled as selected, and hands the selected players back to the caller as JSON. A "players"
 * extra from the caller is parsed once and used to pre-mark rows whose wuyongid matches.
 * PlayerManager supplies and stores the players, renaming goes through SingleEditActivity and
 * comes back in onActivityResult, and every path that closes the screen runs through finishChoose.
 */
package com.obnotor.golf.mine.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.TypeReference;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.utils.JSONUtil;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.mine.adapter.PlayerAdapter;
import com.obnotor.golf.mine.bean.PlayerBean;
import com.obnotor.golf.mine.bean.UserInfoBean;
import com.obnotor.golf.mine.manager.PlayerManager;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.util.MobileCheckUtil;

import java.util.ArrayList;
import java.util.List;

public class PlayerListActivity extends ObnoTorActivity {

    /**
     * Players passed in by the caller, parsed from the "players" extra; it stays null when that
     * extra is empty and is read only to pre-mark rows.
     */
    private List<PlayerBean> mSelectedPlayers;

    /**
     * Backing list shared with the adapter; it is cleared and refilled in place so the adapter
     * keeps seeing the same list object.
     */
    private List<PlayerBean> mPlayers =  new ArrayList<>();
    @BindView(R.id.et_user_players_add)
    EditText nameEt;
    @BindView(R.id.lv_user_players)
    ListView playersLv;

    private PlayerAdapter adapter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_user_players;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run first because it creates the adapter that getList notifies during
        // initData.
        initView();
        initData();
    }

    private void initData() {
        if (!StringUtil.isEmpty(getIntent().getStringExtra("players"))) {
            mSelectedPlayers = (List<PlayerBean>) JSONUtil.jsonToObject(getIntent().getStringExtra("players"), new TypeReference<List<PlayerBean>>(){}.getType());
        }
        PlayerManager.sharedInstance().dealSelf(activity);
        getList();
    }

    private void initView() {

        // The login user is read once here, and edit compares each row's name against this user's
        // realname.
        final UserInfoBean userInfo = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(PlayerListActivity.this);
        settitle(getString(R.string.user_players_title));
        initGoBack(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishChoose(false);
            }
        });
        enableRightButton(getString(R.string.common_finish), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishChoose(true);
            }
        }, true);
        adapter = new PlayerAdapter(mPlayers, activity, R.layout.item_user_players);
        adapter.setListener(new PlayerAdapter.PlayerOperationListener() {

            @Override
            public void edit(final int position) {
                // Remembered so that onActivityResult knows which row the returned name belongs
                // to.
                mPosition = position;
                // A row whose name equals the realname both as stored and trimmed cannot be
                // edited. For example, realname "Li" with row "Li" shows the toast, and a row
                // "Wang" opens the editor.
                if (!StringUtil.isEmpty(userInfo.getRealname()) && !StringUtil.isEmpty(userInfo.getRealname().trim()) &&  mPlayers.get(mPosition).getName().equals(userInfo.getRealname()) && mPlayers.get(mPosition).getName().equals(userInfo.getRealname().trim())) {
                    toast("已经认证不能编辑");
                } else {
                    Intent intent = new Intent();
                    intent.setClass(PlayerListActivity.this, SingleEditActivity.class);
                    intent.putExtra("type", PlayNICKNAME);
                    intent.putExtra("content", mPlayers.get(position).getName());
                    // The request code is also sent as the "type" extra, and the edited text
                    // returns in onActivityResult.
                    startActivityForResult(intent, PlayNICKNAME);
                }

            }

            @Override
            public void delete(final int position) {
                dialogShowRemind(0, "", getString(R.string.user_players_delete_warn1),
                        getString(R.string.common_confirm), getString(R.string.common_cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // The player is deleted through the manager first, then the same
                                // index is removed from the backing list and the view is
                                // refreshed.
                                PlayerManager.sharedInstance().delete(activity, mPlayers.get(position));
                                mPlayers.remove(position);
                                adapter.notifyDataSetChanged();

                            }
                        }, null);
            }
        });

        playersLv.setAdapter(adapter);

        playersLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap only flips the row's sel flag, and nothing is returned until finishChoose
                // runs.
                mPlayers.get(position).setSel(!mPlayers.get(position).isSel());
                adapter.notifyDataSetChanged();


            }
        });
    }


    /**
     * Request code for the rename screen, also passed to it as "type".
     */
    public static int PlayNICKNAME = 0x1112;// 修改人名




    public void getList() {
        // The list is reloaded from the manager, so sel flags set on the old beans are lost, and
        // markSelected then reapplies only the caller's original selection.
        mPlayers.clear();
        mPlayers.addAll(PlayerManager.sharedInstance().getCurrUserPlayers(activity));
        markSelected();
        adapter.notifyDataSetChanged();
    }

    private void markSelected() {
        // Does nothing when either list is empty; otherwise it marks each loaded player that
        // matches any passed-in player by wuyongid.
        if (!CollectionUtil.isEmpty(mPlayers) && !CollectionUtil.isEmpty(mSelectedPlayers)) {
            for (PlayerBean p : mPlayers) {
                for (PlayerBean s : mSelectedPlayers) {
                    if (p.getWuyongid().equals(s.getWuyongid())) {
                        p.setSel(true);
                        break;
                    }
                }
            }
        }
    }




    @OnClick({R.id.tv_players_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_players_add:
                // Empty input only shows a warning; any other text must pass checkHanZi before it
                // is stored.
                if (StringUtil.isEmpty(nameEt.getText().toString())) {
                    toast(getString(R.string.user_players_warn1));
                } else {
                    if (MobileCheckUtil.checkHanZi(nameEt.getText().toString())) {
                        // The new bean is appended to the list directly instead of reloading, so
                        // the selection flags already on screen are kept.
                        PlayerBean bean = PlayerManager.addPlayer(activity, nameEt.getText().toString());
                        nameEt.setText("");
                        mPlayers.add(bean);
                        adapter.notifyDataSetChanged();
                    } else {
                        toast("您只能输入中文或者英文");
                    }
                }
                break;
            default:
                break;

        }
    }

    /**
     * filter is true for the Finish button, where a selection is required. For Back, an empty
     * selection closes without a result. An empty list closes the screen on Back and does nothing
     * on Finish.
     */
    private void finishChoose(boolean filter) {
        if (CollectionUtil.isEmpty(mPlayers)) {
            if (!filter) finish();
            return;
        }
        // Collects the rows flagged sel, in list order.
        List<PlayerBean> selected = new ArrayList<>();
        for (PlayerBean p : mPlayers) {
            if (p.isSel()) {
                selected.add(p);
            }
        }
        if (filter && CollectionUtil.isEmpty(selected)) {
            toast(getString(R.string.user_players_warn2));
            return;
        }
        // Back with a non-empty selection also returns it, so both buttons deliver the result
        // whenever something is selected.
        if (!CollectionUtil.isEmpty(selected)) {
            // 判断用户名是否规范
            if (allNamesValid(selected)) {

            // The JSON goes under the same "players" key this screen reads at start, so a caller
            // can pass it back in to restore the selection.
            Intent intent = new Intent().putExtra("players", JSONUtil.objectToJSON(selected));
            setResult(RESULT_OK, intent);
            finish();
            } else {
                toast("用户名中不能包含数字、特殊符号、表情");
            }

        } else {
            finish();
        }
    }

    /**
     * Returns false at the first name that fails checkHanZi and true for an empty list.
     */
    private boolean allNamesValid(List<PlayerBean> players) {
        for (PlayerBean p : players) {
            if (!MobileCheckUtil.checkHanZi(p.getName())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // The hardware back key is consumed and routed like the title-bar back arrow.
            case KeyEvent.KEYCODE_BACK:
                finishChoose(false);
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

  /**
   * Row index set by edit and read by onActivityResult.
   */
  private  int mPosition;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == PlayNICKNAME) {
            // The result is applied whenever data is present, whatever the result code.
            if (data != null) {
                String content = data.getStringExtra("data");
                mPlayers.get(mPosition).setName(content);
                PlayerManager.sharedInstance().update(activity, mPlayers.get(mPosition));// 修改人名
                adapter.notifyDataSetChanged();
                // The current selection is captured before getList replaces the beans, and the
                // loop below reapplies it by wuyongid. For example, a row the user turned on stays
                // selected, and a row the caller preselected but the user turned off stays
                // unselected, because every row is set from the captured list.
                List<PlayerBean> sel = new ArrayList<>();
                for (PlayerBean p : mPlayers) {
                    if (p.isSel()) sel.add(p);
                }
                getList();
                for (PlayerBean p : mPlayers) {
                    boolean isSel = false;
                    for (PlayerBean s : sel) {
                        if (p.getWuyongid().equals(s.getWuyongid())) {
                            isSel = true;
                            break;
                        }
                    }
                    p.setSel(isSel);
                }
                adapter.notifyDataSetChanged();
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }


}
