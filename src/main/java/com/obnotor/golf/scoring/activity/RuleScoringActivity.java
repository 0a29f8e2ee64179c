/*
 * Builds and edits the rule settings of a two-, three- or four-player scoring game, then hands the
 * result back or submits it. The form is made from small inflated sections appended to llAdd,
 * chosen by playBean's number and small type. Each choice is written straight into playBean's rule
 * object. Player picks go through getFor into four slot fields and gameList, and the player list
 * comes either from the intent or from the presenter's getMatchDetail callback. getSubmit checks
 * the picks and either returns the TwoBean as the activity result or sends it as Gson JSON through
 * the presenter, whose getCreateMatchGame callback closes the screen.
 */
package com.obnotor.golf.scoring.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.GsonBuilder;
import com.jalsarex.rootlibs.image.CircleCornerTransform;
import com.jalsarex.rootlibs.image.GlideApp;
import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.scoring.adapter.RuleInstallAdapter;
import com.obnotor.golf.scoring.adapter.RuleScoringAdapter;
import com.obnotor.golf.scoring.bean.IntentBean;
import com.obnotor.golf.scoring.bean.PlayScoringBean;
import com.obnotor.golf.scoring.bean.PrivacyBean;
import com.obnotor.golf.scoring.bean.TwoBean;
import com.obnotor.golf.scoring.plug_in_unit.DialogScoringView;
import com.obnotor.golf.scoring.presenter.impl.PlayInstallImpl;
import com.obnotor.golf.scoring.presenter.view.PlayInstallView;

import java.util.ArrayList;
import java.util.List;

public class RuleScoringActivity extends ObnoTorActivity<PlayInstallView, PlayInstallImpl> implements PlayInstallView {
    /**
     * Tick image for the toMy flag; onCreate and the iv_yes click swap its picture between the
     * true and false images.
     */
    @BindView(R.id.iv_yes)
    ImageView ivYes;
    @BindView(R.id.et_rule)
    TextView etRule;
    @BindView(R.id.et_company)
    TextView etCompany;
    /**
     * Bean being edited; every section, dialog and submit path reads or writes its rule object, so
     * onCreate must set it before any section is built.
     */
    PlayScoringBean playBean;
    /**
     * Shown for three- and four-player games, hidden for two-player ones.
     */
    @BindView(R.id.ll_donate_the_pot)
    LinearLayout llDonateThePot;
    @BindView(R.id.ll_local)
    LinearLayout llLocal;
    /**
     * Title bar, padded down by the status bar height because the window uses a translucent status
     * bar.
     */
    @BindView(R.id.rl_common_title)
    LinearLayout rlCommonTitle;
    /**
     * Adapter of the most recently opened player dialog; showBottomDialog replaces it each time it
     * runs.
     */
    RuleScoringAdapter privacyScoringAdapter;
    /**
     * Comes from the intent for number "2", or is created and filled in getMatchDetail for "3" and
     * "4"; getSubmit sends it.
     */
    TwoBean twoBean;
    /**
     * Grid adapter over twoBeanList. Each section that builds a player grid assigns a new one, so
     * the field holds the adapter of the last grid built; getFor and getMatchDetail notify it.
     */
    RuleInstallAdapter ruleInstallAdapter;
    /**
     * Container for the inflated sections. getFor reads its child at index 1 for an et_company
     * view; in the three- and four-player paths that child is the getBidong section, because the
     * grid section is added first.
     */
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    /**
     * Ranked slots one to four; null means the slot is free. They hold the same objects as
     * twoBeanList, so getFor compares them with == and marks grid entries by playerId.
     */
    TwoBean.GamePlayerListBean gamePlayerOne;
    TwoBean.GamePlayerListBean gamePlayerTwe;
    TwoBean.GamePlayerListBean gamePlayerThree;
    TwoBean.GamePlayerListBean gamePlayerFour;
    /**
     * Match players shown in the grid; filled from the intent for number "2" or by getMatchDetail
     * otherwise. Its entries carry listBoo, marking grid picks, and boo, marking the pick in the
     * player dialog.
     */
    List<TwoBean.GamePlayerListBean> twoBeanList = new ArrayList<>();
    /**
     * Players currently in a slot, in the order they were placed; getFor checks it to tell whether
     * a click removes a player or adds one.
     */
    List<TwoBean.GamePlayerListBean> gameList = new ArrayList<>();
    /**
     * Request code for ChoiceRuleScoring; onActivityResult acts only on a result carrying this
     * code.
     */
    private static final int REQ_CODE_RULE_TO_CHOICE = 39319;

