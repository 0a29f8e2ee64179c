/*
 * Edits one saved scoring-rule entry that arrives in the intent under "resultDate". onCreate reads
 * the entry's number and smallType, inflates the matching player panel and handicap panel into
 * llAdd, and fills them from the entry's current values. Every toggle, picker and dialog writes
 * straight back into refListBean and its rule object, so that one object holds the edit state.
 * Ranking state is shared by twoBeanList, gameList and the four gamePlayer slot fields, and getFor
 * keeps them in step with the grid adapter; the player panel must go into llAdd before the
 * getBidong panel, because getFor finds the handicap name field at child index 1. Confirming
 * checks the slots, serializes the entry with Gson and sends it through the presenter, whose
 * getUpdateRef callback closes the screen.
 */
package com.obnotor.golf.scoring.activity;

import android.app.Activity;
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
import com.obnotor.golf.scoring.bean.AddListBean;
import com.obnotor.golf.scoring.bean.IntentBean;
import com.obnotor.golf.scoring.bean.PlayScoringBean;
import com.obnotor.golf.scoring.bean.PrivacyBean;
import com.obnotor.golf.scoring.bean.TwoBean;
import com.obnotor.golf.scoring.plug_in_unit.DialogScoringView;
import com.obnotor.golf.scoring.presenter.impl.PlayUpdateImpl;
import com.obnotor.golf.scoring.presenter.view.PlayUpdateView;

import java.util.ArrayList;
import java.util.List;

/**
 * The presenter built in createPresenter calls back into getMatchDetail with the match's player
 * roster, and into getUpdateRef after a save succeeds.
 */
public class RuleUpdateScoringActivity extends ObnoTorActivity<PlayUpdateView, PlayUpdateImpl> implements PlayUpdateView {


