/*
 * Shows the players of a course booking one row each and edits them in place: tapping the name
 * opens a rename dialog, tapping the identity label opens a bottom-anchored picker, the check area
 * flips the bean's sel flag, and the delete icon drops the row. Each rename, identity or selection
 * change mutates the PlayerBean held in the list, calls OnRefreshView, then redraws with
 * notifyDataSetChanged; deletion calls OnDeleteView instead. Both callbacks are called directly,
 * so setRefreshView and setDeleteView must be called before any row is tapped.
 */
package com.obnotor.golf.order.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalsarex.rootlibs.image.GlideApp;
import com.obnotor.golf.R;
import com.obnotor.golf.common.adapter.CommonAdapter;
import com.obnotor.golf.common.adapter.ViewHolder;
import com.obnotor.golf.mine.bean.PlayerBean;
import com.obnotor.golf.mine.manager.PlayerManager;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CourseOrderAdapter extends CommonAdapter<PlayerBean> {

    /**
     * Read on each identity tap: "0" offers every identity to every row, "1" hides the member
     * choice on rows that are not the user's own, and any other value opens no dialog.
     */
    String onlyMyself;
    private OnRefreshView onRefreshView;
    private OnDeleteView onDeleteView;
    String vipStatus;

    public CourseOrderAdapter(Context context, int layoutId, List<PlayerBean> datas, String onlyMyself) {
        super(context, layoutId, datas);
        this.onlyMyself = onlyMyself;
    }

    /**
     * All four click listeners are re-attached on every bind and capture this row's bean, so a
     * recycled view acts on the bean it now shows.
     */
    @Override
    public void convert(final ViewHolder holder, final PlayerBean date) {
        // isSelf 1 marks the user's own entry, which gets the self label and no delete icon, so
        // that entry cannot be removed from this list.
        if (date.getIsSelf() == 1) {//本人
            holder.setText(R.id.tv_name, date.getName());
            holder.setText(R.id.tvType, "(本人)");
            holder.setVisible(R.id.tvType, true);
            holder.setVisible(R.id.iv_delete, false);
        } else {//他人
            holder.setText(R.id.tv_name, date.getName());
            holder.setVisible(R.id.tvType, false);
            holder.setVisible(R.id.iv_delete, true);
        }
        holder.setText(R.id.tv_price, date.getMoney());

        holder.getView(R.id.tv_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(date);
            }
        });

        ImageView sel = (ImageView)holder.getView(R.id.ivUnsubscribe);
        if (date.isSel()){
            GlideApp.with(mContext).load(R.mipmap.order_icon_yes_selected).into(sel);
        }else {
            GlideApp.with(mContext).load(R.mipmap.order_icon_yes_normal).into(sel);
        }
        // Only the flag is flipped here; the redraw reruns convert, which reloads the check image
        // from the flag.
        holder.getView(R.id.llUnsubscribe).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (date.isSel()){
                    date.setSel(false);
                }else {
                    date.setSel(true);
                }
                // Type 0 is sent for selection and identity changes, and type 1 only after a
                // rename; the callback runs before the redraw and already sees the new value.
                onRefreshView.myRefreshView(0);
                notifyDataSetChanged();
            }
        });

        // Codes map to 嘉宾 guest ("0"), 会员 member ("1") and 青少年 junior ("2"); any other code leaves
        // the view's previous text in place.
        if (date.getIdentityType().equals("0")){
            ((TextView) holder.getView(R.id.tv_identity)).setText("嘉宾");
        }else if (date.getIdentityType().equals("1")){
            ((TextView) holder.getView(R.id.tv_identity)).setText("会员");
        }else if (date.getIdentityType().equals("2")){
            ((TextView) holder.getView(R.id.tv_identity)).setText("青少年");
        }
        // With onlyMyself "1", the own row (isSelf 1) opens the picker as type 0 with all buttons,
        // and a companion row opens it as type 1 without the member button.
        holder.getView(R.id.tv_identity).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onlyMyself.equals("0")){
                    showIdentityDialog(date,0);
                }else if (onlyMyself.equals("1")){
                    if (date.getIsSelf() == 1){
                        showIdentityDialog(date,0);
                    }else {
                        showIdentityDialog(date,1);
                    }
                }
            }
        });
        // The host gets the bean before it leaves the list. The row is removed by the holder's
        // current adapter position rather than one captured at bind time, since earlier deletions
        // shift the rows.
        holder.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDeleteView.myDeleteView(date);
                remove(holder.getAdapterPosition());
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Outside touches cannot close this dialog, so it ends only through the close icon, the back
     * key, or a confirmed non-empty name.
     */
    public void showDialog(PlayerBean date) {
        final View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_booking_player, null);
        Dialog dialog = new Dialog(mContext, R.style.DialogStyle1);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(dialogView);
        final EditText editText = (EditText) dialog.findViewById(R.id.ed_dialog);
        final TextView sureView = (TextView) dialog.findViewById(R.id.tv_sure);
        final ImageView closeView = (ImageView) dialog.findViewById(R.id.img_close);
        if (date.getName() != null){
            editText.setText(date.getName());
        }
        // The filter sees each inserted chunk. If any character in it matches the pattern, it
        // returns "" and the whole chunk is dropped with a toast; otherwise null keeps the input
        // unchanged. Pasting three characters of which one matches therefore inserts none of them.
        editText.setFilters(new InputFilter[]{new InputFilter() {

            Pattern emoji = Pattern
                    .compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\ud83e\udc00-\ud83e\udfff]|[\u2600-\u27ff]", Pattern.UNICODE_CASE
                            |Pattern.CASE_INSENSITIVE);

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                Matcher emojiMatcher = emoji.matcher(source);
                if (emojiMatcher.find()) {
                    Toast.makeText(mContext, "不支持输入表情", Toast.LENGTH_LONG).show();
                    return "";
                }
                return null;
            }
        }});
        sureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty entry only shows a toast and keeps the dialog open; whitespace-only
                // text passes this check and is saved.
                if (editText.getText().toString().equals("")){
                    Toast.makeText(mContext, "请输入打球人姓名", Toast.LENGTH_SHORT).show();
                }else {
                    date.setName(editText.getText().toString());
                    onRefreshView.myRefreshView(1);
                    // The edited bean is also handed, with the context, to PlayerManager's shared
                    // instance before the list redraws and the dialog closes.
                    PlayerManager.sharedInstance().update(mContext, date);
                    notifyDataSetChanged();
                    dialog.dismiss();
                }
            }
        });
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Returning false after dismissing leaves the back key event unconsumed.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (event.getKeyCode()==KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                }
                return false;
            }
        });
        dialog.show();
    }

    /**
     * Each button writes "0", "2" or "1" into the bean and closes the picker; type 1 hides the
     * member button, so only type 0 offers that choice.
     */
    public void showIdentityDialog(PlayerBean date,int type) {
        final View dialogView = LayoutInflater.from(mContext).inflate(R.layout.item_booking_identity, null);
        Dialog dialog = new Dialog(mContext, R.style.DialogStyle2);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.setContentView(dialogView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        dialogView.findViewById(R.id.ll_special).setVisibility(View.GONE);
        dialogView.findViewById(R.id.ll_juvenile).setVisibility(View.GONE);
        if (type == 1){
            dialogView.findViewById(R.id.vip_btn).setVisibility(View.GONE);
        }
        dialogView.findViewById(R.id.guest_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                date.setIdentityType("0");
                onRefreshView.myRefreshView(0);
                notifyDataSetChanged();
                dialog.dismiss();
            }
        });
        dialogView.findViewById(R.id.juvenile_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                date.setIdentityType("2");
                onRefreshView.myRefreshView(0);
                notifyDataSetChanged();
                dialog.dismiss();
            }
        });
        dialogView.findViewById(R.id.vip_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                date.setIdentityType("1");
                onRefreshView.myRefreshView(0);
                notifyDataSetChanged();
                dialog.dismiss();
            }
        });
        dialogView.findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (event.getKeyCode()==KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                }
                return false;
            }
        });
        dialog.show();
    }

    public void getVipStatus(String vipStatus){
        this.vipStatus = vipStatus;
    }
    /**
     * The int tells a rename (1) from a selection or identity change (0).
     */
    public interface OnRefreshView {
        void myRefreshView(int type);
    }

    public void setRefreshView(OnRefreshView onRefreshView) {
        this.onRefreshView = onRefreshView;
    }

    /**
     * Receives a bean just before its row is removed from the adapter.
     */
    public interface OnDeleteView {
        void myDeleteView(PlayerBean player);
    }

    public void setDeleteView(OnDeleteView onDeleteView) {
        this.onDeleteView = onDeleteView;
    }
}
