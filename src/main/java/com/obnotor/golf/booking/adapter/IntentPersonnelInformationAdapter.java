/*
 * Shows each booking participant as a list row with identity, name and price, and lets the user
 * change the name, change the identity, toggle an unsubscribe mark or delete the row through
 * dialogs. Every edit changes the bean in place and then calls notifyDataSetChanged, so convert
 * redraws the row from the new bean state. Changing the identity also rewrites the golf fee.
 * Prices, the discount and the callbacks are supplied through the constructor and setters, and
 * each must be set before the dialog that reads it is opened. Rows whose booking start time is not
 * in the future are made read-only.
 */
package com.obnotor.golf.booking.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.utils.DateUtil;
import com.jalsarex.rootlibs.widget.common.CommonNoticeDialog;
import com.obnotor.golf.R;
import com.obnotor.golf.booking.bean.BookingPositionBean;
import com.obnotor.golf.booking.bean.IntentPersonnelBean;
import com.obnotor.golf.calander.CoursePriceBean;
import com.obnotor.golf.common.adapter.CommonAdapter;
import com.obnotor.golf.common.adapter.ViewHolder;

import java.text.ParseException;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Each row is bound from one IntentPersonnelBean.DateBean. The separate datass list is used only
 * to find the booking's play date and time.
 */
