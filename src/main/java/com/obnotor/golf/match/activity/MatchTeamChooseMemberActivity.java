/*
 * Lets the user pick team members for a match entry and give each one a price, then returns the
 * chosen members to the caller. The member list and price list come from the "teamMembers" and
 * "teamPrices" intent extras. Clicking a member makes it the current one (mBean,
 * teamMemberListBean and pronte) and marks its price in the price list; clicking a price attaches
 * that price to the current member. within() rebuilds selectedMembers and refreshes the confirm
 * button after each change. The add and edit buttons open MatchIntentActivity, and
 * onActivityResult merges what it returns into memberBeans.
 */
package com.obnotor.golf.match.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalsarex.rootlibs.adapter.CommonlyAdapter;
import com.jalsarex.rootlibs.adapter.ViewHolderHelper;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.match.bean.MatchApplyBaseMessage;
import com.obnotor.golf.match.bean.MatchApplyMessage.TeamMemberListBean;
import com.obnotor.golf.match.bean.MatchBean;
import com.obnotor.golf.match.bean.PriceAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 队员选择
 */
public class MatchTeamChooseMemberActivity extends ObnoTorActivity {
    @BindView(R.id.lv_members)
    ListView                   lvMembers;
    @BindView(R.id.lv_prices)
    ListView                   lvPrice;
    @BindView(R.id.btn_choose_sure)
    Button                     btnSure;
    @BindView(R.id.cb_price)
    CheckBox                   cbPrice;
    /**
     * Rows of lvMembers. The adapter and the click handlers index into this list by position, so
     * any removal must keep pronte in step.
     */
    List<TeamMemberListBean>   memberBeans     = new ArrayList<>();
    List<MatchApplyBaseMessage.PricesBean> prices; // 所有价格
    /**
     * Cleared and refilled by within() on each call. A member is added only when it is checked and
     * has a price bean.
     */
    List<TeamMemberListBean> selectedMembers = new ArrayList<>();//所有选中的人
    CommonlyAdapter<TeamMemberListBean> adapter;
    PriceAdapter priceAdapter;
    /**
     * Member the price list acts on. It is the first member, or the last clicked row. When no
     * members were passed it is an empty bean, so within() can read its price bean without a null
     * check.
     */
    TeamMemberListBean          mBean;
    /**
     * Both limits are read from intent extras and are 0 when the extra is absent.
     */
    private int                 maxNum     = 0;
    private int                 minNum     = 0;
    /**
     * Request codes that let onActivityResult tell adding a new member from editing the current
     * one.
     */
    private static final int SELECT_MEMBER = 8194;
    private static final int SELECT_MEMBER_UPDATE = 8195;
    /**
     * After any member click this is the same object as mBean. It is the member sent to the edit
     * screen.
     */
    TeamMemberListBean teamMemberListBean;
    /**
     * Index of the current member in memberBeans. Edited fields are written back to this index.
     */
    private int pronte;
    /**
     * Tells which personal fields are required. Validation in onClick and both MatchIntentActivity
     * launches read it.
     */
    MatchBean.PersonalConfBean            personalConfBean;

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_match_team_choose_member;
    }

    @SuppressWarnings("WrongConstant")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settitle("选择参赛成员");
        initGoBack();
        List<TeamMemberListBean> teamMembers = (List<TeamMemberListBean>)getIntent().getSerializableExtra("teamMembers");
        prices = (List<MatchApplyBaseMessage.PricesBean>)getIntent().getSerializableExtra("teamPrices");
        priceAdapter = new PriceAdapter(prices, this, R.layout.item_team_member_price);
        lvPrice.setAdapter(priceAdapter);
        maxNum = getIntent().getIntExtra("maxNum",0);
        minNum = getIntent().getIntExtra("minNum",0);
        memberBeans.clear();
        // When members exist, the first one becomes current and highlighted, so prices have a
        // target from the start; pronte 0 matches that row.
        if(!CollectionUtil.isEmpty(teamMembers)){
            memberBeans.addAll(teamMembers);
            mBean = teamMembers.get(0);
            memberBeans.get(0).setSelected(true);
            teamMemberListBean = memberBeans.get(0);
            pronte = 0;
        }else {
            mBean = new TeamMemberListBean();
        }
        // Runs before the adapter exists. This is fine because within() only touches cbPrice, the
        // button and the lists, and it sets the button text at start-up.
        within();

        // A price click that clears a price makes cbPrice unclickable. This listener makes it
        // clickable again once within() checks it.
        cbPrice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b) {
                    cbPrice.setClickable(true);
                }
            }
        });

        lvPrice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MatchApplyBaseMessage.PricesBean clickBean = prices.get(position);
                // within() checks cbPrice whenever mBean has a price bean. So when the current
                // member is already priced, a price click removes that price and unmarks every
                // price instead of choosing the clicked one.
                if(cbPrice.isChecked()) {
                    cbPrice.setClickable(false);
                    selectedMembers.remove(mBean);
                    teamMemberListBean.setPriceBean(null);
                    teamMemberListBean.setCheck(false);
                    for(MatchApplyBaseMessage.PricesBean bean : prices){
                        bean.setCheck(false);
                    }
                    within();
                    priceAdapter.notifyDataSetChanged();
                    adapter.notifyDataSetChanged();
                    return;
                }
                // Unmarks every price so that at most one is marked after this click.
                for(MatchApplyBaseMessage.PricesBean bean : prices){
                    bean.setCheck(false);
                }
                // Blocks the assignment once selectedMembers.size() reaches maxNum, unless the
                // current member is already counted. Example: with maxNum 3 and three priced
                // members, a fourth member cannot get a price. With maxNum 0, every assignment is
                // refused, because 0 < 0 is false.
                if(!within() && !selectedMembers.contains(mBean)){
                    toast("最多选择" + maxNum +"名队员");
                    return;
                }
                clickBean.setCheck(true);
                // Both references point to the same bean after any member click. The within() call
                // that follows clears the selected flag of every priced member, so the row then
                // shows its priced state through enabled and check rather than the highlight.
                if(mBean != null && teamMemberListBean != null) {
                    mBean.setPriceBean(clickBean);
                    mBean.setCheck(true);
                    teamMemberListBean.setPriceBean(clickBean);
                    teamMemberListBean.setCheck(true);
                    teamMemberListBean.setSelected(true);
                    within();
                    adapter.notifyDataSetChanged();
                }
                priceAdapter.notifyDataSetChanged();
            }
        });

        // The name and the background use selected for the current-row highlight and enabled for
        // the priced state. The price text needs isCheck() to imply a non-null price bean; the
        // handlers here set and clear check and price bean together.
        adapter = new CommonlyAdapter<TeamMemberListBean>(memberBeans,this,R.layout.item_match_team_choose_member) {
            @Override
            public void convert(ViewHolderHelper helper, TeamMemberListBean item, final int position) {
                TextView view = helper.getView(R.id.member_name);
                TextView price = helper.getView(R.id.member_price);
                final TeamMemberListBean bean = item;
                view.setText(bean.getName());
                view.setSelected(bean.isSelected());
                view.setEnabled(bean.isCheck());
                CheckBox checkBox = helper.getView(R.id.cb_view);
                checkBox.setChecked(bean.isCheck());
                LinearLayout ll_bg = helper.getView(R.id.ll_bg);
                ll_bg.setSelected(bean.isSelected());
                ll_bg.setEnabled(bean.isCheck());
                if(bean.isCheck()) {
                    price.setText("¥ " + bean.getPriceBean().getPrice());
                    price.setVisibility(View.VISIBLE);
                } else {
                    price.setVisibility(View.INVISIBLE);
                }
                // A row checkbox is clickable only while it is checked, so it can only remove a
                // price, never add one.
                if(!checkBox.isChecked()){
                    checkBox.setClickable(false);
                }else {
                    checkBox.setClickable(true);
                }
                // Clears this row's member price and unmarks the price list and cbPrice, whether
                // or not this row is the current member.
                checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bean.setCheck(false);
                        bean.setPrice(null);
                        bean.setPriceBean(null);
                        cbPrice.setChecked(false);
                        for(MatchApplyBaseMessage.PricesBean bean : prices){
                            bean.setCheck(false);
                        }
                        within();
                        priceAdapter.notifyDataSetChanged();
                        notifyDataSetChanged();
                    }
                });
                helper.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Drops this row's member from selectedMembers by identity; within() then
                        // rebuilds the list from memberBeans anyway.
                        for(int i = 0;i < selectedMembers.size();i++){
                            if(memberBeans.get(position) == selectedMembers.get(i)){
                                selectedMembers.remove(i);
                            }
                        }
                        memberBeans.remove(position);
                        // Keeps pronte on the same member. Example: removing row 1 while pronte is
                        // 3 moves it to 2.
                        if(position < pronte) pronte--;
                        within();
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        };
        lvMembers.setAdapter(adapter);
        lvMembers.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                final TeamMemberListBean clickBean = memberBeans.get(position);
                mBean = clickBean;
                within();
                // Toggles the clicked row's highlight and clears every other row's highlight, so
                // clicking the current row again removes its highlight but leaves it current.
                for (TeamMemberListBean bean : memberBeans
                     ) {
                    if(bean.equals(clickBean)){
                        bean.setSelected(!clickBean.isSelected());
                    }else {
                        bean.setSelected(false);
                    }
                }
                adapter.notifyDataSetChanged();
                // Marks the price whose id equals the clicked member's price bean id (compared
                // with ==). Nothing is marked when the member has no price.
                for(MatchApplyBaseMessage.PricesBean bean : prices){
                    bean.setCheck(false);
                    if(clickBean.getPriceBean() != null && bean.getId() == clickBean.getPriceBean().getId()){
                        bean.setCheck(true);
                    }
                }
                teamMemberListBean = clickBean;
                pronte = position;
                priceAdapter.notifyDataSetChanged();
            }
        });
        floatingDragger.floatingView.setVisibility(View.GONE);
        // Read last in onCreate. Only user-triggered handlers use it, so it is set before any of
        // them runs.
        personalConfBean = (MatchBean.PersonalConfBean)getIntent().getSerializableExtra("personalConfBean");
    }

    /**
     * Returns true while fewer than maxNum members are selected. The button shows the count and
     * limits, for example 2 selected with max 4 and min 1. It uses the white colour when 0 or
     * fewer than minNum are selected, e.g. 1 of minNum 2, and the theme colour otherwise.
     */
    private boolean within(){
        selectedMembers.clear();
        if(mBean.getPriceBean() != null){
            cbPrice.setChecked(true);
        }else {
            cbPrice.setChecked(false);
        }
        for(TeamMemberListBean member : memberBeans){
            if(member.isCheck() && member.getPriceBean() != null) {
                // Priced members lose their highlight, so only an unpriced current row stays
                // highlighted.
                member.setSelected(false);
                selectedMembers.add(member);
            }
        }
        int size = selectedMembers.size();
        btnSure.setText("确认现在" + size + "人" + "(最多" + maxNum +"人，最少" + minNum + "人)");
        if(selectedMembers.size() == 0 || selectedMembers.size() < minNum){
            btnSure.setBackgroundColor(getResources().getColor(R.color.match_theme_color_white));
        }else {
            btnSure.setBackgroundColor(getResources().getColor(R.color.match_theme_color));
        }
        if(size<maxNum){
            return true;
        }else {
            return false;
        }

    }

    @OnClick(R.id.btn_choose_sure)
    public void onClick() {
        if(selectedMembers.size() == 0 ){
            toast("最少选择" + minNum + "名队员");
            return;
        }
        if(selectedMembers.size() < minNum ){
            toast("最少选择" + minNum + "名队员");
            return;
        }
        for(int i = 0;i < selectedMembers.size();i++) {
            if(personalConfBean.getAge().equals("1")) {
                if (TextUtils.isEmpty(selectedMembers.get(i).getBornyear())) {
                    toast(selectedMembers.get(i).getName() + "缺少年龄");
                    return;
                }
            }
            if(personalConfBean.getName() == 1) {
                if (TextUtils.isEmpty(selectedMembers.get(i).getName())) {
                    toast(selectedMembers.get(i).getName() + "缺少姓名");
                    return;
                }
            }
            if (personalConfBean.getChaDian().equals("1")) {
                if (TextUtils.isEmpty(selectedMembers.get(i).getChadian())) {
                    toast(selectedMembers.get(i).getName() + "缺少差点");
                    return;
                }
            }
            if (personalConfBean.getPhone().equals("1")) {
                if (TextUtils.isEmpty(selectedMembers.get(i).getPhone())) {
                    toast(selectedMembers.get(i).getName() + "缺少手机号");
                    return;
                }
            }
            if (personalConfBean.getIdCardNo().equals("1")) {
                if (TextUtils.isEmpty(selectedMembers.get(i).getCardNo())) {
                    toast(selectedMembers.get(i).getName() + "缺少身份证号");
                    return;
                }
            }
            if (personalConfBean.getGender().equals("1")) {
                if (TextUtils.isEmpty(selectedMembers.get(i).getGender())) {
                    toast(selectedMembers.get(i).getName() + "缺少性别");
                    return;
                }
            }
        }

        // Reached only when every selected member passes. It returns both the selection and the
        // full member list, which includes added or edited members.
        Intent intent = new Intent();
        intent.putExtra("selectedMembers"
                , (Serializable) selectedMembers);
        intent.putExtra("allMembers",(Serializable) memberBeans);
        setResult(RESULT_OK,intent);
        finish();
    }

    @OnClick({R.id.tv_add, R.id.tv_update})
    public void onViewClicked(View view) {
        Intent intent = new Intent(MatchTeamChooseMemberActivity.this, MatchIntentActivity.class);
        switch (view.getId()) {
            case R.id.tv_add:
                intent.putExtra("personalConfBean",personalConfBean);
                startActivityForResult(intent,SELECT_MEMBER);
                break;
            case R.id.tv_update:
                intent.putExtra("teamMemberListBean",teamMemberListBean);
                intent.putExtra("personalConfBean",personalConfBean);
                startActivityForResult(intent,SELECT_MEMBER_UPDATE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case SELECT_MEMBER:
                if(data != null){
                    TeamMemberListBean bean = (TeamMemberListBean)data.getSerializableExtra("teamMemberListBean");
                    memberBeans.add(bean);
                    adapter.notifyDataSetChanged();
                }
                within();
                break;

            case SELECT_MEMBER_UPDATE:
                if(data != null){
                    TeamMemberListBean bean = (TeamMemberListBean)data.getSerializableExtra("teamMemberListBean");
                    memberBeans.get(pronte).setName(bean.getName());
                    memberBeans.get(pronte).setPhone(bean.getPhone());
                    memberBeans.get(pronte).setGender(bean.getGender());
                    memberBeans.get(pronte).setChadian(bean.getChadian());
                    memberBeans.get(pronte).setCardNo(bean.getCardNo());
                    memberBeans.get(pronte).setBornyear(bean.getBornyear());
                    within();
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }
}
