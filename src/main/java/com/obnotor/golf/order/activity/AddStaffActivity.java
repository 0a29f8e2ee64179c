/*
 * Lets the user pick golf partners for an order from their saved golfer list, and manage that list
 * in a second, edit mode. The visibility of layoutSelect is the mode flag: VISIBLE means select
 * mode, GONE means edit mode, and initView switches between them. Each server change (add, update,
 * delete, set or cancel default) goes through the presenter. Its view callback clears the working
 * selection and calls presenter.golfersList(), and the golfersList callback then rebuilds the
 * ticks from siteStrSeleteList. The chosen golfers go back to the caller as a serializable list
 * with a "type" extra.
 */
package com.obnotor.golf.order.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.NumberKeyListener;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.widget.common.CommonNoticeDialog;
import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.adapter.CommonAdapter;
import com.obnotor.golf.common.adapter.ViewHolder;
import com.obnotor.golf.mine.activity.StaffPhoneInfoActivity;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.order.bean.SiteOrderBean;
import com.obnotor.golf.order.bean.StaffBean;
import com.obnotor.golf.order.presenter.impl.AddStaffPresenterImpl;
import com.obnotor.golf.order.view.AddStaffView;
import com.obnotor.golf.util.MobileCheckUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择打球人
 */
public class AddStaffActivity extends ObnoTorActivity<AddStaffView, AddStaffPresenterImpl> implements AddStaffView {

    @BindView(R.id.iv_common_image_right)
    ImageView rightView;
    @BindView(R.id.layout_edit)
    LinearLayout layoutEdit;
    @BindView(R.id.layout_select)
    LinearLayout layoutSelect;
    @BindView(R.id.rv_personnel)
    RecyclerView rvPersonnel;
    @BindView(R.id.layout_top_edit)
    FrameLayout layoutTopEdit;
    @BindView(R.id.layout_top_selete)
    FrameLayout layoutTopSelete;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    /**
     * Full golfer list from the last server load. The adapter renders this same list object, so it
     * is cleared and refilled in place rather than replaced.
     */
    List<StaffBean> siteList = new ArrayList<>();
    /**
     * Beans currently ticked. This is what confirm returns and what delete or set-default act on.
     */
    List<StaffBean> siteSelectList = new ArrayList<>();
    /**
     * Ids of the ticked beans, kept in step with siteSelectList by the item click handler.
     */
    List<String> siteStrList = new ArrayList<>();
    /**
     * Ids remembered as the select-mode choice. It survives reloads and the trip through edit
     * mode, and it is the source the ticks are rebuilt from.
     */
    List<String> siteStrSeleteList = new ArrayList<>();
    /**
     * Grows with each successful delete, so the result intent lists every golfer removed on this
     * screen, not just the last batch.
     */
    List<StaffBean> siteDeleteList = new ArrayList<>();

    CommonAdapter staffAdapter;
    SiteOrderBean orderBean;
    /**
     * Request code for the phone-book picker, matched in onActivityResult.
     */
    private static int ADD_STAFF_PHONE = 10001;
    /**
     * One dialog is built here and reused by showDialog for both adding and editing.
     */
    Dialog dialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settitle("选择打球人");
        initGoBack();
        tvSure.setText("确定\n已选择0人");
        View pickCostView = LayoutInflater.from(this).inflate(R.layout.dialog_add_staff, null);