    /**
     * Layout the base activity inflates for this screen.
     */
    @Override
    protected int attachLayoutRes() {
        return R.layout.act_rule_scoring;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has effect only before a content view is set, so both window calls
        // come before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        super.onCreate(savedInstanceState);
        // The status bar height is looked up by name in the "android" package, since the
        // translucent status bar lets content draw underneath it.
        int statusHeight = getResources().getDimensionPixelSize(getResources().getIdentifier("status_bar_height", "dimen", "android"));
        rlCommonTitle.setPadding(0, statusHeight, 0, 0);
        // The "number" extra must be "2", "3" or "4", because everything below dereferences
        // playBean. "2" brings a TwoBean that already holds the players; "3" and "4" bring only
        // the PlayScoringBean and load the players asynchronously for the "id" extra.
        if (getIntent().getStringExtra("number").equals("2")) {
            twoBean = (TwoBean) getIntent().getSerializableExtra("resultDate");
            playBean = twoBean.getPlayScoringBean();
            // Copies the small type onto the rule object so it travels with the rule, both to
            // ChoiceRuleScoring and in the submitted JSON.
            playBean.getRuleVO().setSmallType(playBean.getSmallType());
            twoBeanList.addAll(twoBean.getGamePlayerList());
        } else if (getIntent().getStringExtra("number").equals("3")) {
            playBean = (PlayScoringBean) getIntent().getSerializableExtra("resultDate");
            playBean.getRuleVO().setSmallType(playBean.getSmallType());
            // The reply arrives later through getMatchDetail. Until then twoBean stays null and
            // twoBeanList is empty, so the grid starts empty and fills when the adapter is
            // notified.
            presenter.getMatchDetail(getIntent().getStringExtra("id"));
        } else if (getIntent().getStringExtra("number").equals("4")) {
            playBean = (PlayScoringBean) getIntent().getSerializableExtra("resultDate");
            playBean.getRuleVO().setSmallType(playBean.getSmallType());
            presenter.getMatchDetail(getIntent().getStringExtra("id"));
        }


        // etCompany here is the activity-level view. getCompareTheTwo and getBidong each use a
        // local view of the same name inside their own section.
        etRule.setText(playBean.getName());
        etCompany.setText(playBean.getRuleVO().getJibendanwei());
        // The section order matters. In the three- and four-player paths the grid section is added
        // as child 0 and getBidong as child 1, which getFor depends on. For example, number "4"
        // with small type "12" appends getBigLandlady and then getBidong, and types "13" and "14"
        // build the same pair as "11".
        if (playBean.getNumber().equals("2")) {
            llDonateThePot.setVisibility(View.GONE);
            if (playBean.getSmallType().equals("1")) {//1---比两杆
                getCompareTheTwo();
            } else if (playBean.getSmallType().equals("2")) {//动洞
                getBidong();
            }
        } else if (playBean.getNumber().equals("3")) {
            llDonateThePot.setVisibility(View.VISIBLE);
            if (playBean.getSmallType().equals("3") ||
                    playBean.getSmallType().equals("4") ||
                    playBean.getSmallType().equals("5") ||
                    playBean.getSmallType().equals("6") ||
                    playBean.getSmallType().equals("7")) {//抢地主
                // getThreeAgainstTheLandlord calls equals on the dou value, so a missing value
                // defaults to "0", which also preselects its first option.
                if (playBean.getRuleVO().getDou() == null) {
                    playBean.getRuleVO().setDou("0");
                }
                getThreeAgainstTheLandlord();
                getBidong();
            }
        } else if (playBean.getNumber().equals("4")) {
            llDonateThePot.setVisibility(View.VISIBLE);
            if (playBean.getSmallType().equals("8")) {//扒皮
                getFourSKIN();
                getBidong();
            } else if (playBean.getSmallType().equals("11")) {//620
                getThreeOnOne();
                getBidong();
            } else if (playBean.getSmallType().equals("12")) {//八百
                getBigLandlady();
                getBidong();
            } else if (playBean.getSmallType().equals("13") || playBean.getSmallType().equals("14")) {
                getThreeOnOne();
                getBidong();
            } else if (playBean.getSmallType().equals("15") ||
                    playBean.getSmallType().equals("16") ||
                    playBean.getSmallType().equals("17") ||
                    playBean.getSmallType().equals("18") ||
                    playBean.getSmallType().equals("19") ||
                    playBean.getSmallType().equals("20") ||
                    playBean.getSmallType().equals("21") ||
                    playBean.getSmallType().equals("22")) {//拉线
                getWireDrawing();
                getBidong();
            }
        }

        if (playBean.getToMy() != null) {
            if (playBean.getToMy().equals("1")) {
                // Skipping both caches makes Glide load this resource again on every toggle
                // instead of reusing a cached bitmap.
                GlideApp.with(this).load(R.mipmap.image_rule_ture).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(ivYes);
            }
        }

        // When "type" is "1", the local option is hidden and toMy is cleared. This runs after the
        // tick image above, so the flag is dropped even if it arrived as "1".
        if (getIntent().getStringExtra("type").equals("1")) {
            llLocal.setVisibility(View.GONE);
            playBean.setToMy(null);
        }

    }

