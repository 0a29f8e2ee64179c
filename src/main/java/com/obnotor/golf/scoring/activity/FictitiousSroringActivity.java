/*
 * Lets the user build a list of added players, each named through a dialog, and returns that list
 * to the calling screen. One PersonnelBean list is shared with the RecyclerView adapter. The
 * dialog's confirm button appends to it, the adapter's click callback removes from it, and each
 * change is followed by notifyDataSetChanged so the rows match. The next-step view returns the
 * whole list as the result, while the back icon finishes without setting one.
 */
package com.obnotor.golf.scoring.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.scoring.adapter.FictitousScoringAdapter;
import com.obnotor.golf.scoring.bean.PersonnelBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * desc   :添加虚拟人
 */
public class FictitiousSroringActivity extends ObnoTorActivity {


    @BindView(R.id.rl_common_title)
    LinearLayout rlCommonTitle;
    @BindView(R.id.rv_personnel)
    RecyclerView rvPersonnel;

    FictitousScoringAdapter fictitousScoringAdapter;
    /**
     * The adapter holds this same list, so it is edited in place and never replaced.
     */
    List<PersonnelBean> list = new ArrayList<>();
    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_scoring_fictitious;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        // Both window changes come before super.onCreate, because Android only accepts
        // requestWindowFeature before content is added to the window.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        super.onCreate(savedInstanceState);
        // With a translucent status bar the content starts under it, so the title bar is padded
        // down by the platform's status bar height.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = getResources().getDimensionPixelSize(resourceId);
        rlCommonTitle.setPadding(0,height,0,0);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvPersonnel.setLayoutManager(linearLayoutManager);
        fictitousScoringAdapter=new FictitousScoringAdapter(this,R.layout.item_fictitous_scoring,list);
        rvPersonnel.setAdapter(fictitousScoringAdapter);
        fictitousScoringAdapter.setOnClickView(new FictitousScoringAdapter.OnClickView() {
            @Override
            public void OnClickView(PersonnelBean personnelBean) {
                // List.remove(Object) drops the first entry equal to the tapped bean, and the full
                // refresh follows because no item-level change is reported.
                list.remove(personnelBean);
                fictitousScoringAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.iv_common_back, R.id.ll_intent, R.id.tv_next_step})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_common_back:
                finish();
                break;
            case R.id.ll_intent:
                showDialog();
                break;
            // The list is returned as-is under "resultDate". The Serializable cast holds because
            // it is an ArrayList, and an empty list is returned if no one was added.
            case R.id.tv_next_step:
                Intent intent = new Intent();
                intent.putExtra("resultDate", (Serializable) list);
                setResult(RESULT_OK,intent);
                finish();
                break;
        }
    }

    /**
     * Builds a new dialog on every call, so nothing typed earlier carries over. Touches outside do
     * not close it; only the close icon, the back key or a successful confirm do.
     */
    public void showDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_booking_player, null);

        final Dialog dialog = new Dialog(this, R.style.DialogStyle1);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        final EditText editText = (EditText) dialog.findViewById(R.id.ed_dialog);
        TextView tv_sure = (TextView) dialog.findViewById(R.id.tv_sure);
        TextView tv_title = (TextView) dialog.findViewById(R.id.tv_title);
        tv_title.setText("添加虚拟打球人");
        ImageView img_close = (ImageView) dialog.findViewById(R.id.img_close);
        // Judges each insertion as a whole. Returning "" drops the new text and shows a toast,
        // while returning null keeps it. A paste with one matching character among plain letters
        // is therefore dropped entirely.
        editText.setFilters(new InputFilter[]{new InputFilter() {

            //表情
            Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\ud83e\udc00-\ud83e\udfff]|[\u2600-\u27ff]",
                    Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

            @Override
            public CharSequence filter(CharSequence charSequence, int i, int i1, Spanned spanned, int i2, int i3) {
                Matcher emojiMatcher = emoji.matcher(charSequence);
                if (emojiMatcher.find()) {
                    Toast.makeText(FictitiousSroringActivity.this, "不支持输入表情", Toast.LENGTH_LONG).show();
                    return "";
                }
                return null;
            }
        }});

        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an exactly empty field is refused, so a name made only of spaces is stored
                // as typed.
                if ("".equals(editText.getText().toString())) {
                    Toast.makeText(FictitiousSroringActivity.this, "请输入打球人姓名", Toast.LENGTH_SHORT).show();
                } else {

                    PersonnelBean personnelBean=new PersonnelBean();
                    personnelBean.setIdentity("3");
                    personnelBean.setRule("0");
                    personnelBean.setName(editText.getText().toString());
                    list.add(personnelBean);
                    fictitousScoringAdapter.notifyDataSetChanged();
                    hideSoftKeyboard();
                    dialog.dismiss();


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
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning false leaves the key event unconsumed, so the dialog's default back
                // handling still runs after this dismiss.
                if (event.getKeyCode() == android.view.KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                }
                return false;
            }
        });

        dialog.show();
    }
}