        dialog = new Dialog(this, R.style.DialogStyle1);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(pickCostView);
        // The caller passes an order bean under this key. Its players seed both id lists, so those
        // golfers appear ticked once the list loads.
        orderBean = (SiteOrderBean) getIntent().getSerializableExtra("siteSelectList");
        rvPersonnel.setLayoutManager(new LinearLayoutManager(this));
        if (orderBean != null && !CollectionUtil.isEmpty(orderBean.getPlayer())) {
            for (SiteOrderBean.PlayerBean playerBean : orderBean.getPlayer()
            ) {
                siteStrList.add(playerBean.getGolfersId());
                siteStrSeleteList.add(playerBean.getGolfersId());
            }
        }
        // The list loads through the presenter, and ticks are applied in the golfersList callback,
        // not here.
        presenter.golfersList();
        staffAdapter = new CommonAdapter<StaffBean>(this, R.layout.item_staff, siteList) {
            @Override
            public void convert(ViewHolder holder, StaffBean bean) {
                holder.setText(R.id.tv_name, bean.getPlayName());
                holder.setText(R.id.tv_phone, bean.getPlayPhone());
                // isSel is the tick state. isSelect is a separate flag, set true only in edit
                // mode, that controls the edit icon.
                if (bean.isSel()) {
                    holder.getView(R.id.ivUnsubscribe).setBackgroundResource(R.mipmap.icon_add_stadd_true);
                } else {
                    holder.getView(R.id.ivUnsubscribe).setBackgroundResource(R.mipmap.icon_add_stadd_false);
                }

                ImageView editImg = holder.getView(R.id.image_edit);
                if (bean.isSelect()) {
                    editImg.setVisibility(View.VISIBLE);
                } else {
                    editImg.setVisibility(View.INVISIBLE);
                }
                editImg.setOnClickListener((View view) -> {
                    showDialog(false, bean);
                });
                // Only golfers whose isDefault is "1" get a label. In edit mode it reads as a
                // cancel-default action; in select mode it is a plain default marker.
                if (!TextUtils.isEmpty(bean.getIsDefault()) && bean.getIsDefault().equals("1")) {
                    if (layoutSelect.getVisibility() == View.GONE) {
                        holder.setText(R.id.tv_default, "取消默认");
                        ((TextView) holder.getView(R.id.tv_default)).setTextColor(Color.parseColor("#51B8B3"));
                    } else {
                        holder.setText(R.id.tv_default, "默认");
                        ((TextView) holder.getView(R.id.tv_default)).setTextColor(Color.parseColor("#9FA0A0"));
                    }

                } else {
                    holder.setText(R.id.tv_default, "");
                }

                holder.getView(R.id.tv_default).setOnClickListener(v -> {
                    // Changing the default is offered only in edit mode; in select mode a tap on
                    // the label does nothing.
                    if (layoutSelect.getVisibility() == View.GONE) {
                        CommonNoticeDialog dialog = new CommonNoticeDialog(AddStaffActivity.this);
                        dialog.setMessage("是否更改球友默认选择状态");
                        dialog.setPosiText("确定");
                        dialog.setPositiveBtnListener(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // The same tap cancels or sets the default depending on the
                                // current value, and either success callback reloads the list.
                                if (!TextUtils.isEmpty(bean.getIsDefault()) && bean.getIsDefault().equals("1")) {
                                    presenter.golfersCancelDefault(bean.getGolfersId());
                                } else {
                                    presenter.golfersSetDefault(bean.getGolfersId());
                                }

                                dialog.dismiss();
                            }
                        });
                        dialog.setCancelBtnListener(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialog.dismiss();
                            }
                        });
                        dialog.setNegText("取消");
                        dialog.show();
                    }

                });

                // Ticking updates the row icon directly instead of rebinding. In select mode it
                // also records the id in siteStrSeleteList so the choice survives reloads.
                holder.itemView.setOnClickListener(v -> {
                    if (bean.isSel()) {
                        bean.setSel(false);
                        holder.getView(R.id.ivUnsubscribe).setBackgroundResource(R.mipmap.icon_add_stadd_false);
                        siteSelectList.remove(bean);
                        siteStrList.remove(bean.getGolfersId());
                        if (layoutSelect.getVisibility() == View.VISIBLE) {
                            siteStrSeleteList.remove(bean.getGolfersId());
                        }

                    } else {
                        bean.setSel(true);
                        holder.getView(R.id.ivUnsubscribe).setBackgroundResource(R.mipmap.icon_add_stadd_true);
                        siteSelectList.add(bean);
                        siteStrList.add(bean.getGolfersId());
                        if (layoutSelect.getVisibility() == View.VISIBLE) {
                            siteStrSeleteList.add(bean.getGolfersId());
                        }

                    }
                    // Only select-mode rows update the counter; in edit mode the button keeps the
                    // text set by initView.
                    if (!bean.isSelect()) {
                        tvSure.setText("已选择" + siteSelectList.size() + "人");
                    }

                });
            }
        };
        rvPersonnel.setAdapter(staffAdapter);
        // Runs right after the load request is sent, so on first entry it mainly applies the
        // select-mode visibility.
        initView(true);
    }

    @OnClick({
            R.id.layout_add_staff,
            R.id.layout_add_staff_book,
            R.id.layout_sure,
            R.id.iv_common_image_right,
            R.id.layout_staff_edit,
            R.id.image_delete,
            R.id.image_default,
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_add_staff:
                showDialog(true, null);
                break;
            // The right image is shown only in edit mode and takes the user back to select mode.
            case R.id.iv_common_image_right:
                initView(true);
                staffAdapter.notifyDataSetChanged();
                break;
            case R.id.layout_staff_edit:
                initView(false);
                staffAdapter.notifyDataSetChanged();
                break;
            case R.id.layout_sure:
                if (siteSelectList.size() == 0) {
                    toast("请选择打球人");
                    return;
                } else {
                    // Type "2" marks a selection result, as opposed to the type "1" delete result
                    // set in golfersDelete.
                    setResult(RESULT_OK, new Intent().putExtra("siteSelectList", (Serializable) siteSelectList).putExtra("type", "2"));
                    finish();
                }
                break;
            case R.id.layout_add_staff_book:
                // Passes the current list to the picker; ids of golfers added there come back in
                // onActivityResult.
                startActivityForResult(new Intent(this, StaffPhoneInfoActivity.class).putExtra("siteList", (Serializable) siteList), ADD_STAFF_PHONE);
                break;
            case R.id.image_delete:
                if (siteSelectList.size() == 0) {
                    toast("请选择需要删除的人员");
                    return;
                } else {
                    showDelete();
                }

                break;
            case R.id.image_default:
                if (siteSelectList.size() == 0) {
                    toast("请选择需要设置默认人员");
                    return;
                } else {
                    // Ids are joined with commas and the trailing comma is cut off. For ids 7 and
                    // 9 the builder holds "7,9," and the request gets "7,9". The size check above
                    // guarantees at least one id, so there is always a comma to cut.
                    StringBuilder stringBuilder = new StringBuilder();
                    for (StaffBean bean : siteSelectList
                    ) {
                        stringBuilder.append(bean.getGolfersId() + ",");
                    }
                    presenter.golfersSetDefault(stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1));
                }
                break;
        }
    }

    /**
     * Asks for confirmation, then sends the ticked ids to the presenter, comma-joined as in
     * set-default. golfersDelete handles the reply.
     */
    public void showDelete() {
        CommonNoticeDialog dialog = new CommonNoticeDialog(this);
        dialog.setMessage("删除后名单内将无法找到此球友\n确认删除？");
        dialog.setPosiText("确定");
        dialog.setPositiveBtnListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                StringBuilder stringBuilder = new StringBuilder();
                for (StaffBean bean : siteSelectList
                ) {
                    stringBuilder.append(bean.getGolfersId() + ",");
                }
                presenter.golfersDelete(stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1));
                dialog.dismiss();
            }
        });
        dialog.setCancelBtnListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialog.dismiss();
            }
        });
        dialog.setNegText("取消");
        dialog.show();
    }

    /**
     * Fills the shared dialog for adding when date is null, or for editing date otherwise; isAdd
     * only picks the title. Listeners are set again on each call, replacing those bound to the
     * previous bean.
     */
    public void showDialog(boolean isAdd, StaffBean date) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        EditText name = dialog.findViewById(R.id.name_dialog);
        EditText phone = dialog.findViewById(R.id.phone_dialog);
        TextView tv_sure = dialog.findViewById(R.id.tv_sure);
        TextView tv_sure_quxiao = dialog.findViewById(R.id.tv_sure_quxiao);
        if (isAdd) {
            tvTitle.setText("添加打球人");
        } else {
            tvTitle.setText("编辑打球人");
        }
        if (date != null) {
            name.setText(date.getPlayName());
            phone.setText(date.getPlayPhone());
        } else {
            name.setText("");
            phone.setText("");
        }

        // Only digits can be typed into the phone field.
        phone.setKeyListener(new NumberKeyListener() {
            @NonNull
            @Override
            protected char[] getAcceptedChars() {
                char[] numberChars = {
                        '1', '2', '3', '4', '5', '6', '7', '8', '9', '0',

                };
                return numberChars;
            }

            @Override
            public int getInputType() {
                return InputType.TYPE_CLASS_PHONE;
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(name.getText().toString().trim())) {
                    toast("请输入姓名");
                    return;
                } else if (!TextUtils.isEmpty(phone.getText().toString().trim()) && phone.getText().toString().length() < 4) {
                    toast("请输入手机号后四位或完整手机号");
                } else {
                    // Names that MobileCheckUtil.checkHanZi rejects get the special-character
                    // toast instead of a request.
                    if (MobileCheckUtil.checkHanZi(name.getText().toString().trim())) {
                        // Editing sends the existing id with the new values. Adding builds a JSON
                        // body by hand and leaves out playPhone when the field is empty.
                        if (date != null) {
                            presenter.golfersUpdate(date.getGolfersId(), name.getText().toString(), phone.getText().toString());
                        } else {
                            if (TextUtils.isEmpty(phone.getText().toString())) {
                                presenter.golfersAdd("{\"userId\": " + UserInfoManager.sharedInstance().getCurrentLoginUserInfo(AddStaffActivity.this).getUserId()
                                        + ",\"golfersInfoList\":" + "{\"playName\":" + "\"" + name.getText().toString() + "\"}" + " }");
                            } else {
                                // The phone is inserted as a JSON string, so leading zeros are
                                // kept. For example, user 5, name A and phone
                                // 1234 give {"userId":
                                // 5,"golfersInfoList":{"playName":"A","playPhone":"1234"} }.
                                presenter.golfersAdd("{\"userId\": " + UserInfoManager.sharedInstance().getCurrentLoginUserInfo(AddStaffActivity.this).getUserId()
                                        + ",\"golfersInfoList\":" + "{\"playName\":" + "\"" + name.getText().toString() + "\"" + "," + "\"playPhone\":"
                                        + "\"" + phone.getText().toString() + "\"" + "}" + " }");
                            }

                        }
                    } else {
                        toast("您的名字包含特殊字符");
                    }

                }
            }
        });
        tv_sure_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideSoftKeyboard();
                dialog.dismiss();
            }
        });
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                // Runs on every key event. The back key also closes the whole screen, and
                // returning false lets the event continue to default handling.
                hideSoftKeyboard();
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                    finish();

                }
                return false;
            }
        });
        dialog.show();
    }

    /**
     * Presenter callback after each load. It replaces the contents of siteList and sets the
     * edit-mode flag on every bean from the current mode.
     */
    @Override
    public void golfersList(List<StaffBean> list) {
        siteList.clear();
        siteList.addAll(list);
        if (layoutSelect.getVisibility() == View.GONE) {
            for (int i = 0; i < siteList.size(); i++) {
                siteList.get(i).setSelect(true);
            }
        } else {
            for (int i = 0; i < siteList.size(); i++) {
                siteList.get(i).setSelect(false);
            }
        }
        // Ticks are rebuilt only from siteStrSeleteList and only in select mode; in edit mode
        // every bean stays unticked. For example, remembered ids 3 and 8 with golfers 3, 5 and 8
        // loaded tick 3 and 8 and show a count of 2.
        siteSelectList.clear();
        siteStrList.clear();
        for (String strBean : siteStrSeleteList
        ) {
            for (StaffBean bean : siteList
            ) {
                if (layoutSelect.getVisibility() == View.VISIBLE && strBean.equals(bean.getGolfersId())) {
                    bean.setSel(true);
                    siteStrList.add(bean.getGolfersId());
                    siteSelectList.add(bean);

                }

            }
        }
        tvSure.setText("已选择" + siteSelectList.size() + "人");
        staffAdapter.notifyDataSetChanged();
    }

    /***
     * @param isSelect 已选择和编辑
     */
    public void initView(boolean isSelect) {
        // Select mode restores ticks from siteStrSeleteList. Edit mode first saves the current
        // ticks into that list and then clears them, so a round trip between the modes keeps the
        // original choice.
        if (isSelect) {
            settitle("选择打球人");
            layoutSelect.setVisibility(View.VISIBLE);
            rightView.setVisibility(View.GONE);
            layoutEdit.setVisibility(View.GONE);
            layoutTopSelete.setVisibility(View.VISIBLE);
            layoutTopEdit.setVisibility(View.GONE);
            siteSelectList.clear();
            siteStrList.clear();
            for (StaffBean bean : siteList) {
                bean.setSel(false);
            }
            // Remembered ids with no matching loaded bean are skipped here, so golfers no longer
            // in the list drop out of the visible selection.
            for (String strBean : siteStrSeleteList
            ) {
                for (StaffBean bean : siteList
                ) {
                    if (strBean.equals(bean.getGolfersId())) {
                        siteStrList.add(bean.getGolfersId());
                        siteSelectList.add(bean);
                        bean.setSel(true);
                    }
                }
            }
            for (int i = 0; i < siteList.size(); i++) {
                siteList.get(i).setSelect(false);
            }
            staffAdapter.notifyDataSetChanged();
            tvSure.setText("已选择" + siteSelectList.size() + "人");

        } else {
            settitle("我的球友列表");
            rightView.setVisibility(View.VISIBLE);
            layoutSelect.setVisibility(View.GONE);
            layoutEdit.setVisibility(View.VISIBLE);

            layoutTopSelete.setVisibility(View.GONE);
            layoutTopEdit.setVisibility(View.VISIBLE);
            siteSelectList.clear();
            siteStrList.clear();
            // Rebuilt from the beans ticked at this moment; in select mode these match the ids the
            // user chose.
            siteStrSeleteList.clear();
            for (StaffBean bean : siteList) {
                if (bean.isSel()) {
                    siteStrSeleteList.add(bean.getGolfersId());
                }
            }
            for (int i = 0; i < siteList.size(); i++) {
                siteList.get(i).setSelect(true);
                siteList.get(i).setSel(false);
            }
            staffAdapter.notifyDataSetChanged();
            tvSure.setText("已选择0人");
        }
    }

    /**
     * The new golfers' ids are added to the remembered selection so they come back ticked after
     * the reload below.
     */
    @Override
    public void golfersAdd(List<StaffBean> list) {
        toast("添加成功");
        siteSelectList.clear();
        for (StaffBean bean : list
        ) {
            siteStrList.add(bean.getGolfersId());
            siteStrSeleteList.add(bean.getGolfersId());
        }
        // The add dialog is closed only in this success callback, not when its confirm button is
        // tapped.
        dialog.dismiss();
        presenter.golfersList();

    }

    @Override
    public void golfersDelete(List<StaffBean> list) {
        toast("删除成功");
        // setResult is called on each delete with the growing list. Leaving the screen without
        // confirming still reports every removal with type "1", and a later confirm replaces this
        // result.
        siteDeleteList.addAll(list);
        setResult(RESULT_OK, new Intent().putExtra("siteSelectList", (Serializable) siteDeleteList).putExtra("type", "1"));
        siteSelectList.clear();
        siteStrList.clear();
        presenter.golfersList();
    }

    @Override
    public void golfersSetDefault() {
        toast("设置成功");
        // The working selection is cleared before the reload, and golfersList then rebuilds it
        // from siteStrSeleteList.
        siteSelectList.clear();
        presenter.golfersList();
    }

    @Override
    public void golfersUpdate() {
        toast("修改成功");
        siteSelectList.clear();
        // The edit dialog is closed only here on success, as for adding.
        dialog.dismiss();
        presenter.golfersList();
    }

    @Override
    public void golfersCancelDefault() {
        toast("设置成功");
        // Same reset and reload as setting a default, so the label text follows the server's new
        // value.
        siteSelectList.clear();
        presenter.golfersList();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is null when the picker closes without setting a result. Ids it returns are added
        // to both lists so those golfers load ticked.
        if (requestCode == ADD_STAFF_PHONE && data != null) {
            List<StaffBean> staffBeanList = (List<StaffBean>) data.getSerializableExtra("StaffBeanList");
            if (staffBeanList != null) {
                for (StaffBean staffBean : staffBeanList
                ) {
                    siteStrList.add(staffBean.getGolfersId());
                    siteStrSeleteList.add(staffBean.getGolfersId());
                }
            }
            presenter.golfersList();
        }
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_add_staff;
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        // Every server action above goes through this presenter instance.
        presenter = new AddStaffPresenterImpl();
    }
}