public class IntentPersonnelInformationAdapter extends CommonAdapter<IntentPersonnelBean.DateBean> {
    /**
     * Set through seTextView. It receives "1" after any identity change, and showIdentityDialog
     * calls it without a null check.
     */
    private OnTextView onTextView;
    /**
     * Set through getBean. The member button reads its weekday site member price.
     */
    BookingPositionBean bookingPositionBean;
    /**
     * Set through getCoursePriceBean. The guest, juvenile and special buttons read their prices
     * from it.
     */
    CoursePriceBean coursePriceBean;
    /**
     * Must parse as a double, because the guest button subtracts it from the course price.
     */
    String discount;
    private OnDeleteView onDeleteView;
    private OnClickMyTextView onClickMyTextView;
    /**
     * When it equals "1", convert makes the unsubscribe control visible. A null value throws in
     * convert.
     */
    String type;
    /**
     * Only element 0 is read. Its play date and time decide whether rows are locked, so the list
     * must not be empty.
     */
    List<IntentPersonnelBean> datass;
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Each position gets its own view type, so a row's view is never shared with another position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public IntentPersonnelInformationAdapter(Context context, int layoutId, List<IntentPersonnelBean.DateBean> datas,String types,List<IntentPersonnelBean> datass,String discounts) {
        super(context, layoutId, datas);
        this.type=types;
        this.datass=datass;
        this.discount=discounts;
    }

    @Override
    public void convert(final ViewHolder holder, final IntentPersonnelBean.DateBean intentPersonnelBean) {
        // convert only ever disables views and never re-enables them or hides llUnsubscribe. A
        // reused holder would therefore carry another row's locked state, so recycling is turned
        // off.
        holder.setIsRecyclable(false);
        // Identity codes "0" to "3" match the guest, member, juvenile and special buttons of
        // showIdentityDialog. Any other code leaves the layout's text unchanged, and a null code
        // throws.
        if (intentPersonnelBean.getIdentityType().equals("0")) {
            ((TextView) holder.getView(R.id.tv_identity)).setText("嘉宾");
        } else if (intentPersonnelBean.getIdentityType().equals("1")) {
            ((TextView) holder.getView(R.id.tv_identity)).setText("会员");
        } else if (intentPersonnelBean.getIdentityType().equals("2")) {
            ((TextView) holder.getView(R.id.tv_identity)).setText("青少年");
        } else if (intentPersonnelBean.getIdentityType().equals("3")) {
            ((TextView) holder.getView(R.id.tv_identity)).setText("特殊");
        }

        // A null or empty name both show the same placeholder. This avoids calling equals on null.
        if(intentPersonnelBean.getName()==null){
            ((TextView) holder.getView(R.id.tv_name)).setText("无");
        }else {
            if (intentPersonnelBean.getName().equals("")){
                ((TextView) holder.getView(R.id.tv_name)).setText("无");
            }else{
                ((TextView) holder.getView(R.id.tv_name)).setText(intentPersonnelBean.getName());


            }
        }



        // The price depends on entertainType: "0" adds golf and other money, "1" shows other money
        // only, "2" shows golf money only, and "3" shows 0. For example, golfMoney "800" and
        // otherMoney "200" with type "0" display "1000.0", because a double is concatenated to a
        // string. A non-numeric amount throws NumberFormatException.
        if (intentPersonnelBean.getEntertainType().equals("0")) {
              ((TextView) holder.getView(R.id.tv_price)).setText((Double.valueOf(intentPersonnelBean.getGolfMoney())+Double.valueOf(intentPersonnelBean.getOtherMoney()))+"");
        } else  if (intentPersonnelBean.getEntertainType().equals("1")) {
            ((TextView) holder.getView(R.id.tv_price)).setText(Double.valueOf(intentPersonnelBean.getOtherMoney())+"");
        }else  if (intentPersonnelBean.getEntertainType().equals("2")) {
            ((TextView) holder.getView(R.id.tv_price)).setText(Double.valueOf(intentPersonnelBean.getGolfMoney())+"");
        }else  if (intentPersonnelBean.getEntertainType().equals("3")) {
            ((TextView) holder.getView(R.id.tv_price)).setText("0");
        }

        // These listeners are attached on every bind. The past-booking branch near the end of
        // convert clears them again, so that branch must stay after them.
        holder.getView(R.id.tv_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(intentPersonnelBean);
            }
        });

        holder.getView(R.id.tv_identity).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showIdentityDialog(intentPersonnelBean);
            }
        });

        holder.getView(R.id.ll_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDelete(holder,intentPersonnelBean);

            }
        });
        if( type.equals("1")){
            holder.getView(R.id.llUnsubscribe).setVisibility(View.VISIBLE);
        }

        // isTypeStr remembers the last payment state other than "3". The unsubscribe toggle uses
        // it to restore the state it replaced.
        if (!intentPersonnelBean.getPayMoneyState().equals("3")){
            intentPersonnelBean.setIsTypeStr(intentPersonnelBean.getPayMoneyState());
        }

        // Each payment state sets the icons and disables controls. In states "1" and "2" the
        // delete control is disabled and its icon blanked. In state "0" the unsubscribe control is
        // disabled, so it ignores taps.
        switch (intentPersonnelBean.getPayMoneyState()){
            case "0":
                GlideApp.with(mContext)
                        .load(R.mipmap.icon_manager_false)
                        .into((ImageView) holder.getView(R.id.ivUnsubscribe));
                holder.getView(R.id.llUnsubscribe).setEnabled(false);
                break;
            case "1":
                GlideApp.with(mContext)
                        .load(R.mipmap.icon_manager_false)
                        .into((ImageView) holder.getView(R.id.ivUnsubscribe));
                GlideApp.with(mContext)
                        .load(R.drawable.icon_null)
                        .into((ImageView) holder.getView(R.id.iv_delete));
                holder.getView(R.id.ll_delete).setEnabled(false);
                break;
            case "2":
                GlideApp.with(mContext)
                        .load(R.mipmap.icon_manager_false)
                        .into((ImageView) holder.getView(R.id.ivUnsubscribe));
                GlideApp.with(mContext)
                        .load(R.drawable.icon_null)
                        .into((ImageView) holder.getView(R.id.iv_delete));
                holder.getView(R.id.ll_delete).setEnabled(false);
                break;
            // State "3" with a remembered state of "3" is a row that was already unsubscribed, and
            // every control is locked. Otherwise the mark was toggled on in this session: it shows
            // the active icon and stays tappable so it can be undone.
            case "3":
                if (intentPersonnelBean.getIsTypeStr().equals("3")){
                    GlideApp.with(mContext)
                            .load(R.drawable.icon_null)
                            .into((ImageView) holder.getView(R.id.ivUnsubscribe));
                    GlideApp.with(mContext)
                            .load(R.drawable.icon_null)
                            .into((ImageView) holder.getView(R.id.iv_delete));
                    holder.getView(R.id.ll_delete).setEnabled(false);
                    holder.getView(R.id.ll_delete).setEnabled(false);
                    holder.getView(R.id.tv_name).setEnabled(false);
                    holder.getView(R.id.tv_identity).setEnabled(false);
                    holder.getView(R.id.llUnsubscribe).setEnabled(false);
                    holder.getView(R.id.tv_price).setEnabled(false);

                }else {
                    GlideApp.with(mContext)
                            .load(R.mipmap.icon_manager_ture)
                            .into((ImageView) holder.getView(R.id.ivUnsubscribe));
                    GlideApp.with(mContext)
                            .load(R.drawable.icon_null)
                            .into((ImageView) holder.getView(R.id.iv_delete));
                    holder.getView(R.id.ll_delete).setEnabled(false);
                }

                break;
            case "4":
                GlideApp.with(mContext)
                        .load(R.drawable.icon_null)
                        .into((ImageView) holder.getView(R.id.ivUnsubscribe));
                GlideApp.with(mContext)
                        .load(R.drawable.icon_null)
                        .into((ImageView) holder.getView(R.id.iv_delete));
                holder.getView(R.id.ll_delete).setEnabled(false);
                holder.getView(R.id.llUnsubscribe).setEnabled(false);
                break;
            case "5":
                GlideApp.with(mContext)
                        .load(R.drawable.icon_null)
                        .into((ImageView) holder.getView(R.id.ivUnsubscribe));
                GlideApp.with(mContext)
                        .load(R.drawable.icon_null)
                        .into((ImageView) holder.getView(R.id.iv_delete));
                holder.getView(R.id.ll_delete).setEnabled(false);
                holder.getView(R.id.llUnsubscribe).setEnabled(false);
                break;
        }

        //取消
        holder.getView(R.id.llUnsubscribe).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (intentPersonnelBean.getPayMoneyState().equals("5")) {
                    return;
                } else if(intentPersonnelBean.getPayMoneyState().equals("4")){
                    return;
                }else {
                    // When isTypeStr is "3" there is no earlier state to return to, so the tap
                    // changes nothing.
                    if (!intentPersonnelBean.getIsTypeStr().equals("3")){
                        if (intentPersonnelBean.getPayMoneyState().equals("3")){
                            intentPersonnelBean.setPayMoneyState (intentPersonnelBean.getIsTypeStr());
                        }else{
                            intentPersonnelBean.setPayMoneyState ("3");
                        }
                    }
                }

                // The whole list is redrawn rather than one row. convert then reapplies the icons
                // and the tvType visibility for the new state.
                notifyDataSetChanged();
            }
        });

        // tvType is shown for states "3", "4" and "5" and hidden for all others.
        if (intentPersonnelBean.getPayMoneyState().equals("3")){
            holder.getView(R.id.tvType).setVisibility(View.VISIBLE);
        }else if(intentPersonnelBean.getPayMoneyState().equals("4")){
            holder.getView(R.id.tvType).setVisibility(View.VISIBLE);
        }else if(intentPersonnelBean.getPayMoneyState().equals("5")){
            holder.getView(R.id.tvType).setVisibility(View.VISIBLE);
        }else
        {
            holder.getView(R.id.tvType).setVisibility(View.GONE);
        }




        // The booking start is built from the first entry's date and time in "yyyy-MM-dd HH:mm"
        // form and compared with now. A future start disables only iv_intent. A start at or before
        // now disables the row's controls and removes the listeners set above.
        try {
            if (DateUtil.dateToStamp(datass.get(0).getPlayDate() + " " + datass.get(0).getPlayTime(), "yyyy-MM-dd HH:mm")>
                    DateUtil.dateToStamp(DateUtil.getCurrentDefaultDate(), "yyyy-MM-dd HH:mm")) {
                holder.getView(R.id.iv_intent).setEnabled(false);
            } else {
                holder.getView(R.id.ll_delete).setEnabled(false);
                holder.getView(R.id.tv_name).setEnabled(false);
                holder.getView(R.id.tv_identity).setEnabled(false);
                holder.getView(R.id.llUnsubscribe).setEnabled(false);
                holder.getView(R.id.tv_price).setEnabled(false);

                holder.getView(R.id.ll_delete).setClickable(false);
                holder.getView(R.id.tv_name).setClickable(false);
                holder.getView(R.id.tv_identity).setClickable(false);
                holder.getView(R.id.llUnsubscribe).setClickable(false);
                holder.getView(R.id.tv_price).setClickable(false);

                holder.getView(R.id.ll_delete).setOnClickListener(null);
                holder.getView(R.id.tv_name).setOnClickListener(null);
                holder.getView(R.id.tv_identity).setOnClickListener(null);
                holder.getView(R.id.llUnsubscribe).setOnClickListener(null);
                holder.getView(R.id.tv_price).setOnClickListener(null);

            }
        } catch (ParseException e) {
            e.printStackTrace();
        }


    }

    /**
     * Opens a modal name editor that starts with the current name. Confirming stores the text on
     * the bean and refreshes the list.
     */
    public void showDialog(final IntentPersonnelBean.DateBean intentPersonnelBean) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_booking_player, null);
        final Dialog dialog = new Dialog(mContext, R.style.DialogStyle1);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(inflate);
        final EditText editText = (EditText) dialog.findViewById(R.id.ed_dialog);
        TextView tv_sure = (TextView) dialog.findViewById(R.id.tv_sure);
        ImageView img_close = (ImageView) dialog.findViewById(R.id.img_close);

        if(null!=intentPersonnelBean.getName()){
            editText.setText(intentPersonnelBean.getName());
        }


        // The filter runs on each inserted chunk. If the chunk matches the pattern, a toast is
        // shown and "" is returned, which drops the whole chunk. Returning null keeps the input as
        // typed.
        editText.setFilters(new InputFilter[]{new InputFilter() {
            Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\ud83e\udc00-\ud83e\udfff]|[\u2600-\u27ff]",
                    Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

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
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty name is refused with a toast and the dialog stays open. Whitespace-only
                // text passes this check.
                if (editText.getText().toString().equals("")) {
                    Toast.makeText(mContext, "请输入打球人姓名", Toast.LENGTH_SHORT).show();
                    return;
                }

                intentPersonnelBean.setName(editText.getText().toString());
                notifyDataSetChanged();

                dialog.dismiss();
            }
        });

        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Back dismisses the dialog. Returning false still lets the dialog run its own key
        // handling.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog1, int keyCode, KeyEvent event) {
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                }
                return false;
            }
        });

        dialog.show();
    }

    /**
     * Opens a full-width bottom sheet of identity choices with the special row hidden. Each choice
     * sets the identity code, reprices the golf fee, notifies onTextView and refreshes the list.
     * Cancel and back only dismiss.
     */
    public void showIdentityDialog(final IntentPersonnelBean.DateBean intentPersonnelBean) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_booking_identity, null);
        final Dialog dialog = new Dialog(mContext, R.style.DialogStyle2);
        dialog.setCanceledOnTouchOutside(false);

        Window window1 = dialog.getWindow();
        window1.setGravity(Gravity.BOTTOM);
        dialog.setContentView(inflate, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        View ll_special = inflate.findViewById(R.id.ll_special);
        ll_special.setVisibility(View.GONE);

        View guest_btn = inflate.findViewById(R.id.guest_btn);
        guest_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intentPersonnelBean.setIdentityType("0");
                // The guest fee is the course price minus the discount. For example, price "1000"
                // and discount "150" store "850.0". Both must parse as doubles and coursePriceBean
                // must already be set.
                intentPersonnelBean.setGolfMoney (Double.valueOf(coursePriceBean.getPrice())-Double.valueOf(discount)+"");
                onTextView.myTextView("1");
                notifyDataSetChanged();
                dialog.dismiss();
            }
        });
        View juvenile_btn = inflate.findViewById(R.id.juvenile_btn);
        juvenile_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intentPersonnelBean.setIdentityType("2");
                // The juvenile fee is copied from the course's young price as is.
                intentPersonnelBean.setGolfMoney (coursePriceBean.getYoungPrice());
                onTextView.myTextView("1");
                notifyDataSetChanged();
                dialog.dismiss();
            }
        });

        View special_btn = inflate.findViewById(R.id.special_btn);
        special_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intentPersonnelBean.setIdentityType("3");
                // The special identity is charged the full course price with no discount.
                intentPersonnelBean.setGolfMoney (coursePriceBean.getPrice());
                onTextView.myTextView("1");
                notifyDataSetChanged();
                dialog.dismiss();
            }
        });
        View vip_btn = inflate.findViewById(R.id.vip_btn);
        vip_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intentPersonnelBean.setIdentityType("1");
                // The member fee always uses the weekday site member price from
                // bookingPositionBean, which must be set through getBean first.
                intentPersonnelBean.setGolfMoney (bookingPositionBean.getWeekdaysSiteMemberPrice());
                onTextView.myTextView("1");
                notifyDataSetChanged();
                dialog.dismiss();
            }
        });
        View cancel_btn = inflate.findViewById(R.id.cancel_btn);
        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog1, int keyCode, KeyEvent event) {
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                }
                return false;
            }
        });

        dialog.show();

    }


    /**
     * Supplies the member price source. Call it before the identity dialog's member choice is
     * used.
     */
    public void getBean(BookingPositionBean bean) {
        this.bookingPositionBean = bean;
    }