    /**
     * Section with a two-option dou choice, a four-column player grid and four ranked slots
     * showing photo and name. Clicking a grid player runs the four-slot getFor. The view is
     * inflated without a parent, so llAdd gives it default layout parameters when it is added.
     */
    public void getBigLandlady() {//8百
        View inflate = mInflater.inflate(R.layout.add_view_big_landlady, null);
        ImageView imageView = inflate.findViewById(R.id.iv_check_chaos);
        ImageView imageView1 = inflate.findViewById(R.id.iv_check_solid);
        LinearLayout llChaos = inflate.findViewById(R.id.ll_chaos);
        LinearLayout llSolid = inflate.findViewById(R.id.ll_solid);
        ImageView ivOnePhoto = inflate.findViewById(R.id.iv_one_photo);
        ImageView ivTwePhoto = inflate.findViewById(R.id.iv_twe_photo);
        ImageView ivThreePhoto = inflate.findViewById(R.id.iv_three_photo);
        ImageView ivFourPhoto = inflate.findViewById(R.id.iv_four_photo);
        TextView tvOneName = inflate.findViewById(R.id.tv_one_name);
        TextView tvTweName = inflate.findViewById(R.id.tv_twe_name);
        TextView tvThreeName = inflate.findViewById(R.id.tv_three_name);
        TextView tvFourName = inflate.findViewById(R.id.tv_four_name);
        RecyclerView rvPersonnel = inflate.findViewById(R.id.rv_personnel);
        rvPersonnel.setLayoutManager(new GridLayoutManager(this, 4, LinearLayoutManager.VERTICAL, false));
        // Sharing the field list means players added later by getMatchDetail, and the listBoo
        // flags set by getFor, appear here once the adapter is notified.
        ruleInstallAdapter = new RuleInstallAdapter(this, R.layout.adapter_rule_scoring, twoBeanList);
        rvPersonnel.setAdapter(ruleInstallAdapter);

        // The dou value must be non-null here: "0" ticks the ll_chaos option, and any other value
        // ticks ll_solid.
        if (playBean.getRuleVO().getDou().equals("0")) {
            GlideApp.with(RuleScoringActivity.this).load(R.mipmap.image_reward_scoring_ture).into(imageView);
            GlideApp.with(RuleScoringActivity.this).load(R.mipmap.image_reward_scoring_false).into(imageView1);
        } else {
            GlideApp.with(RuleScoringActivity.this).load(R.mipmap.image_reward_scoring_ture).into(imageView1);
            GlideApp.with(RuleScoringActivity.this).load(R.mipmap.image_reward_scoring_false).into(imageView);
        }
        // The two listeners act as a radio pair. Each writes dou ("0" or "1") and swaps the ticked
        // and unticked pictures.
        llChaos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playBean.getRuleVO().setDou("0");
                GlideApp.with(RuleScoringActivity.this).load(R.mipmap.image_reward_scoring_ture).into(imageView);
                GlideApp.with(RuleScoringActivity.this).load(R.mipmap.image_reward_scoring_false).into(imageView1);

            }
        });
        llSolid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playBean.getRuleVO().setDou("1");
                GlideApp.with(RuleScoringActivity.this).load(R.mipmap.image_reward_scoring_ture).into(imageView1);
                GlideApp.with(RuleScoringActivity.this).load(R.mipmap.image_reward_scoring_false).into(imageView);

            }
        });
        // Slot order: index 0 is slot one, through index 3 for slot four. The listener below
        // captures these arrays.
        ImageView[] imageView2 = {ivOnePhoto, ivTwePhoto, ivThreePhoto, ivFourPhoto};
        TextView[] textView = {tvOneName, tvTweName, tvThreeName, tvFourName};
        ruleInstallAdapter.setOnClickView(new RuleInstallAdapter.OnClickView() {
            @Override
            public void OnClickView(TwoBean.GamePlayerListBean bean, int position) {
                getFor(bean, imageView2, textView);
            }
        });
        llAdd.addView(inflate);
    }

    /**
     * Same structure as getBigLandlady, but its two-option choice reads and writes the rule's la
     * value instead of dou.
     */
    public void getWireDrawing() {//拉线
        View inflate = mInflater.inflate(R.layout.add_view_wire_drawing, null);
        ImageView imageView = inflate.findViewById(R.id.iv_check_chaos);
        ImageView imageView1 = inflate.findViewById(R.id.iv_check_solid);
        LinearLayout llChaos = inflate.findViewById(R.id.ll_chaos);
        LinearLayout llSolid = inflate.findViewById(R.id.ll_solid);
        ImageView ivOnePhoto = inflate.findViewById(R.id.iv_one_photo);
        ImageView ivTwePhoto = inflate.findViewById(R.id.iv_twe_photo);
        ImageView ivThreePhoto = inflate.findViewById(R.id.iv_three_photo);
        ImageView ivFourPhoto = inflate.findViewById(R.id.iv_four_photo);
        TextView tvOneName = inflate.findViewById(R.id.tv_one_name);
        TextView tvTweName = inflate.findViewById(R.id.tv_twe_name);
        TextView tvThreeName = inflate.findViewById(R.id.tv_three_name);
        TextView tvFourName = inflate.findViewById(R.id.tv_four_name);
        RecyclerView rvPersonnel = inflate.findViewById(R.id.rv_personnel);
        rvPersonnel.setLayoutManager(new GridLayoutManager(this, 4, LinearLayoutManager.VERTICAL, false));
        ruleInstallAdapter = new RuleInstallAdapter(this, R.layout.adapter_rule_scoring, twoBeanList);
        rvPersonnel.setAdapter(ruleInstallAdapter);

        // la must be non-null here: "0" ticks ll_chaos, and any other value ticks ll_solid.
        if (playBean.getRuleVO().getLa().equals("0")) {
            GlideApp.with(RuleScoringActivity.this).load(R.mipmap.image_reward_scoring_ture).into(imageView);
            GlideApp.with(RuleScoringActivity.this).load(R.mipmap.image_reward_scoring_false).into(imageView1);
        } else {
            GlideApp.with(RuleScoringActivity.this).load(R.mipmap.image_reward_scoring_ture).into(imageView1);
            GlideApp.with(RuleScoringActivity.this).load(R.mipmap.image_reward_scoring_false).into(imageView);
        }
        llChaos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playBean.getRuleVO().setLa("0");
                GlideApp.with(RuleScoringActivity.this).load(R.mipmap.image_reward_scoring_ture).into(imageView);
                GlideApp.with(RuleScoringActivity.this).load(R.mipmap.image_reward_scoring_false).into(imageView1);

            }
        });
        llSolid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playBean.getRuleVO().setLa("1");
                GlideApp.with(RuleScoringActivity.this).load(R.mipmap.image_reward_scoring_ture).into(imageView1);
                GlideApp.with(RuleScoringActivity.this).load(R.mipmap.image_reward_scoring_false).into(imageView);

            }
        });
        ImageView[] imageView2 = {ivOnePhoto, ivTwePhoto, ivThreePhoto, ivFourPhoto};
        TextView[] textView = {tvOneName, tvTweName, tvThreeName, tvFourName};
        ruleInstallAdapter.setOnClickView(new RuleInstallAdapter.OnClickView() {
            @Override
            public void OnClickView(TwoBean.GamePlayerListBean bean, int position) {
                getFor(bean, imageView2, textView);
            }
        });
        llAdd.addView(inflate);
    }


    /**
     * Player grid plus four ranked slots with no extra option; onCreate uses it for small types
     * "11", "13" and "14".
     */
    public void getThreeOnOne() {//620
        View inflate = mInflater.inflate(R.layout.add_view_three_on_one, null);
        ImageView ivOnePhoto = inflate.findViewById(R.id.iv_one_photo);
        ImageView ivTwePhoto = inflate.findViewById(R.id.iv_twe_photo);
        ImageView ivThreePhoto = inflate.findViewById(R.id.iv_three_photo);
        ImageView ivFourPhoto = inflate.findViewById(R.id.iv_four_photo);
        TextView tvOneName = inflate.findViewById(R.id.tv_one_name);
        TextView tvTweName = inflate.findViewById(R.id.tv_twe_name);
        TextView tvThreeName = inflate.findViewById(R.id.tv_three_name);
        TextView tvFourName = inflate.findViewById(R.id.tv_four_name);
        RecyclerView rvPersonnel = inflate.findViewById(R.id.rv_personnel);
        rvPersonnel.setLayoutManager(new GridLayoutManager(this, 4, LinearLayoutManager.VERTICAL, false));
        ruleInstallAdapter = new RuleInstallAdapter(this, R.layout.adapter_rule_scoring, twoBeanList);
        rvPersonnel.setAdapter(ruleInstallAdapter);
        ImageView[] imageView = {ivOnePhoto, ivTwePhoto, ivThreePhoto, ivFourPhoto};
        TextView[] textView = {tvOneName, tvTweName, tvThreeName, tvFourName};
        ruleInstallAdapter.setOnClickView(new RuleInstallAdapter.OnClickView() {
            @Override
            public void OnClickView(TwoBean.GamePlayerListBean bean, int position) {
                getFor(bean, imageView, textView);
            }
        });
        llAdd.addView(inflate);
    }

    /**
     * Same as getThreeOnOne with its own layout. The slot arrays are built inside the listener on
     * every click, which has the same effect as building them once.
     */
    public void getFourSKIN() {//扒皮
        View inflate = mInflater.inflate(R.layout.add_view_four_skin, null);
        ImageView ivOnePhoto = inflate.findViewById(R.id.iv_one_photo);
        ImageView ivTwePhoto = inflate.findViewById(R.id.iv_twe_photo);
        ImageView ivThreePhoto = inflate.findViewById(R.id.iv_three_photo);
        ImageView ivFourPhoto = inflate.findViewById(R.id.iv_four_photo);
        TextView tvOneName = inflate.findViewById(R.id.tv_one_name);
        TextView tvTweName = inflate.findViewById(R.id.tv_twe_name);
        TextView tvThreeName = inflate.findViewById(R.id.tv_three_name);
        TextView tvFourName = inflate.findViewById(R.id.tv_four_name);
        RecyclerView rvPersonnel = inflate.findViewById(R.id.rv_personnel);
        rvPersonnel.setLayoutManager(new GridLayoutManager(this, 4, LinearLayoutManager.VERTICAL, false));
        ruleInstallAdapter = new RuleInstallAdapter(this, R.layout.adapter_rule_scoring, twoBeanList);
        rvPersonnel.setAdapter(ruleInstallAdapter);
        ruleInstallAdapter.setOnClickView(new RuleInstallAdapter.OnClickView() {
            @Override
            public void OnClickView(TwoBean.GamePlayerListBean bean, int position) {
                ImageView[] imageView = {ivOnePhoto, ivTwePhoto, ivThreePhoto, ivFourPhoto};
                TextView[] textView = {tvOneName, tvTweName, tvThreeName, tvFourName};
                getFor(bean, imageView, textView);
            }
        });
        llAdd.addView(inflate);
    }

    // Clicking a chosen player frees the slot; otherwise the player takes the first free of four slots
    public void getFor(TwoBean.GamePlayerListBean bean, ImageView[] imageView, TextView[] textView) {
        // Any change to the slots clears the chosen weak player and blanks the et_company text in
        // the getBidong section, because that dialog's candidate list is built from the slots.
        // llAdd must therefore hold at least two children.
        playBean.getRuleVO().setWeak(null);
        TextView etNumber = llAdd.getChildAt(1).findViewById(R.id.et_company);
        etNumber.setText("");

        // Removal path. The bean is matched by reference in gameList, its grid flags are cleared
        // by playerId, and its slot is emptied and reset to the empty-slot picture. The early
        // return skips the marking loop below.
        for (int i = 0; i < gameList.size(); i++) {
            if (gameList.get(i) == bean) {
                for (int j = 0; j < twoBeanList.size(); j++) {
                    if (twoBeanList.get(j).getPlayerId().equals(bean.getPlayerId())) {
                        twoBeanList.get(j).setListBoo(false);
                    }
                }
                ruleInstallAdapter.notifyDataSetChanged();
                if (gamePlayerOne == bean) {
                    gamePlayerOne = null;
                    gameList.remove(i);
                    getImage(imageView[0]);
                    textView[0].setText("");
                    return;
                } else if (gamePlayerTwe == bean) {
                    gamePlayerTwe = null;
                    gameList.remove(i);
                    getImage(imageView[1]);
                    textView[1].setText("");
                    return;
                } else if (gamePlayerThree == bean) {
                    gamePlayerThree = null;
                    gameList.remove(i);
                    getImage(imageView[2]);
                    textView[2].setText("");
                    return;
                } else if (gamePlayerFour == bean) {
                    gamePlayerFour = null;
                    gameList.remove(i);
                    getImage(imageView[3]);
                    textView[3].setText("");
                    return;
                }
            }
        }
        // Add path: the first free slot, in order from one to four, takes the player. For example,
        // with slots one and three filled, a new player goes to slot two. With all four filled
        // nothing is added, but the marking loop still runs.
        if (gamePlayerOne == null) {
            gameList.add(bean);
            gamePlayerOne = bean;
            getImage(bean, imageView[0]);
            textView[0].setText(bean.getName());
        } else if (gamePlayerTwe == null) {
            getImage(bean, imageView[1]);
            gameList.add(bean);
            gamePlayerTwe = bean;
            textView[1].setText(bean.getName());
        } else if (gamePlayerThree == null) {
            getImage(bean, imageView[2]);
            gameList.add(bean);
            gamePlayerThree = bean;
            textView[2].setText(bean.getName());
        } else if (gamePlayerFour == null) {
            getImage(bean, imageView[3]);
            gameList.add(bean);
            gamePlayerFour = bean;
            textView[3].setText(bean.getName());
        }

        // Sets listBoo on every grid entry whose playerId matches a filled slot, so the grid shows
        // which players are placed.
        for (int j = 0; j < twoBeanList.size(); j++) {
            if (gamePlayerOne != null) {
                if (twoBeanList.get(j).getPlayerId().equals(gamePlayerOne.getPlayerId())) {
                    twoBeanList.get(j).setListBoo(true);
                }
            }
            if (gamePlayerTwe != null) {
                if (twoBeanList.get(j).getPlayerId().equals(gamePlayerTwe.getPlayerId())) {
                    twoBeanList.get(j).setListBoo(true);
                }
            }
            if (gamePlayerThree != null) {
                if (twoBeanList.get(j).getPlayerId().equals(gamePlayerThree.getPlayerId())) {
                    twoBeanList.get(j).setListBoo(true);
                }
            }
            if (gamePlayerFour != null) {
                if (twoBeanList.get(j).getPlayerId().equals(gamePlayerFour.getPlayerId())) {
                    twoBeanList.get(j).setListBoo(true);
                }
            }
        }
        ruleInstallAdapter.notifyDataSetChanged();
    }

    //比两杆
    public void getCompareTheTwo() {
        // Two-player section: a handicap switch stored as ranggan "1" or "0" that shows or hides
        // llGiveWay, a weak-player picker, and a stroke-count picker.
        View inflate = mInflater.inflate(R.layout.add_view_comparethetwo, null);
        LinearLayout llGiveWay = inflate.findViewById(R.id.ll_give_way);
        LinearLayout llCompany = inflate.findViewById(R.id.ll_company);
        LinearLayout llSwitch = inflate.findViewById(R.id.ll_switch);
        FrameLayout llNumber = inflate.findViewById(R.id.ll_number);
        CheckBox switchCar = inflate.findViewById(R.id.switch_car);
        TextView etCompany = inflate.findViewById(R.id.et_company);
        TextView tvNumber = inflate.findViewById(R.id.tv_number);

        // getGan must be non-null here. When ranggan is not "1", the rule gets a fresh GanBean
        // holding only ranggan "0", so earlier gan3, gan4 and gan5 values are not carried over.
        if (playBean.getRuleVO().getGan().getRanggan().equals("1")) {
            switchCar.setChecked(true);
            llGiveWay.setVisibility(View.VISIBLE);
            playBean.getRuleVO().getGan().setRanggan("1");
        } else {
            switchCar.setChecked(false);
            llGiveWay.setVisibility(View.GONE);
            PlayScoringBean.RuleVOBean.GanBean ganBean = new PlayScoringBean.RuleVOBean.GanBean();
            ganBean.setRanggan("0");
            playBean.getRuleVO().setGan(ganBean);
        }
        // The whole row handles the click and flips the checkbox itself, so ranggan and the
        // checkbox state change together.
        llSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (switchCar.isChecked()) {
                    switchCar.setChecked(false);
                    llGiveWay.setVisibility(View.GONE);
                    playBean.getRuleVO().getGan().setRanggan("0");
                } else {
                    switchCar.setChecked(true);
                    llGiveWay.setVisibility(View.VISIBLE);
                    playBean.getRuleVO().getGan().setRanggan("1");
                }
            }
        });
        // Picks the weak player; showBottomDialog writes the chosen name into this section's
        // et_company view.
        llCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBottomDialog(etCompany);
            }
        });
        // Offers getGanList values; getDialog's "选择让杆数" case stores the choice in gan3.
        llNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog(tvNumber, "选择让杆数", getGanList());
            }
        });
        llAdd.addView(inflate);
    }

    //动洞
    public void getBidong() {
        // Section appended in every path except the two-player type "1": the same handicap switch,
        // per-hole choices for 3-, 4- and 5-stroke holes, and the weak-player picker. In the
        // three- and four-player paths it is child 1 of llAdd.
        View inflate = mInflater.inflate(R.layout.add_view_bidong, null);
        LinearLayout llGiveWay = inflate.findViewById(R.id.ll_give_way);
        LinearLayout llSwitch = inflate.findViewById(R.id.ll_switch);
        CheckBox switchCar = inflate.findViewById(R.id.switch_car);
        LinearLayout llCompany = inflate.findViewById(R.id.ll_company);
        TextView etCompany = inflate.findViewById(R.id.et_company);
        FrameLayout flThreeStrokes = inflate.findViewById(R.id.fl_three_strokes);
        FrameLayout flFourStrokes = inflate.findViewById(R.id.fl_four_strokes);
        FrameLayout flFiveStrokes = inflate.findViewById(R.id.fl_five_strokes);
        TextView threeStrokes = inflate.findViewById(R.id.tv_three_strokes);
        TextView fourStrokes = inflate.findViewById(R.id.tv_four_strokes);
        TextView fiveStrokes = inflate.findViewById(R.id.tv_five_strokes);
        // Same handling as getCompareTheTwo: when ranggan is not "1", the gan object is replaced
        // by a new one set to "0".
        if (playBean.getRuleVO().getGan().getRanggan().equals("1")) {
            switchCar.setChecked(true);
            llGiveWay.setVisibility(View.VISIBLE);
            playBean.getRuleVO().getGan().setRanggan("1");
        } else {
            switchCar.setChecked(false);
            llGiveWay.setVisibility(View.GONE);
            PlayScoringBean.RuleVOBean.GanBean ganBean = new PlayScoringBean.RuleVOBean.GanBean();
            playBean.getRuleVO().setGan(ganBean);
            ganBean.setRanggan("0");

        }
        llSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (switchCar.isChecked()) {
                    switchCar.setChecked(false);
                    llGiveWay.setVisibility(View.GONE);
                    playBean.getRuleVO().getGan().setRanggan("0");
                } else {
                    switchCar.setChecked(true);
                    llGiveWay.setVisibility(View.VISIBLE);
                    playBean.getRuleVO().getGan().setRanggan("1");
                }
            }
        });
        // All three rows offer the same five getDongList options. The title passed decides which
        // gan field getDialog writes, so these titles must match its switch cases exactly.
        flThreeStrokes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog(threeStrokes, "3杆洞让杆选择", getDongList());
            }
        });
        flFourStrokes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog(fourStrokes, "4杆洞让杆选择", getDongList());
            }
        });
        flFiveStrokes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog(fiveStrokes, "5杆洞让杆选择", getDongList());
            }
        });
        // With two players the dialog opens at once. With three or four, each ranked slot must be
        // filled first, because the dialog lists only slot players and would otherwise hold null
        // entries.
        llCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (playBean.getNumber().equals("2")) {
                    showBottomDialog(etCompany);
                }

                if (playBean.getNumber().equals("3")) {
                    if (gamePlayerOne == null) {
                        toast("请选择第一名");
                        return;
                    }
                    if (gamePlayerTwe == null) {
                        toast("请选择第二名");
                        return;
                    }
                    if (gamePlayerThree == null) {
                        toast("请选择第三名");
                        return;
                    }
                    showBottomDialog(etCompany);
                } else if (playBean.getNumber().equals("4")) {
                    if (gamePlayerOne == null) {
                        toast("请选择第一名");
                        return;
                    }
                    if (gamePlayerTwe == null) {
                        toast("请选择第二名");
                        return;
                    }
                    if (gamePlayerThree == null) {
                        toast("请选择第三名");
                        return;
                    }

                    if (gamePlayerFour == null) {
                        toast("请选择第四名");
                        return;
                    }
                    showBottomDialog(etCompany);
                }


            }
        });

        llAdd.addView(inflate);
    }

    /**
     * Three-player section: the dou choice, a player grid, and three ranked slots that show photos
     * only. Clicking a grid player runs the two-argument getFor.
     */
    public void getThreeAgainstTheLandlord() {
        View inflate = mInflater.inflate(R.layout.add_view_three_against_the_landlord, null);
        ImageView imageView = inflate.findViewById(R.id.iv_check_chaos);
        ImageView imageView1 = inflate.findViewById(R.id.iv_check_solid);
        ImageView ivOnePhoto = inflate.findViewById(R.id.iv_one_photo);
        ImageView ivTwePhoto = inflate.findViewById(R.id.iv_twe_photo);
        ImageView ivThreePhoto = inflate.findViewById(R.id.iv_three_photo);
        RecyclerView rvPersonnel = inflate.findViewById(R.id.rv_personnel);
        LinearLayout llChaos = inflate.findViewById(R.id.ll_chaos);
        LinearLayout llSolid = inflate.findViewById(R.id.ll_solid);
        rvPersonnel.setLayoutManager(new GridLayoutManager(this, 4, LinearLayoutManager.VERTICAL, false));
        ruleInstallAdapter = new RuleInstallAdapter(this, R.layout.adapter_rule_scoring, twoBeanList);
        rvPersonnel.setAdapter(ruleInstallAdapter);

        if (playBean.getRuleVO().getDou().equals("0")) {
            GlideApp.with(RuleScoringActivity.this).load(R.mipmap.image_reward_scoring_ture).into(imageView);
            GlideApp.with(RuleScoringActivity.this).load(R.mipmap.image_reward_scoring_false).into(imageView1);
        } else {
            GlideApp.with(RuleScoringActivity.this).load(R.mipmap.image_reward_scoring_ture).into(imageView1);
            GlideApp.with(RuleScoringActivity.this).load(R.mipmap.image_reward_scoring_false).into(imageView);
        }
        llChaos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playBean.getRuleVO().setDou("0");
                GlideApp.with(RuleScoringActivity.this).load(R.mipmap.image_reward_scoring_ture).into(imageView);
                GlideApp.with(RuleScoringActivity.this).load(R.mipmap.image_reward_scoring_false).into(imageView1);

            }
        });
        llSolid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playBean.getRuleVO().setDou("1");
                GlideApp.with(RuleScoringActivity.this).load(R.mipmap.image_reward_scoring_ture).into(imageView1);
                GlideApp.with(RuleScoringActivity.this).load(R.mipmap.image_reward_scoring_false).into(imageView);

            }
        });

        ruleInstallAdapter.setOnClickView(new RuleInstallAdapter.OnClickView() {
            @Override
            public void OnClickView(TwoBean.GamePlayerListBean bean, int position) {
                // Only three photo views are passed, so the three-slot overload of getFor is used
                // and slot four stays empty in this path.
                ImageView[] imageView = {ivOnePhoto, ivTwePhoto, ivThreePhoto};

                getFor(bean, imageView);
            }
        });
        llAdd.addView(inflate);
    }

    /**
     * Three-slot variant of getFor. It clears the weak player and the getBidong et_company text in
     * the same way, and requires llAdd to hold at least two children.
     */
    public void getFor(TwoBean.GamePlayerListBean bean, ImageView[] imageView) {
        playBean.getRuleVO().setWeak(null);
        TextView etNumber = llAdd.getChildAt(1).findViewById(R.id.et_company);
        etNumber.setText("");
        // On each pass the clicked player's listBoo flags are cleared before checking whether this
        // gameList entry is that player. If the player is new, the marking loop below sets the
        // flags again; if the player is in a slot, the early return leaves them cleared.
        for (int i = 0; i < gameList.size(); i++) {
            for (int j = 0; j < twoBeanList.size(); j++) {
                if (twoBeanList.get(j).getPlayerId().equals(bean.getPlayerId())) {
                    twoBeanList.get(j).setListBoo(false);
                }

            }
            ruleInstallAdapter.notifyDataSetChanged();
            if (gameList.get(i) == bean) {
                if (gamePlayerOne == bean) {
                    gamePlayerOne = null;
                    gameList.remove(i);
                    getImage(imageView[0]);

                    return;
                } else if (gamePlayerTwe == bean) {
                    gamePlayerTwe = null;
                    gameList.remove(i);
                    getImage(imageView[1]);

                    return;
                } else if (gamePlayerThree == bean) {
                    gamePlayerThree = null;
                    gameList.remove(i);
                    getImage(imageView[2]);

                    return;
                }

            }
        }
        // First free slot of three, in order; if all three are filled nothing is added and the
        // flags are simply re-marked.
        if (gamePlayerOne == null) {
            gameList.add(bean);
            gamePlayerOne = bean;
            getImage(bean, imageView[0]);
        } else if (gamePlayerTwe == null) {
            getImage(bean, imageView[1]);
            gameList.add(bean);
            gamePlayerTwe = bean;
        } else if (gamePlayerThree == null) {
            getImage(bean, imageView[2]);
            gameList.add(bean);
            gamePlayerThree = bean;
        }
        for (int j = 0; j < twoBeanList.size(); j++) {
            if (gamePlayerOne != null) {
                if (twoBeanList.get(j).getPlayerId().equals(gamePlayerOne.getPlayerId())) {
                    twoBeanList.get(j).setListBoo(true);
                }

            }
            if (gamePlayerTwe != null) {
                if (twoBeanList.get(j).getPlayerId().equals(gamePlayerTwe.getPlayerId())) {
                    twoBeanList.get(j).setListBoo(true);
                }

            }
            if (gamePlayerThree != null) {
                if (twoBeanList.get(j).getPlayerId().equals(gamePlayerThree.getPlayerId())) {
                    twoBeanList.get(j).setListBoo(true);
                }
            }
        }
        ruleInstallAdapter.notifyDataSetChanged();
    }

    /**
     * Shows a placed player's picture from its url, with rounded corners; while loading or after a
     * failed load it shows bg_banner_default.
     */
    public void getImage(TwoBean.GamePlayerListBean bean, ImageView imageView) {
        GlideApp.with(this).load(bean.getUrl())
                .placeholder(R.mipmap.bg_banner_default) //加载 中 的默认图片
                .transform(new CircleCornerTransform(50))//圆角度数
                .error(R.mipmap.bg_banner_default)//加载 失败的默认图片 ps:这里图片我加载中，失败都用了同一张图
                .into(imageView);
    }

    /**
     * Resets a slot to the empty-slot picture, using the same rounding and fallback images as a
     * player's photo.
     */
    public void getImage(ImageView imageView) {
        GlideApp.with(this).load(R.mipmap.image_phone_scoring_bg)
                .placeholder(R.mipmap.bg_banner_default) //加载 中 的默认图片
                .transform(new CircleCornerTransform(50))//圆角度数
                .error(R.mipmap.bg_banner_default)//加载 失败的默认图片 ps:这里图片我加载中，失败都用了同一张图
                .into(imageView);
    }

    /**
     * ButterKnife binds these ids from the activity layout to this handler.
     */
    @OnClick({R.id.iv_common_back, R.id.ll_rule, R.id.iv_yes, R.id.ll_company,
            R.id.tv_ok
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_common_back:
                finish();
                break;
            case R.id.ll_rule:
                // Sends the current rule object to ChoiceRuleScoring; onActivityResult replaces
                // the rule with the one it returns.
                startActivityForResult(new Intent(this, ChoiceRuleScoring.class)
                        .putExtra("resultDate", playBean.getRuleVO())
                        , REQ_CODE_RULE_TO_CHOICE);
                break;
            case R.id.iv_yes:
                // Toggles toMy between "1" and null. A non-null value other than "1" is left
                // unchanged, so with toMy "0" a click does nothing.
                if (playBean.getToMy() != null) {
                    if (playBean.getToMy().equals("1")) {
                        playBean.setToMy(null);
                        GlideApp.with(this).load(R.mipmap.image_rule_false).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(ivYes);
                    }
                } else {
                    playBean.setToMy("1");
                    GlideApp.with(this).load(R.mipmap.image_rule_ture).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(ivYes);
                }
                break;
            case R.id.ll_company:
                // Opens the basic-unit picker, whose choice goes to both the header etCompany view
                // and the rule's jibendanwei.
                getDialog("游戏基本单位");
                break;
            case R.id.tv_ok:
                getSubmit();
                break;

        }
    }

    public void getSubmit() {
        // Two-player path: if ranggan is "1", a weak player must be chosen. Then playBean is
        // stored in twoBean and returned under "resultDate" with RESULT_OK.
        if (playBean.getNumber().equals("2")) {
            if (playBean.getRuleVO().getGan().getRanggan().equals("1")
                    && playBean.getRuleVO().getWeak() == null) {
                toast("请选择被让人");
                return;
            }

            twoBean.setPlayScoringBean(playBean);
            Intent intent = new Intent();
            intent.putExtra("resultDate", twoBean);
            setResult(RESULT_OK, intent);
            finish();
        } else if (playBean.getNumber().equals("3")) {
            // Three-player path. The checks run in a fixed order (weak player, then slots one to
            // three), and the first one missing shows its toast and stops the submit.
            if (playBean.getRuleVO().getGan().getRanggan().equals("1")
                    && playBean.getRuleVO().getWeak() == null) {
                toast("请选择被让人");
                return;
            }

            if (gamePlayerOne == null) {
                toast("请选择第一名");
                return;
            }
            if (gamePlayerTwe == null) {
                toast("请选择第二名");
                return;
            }
            if (gamePlayerThree == null) {
                toast("请选择第三名");
                return;
            }
            // Slot order becomes the player's FenZuJueSe value, "1" to "3" here, following ranked
            // position.
            gamePlayerOne.setFenZuJueSe("1");
            gamePlayerTwe.setFenZuJueSe("2");
            gamePlayerThree.setFenZuJueSe("3");

            // This local list shadows the field of the same name and wraps the single twoBean,
            // because the request body is a JSON array.
            List<TwoBean> twoBeanList = new ArrayList<>();
            twoBeanList.add(twoBean);
            // Clearing mutates the shared twoBean's player list. The slot fields still hold their
            // players, so the list is rebuilt with only them, in rank order.
            twoBeanList.get(0).getGamePlayerList().clear();
            twoBeanList.get(0).setRule(playBean.getRuleVO());
            twoBeanList.get(0).setToMy(playBean.getToMy());
            twoBeanList.get(0).setBigType(playBean.getBigType());
            twoBeanList.get(0).setSmallType(playBean.getSmallType());
            twoBeanList.get(0).getGamePlayerList().add(gamePlayerOne);
            twoBeanList.get(0).getGamePlayerList().add(gamePlayerTwe);
            twoBeanList.get(0).getGamePlayerList().add(gamePlayerThree);
            if (twoBeanList.size() == 0) {
                toast("请选择");
                return;
            }
            // The replace calls work on the whole JSON text, not only on keys. For example, every
            // "ruleVO" becomes "rule" and every "playScoringBean" becomes "refList", including
            // inside the nested PlayScoringBean that getMatchDetail stored in twoBean.
            String s = new GsonBuilder().create().toJson(twoBeanList).replace("ruleVO", "rule").replace("playScoringBean", "refList");

            // The server reply comes back through getCreateMatchGame, which closes the screen.
            presenter.getCreateMatchGame(getIntent().getStringExtra("id"), s);
        } else if (playBean.getNumber().equals("4")) {
            // Four-player path: the same checks plus slot four, then FenZuJueSe "1" to "4" and the
            // same JSON build.
            if (playBean.getRuleVO().getGan().getRanggan().equals("1")
                    && playBean.getRuleVO().getWeak() == null) {
                toast("请选择被让人");
                return;
            }

            if (gamePlayerOne == null) {
                toast("请选择第一名");
                return;
            }
            if (gamePlayerTwe == null) {
                toast("请选择第二名");
                return;
            }
            if (gamePlayerThree == null) {
                toast("请选择第三名");
                return;
            }
            if (gamePlayerFour == null) {
                toast("请选择第四名");
                return;
            }
            gamePlayerOne.setFenZuJueSe("1");
            gamePlayerTwe.setFenZuJueSe("2");
            gamePlayerThree.setFenZuJueSe("3");
            gamePlayerFour.setFenZuJueSe("4");

            List<TwoBean> twoBeanList = new ArrayList<>();
            twoBeanList.add(twoBean);
            twoBeanList.get(0).getGamePlayerList().clear();
            twoBeanList.get(0).setRule(playBean.getRuleVO());
            twoBeanList.get(0).setBigType(playBean.getBigType());
            twoBeanList.get(0).setToMy(playBean.getToMy());
            twoBeanList.get(0).setSmallType(playBean.getSmallType());
            twoBeanList.get(0).getGamePlayerList().add(gamePlayerOne);
            twoBeanList.get(0).getGamePlayerList().add(gamePlayerTwe);
            twoBeanList.get(0).getGamePlayerList().add(gamePlayerThree);
            twoBeanList.get(0).getGamePlayerList().add(gamePlayerFour);
            if (twoBeanList.size() == 0) {
                toast("请选择");
                return;
            }
            String s = new GsonBuilder().create().toJson(twoBeanList).replace("ruleVO", "rule").replace("playScoringBean", "refList");

            presenter.getCreateMatchGame(getIntent().getStringExtra("id"), s);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQ_CODE_RULE_TO_CHOICE && resultCode == RESULT_OK &&
                data != null) {
            // Replaces the whole rule object. The section listeners call getRuleVO on every click,
            // so later choices go into the returned object.
            playBean.setRuleVO((PlayScoringBean.RuleVOBean) data.getSerializableExtra("resultDate"));

        }
    }

    @Override
    public void getMatchDetail(IntentBean bean) {
        if (twoBean == null) {
            twoBean = new TwoBean();
        }

        twoBean.setCreateTime(bean.getCreateTime());
        twoBean.setCreateUser(bean.getCreateUser());
        twoBean.setPlayScoringBean(playBean);
        twoBean.setMatchId(bean.getMatchId());
        twoBean.setMorengzId(playBean.getMorengzId());
        twoBean.setModifyTime(bean.getModifyTime());
        twoBean.setModifyUser(bean.getModifyUser());
        for (int i = 0; i < bean.getPlayerList().size(); i++) {
            TwoBean.GamePlayerListBean gamePlayerListBean = new TwoBean.GamePlayerListBean();
            gamePlayerListBean.setCreateTime(bean.getPlayerList().get(i).getCreateTime());
            gamePlayerListBean.setCreateUser(bean.getPlayerList().get(i).getCreateUser());
            gamePlayerListBean.setModifyTime(bean.getPlayerList().get(i).getModifyTime());
            gamePlayerListBean.setModifyUser(bean.getPlayerList().get(i).getModifyUser());

            gamePlayerListBean.setName(bean.getPlayerList().get(i).getRealname());
            gamePlayerListBean.setUrl(bean.getPlayerList().get(i).getHeadPortraitUrl());
            gamePlayerListBean.setPlayerId(bean.getPlayerList().get(i).getPlayerId());
            twoBeanList.add(gamePlayerListBean);
        }

        // The grid adapter shares twoBeanList, so a notify is enough. It is null only if no grid
        // section was built.
        if (ruleInstallAdapter != null) {
            ruleInstallAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getCreateMatchGame(String result) {
        toast("创建成功");
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    protected void createPresenter() {
        // The presenter is assigned after the base call, so this activity's presenter is the one
        // used.
        super.createPresenter();
        presenter = new PlayInstallImpl();
    }

    private void showBottomDialog(TextView textView) {
        // Centered, wrap-content dialog for choosing the weak player, with a list of candidates
        // and a confirm button.
        final Dialog dialog = new Dialog(this, R.style.DialogTheme);
        final View inflate = View.inflate(this, R.layout.dialog_yield_rule_scoring, null);
        dialog.setContentView(inflate);
        Window window = dialog.getWindow();
        //设置窗口居中，宽高包裹内容
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();


        RecyclerView rvPersonnel = inflate.findViewById(R.id.rv_personnel);
        rvPersonnel.setLayoutManager(new LinearLayoutManager(this));

        // The list is new, but its entries are shared player objects, so boo flags set here stay
        // on those players after the dialog closes. In the two-player path the player whose name
        // equals the current weak player's realname is also pre-marked.
        List<TwoBean.GamePlayerListBean> twoBeanList = new ArrayList<>();
        if (playBean.getNumber().equals("2")) {
            twoBeanList.addAll(this.twoBeanList);
            if (playBean.getRuleVO().getWeak() != null) {
                for (int i = 0; i < twoBeanList.size(); i++) {
                    if (twoBeanList.get(i).getName().equals(playBean.getRuleVO().getWeak().getRealname())) {
                        twoBeanList.get(i).setBoo(true);
                    }
                }
            }

            privacyScoringAdapter = new RuleScoringAdapter(this, R.layout.item_rule_scoring, twoBeanList);

            rvPersonnel.setAdapter(privacyScoringAdapter);
        } else if (playBean.getNumber().equals("3")) {
            // Candidates are the ranked slot players in order; the callers check that the slots
            // are filled before opening this dialog.
            twoBeanList.add(gamePlayerOne);
            twoBeanList.add(gamePlayerTwe);
            twoBeanList.add(gamePlayerThree);
            privacyScoringAdapter = new RuleScoringAdapter(this, R.layout.item_rule_scoring, twoBeanList);
            rvPersonnel.setAdapter(privacyScoringAdapter);
        } else if (playBean.getNumber().equals("4")) {
            twoBeanList.add(gamePlayerOne);
            twoBeanList.add(gamePlayerTwe);
            twoBeanList.add(gamePlayerThree);
            twoBeanList.add(gamePlayerFour);
            privacyScoringAdapter = new RuleScoringAdapter(this, R.layout.item_rule_scoring, twoBeanList);
            rvPersonnel.setAdapter(privacyScoringAdapter);
        }

        // Clearing every boo and then marking the clicked position keeps a single visible pick
        // within this dialog's list.
        privacyScoringAdapter.setOnClickView(new RuleScoringAdapter.OnClickView() {
            @Override
            public void OnClickView(TwoBean.GamePlayerListBean bean, int position) {
                for (int i = 0; i < twoBeanList.size(); i++) {
                    twoBeanList.get(i).setBoo(false);
                }
                twoBeanList.get(position).setBoo(true);
                privacyScoringAdapter.notifyDataSetChanged();
            }
        });

        inflate.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A WeakBean is built from each flagged entry, so if several carry boo (flags
                // persist between openings), the last one in list order wins. With none flagged,
                // the weak player is left as it was.
                for (int i = 0; i < twoBeanList.size(); i++) {
                    if (twoBeanList.get(i).isBoo() == true) {
                        PlayScoringBean.RuleVOBean.WeakBean weakBean = new PlayScoringBean.RuleVOBean.WeakBean();
                        weakBean.setHeadPortraitUrl(twoBeanList.get(i).getUrl());
                        weakBean.setPlayerId(twoBeanList.get(i).getPlayerId());
                        weakBean.setRealname(twoBeanList.get(i).getName());
                        playBean.getRuleVO().setWeak(weakBean);
                        textView.setText(twoBeanList.get(i).getName());
                    }
                }

                dialog.dismiss();
            }
        });

    }

    /**
     * General picker: the title is both the dialog heading and the key that picks which gan field
     * receives the chosen item's name. "选择让杆数" also writes gan3, and getGan must be non-null,
     * which the sections ensure.
     */
    public void getDialog(TextView number, String title, List<PrivacyBean> privacyBeans) {
        DialogScoringView dialogCustomView = new DialogScoringView(this);
        dialogCustomView.getDialog(privacyBeans, title);
        dialogCustomView.setOnClickBottomListener(new DialogScoringView.OnClickBottomListener() {
            @Override
            public void onPositiveClick(DialogScoringView dialogCustomView, PrivacyBean privacyBean) {
                // A title not listed here changes only the shown text and leaves the rule
                // untouched.
                switch (title) {
                    case "3杆洞让杆选择":
                        playBean.getRuleVO().getGan().setGan3(privacyBean.getName());
                        break;
                    case "4杆洞让杆选择":
                        playBean.getRuleVO().getGan().setGan4(privacyBean.getName());
                        break;
                    case "5杆洞让杆选择":
                        playBean.getRuleVO().getGan().setGan5(privacyBean.getName());
                        break;
                    case "选择让杆数":
                        playBean.getRuleVO().getGan().setGan3(privacyBean.getName());
                        break;
                }
                number.setText(privacyBean.getName());
                dialogCustomView.dismiss();
            }

            @Override
            public void onNegtiveClick(DialogScoringView dialogCustomView) {
                dialogCustomView.dismiss();
            }
        });
        dialogCustomView.show();
    }

    /**
     * Basic-unit picker over getList. It writes the chosen item's id to both the header etCompany
     * view and jibendanwei, for example "3" for the third entry.
     */
    public void getDialog(String title) {
        DialogScoringView dialogCustomView = new DialogScoringView(this);
        dialogCustomView.getDialog(getList(), title);
        dialogCustomView.setOnClickBottomListener(new DialogScoringView.OnClickBottomListener() {
            @Override
            public void onPositiveClick(DialogScoringView dialogCustomView, PrivacyBean privacyBean) {
                etCompany.setText(privacyBean.getId());
                playBean.getRuleVO().setJibendanwei(privacyBean.getId());
                dialogCustomView.dismiss();
            }

            @Override
            public void onNegtiveClick(DialogScoringView dialogCustomView) {
                dialogCustomView.dismiss();
            }
        });
        dialogCustomView.show();
    }

    /**
     * Five options for each hole type; the second constructor argument runs from -1 to 1 in steps
     * of 0.5, indexed "0" to "4".
     */
    public List<PrivacyBean> getDongList() {
        List<PrivacyBean> privacyBeanList = new ArrayList<>();
        privacyBeanList.add(new PrivacyBean("0", "-1", false));
        privacyBeanList.add(new PrivacyBean("1", "-0.5", false));
        privacyBeanList.add(new PrivacyBean("2", "0", false));
        privacyBeanList.add(new PrivacyBean("3", "0.5", false));
        privacyBeanList.add(new PrivacyBean("4", "1", false));
        return privacyBeanList;
    }

    /**
     * Sixty options. i is incremented before use, so the second argument runs from -29 to 30. For
     * example, j 0 gives -29, j 29 gives 0, and j 59 gives 30.
     */
    public List<PrivacyBean> getGanList() {
        List<PrivacyBean> privacyBeanList = new ArrayList<>();
        int i = -30;
        for (int j = 0; j < 60; j++) {
            i += 1;
            privacyBeanList.add(new PrivacyBean(j + "", i + "", false));
        }
        return privacyBeanList;
    }

    /**
     * Ten options whose two constructor arguments are both the numbers "1" to "10".
     */
    public List<PrivacyBean> getList() {//基本单位
        List<PrivacyBean> privacyBeanList = new ArrayList<>();
        privacyBeanList.add(new PrivacyBean("1", "1", false));
        privacyBeanList.add(new PrivacyBean("2", "2", false));
        privacyBeanList.add(new PrivacyBean("3", "3", false));
        privacyBeanList.add(new PrivacyBean("4", "4", false));
        privacyBeanList.add(new PrivacyBean("5", "5", false));
        privacyBeanList.add(new PrivacyBean("6", "6", false));
        privacyBeanList.add(new PrivacyBean("7", "7", false));
        privacyBeanList.add(new PrivacyBean("8", "8", false));
        privacyBeanList.add(new PrivacyBean("9", "9", false));
        privacyBeanList.add(new PrivacyBean("10", "10", false));
        return privacyBeanList;
    }

}
