/*
 * Lets the user pick a tee-time hour from a bottom wheel-picker dialog, then a count per tee time,
 * and collects these choices into a list of IntentPersonnelBean that is returned to the calling
 * screen. onCreate asks the presenter for time points using the siteId and playDay extras. The
 * getTimePoint callback sorts them by hour into bookingChoiceBeanList, which showList feeds to the
 * picker. Picking an hour and closing the dialog copies that hour's tee times into siteList, the
 * list the adapter shows. Adapter clicks edit datas, and the OK button returns datas as the
 * resultDate extra, but only when it is not empty.
 */
package com.obnotor.golf.booking.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.itheima.wheelpicker.WheelPicker;
import com.obnotor.golf.R;
import com.obnotor.golf.booking.adapter.IntentChoiceAdapter;
import com.obnotor.golf.booking.bean.BookingChoiceBean;
import com.obnotor.golf.booking.bean.IntentPersonnelBean;
import com.obnotor.golf.booking.presenter.impl.BookingChoiceImpl;
import com.obnotor.golf.booking.presenter.view.BookingChoiceView;
import com.obnotor.golf.common.ObnoTorActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 预定  列表
 * */
public class BookingChoiceActicity extends ObnoTorActivity<BookingChoiceView, BookingChoiceImpl> implements BookingChoiceView {