/**
 * Supplies the course prices. Call it before the guest, juvenile or special choice is used.
 */
public void getCoursePriceBean(CoursePriceBean coursePriceBean) {
        this.coursePriceBean = coursePriceBean;
    }




    /**
     * The host is notified with "1" after any identity change in showIdentityDialog.
     */
    public interface OnTextView {
        void myTextView(String data);
    }

    /**
     * This listener is required before showIdentityDialog is used, since its buttons call it
     * without a null check.
     */
    public void seTextView(OnTextView onTextView) {
        this.onTextView = onTextView;
    }


    /**
     * The host receives the holder of a row just confirmed for deletion.
     */
    public interface OnClickMyTextView {
        void myTextViewClick(ViewHolder holder);
    }
    /**
     * This listener is required before a deletion is confirmed.
     */
    public void setOnClickMyTextView(OnClickMyTextView onDeleteView) {
        this.onClickMyTextView =onDeleteView;
    }
    /**
     * The host receives the id of a deleted participant that had one.
     */
    public interface OnDeleteView {
        void myDeleteView(String data);
    }
    /**
     * This listener is required before a deletion of a bean with a non-null id is confirmed.
     */
    public void setDeleteView(OnDeleteView onDeleteView) {
        this.onDeleteView = onDeleteView;
    }


    /**
     * Asks for confirmation before deleting. The adapter position is read when the user confirms,
     * not when the row was bound.
     */
    public void showDelete(final ViewHolder holder, final IntentPersonnelBean.DateBean intentPersonnelBean) {
        final CommonNoticeDialog noticeDialog = new CommonNoticeDialog(mContext);
        noticeDialog.setMessage("是否删除当前人员");
        noticeDialog.setPosiText("确定");
        noticeDialog.setPositiveBtnListener((dialog, which) -> {
            // remove runs before both callbacks. onClickMyTextView is always called, but
            // onDeleteView is called only when the bean has a non-null id.
            remove(holder.getAdapterPosition());
            onClickMyTextView.myTextViewClick(holder);
            if (null!=intentPersonnelBean.getId()) {
                onDeleteView.myDeleteView(intentPersonnelBean.getId());
            }
            notifyDataSetChanged();
            noticeDialog.dismiss();
        });
        noticeDialog.setCancelBtnListener((dialog, which) -> noticeDialog.dismiss());
        noticeDialog.setNegText("取消");
        noticeDialog.show();
    }
}
