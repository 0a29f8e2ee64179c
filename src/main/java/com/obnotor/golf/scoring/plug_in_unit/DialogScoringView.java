/*
 * A bottom-anchored dialog showing a wheel of PrivacyBean choices with a title and confirm and
 * cancel buttons. The caller fills it with getDialog(list, title), attaches an
 * OnClickBottomListener and calls show, which builds the views on first show and then loads the
 * title and entries. The current choice is held in privacyBean: it is reset to the first entry on
 * each show, updated by wheel changes and handed to the listener on confirm. Neither button closes
 * the dialog itself, so the listener must dismiss it.
 */
package com.obnotor.golf.scoring.plug_in_unit;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.obnotor.golf.R;
import com.obnotor.golf.scoring.bean.PrivacyBean;

import java.util.ArrayList;
import java.util.List;

public class DialogScoringView extends Dialog {
    WheelScoringView wheelView;
    TextView tvTitle;
    TextView tvWrong;
    TextView tvYes;
    String title;
    PrivacyBean privacyBean;
    List<PrivacyBean> list = new ArrayList<>();

    public DialogScoringView(@NonNull Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_scoring_view);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        wheelView = (WheelScoringView) findViewById(R.id.wheel3d);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvWrong = (TextView) findViewById(R.id.tv_wrong);
        tvYes = (TextView) findViewById(R.id.tv_yes);

        wheelView.setOnWheelChangedListener(new OnWheelScoringChangedListener() {
            @Override
            public void onChanged(WheelScoringView wheel, int oldValue, int newValue) {
                // The item the wheel returns for the new index becomes the value reported on
                // confirm.
                privacyBean = wheelView.getItem(newValue);
            }
        });

        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onPositiveClick(DialogScoringView.this, privacyBean);
                }
            }
        });

        tvWrong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onNegtiveClick(DialogScoringView.this);
                }
            }
        });

    }

    /**
     * The entries are copied into this dialog's own list, so later changes to the caller's list
     * are not shown. The window setup repeats onCreate's, so it also holds when this is called
     * before the first show.
     */
    public DialogScoringView getDialog(List<PrivacyBean> list, String title) {
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        this.list.clear();
        this.list.addAll(list);
        this.title = title;
        return this;
    }

    public void getUpdetView() {
        tvTitle.setText(title);
        wheelView.setEntries(list);
        // The list must not be empty, because the first entry is taken as the default choice with
        // no size check.
        privacyBean = list.get(0);
    }

    @Override
    public void show() {
        super.show();
        // super.show runs first so that onCreate has found the views before they are filled.
        getUpdetView();
    }
    public  DialogScoringView setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }


    public OnClickBottomListener onClickBottomListener;

    public interface OnClickBottomListener {
        /**
         * 点击确定按钮事件
         */
        public  void onPositiveClick(DialogScoringView dialog1, PrivacyBean privacyBean);

        /**
         * 点击取消按钮事件
         */
        public void onNegtiveClick(DialogScoringView dialog);
    }
}