    /**
     * onActivityResult matches on this code; a result with any other request code, or one that is
     * not RESULT_OK, leaves the rule untouched.
     */
    private static final int REQ_CODE_RULE_TO_CHOICE = 0x9997;//规则选择页面
    @BindView(R.id.et_rule)
    TextView etRule;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    @BindView(R.id.ll_donate_the_pot)
    LinearLayout llDonateThePot;
    @BindView(R.id.iv_yes)
    ImageView ivYes;
    @BindView(R.id.et_company)
    TextView etCompany;
    @BindView(R.id.rl_common_title)
    LinearLayout rlCommonTitle;
    /**
     * Entry under edit, read from the intent in onCreate. Listeners change it in place and the
     * save serializes it whole. Every later step dereferences it, so the extra must be present.
     */
    AddListBean.RefListBean refListBean;
    /**
     * Pool of selectable players. The same list instance is handed to each RuleInstallAdapter, so
     * setting an element's listBoo flag and calling notifyDataSetChanged is how the grid shows who
     * is placed. For number "2" it is filled from the entry's own players; otherwise
     * getMatchDetail fills it.
     */
    List<TwoBean.GamePlayerListBean> twoBeanList = new ArrayList<>();
    /**
     * Players now sitting in a slot, in the order they were placed; getFor searches it to decide
     * whether a tap removes or places a player.
     */
    List<TwoBean.GamePlayerListBean> gameList = new ArrayList<>();
    /**
     * Replaced by whichever panel builder runs. It stays null when onCreate builds no player
     * panel, and getMatchDetail checks for that before notifying.
     */
    RuleInstallAdapter ruleInstallAdapter;
    /**
     * Adapter for the weak-player dialog, replaced each time showBottomDialog opens.
     */
    RuleScoringAdapter privacyScoringAdapter;
    /**
     * Ranked slots, first to fourth; null means empty. Saving writes their order into each
     * player's FenZuJueSe and into the entry's player list. Three-player layouts use only the
     * first three.
     */
    TwoBean.GamePlayerListBean gamePlayerOne;
    TwoBean.GamePlayerListBean gamePlayerTwe;
    TwoBean.GamePlayerListBean gamePlayerThree;
    TwoBean.GamePlayerListBean gamePlayerFour;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 去掉标题栏，状态栏透明
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Both window settings come before super.onCreate because Android requires a no-title
        // feature to be requested before any content view is set.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        super.onCreate(savedInstanceState);
        //标题栏顶部留出状态栏高度
        int statusBarHeight = getResources().getDimensionPixelSize(getResources().getIdentifier("status_bar_height", "dimen", "android"));
        rlCommonTitle.setPadding(0, statusBarHeight, 0, 0);
        refListBean = (AddListBean.RefListBean) getIntent().getSerializableExtra("resultDate");
        // Copies smallType onto the rule object, so it travels with that object both to
        // ChoiceRuleScoring and in the saved JSON.
        refListBean.getRuleVO().setSmallType(refListBean.getSmallType());
        etRule.setText(refListBean.getName());
        etCompany.setText(refListBean.getRuleVO().getJibendanwei());
        // number picks the layout family. "2" builds one handicap panel and ranks no players,
        // while "3" and "4" fetch the roster and stack a ranking panel above the getBidong panel.
        // Any other value builds nothing, and a null number throws here.
        if (refListBean.getNumber().equals("2")) {
            llDonateThePot.setVisibility(View.GONE);
            // For "2", smallType "1" builds the single-value handicap panel and "2" the per-hole
            // one. Any other code adds no panel.
            if (refListBean.getSmallType().equals("1")) {
                getCompareTheTwo();
            } else if (refListBean.getSmallType().equals("2")) {
                getBidong();
            }
            // Runs after the panel is built. On this branch the pool feeds only the weak-player
            // dialog, since no grid adapter is created here.
            twoBeanList.addAll(refListBean.getGamePlayerList());
        } else if (refListBean.getNumber().equals("3")) {
            // Roster request. Its callback, getMatchDetail, appends the roster to twoBeanList and
            // refreshes the grid.
            presenter.getMatchDetail(getIntent().getStringExtra("id"));
            llDonateThePot.setVisibility(View.VISIBLE);
            // Only these five smallType codes build panels for "3". Any other code leaves llAdd
            // empty while the roster fetch still runs.
            if (refListBean.getSmallType().equals("3") || refListBean.getSmallType().equals("4") || refListBean.getSmallType().equals("5")
                    || refListBean.getSmallType().equals("6") || refListBean.getSmallType().equals("7")) {
                // getThreeAgainstTheLandlord calls equals on Dou, so a missing value becomes "0",
                // which also preselects the first option.
                if (refListBean.getRuleVO().getDou() == null) {
                    refListBean.getRuleVO().setDou("0");
                }
                // Order matters: the player panel becomes child 0 of llAdd and getBidong's panel
                // child 1, and getFor relies on that index when it clears the weak-player name.
                getThreeAgainstTheLandlord();
                getBidong();
            }

        } else if (refListBean.getNumber().equals("4")) {
            presenter.getMatchDetail(getIntent().getStringExtra("id"));
            llDonateThePot.setVisibility(View.VISIBLE);
            // smallType "8", "11", "12", "13"/"14" and "15" to "22" each pair a player panel with
            // getBidong. Any other code builds nothing for "4".
            if (refListBean.getSmallType().equals("8")) {
                getFourSKIN();
                getBidong();
            } else if (refListBean.getSmallType().equals("11")) {
                getThreeOnOne();
                getBidong();
            } else if (refListBean.getSmallType().equals("12")) {
                getBigLandlady();
                getBidong();
            } else if (refListBean.getSmallType().equals("13") || refListBean.getSmallType().equals("14")) {
                getThreeOnOne();//复用布局
                getBidong();
            } else if (refListBean.getSmallType().equals("15") || refListBean.getSmallType().equals("16") || refListBean.getSmallType().equals("17") || refListBean.getSmallType().equals("18") || refListBean.getSmallType().equals("19")
                    || refListBean.getSmallType().equals("20") || refListBean.getSmallType().equals("21") || refListBean.getSmallType().equals("22")) {
                getWireDrawing();
                getBidong();
            }
        }
        // A toMy of "1" starts the toggle image in its _ture state; null or any other value leaves
        // ivYes as the layout set it.
        if (refListBean.getToMy() != null) {
            if (refListBean.getToMy().equals("1")) {
                GlideApp
                        .with(RuleUpdateScoringActivity.this)
                        .load(R.mipmap.image_rule_ture)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(ivYes);
            }
        }
    }

    /**
     * Builds the four-slot ranking panel with an extra two-way option stored in La. It preloads
     * the slots from the entry's saved player order, then each grid tap toggles a player into the
     * first free slot or out of their slot.
     */
    public void getWireDrawing() {
        View view = mInflater.inflate(R.layout.add_view_wire_drawing, null);
        ImageView ivCheckChaos = view.findViewById(R.id.iv_check_chaos);
        ImageView ivCheckSolid = view.findViewById(R.id.iv_check_solid);
        LinearLayout chaos = view.findViewById(R.id.ll_chaos);
        LinearLayout solid = view.findViewById(R.id.ll_solid);
        // Slot views in rank order: index k belongs to slot k+1 in getFor, and the name labels
        // follow the same order.
        ImageView[] imageView = {view.findViewById(R.id.iv_one_photo),
                view.findViewById(R.id.iv_twe_photo),
                view.findViewById(R.id.iv_three_photo),
                view.findViewById(R.id.iv_four_photo)};
        TextView[] textView = {view.findViewById(R.id.tv_one_name),
                view.findViewById(R.id.tv_twe_name),
                view.findViewById(R.id.tv_three_name),
                view.findViewById(R.id.tv_four_name)};
        RecyclerView recyclerView = view.findViewById(R.id.rv_personnel);
        // Four columns over the shared twoBeanList pool.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        ruleInstallAdapter = new RuleInstallAdapter(RuleUpdateScoringActivity.this, R.layout.adapter_rule_scoring, twoBeanList);
        recyclerView.setAdapter(ruleInstallAdapter);
        llAdd.addView(view);
        // Passing "0" places each saved player without clearing the weak player, so reopening
        // keeps both the ranking and the chosen weak player. Four saved players land in slots one
        // to four in list order.
        for (int i = 0; i < refListBean.getGamePlayerList().size(); i++) {
            getFor(refListBean.getGamePlayerList().get(i), imageView, textView, "0");
        }
        // Only a La of exactly "0" marks the first option; any other value marks the second, and a
        // null La throws here.
        if (refListBean.getRuleVO().getLa().equals("0")) {
            GlideApp
                    .with(RuleUpdateScoringActivity.this)
                    .load(R.mipmap.image_reward_scoring_ture)
                    .into(ivCheckChaos);
            GlideApp
                    .with(RuleUpdateScoringActivity.this)
                    .load(R.mipmap.image_reward_scoring_false)
                    .into(ivCheckSolid);
        } else {
            GlideApp
                    .with(RuleUpdateScoringActivity.this)
                    .load(R.mipmap.image_reward_scoring_ture)
                    .into(ivCheckSolid);
            GlideApp
                    .with(RuleUpdateScoringActivity.this)
                    .load(R.mipmap.image_reward_scoring_false)
                    .into(ivCheckChaos);
        }
        // Each option writes its code into La and swaps the two images, so exactly one of them
        // looks selected.
        chaos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refListBean.getRuleVO().setLa("0");
                GlideApp
                        .with(RuleUpdateScoringActivity.this)
                        .load(R.mipmap.image_reward_scoring_ture)
                        .into(ivCheckChaos);
                GlideApp
                        .with(RuleUpdateScoringActivity.this)
                        .load(R.mipmap.image_reward_scoring_false)
                        .into(ivCheckSolid);
            }
        });
        solid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refListBean.getRuleVO().setLa("1");
                GlideApp
                        .with(RuleUpdateScoringActivity.this)
                        .load(R.mipmap.image_reward_scoring_ture)
                        .into(ivCheckSolid);
                GlideApp
                        .with(RuleUpdateScoringActivity.this)
                        .load(R.mipmap.image_reward_scoring_false)
                        .into(ivCheckChaos);
            }
        });
        // Grid taps pass "1", so any change to the ranking also resets the weak player and its
        // on-screen name.
        ruleInstallAdapter.setOnClickView(new RuleInstallAdapter.OnClickView() {
            @Override
            public void OnClickView(TwoBean.GamePlayerListBean playerId, int position) {
                getFor(playerId, imageView, textView, "1");
            }
        });
    }

    /**
     * Same four-slot ranking panel as getWireDrawing but with no extra option. onCreate also uses
     * it for smallType "13" and "14".
     */
    public void getThreeOnOne() {

        View view = mInflater.inflate(R.layout.add_view_three_on_one, null);
        ImageView[] imageView = {view.findViewById(R.id.iv_one_photo),
                view.findViewById(R.id.iv_twe_photo),
                view.findViewById(R.id.iv_three_photo),
                view.findViewById(R.id.iv_four_photo)};
        TextView[] textView = {view.findViewById(R.id.tv_one_name),
                view.findViewById(R.id.tv_twe_name),
                view.findViewById(R.id.tv_three_name),
                view.findViewById(R.id.tv_four_name)};
        RecyclerView recyclerView = view.findViewById(R.id.rv_personnel);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        ruleInstallAdapter = new RuleInstallAdapter(RuleUpdateScoringActivity.this, R.layout.adapter_rule_scoring, twoBeanList);
        recyclerView.setAdapter(ruleInstallAdapter);
        llAdd.addView(view);
        for (int i = 0; i < refListBean.getGamePlayerList().size(); i++) {
            getFor(refListBean.getGamePlayerList().get(i), imageView, textView, "0");
        }
        ruleInstallAdapter.setOnClickView(new RuleInstallAdapter.OnClickView() {
            @Override
            public void OnClickView(TwoBean.GamePlayerListBean playerId, int position) {
                getFor(playerId, imageView, textView, "1");
            }
        });
    }

    //四皮肤
    public void getFourSKIN() {
        // Four-slot ranking panel with its own layout and no extra option. Preload and taps work
        // as in getThreeOnOne.
        View view = mInflater.inflate(R.layout.add_view_four_skin, null);
        ImageView[] imageView = {view.findViewById(R.id.iv_one_photo),
                view.findViewById(R.id.iv_twe_photo),
                view.findViewById(R.id.iv_three_photo),
                view.findViewById(R.id.iv_four_photo)};
        TextView[] textView = {view.findViewById(R.id.tv_one_name),
                view.findViewById(R.id.tv_twe_name),
                view.findViewById(R.id.tv_three_name),
                view.findViewById(R.id.tv_four_name)};
        RecyclerView recyclerView = view.findViewById(R.id.rv_personnel);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        ruleInstallAdapter = new RuleInstallAdapter(RuleUpdateScoringActivity.this, R.layout.adapter_rule_scoring, twoBeanList);
        recyclerView.setAdapter(ruleInstallAdapter);
        llAdd.addView(view);
        for (int i = 0; i < refListBean.getGamePlayerList().size(); i++) {
            getFor(refListBean.getGamePlayerList().get(i), imageView, textView, "0");
        }
        ruleInstallAdapter.setOnClickView(new RuleInstallAdapter.OnClickView() {
            @Override
            public void OnClickView(TwoBean.GamePlayerListBean playerId, int position) {
                getFor(playerId, imageView, textView, "1");
            }
        });
    }

    //大地主
    public void getBigLandlady() {
        // Four-slot ranking panel plus a two-way option stored in Dou. Preload and tap handling
        // match getWireDrawing.
        View view = mInflater.inflate(R.layout.add_view_big_landlady, null);
        ImageView ivCheckChaos = view.findViewById(R.id.iv_check_chaos);
        ImageView ivCheckSolid = view.findViewById(R.id.iv_check_solid);
        LinearLayout chaos = view.findViewById(R.id.ll_chaos);
        LinearLayout solid = view.findViewById(R.id.ll_solid);
        ImageView[] imageView = {view.findViewById(R.id.iv_one_photo),
                view.findViewById(R.id.iv_twe_photo),
                view.findViewById(R.id.iv_three_photo),
                view.findViewById(R.id.iv_four_photo)};
        TextView[] textView = {view.findViewById(R.id.tv_one_name),
                view.findViewById(R.id.tv_twe_name),
                view.findViewById(R.id.tv_three_name),
                view.findViewById(R.id.tv_four_name)};
        RecyclerView recyclerView = view.findViewById(R.id.rv_personnel);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        ruleInstallAdapter = new RuleInstallAdapter(RuleUpdateScoringActivity.this, R.layout.adapter_rule_scoring, twoBeanList);
        recyclerView.setAdapter(ruleInstallAdapter);
        llAdd.addView(view);
        for (int i = 0; i < refListBean.getGamePlayerList().size(); i++) {
            getFor(refListBean.getGamePlayerList().get(i), imageView, textView, "0");
        }
        // Only "0" marks the first option; any other value marks the second.
        if (refListBean.getRuleVO().getDou().equals("0")) {
            GlideApp
                    .with(RuleUpdateScoringActivity.this)
                    .load(R.mipmap.image_reward_scoring_ture)
                    .into(ivCheckChaos);
            GlideApp
                    .with(RuleUpdateScoringActivity.this)
                    .load(R.mipmap.image_reward_scoring_false)
                    .into(ivCheckSolid);
        } else {
            GlideApp
                    .with(RuleUpdateScoringActivity.this)
                    .load(R.mipmap.image_reward_scoring_ture)
                    .into(ivCheckSolid);
            GlideApp
                    .with(RuleUpdateScoringActivity.this)
                    .load(R.mipmap.image_reward_scoring_false)
                    .into(ivCheckChaos);
        }
        chaos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refListBean.getRuleVO().setDou("0");
                GlideApp
                        .with(RuleUpdateScoringActivity.this)
                        .load(R.mipmap.image_reward_scoring_ture)
                        .into(ivCheckChaos);
                GlideApp
                        .with(RuleUpdateScoringActivity.this)
                        .load(R.mipmap.image_reward_scoring_false)
                        .into(ivCheckSolid);
            }
        });
        solid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refListBean.getRuleVO().setDou("1");
                GlideApp
                        .with(RuleUpdateScoringActivity.this)
                        .load(R.mipmap.image_reward_scoring_ture)
                        .into(ivCheckSolid);
                GlideApp
                        .with(RuleUpdateScoringActivity.this)
                        .load(R.mipmap.image_reward_scoring_false)
                        .into(ivCheckChaos);
            }
        });

        ruleInstallAdapter.setOnClickView(new RuleInstallAdapter.OnClickView() {
            @Override
            public void OnClickView(TwoBean.GamePlayerListBean playerId, int position) {
                getFor(playerId, imageView, textView, "1");
            }
        });
    }

    /**
     * Builds the handicap panel used by most layouts. It has a switch stored in Gan's Ranggan,
     * three per-hole pickers filling Gan3, Gan4 and Gan5, and a row that opens the weak-player
     * dialog. In the shown flows it is always added after any player panel.
     */
    public void getBidong() {
        View view = mInflater.inflate(R.layout.add_view_bidong, null);
        LinearLayout llGiveWay = view.findViewById(R.id.ll_give_way);
        LinearLayout switchData = view.findViewById(R.id.ll_switch);
        CheckBox switchCar = view.findViewById(R.id.switch_car);
        LinearLayout giveWay = view.findViewById(R.id.ll_company);//谁让谁
        TextView etCompany = view.findViewById(R.id.et_company);
        FrameLayout flThreeStrokes = view.findViewById(R.id.fl_three_strokes);//三杆洞
        FrameLayout flFourStrokes = view.findViewById(R.id.fl_four_strokes);//四杆洞
        FrameLayout flFiveStrokes = view.findViewById(R.id.fl_five_strokes);//五杆洞
        TextView tvThreeStrokes = view.findViewById(R.id.tv_three_strokes);//三杆洞显示
        TextView tvFourStrokes = view.findViewById(R.id.tv_four_strokes);//四杆洞显示
        TextView tvFiveStrokes = view.findViewById(R.id.tv_five_strokes);//五杆洞显示
        // This branch reads Weak's name directly, so a saved Ranggan of "1" needs a saved weak
        // player with it.
        if (refListBean.getRuleVO().getGan().getRanggan().equals("1")) {
            switchCar.setChecked(true);
            llGiveWay.setVisibility(View.VISIBLE);
            refListBean.getRuleVO().getGan().setRanggan("1");
            tvThreeStrokes.setText(refListBean.getRuleVO().getGan().getGan3());
            tvFourStrokes.setText(refListBean.getRuleVO().getGan().getGan4());
            tvFiveStrokes.setText(refListBean.getRuleVO().getGan().getGan5());
            etCompany.setText(refListBean.getRuleVO().getWeak().getRealname());
        } else {
            switchCar.setChecked(false);
            llGiveWay.setVisibility(View.GONE);
            // With the switch off, any saved Gan is replaced by a fresh one holding only Ranggan
            // "0", so earlier per-hole picks are dropped from the entry. Setting Ranggan after
            // setGan still works because both refer to the same object.
            PlayScoringBean.RuleVOBean.GanBean ganBean = new PlayScoringBean.RuleVOBean.GanBean();
            refListBean.getRuleVO().setGan(ganBean);
            ganBean.setRanggan("0");
        }
        // The whole row acts as the switch: it flips the CheckBox itself, shows or hides the
        // pickers and mirrors the state into Ranggan. Turning it off keeps the current picks in
        // Gan.
        switchData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (switchCar.isChecked()) {
                    switchCar.setChecked(false);
                    llGiveWay.setVisibility(View.GONE);
                    refListBean.getRuleVO().getGan().setRanggan("0");
                } else {
                    switchCar.setChecked(true);
                    llGiveWay.setVisibility(View.VISIBLE);
                    refListBean.getRuleVO().getGan().setRanggan("1");
                }
            }
        });
        // Each hole size opens the same five-choice list. The dialog title is also the key
        // getDialog uses to pick Gan3, Gan4 or Gan5, so these strings must match its cases.
        flThreeStrokes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDialog(tvThreeStrokes, "3杆洞让杆选择", getDongList());
            }
        });
        flFourStrokes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDialog(tvFourStrokes, "4杆洞让杆选择", getDongList());
            }
        });
        flFiveStrokes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDialog(tvFiveStrokes, "5杆洞让杆选择", getDongList());
            }
        });
        // For "3" and "4" the dialog lists only the ranked players, so it opens only once every
        // slot is filled. Otherwise a toast asks for the first empty place and the click stops.
        giveWay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For "2" the dialog lists the whole pool; the "3"/"4" chain below does not match,
                // so it opens once.
                if (refListBean.getNumber().equals("2")) {
                    showBottomDialog(etCompany);
                }
                if (refListBean.getNumber().equals("3")) {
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
                } else if (refListBean.getNumber().equals("4")) {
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
        llAdd.addView(view);
    }

    /**
     * Three-slot ranking panel with images only and a two-way option stored in Dou. It uses the
     * three-argument getFor, which has no name labels and never touches the fourth slot.
     */
    public void getThreeAgainstTheLandlord() {
        View view = mInflater.inflate(R.layout.add_view_three_against_the_landlord, null);
        ImageView ivCheckChaos = view.findViewById(R.id.iv_check_chaos);
        ImageView ivCheckSolid = view.findViewById(R.id.iv_check_solid);
        ImageView[] imageView = {view.findViewById(R.id.iv_one_photo),
                view.findViewById(R.id.iv_twe_photo),
                view.findViewById(R.id.iv_three_photo)};
        RecyclerView recyclerView = view.findViewById(R.id.rv_personnel);
        LinearLayout llChaos = view.findViewById(R.id.ll_chaos);
        LinearLayout llSolid = view.findViewById(R.id.ll_solid);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        ruleInstallAdapter = new RuleInstallAdapter(RuleUpdateScoringActivity.this, R.layout.adapter_rule_scoring, twoBeanList);
        recyclerView.setAdapter(ruleInstallAdapter);
        llAdd.addView(view);
        for (int i = 0; i < refListBean.getGamePlayerList().size(); i++) {
            // Saved players fill slots one to three in list order; a fourth saved player finds no
            // empty slot and stays unplaced.
            getFor(refListBean.getGamePlayerList().get(i), imageView, "0");
        }
        if (refListBean.getRuleVO().getDou().equals("0")) {
            GlideApp
                    .with(RuleUpdateScoringActivity.this)
                    .load(R.mipmap.image_reward_scoring_ture)
                    .into(ivCheckChaos);
            GlideApp
                    .with(RuleUpdateScoringActivity.this)
                    .load(R.mipmap.image_reward_scoring_false)
                    .into(ivCheckSolid);
        } else {
            GlideApp
                    .with(RuleUpdateScoringActivity.this)
                    .load(R.mipmap.image_reward_scoring_ture)
                    .into(ivCheckSolid);
            GlideApp
                    .with(RuleUpdateScoringActivity.this)
                    .load(R.mipmap.image_reward_scoring_false)
                    .into(ivCheckChaos);
        }
        llChaos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refListBean.getRuleVO().setDou("0");
                GlideApp
                        .with(RuleUpdateScoringActivity.this)
                        .load(R.mipmap.image_reward_scoring_ture)
                        .into(ivCheckChaos);
                GlideApp
                        .with(RuleUpdateScoringActivity.this)
                        .load(R.mipmap.image_reward_scoring_false)
                        .into(ivCheckSolid);
            }
        });
        llSolid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refListBean.getRuleVO().setDou("1");
                GlideApp
                        .with(RuleUpdateScoringActivity.this)
                        .load(R.mipmap.image_reward_scoring_ture)
                        .into(ivCheckSolid);
                GlideApp
                        .with(RuleUpdateScoringActivity.this)
                        .load(R.mipmap.image_reward_scoring_false)
                        .into(ivCheckChaos);
            }
        });
        ruleInstallAdapter.setOnClickView(new RuleInstallAdapter.OnClickView() {
            @Override
            public void OnClickView(TwoBean.GamePlayerListBean playerId, int position) {
                getFor(playerId, imageView, "1");
            }
        });
    }

    /**
     * Toggles one player in the ranking. A player already in gameList is unflagged in the pool and
     * removed from whichever slot holds them, and that slot's image and name are blanked.
     * Otherwise they fill the first empty slot, and every placed player is re-flagged. Example:
     * taps on A, B, A, C leave slot one with C and slot two with B, because removing A empties
     * slot one and C takes it instead of slot three.
     */
    public void getFor(TwoBean.GamePlayerListBean id, ImageView[] imageView, TextView[] textView, String prop) {
        // "1" marks a tap from the grid: the weak player is cleared both in the rule and in the
        // getBidong panel's name field. "0" is the preload path and keeps them.
        if (prop.equals("1")) {
            refListBean.getRuleVO().setWeak(null);
            // Child 1 of llAdd is the getBidong panel because onCreate adds it right after the
            // player panel; with any other order this lookup finds the wrong view or none.
            TextView etCompany = llAdd.getChildAt(1).findViewById(R.id.et_company);
            etCompany.setText("");
        }
        // Membership is decided by playerId, not by object identity, so a pool entry and a saved
        // entry for the same player match.
        for (int i = 0; i < gameList.size(); i++) {
            if (gameList.get(i).getPlayerId().equals(id.getPlayerId())) {
                for (int j = 0; j < twoBeanList.size(); j++) {
                    if (twoBeanList.get(j).getPlayerId().equals(id.getPlayerId())) {
                        twoBeanList.get(j).setListBoo(false);
                    }
                }
                ruleInstallAdapter.notifyDataSetChanged();
                // Slots are checked first to fourth, and only the one holding this playerId is
                // cleared; the others keep their players and positions.
                if (isBoo(gamePlayerOne, id)) {
                    gamePlayerOne = null;
                    // Removing index i inside the loop is fine because the method returns right
                    // after.
                    gameList.remove(i);
                    getImage(imageView[0]);
                    textView[0].setText("");
                    return;
                } else if (isBoo(gamePlayerTwe, id)) {
                    gamePlayerTwe = null;
                    gameList.remove(i);
                    getImage(imageView[1]);
                    textView[1].setText("");
                    return;
                } else if (isBoo(gamePlayerThree, id)) {
                    gamePlayerThree = null;
                    gameList.remove(i);
                    getImage(imageView[2]);
                    textView[2].setText("");
                    return;
                } else if (isBoo(gamePlayerFour, id)) {
                    gamePlayerFour = null;
                    gameList.remove(i);
                    getImage(imageView[3]);
                    textView[3].setText("");
                    return;
                }
            }
        }
        // Only the first empty slot is filled. When all four are taken the tap places nobody and
        // gameList is unchanged, though the flags are still refreshed.
        if (gamePlayerOne == null) {
            gameList.add(id);
            gamePlayerOne = id;
            getImage(id, imageView[0]);
            textView[0].setText(id.getName());
        } else if (gamePlayerTwe == null) {
            getImage(id, imageView[1]);
            gameList.add(id);
            gamePlayerTwe = id;
            textView[1].setText(id.getName());
        } else if (gamePlayerThree == null) {
            getImage(id, imageView[2]);
            gameList.add(id);
            gamePlayerThree = id;
            textView[2].setText(id.getName());
        } else if (gamePlayerFour == null) {
            getImage(id, imageView[3]);
            gameList.add(id);
            gamePlayerFour = id;
            textView[3].setText(id.getName());
        }

        // Every pool entry whose playerId sits in any slot is flagged. A placed player with no
        // pool entry has nothing in the grid to flag.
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

    /**
     * Three-slot version of the toggle, used by getThreeAgainstTheLandlord. It follows the same
     * remove-or-fill-first-empty rule, has no name labels, and a tap with all three slots full
     * places nobody.
     */
    public void getFor(TwoBean.GamePlayerListBean id, ImageView[] imageView, String prop) {
        if (prop.equals("1")) {
            refListBean.getRuleVO().setWeak(null);
            TextView etCompany = llAdd.getChildAt(1).findViewById(R.id.et_company);
            etCompany.setText("");
        }
        // Refreshes before the search as well as after it; the final refresh is the one that shows
        // the new flags.
        ruleInstallAdapter.notifyDataSetChanged();
        for (int i = 0; i < gameList.size(); i++) {
            if (gameList.get(i).getPlayerId().equals(id.getPlayerId())) {
                for (int j = 0; j < twoBeanList.size(); j++) {
                    if (twoBeanList.get(j).getPlayerId().equals(id.getPlayerId())) {
                        twoBeanList.get(j).setListBoo(false);
                    }
                }
                ruleInstallAdapter.notifyDataSetChanged();
                if (isBoo(gamePlayerOne, id)) {
                    gamePlayerOne = null;
                    gameList.remove(i);
                    getImage(imageView[0]);
                    return;
                } else if (isBoo(gamePlayerTwe, id)) {
                    gamePlayerTwe = null;
                    gameList.remove(i);
                    getImage(imageView[1]);
                    return;
                } else if (isBoo(gamePlayerThree, id)) {
                    gamePlayerThree = null;
                    gameList.remove(i);
                    getImage(imageView[2]);
                    return;
                }
            }
        }
        if (gamePlayerOne == null) {
            gameList.add(id);
            gamePlayerOne = id;
            getImage(id, imageView[0]);
        } else if (gamePlayerTwe == null) {
            getImage(id, imageView[1]);
            gameList.add(id);
            gamePlayerTwe = id;
        } else if (gamePlayerThree == null) {
            getImage(id, imageView[2]);
            gameList.add(id);
            gamePlayerThree = id;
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
     * True only when the slot is filled and holds the tapped player's playerId. The tapped player
     * must be non-null, and so must the slot's playerId.
     */
    public boolean isBoo(TwoBean.GamePlayerListBean twoBean, TwoBean.GamePlayerListBean tWBean) {
        if (twoBean == null) {
            return false;
        } else {
            if (twoBean.getPlayerId().equals(tWBean.getPlayerId())) {
                return true;
            }
            return false;
        }


    }

    /**
     * Builds the single panel for number "2", smallType "1". It has the same Ranggan switch as
     * getBidong, one handicap value stored in Gan3 picked from the -29 to 30 list, and a
     * weak-player row that opens the dialog with no slot checks.
     */
    public void getCompareTheTwo() {
        View view = mInflater.inflate(R.layout.add_view_comparethetwo, null);
        LinearLayout llGiveWay = view.findViewById(R.id.ll_give_way);
        LinearLayout giveWay = view.findViewById(R.id.ll_company);
        LinearLayout llSwitch = view.findViewById(R.id.ll_switch);
        FrameLayout flNumber = view.findViewById(R.id.ll_number);
        CheckBox switchCar = view.findViewById(R.id.switch_car);
        TextView etCompany = view.findViewById(R.id.et_company);
        TextView tvNumber = view.findViewById(R.id.tv_number);
        // Same rule as getBidong: "1" shows the saved value and weak name, and anything else
        // replaces Gan with a fresh one holding Ranggan "0".
        if (refListBean.getRuleVO().getGan().getRanggan().equals("1")) {
            switchCar.setChecked(true);
            llGiveWay.setVisibility(View.VISIBLE);
            refListBean.getRuleVO().getGan().setRanggan("1");
            tvNumber.setText(refListBean.getRuleVO().getGan().getGan3());
            etCompany.setText(refListBean.getRuleVO().getWeak().getRealname());
        } else {
            switchCar.setChecked(false);
            llGiveWay.setVisibility(View.GONE);
            PlayScoringBean.RuleVOBean.GanBean ganBean = new PlayScoringBean.RuleVOBean.GanBean();
            ganBean.setRanggan("0");
            refListBean.getRuleVO().setGan(ganBean);
        }
        llSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (switchCar.isChecked()) {
                    switchCar.setChecked(false);
                    llGiveWay.setVisibility(View.GONE);
                    refListBean.getRuleVO().getGan().setRanggan("0");
                } else {
                    switchCar.setChecked(true);
                    llGiveWay.setVisibility(View.VISIBLE);
                    refListBean.getRuleVO().getGan().setRanggan("1");
                }
            }
        });
        giveWay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showBottomDialog(etCompany);
            }
        });
        // The title "选择让杆数" is the getDialog case that writes Gan3, the same field the
        // three-stroke picker uses in getBidong.
        flNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDialog(tvNumber, "选择让杆数", getGanList());
            }
        });
        llAdd.addView(view);
    }


    /**
     * Handles clicks in the activity layout: back, rule choice, save, base-unit picker and the
     * toMy toggle.
     */
    @OnClick({R.id.iv_common_back, R.id.ll_rule, R.id.tv_ok, R.id.ll_company, R.id.iv_yes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_common_back:
                finish();
                break;
            case R.id.ll_rule:
                // Sends the current rule object, with smallType copied on in onCreate, to
                // ChoiceRuleScoring; the chosen rule comes back through onActivityResult.
                Intent intent = new Intent(RuleUpdateScoringActivity.this, ChoiceRuleScoring.class);
                intent.putExtra("resultDate", refListBean.getRuleVO());
                startActivityForResult(intent, REQ_CODE_RULE_TO_CHOICE);
                break;
            case R.id.tv_ok:
                // Each number has its own save path. With Ranggan on, a weak player must be chosen
                // first; for "2" nothing else is checked before sending.
                if (refListBean.getNumber().equals("2")) {
                    if (refListBean.getRuleVO().getGan().getRanggan().equals("1")) {
                        if (refListBean.getRuleVO().getWeak() == null) {
                            toast("请选择被让人");
                            return;
                        }
                    }
                    // Gson serializes the whole entry. The replace calls then swap each occurrence
                    // of "ruleVO" and "playScoringBean" in that JSON text for "rule" and
                    // "refList", which renames those keys for the request.
                    presenter.getUpdateRef(getIntent().getStringExtra("id"), new GsonBuilder().create().toJson(refListBean).replace("ruleVO", "rule").replace("playScoringBean", "refList"));
                } else if (refListBean.getNumber().equals("3")) {
                    if (refListBean.getRuleVO().getGan().getRanggan().equals("1")) {
                        if (refListBean.getRuleVO().getWeak() == null) {
                            toast("请选择被让人");
                            return;
                        }
                    }
                    // All three slots must be filled; the toast names the first empty one and the
                    // save stops there.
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
                    // Slot order becomes each player's FenZuJueSe, "1" to "3". The entry's player
                    // list is then replaced by the slot players in that order, which is the order
                    // onCreate preloads from next time.
                    gamePlayerOne.setFenZuJueSe("1");
                    gamePlayerTwe.setFenZuJueSe("2");
                    gamePlayerThree.setFenZuJueSe("3");
                    refListBean.getGamePlayerList().clear();
                    refListBean.getGamePlayerList().add(gamePlayerOne);
                    refListBean.getGamePlayerList().add(gamePlayerTwe);
                    refListBean.getGamePlayerList().add(gamePlayerThree);
                    presenter.getUpdateRef(getIntent().getStringExtra("id"), new GsonBuilder().create().toJson(refListBean).replace("ruleVO", "rule").replace("playScoringBean", "refList"));
                } else if (refListBean.getNumber().equals("4")) {
                    if (refListBean.getRuleVO().getGan().getRanggan().equals("1")) {
                        if (refListBean.getRuleVO().getWeak() == null) {
                            toast("请选择被让人");
                            return;
                        }
                    }
                    // Four-player save: the same checks extended to slot four, then FenZuJueSe "1"
                    // to "4" and the list rebuilt in slot order.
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
                    refListBean.getGamePlayerList().clear();
                    refListBean.getGamePlayerList().add(gamePlayerOne);
                    refListBean.getGamePlayerList().add(gamePlayerTwe);
                    refListBean.getGamePlayerList().add(gamePlayerThree);
                    refListBean.getGamePlayerList().add(gamePlayerFour);
                    presenter.getUpdateRef(getIntent().getStringExtra("id"), new GsonBuilder().create().toJson(refListBean).replace("ruleVO", "rule").replace("playScoringBean", "refList"));
                }
                break;
            // Opens the base-unit picker; the chosen value updates both the title-bar text and
            // Jibendanwei.
            case R.id.ll_company:
                getDialog("游戏基本单位");
                break;
            // Toggles toMy between "1" and null. "1" becomes null with the _false image; null or
            // any other value becomes "1" with the _ture image. Glide's memory and disk caches are
            // skipped for these loads.
            case R.id.iv_yes:
                if (refListBean.getToMy() != null) {
                    if (refListBean.getToMy().equals("1")) {
                        refListBean.setToMy(null);
                        GlideApp
                                .with(RuleUpdateScoringActivity.this)
                                .load(R.mipmap.image_rule_false)
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .into(ivYes);
                    } else {
                        refListBean.setToMy("1");
                        GlideApp
                                .with(RuleUpdateScoringActivity.this)
                                .load(R.mipmap.image_rule_ture)
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .into(ivYes);
                    }
                } else {
                    refListBean.setToMy("1");
                    GlideApp
                            .with(RuleUpdateScoringActivity.this)
                            .load(R.mipmap.image_rule_ture)
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .into(ivYes);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result from the rule-choice request replaces the rule object. The
        // panels already in llAdd are not rebuilt, but their listeners call getRuleVO on each
        // click, so later edits go to the new object.
        if (requestCode == REQ_CODE_RULE_TO_CHOICE && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                refListBean.setRuleVO((PlayScoringBean.RuleVOBean) data.getSerializableExtra("resultDate"));
            }
        }
    }

    /**
     * 居中弹窗选择被让人，结果写入 etCompany
     */
    private void showBottomDialog(TextView etCompany) {
        // Lists candidates for the weak player and marks the current one. Exactly one row can be
        // selected, and on confirm the selection is stored as a new WeakBean and its name is shown
        // in the given field.
        final Dialog dialog = new Dialog(this, R.style.DialogTheme);
        View view = View.inflate(this, R.layout.dialog_yield_rule_scoring, null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);  //此处可以设置dialog显示的位置为居中
        window.setWindowAnimations(R.style.main_menu_animStyle);  //添加动画
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);  //宽高自适应内容
        dialog.show();
        RecyclerView recyclerView = view.findViewById(R.id.rv_personnel);
        recyclerView.setLayoutManager(new LinearLayoutManager(RuleUpdateScoringActivity.this));
        // This local list shadows the field of the same name. For "3" and "4" it holds the slot
        // players, which the callers have already checked are all non-null.
        final List<TwoBean.GamePlayerListBean> twoBeanList = new ArrayList<>();
        if (refListBean.getNumber().equals("2")) {
            // Copies the references, so the Boo flags set below land on the same player objects
            // the field pool holds and stay after the dialog closes.
            twoBeanList.addAll(this.twoBeanList);
            if (refListBean.getRuleVO().getWeak() != null) {
                for (int i = 0; i < twoBeanList.size(); i++) {
                    // The current weak player is matched by display name, not playerId, so two
                    // players with the same name would both start selected.
                    if (twoBeanList.get(i).getName().equals(refListBean.getRuleVO().getWeak().getRealname())) {
                        twoBeanList.get(i).setBoo(true);
                    }
                }
            }
            privacyScoringAdapter = new RuleScoringAdapter(RuleUpdateScoringActivity.this, R.layout.item_rule_scoring, twoBeanList);
            recyclerView.setAdapter(privacyScoringAdapter);
        } else if (refListBean.getNumber().equals("3")) {
            twoBeanList.add(gamePlayerOne);
            twoBeanList.add(gamePlayerTwe);
            twoBeanList.add(gamePlayerThree);
            if (refListBean.getRuleVO().getWeak() != null) {
                for (int i = 0; i < twoBeanList.size(); i++) {
                    if (twoBeanList.get(i).getName().equals(refListBean.getRuleVO().getWeak().getRealname())) {
                        twoBeanList.get(i).setBoo(true);
                    }
                }
            }
            privacyScoringAdapter = new RuleScoringAdapter(RuleUpdateScoringActivity.this, R.layout.item_rule_scoring, twoBeanList);
            recyclerView.setAdapter(privacyScoringAdapter);
        } else if (refListBean.getNumber().equals("4")) {
            twoBeanList.add(gamePlayerOne);
            twoBeanList.add(gamePlayerTwe);
            twoBeanList.add(gamePlayerThree);
            twoBeanList.add(gamePlayerFour);
            if (refListBean.getRuleVO().getWeak() != null) {
                for (int i = 0; i < twoBeanList.size(); i++) {
                    if (twoBeanList.get(i).getName().equals(refListBean.getRuleVO().getWeak().getRealname())) {
                        twoBeanList.get(i).setBoo(true);
                    }
                }
            }
            privacyScoringAdapter = new RuleScoringAdapter(RuleUpdateScoringActivity.this, R.layout.item_rule_scoring, twoBeanList);
            recyclerView.setAdapter(privacyScoringAdapter);
        }
        // Tapping a row clears every Boo flag in the list and sets only the tapped one, giving
        // single selection.
        privacyScoringAdapter.setOnClickView(new RuleScoringAdapter.OnClickView() {
            @Override
            public void OnClickView(TwoBean.GamePlayerListBean id, int position) {
                for (int i = 0; i < twoBeanList.size(); i++) {
                    twoBeanList.get(i).setBoo(false);
                }
                twoBeanList.get(position).setBoo(true);
                privacyScoringAdapter.notifyDataSetChanged();
            }
        });
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If several entries are flagged, the last one in list order wins. If none is
                // flagged, the weak player and the text stay as they were before the dialog
                // closes.
                for (int i = 0; i < twoBeanList.size(); i++) {
                    if (twoBeanList.get(i).isBoo()) {
                        PlayScoringBean.RuleVOBean.WeakBean weakBean = new PlayScoringBean.RuleVOBean.WeakBean();
                        weakBean.setHeadPortraitUrl(twoBeanList.get(i).getUrl());
                        weakBean.setPlayerId(twoBeanList.get(i).getPlayerId());
                        weakBean.setRealname(twoBeanList.get(i).getName());
                        refListBean.getRuleVO().setWeak(weakBean);
                        etCompany.setText(twoBeanList.get(i).getName());
                    }
                }
                dialog.dismiss();
            }
        });

    }

    /**
     * Turns each roster entry into a pool entry: it copies the audit fields, realname as name,
     * head portrait as url, and playerId, then appends it to twoBeanList, so each call appends
     * again. It then flags every entry already in a slot, so preloaded players show as placed
     * whether the preload ran before or after this callback.
     */
    @Override
    public void getMatchDetail(IntentBean intentBean) {
        for (int i = 0; i < intentBean.getPlayerList().size(); i++) {
            TwoBean.GamePlayerListBean gamePlayerListBean = new TwoBean.GamePlayerListBean();
            gamePlayerListBean.setCreateTime(intentBean.getPlayerList().get(i).getCreateTime());
            gamePlayerListBean.setCreateUser(intentBean.getPlayerList().get(i).getCreateUser());
            gamePlayerListBean.setModifyTime(intentBean.getPlayerList().get(i).getModifyTime());
            gamePlayerListBean.setModifyUser(intentBean.getPlayerList().get(i).getModifyUser());
            gamePlayerListBean.setName(intentBean.getPlayerList().get(i).getRealname());
            gamePlayerListBean.setUrl(intentBean.getPlayerList().get(i).getHeadPortraitUrl());
            gamePlayerListBean.setPlayerId(intentBean.getPlayerList().get(i).getPlayerId());
            twoBeanList.add(gamePlayerListBean);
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
            if (gamePlayerFour != null) {
                if (twoBeanList.get(j).getPlayerId().equals(gamePlayerFour.getPlayerId())) {
                    twoBeanList.get(j).setListBoo(true);
                }
            }
        }
        // No adapter exists when onCreate built no player panel, as with a smallType outside the
        // listed codes.
        if (ruleInstallAdapter != null) {
            ruleInstallAdapter.notifyDataSetChanged();
        }
    }

    /**
     * After a successful save: shows the success toast and closes the screen without setting a
     * result.
     */
    @Override
    public void getUpdateRef(String str) {
        toast("修改成功");
        finish();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_rule_scoring;
    }

    /**
     * Assigned after the superclass step, so PlayUpdateImpl is the presenter that the calls in
     * onCreate and onViewClicked reach.
     */
    @Override
    protected void createPresenter() {
        super.createPresenter();
        presenter = new PlayUpdateImpl();
    }

    /**
     * Shows a picker over the given list. On confirm, the picked name goes into the given TextView
     * and, by matching the title string, into one Gan field. A title with no case updates only the
     * text; cancelling changes nothing.
     */
    public void getDialog(TextView tvThreeStrokes, String str, List<PrivacyBean> ganList) {
        DialogScoringView dialogScoringView = new DialogScoringView(RuleUpdateScoringActivity.this);
        dialogScoringView.getDialog(ganList, str);
        dialogScoringView.setOnClickBottomListener(new DialogScoringView.OnClickBottomListener() {
            @Override
            public void onPositiveClick(DialogScoringView dialogScoringView, PrivacyBean id) {

                // Both "选择让杆数" and the three-stroke title write Gan3. Gan must already be
                // non-null, which getBidong and getCompareTheTwo ensure when they build.
                switch (str) {
                    case "选择让杆数":
                        refListBean.getRuleVO().getGan().setGan3(id.getName());
                        break;
                    case "3杆洞让杆选择":
                        refListBean.getRuleVO().getGan().setGan3(id.getName());
                        break;
                    case "4杆洞让杆选择":
                        refListBean.getRuleVO().getGan().setGan4(id.getName());
                        break;
                    case "5杆洞让杆选择":
                        refListBean.getRuleVO().getGan().setGan5(id.getName());
                        break;
                }
                // The field that opened the dialog shows the picked name whichever Gan field was
                // written.
                tvThreeStrokes.setText(id.getName());
                dialogScoringView.dismiss();
            }

            @Override
            public void onNegtiveClick(DialogScoringView dialogScoringView) {
                dialogScoringView.dismiss();
            }
        });
        dialogScoringView.show();
    }

    /**
     * Base-unit picker over getList. The picked id goes into the title-bar text and Jibendanwei;
     * cancel leaves both unchanged.
     */
    public void getDialog(String str) {
        DialogScoringView dialogScoringView = new DialogScoringView(RuleUpdateScoringActivity.this);
        dialogScoringView.getDialog(getList(), str);
        dialogScoringView.setOnClickBottomListener(new DialogScoringView.OnClickBottomListener() {
            @Override
            public void onPositiveClick(DialogScoringView dialogScoringView, PrivacyBean id) {
                // Each getList entry is built from two equal strings, so the id stored here is the
                // same text as the entry's other value.
                etCompany.setText(id.getId());
                refListBean.getRuleVO().setJibendanwei(id.getId());
                dialogScoringView.dismiss();
            }

            @Override
            public void onNegtiveClick(DialogScoringView dialogScoringView) {
                dialogScoringView.dismiss();
            }
        });
        dialogScoringView.show();
    }

    /**
     * Five fixed per-hole choices: first strings "0" to "4", second strings -1 to 1 in half steps,
     * and none preselected.
     */
    public List<PrivacyBean> getDongList() {
        List<PrivacyBean> donList = new ArrayList<>();
        donList.add(new PrivacyBean("0", "-1", false));
        donList.add(new PrivacyBean("1", "-0.5", false));
        donList.add(new PrivacyBean("2", "0", false));
        donList.add(new PrivacyBean("3", "0.5", false));
        donList.add(new PrivacyBean("4", "1", false));
        return donList;
    }

    /**
     * Sixty entries. i is incremented before each add, so j = 0 pairs with -29 and j = 59 with 30;
     * the values run from -29 to 30 and -30 never appears.
     */
    public List<PrivacyBean> getGanList() {
        List<PrivacyBean> ganList = new ArrayList<>();
        int i = -30;
        for (int j = 0; j < 60; j++) {
            i++;
            ganList.add(new PrivacyBean(j + "", i + "", false));
        }
        return ganList;
    }

    /**
     * Ten entries whose two strings are equal, "1" to "10", none preselected.
     */
    public List<PrivacyBean> getList() {
        List<PrivacyBean> companyList = new ArrayList<>();
        companyList.add(new PrivacyBean("1", "1", false));
        companyList.add(new PrivacyBean("2", "2", false));
        companyList.add(new PrivacyBean("3", "3", false));
        companyList.add(new PrivacyBean("4", "4", false));
        companyList.add(new PrivacyBean("5", "5", false));
        companyList.add(new PrivacyBean("6", "6", false));
        companyList.add(new PrivacyBean("7", "7", false));
        companyList.add(new PrivacyBean("8", "8", false));
        companyList.add(new PrivacyBean("9", "9", false));
        companyList.add(new PrivacyBean("10", "10", false));
        return companyList;
    }

    /**
     * Loads the player's url as a rounded avatar via CircleCornerTransform(50); the default banner
     * image shows while loading and on failure.
     */
    public void getImage(TwoBean.GamePlayerListBean urlBean, ImageView imageView) {
        GlideApp
                .with(this)
                .load(urlBean.getUrl())
                .placeholder(R.mipmap.bg_banner_default)
                .transform(new CircleCornerTransform(50))
                .error(R.mipmap.bg_banner_default)
                .into(imageView);
    }

    /**
     * Resets a slot to the empty-slot background with the same rounding; getFor calls it when a
     * player is removed from the ranking.
     */
    public void getImage(ImageView imageView) {
        GlideApp
                .with(this)
                .load(R.mipmap.image_phone_scoring_bg)
                .placeholder(R.mipmap.bg_banner_default)
                .transform(new CircleCornerTransform(50))
                .error(R.mipmap.bg_banner_default)
                .into(imageView);
    }
}