    @BindView(R.id.rl_common_title)
    LinearLayout rlCommonTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rv_personnel)
    RecyclerView rvPersonnel;

    /**
     * Hour entries delivered by the presenter and sorted by hour; the picker's selected position
     * indexes straight into this list.
     */
    List<BookingChoiceBean.AndroidBean> bookingChoiceBeanList = new ArrayList<>();
    /**
     * Tee times of the hour picked in the dialog. The adapter was built over this list, so it is
     * refilled in place and followed by notifyDataSetChanged instead of being replaced.
     */
    List<BookingChoiceBean.AndroidBean.Teetime> siteList = new ArrayList<>();
    IntentChoiceAdapter intentChoiceAdapter;
    /**
     * Selections sent back to the caller: one IntentPersonnelBean per playTime, whose date list
     * holds as many DateBean items as the position last clicked for it.
     */
    List<IntentPersonnelBean> datas;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_booking_choice;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // requestWindowFeature must be called before any content view is set, so the window setup
        // comes ahead of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        super.onCreate(savedInstanceState);

        // Because the status bar is translucent, the title bar is padded down by the system status
        // bar height, which is looked up by its platform resource name.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        rlCommonTitle.setPadding(0, statusBarHeight, 0, 0);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvPersonnel.setLayoutManager(manager);

        intentChoiceAdapter = new IntentChoiceAdapter(this, R.layout.item_booking_choice, siteList);

        rvPersonnel.setAdapter(intentChoiceAdapter);

        // The progress indicator stays up until getTimePoint delivers the result and hides it.
        showProgress();
        presenter.getTimePoint(getIntent().getStringExtra("siteId"), getIntent().getStringExtra("playDay"));

        // The list passed in through the date extra is emptied, so each visit starts with no
        // selections; the click listener below then fills it.
        datas = (List<IntentPersonnelBean>) getIntent().getSerializableExtra("date");
        datas.clear();
        intentChoiceAdapter.setOnClickMyTextView(new IntentChoiceAdapter.OnClickMyTextView() {
            @Override
            public void myTextViewClick(int position, String playTime) {
                // Position 0 removes the entry for playTime: the first match has its date list
                // cleared and is removed. The method returns at once, so the loop never goes on
                // over the shifted list.
                if (position == 0) {
                    for (int i = 0; i < datas.size(); i++) {
                        if (datas.get(i).getPlayTime() != null) {
                            if (datas.get(i).getPlayTime().equals(playTime)) {
                                datas.get(i).getDate().clear();
                                datas.remove(i);
                                return;
                            }
                        }
                    }
                } else {
                    // For any other position, the entry for playTime is created if it is missing,
                    // and its date list is reset to exactly position items. For example, position
                    // 3 leaves three DateBean items, whatever the list held before.
                    boolean playTimeList = false;
                    for (int i = 0; i < datas.size(); i++) {
                        if (datas.get(i).getPlayTime().equals(playTime)) {
                            //存在
                            playTimeList = true;
                        }
                    }
                    if (playTimeList) {
                        for (int i = 0; i < datas.size(); i++) {
                            if (datas.get(i).getPlayTime().equals(playTime)) {
                                datas.get(i).getDate().clear();
                                for (int j = 0; j < position; j++) {
                                    datas.get(i).getDate().add(new IntentPersonnelBean.DateBean());
                                }
                            }
                        }
                    } else {
                        // The new bean is appended and then found again by the loop below, which
                        // sizes its date list.
                        datas.add(new IntentPersonnelBean(playTime));
                        for (int i = 0; i < datas.size(); i++) {
                            if (datas.get(i).getPlayTime().equals(playTime)) {
                                datas.get(i).getDate().clear();
                                for (int j = 0; j < position; j++) {
                                    datas.get(i).getDate().add(new IntentPersonnelBean.DateBean());
                                }
                            }
                        }
                    }

                }
            }
        });

    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        presenter = new BookingChoiceImpl();
    }

    /**
     * tv_time opens the hour picker, tv_ok returns the selections, and rl_title closes the screen
     * without a result.
     */
    @OnClick({R.id.tv_time, R.id.tv_ok, R.id.rl_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_time:
                showList(view);
                break;
            case R.id.tv_ok:
                // With nothing selected, a toast asks the user to choose a slot and the screen
                // stays open.
                if (datas.size() == 0) {
                    Toast.makeText(this, "请选择球位", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent();
                    // The list is sent back under resultDate together with RESULT_OK, for the
                    // caller to read when it handles the result.
                    intent.putExtra("resultDate", (Serializable) datas);//添加数据
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
            case R.id.rl_title:
                finish();
                break;
        }
    }


    @Override
    public void getTimePoint(BookingChoiceBean bookingChoiceBean) {
        hideProgress();
        // Entries are sorted in ascending order of their hour string parsed as an integer. For
        // example, hours "13" and "9" come out as 9 then 13, not in the string order "13", "9".
        Collections.sort(bookingChoiceBean.getAndroid(), new Comparator<BookingChoiceBean.AndroidBean>() {
            @Override
            public int compare(BookingChoiceBean.AndroidBean o1, BookingChoiceBean.AndroidBean o2) {
                return Integer.valueOf(o1.getHour()) - Integer.valueOf(o2.getHour());
            }
        });

        // The sorted entries are appended to the list the picker reads. The adapter is not
        // refreshed here because siteList changes only once an hour is picked.
        bookingChoiceBeanList.addAll(bookingChoiceBean.getAndroid());

    }

    /**
     * Label of the hour chosen in the open dialog; an empty value means nothing has been picked
     * yet.
     */
    String categoryName = "";

    public void showList(View v){
        View vCategoryUpLayout = mInflater.inflate(R.layout.pop_picker_selector_bottom,
                null);
        final Dialog dialog = new Dialog(this, R.style.DialogStyle2);
        // Touches outside are ignored, so the dialog closes only through the close image, and that
        // is where the choice gets applied.
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.setContentView(vCategoryUpLayout, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.show();


        // Reset for each dialog, so an earlier pick is not reused when the user closes the dialog
        // without scrolling.
        categoryName = "";
        WheelPicker id_weatherpicker = (WheelPicker) vCategoryUpLayout
                .findViewById(R.id.wp_list);
        id_weatherpicker.setData(bookingChoiceBeanList);
        id_weatherpicker.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                // Each scroll updates the label and siteList at once, but the adapter is notified
                // only when the dialog closes.
                categoryName = bookingChoiceBeanList.get(position).toString();
                siteList.clear();
                siteList.addAll(bookingChoiceBeanList.get(position).getTeetime());

            }
        });

        View imgGuanBi = vCategoryUpLayout.findViewById(R.id.img_guanbi);
        imgGuanBi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // nothing picked: fall back to the first time slot, if any
                if (categoryName.equals("") && !bookingChoiceBeanList.isEmpty()) {
                    categoryName = bookingChoiceBeanList.get(0).toString();
                    siteList.clear();
                    siteList.addAll(bookingChoiceBeanList.get(0).getTeetime());
                }
                // tvTime shows the chosen hour's toString, or stays empty when there are no hours
                // at all.
                tvTime.setText(categoryName);
                intentChoiceAdapter.notifyDataSetChanged();
                dialog.dismiss();
            }
        });
    }

}
