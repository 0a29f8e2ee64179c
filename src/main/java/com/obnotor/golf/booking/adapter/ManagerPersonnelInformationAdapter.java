/*
 * Binds each player row of a manager booking list, showing identity, name and a price derived from
 * the row's money fields, and lets the manager edit those fields through dialogs. convert fills a
 * row and wires its click targets. Each dialog writes straight into the row's bean and then calls
 * notifyDataSetChanged, so convert redraws the row from the new values. The payMoneyState and
 * isTypeStr pair works as a toggle: tapping the unsubscribe area flips a row to state "3" and back
 * to the state saved before. Parent code hears about changes through three callbacks. getBean,
 * getCoursePriceBean and the callback setters must be called before the dialogs that use them,
 * because those dialogs read the beans and call the callbacks without null checks.
 */
package com.obnotor.golf.booking.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.widget.common.CommonNoticeDialog;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.booking.bean.BookingPositionBean;
import com.obnotor.golf.booking.bean.IntentPersonnelBean;
import com.obnotor.golf.calander.CoursePriceBean;
import com.obnotor.golf.common.adapter.CommonAdapter;
import com.obnotor.golf.common.adapter.ViewHolder;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Note:
 *      经理预约：打球人信息
 */
public class ManagerPersonnelInformationAdapter extends CommonAdapter<IntentPersonnelBean.DateBean> {

    /**
     * Receives a code after a row's money changes: "1" from the money and identity dialogs, "3"
     * from the discern window. Set through seTextView.
     */
    private ManagerPersonnelInformationAdapter.OnTextView onTextView;
    /**
     * Called with the row's holder after every confirmed delete, whether or not the row has an id.
     */
    private ManagerPersonnelInformationAdapter.OnClickMyTextView onClickMyTextView;
    /**
     * Source of the member price used when the member identity is picked. Set through getBean.
     */
    BookingPositionBean bookingPositionBean;
    /**
     * Source of the guest, junior and special prices used by the identity dialog. Set through
     * getCoursePriceBean.
     */
    CoursePriceBean coursePriceBean;
   /**
    * Amount subtracted from the course price when the guest identity is chosen. It must parse as a
    * number at that point.
    */
   String str;
    /**
     * Given the row id on a confirmed delete, only when that id is not null.
     */
    private ManagerPersonnelInformationAdapter.OnDeleteView onDeleteView;
    List<IntentPersonnelBean> datass;
    /**
     * When "1", every row shows the intent icon and the unsubscribe area.
     */
    String type;
    /**
     * Lock level: "1" disables only the intent icon, and "2" disables the name, identity, price,
     * delete and unsubscribe controls.
     */
    String isStats;
    /**
     * type, str and isStats are later compared or parsed without null checks, so callers must pass
     * non-null values.
     */
    public ManagerPersonnelInformationAdapter(Context context, int layoutId, List<IntentPersonnelBean.DateBean> datas,String type
    ,String str,List<IntentPersonnelBean> datass,String isStats) {
        super(context, layoutId, datas);
        this.type = type;
        this.str = str;
        this.datass = datass;
        this.isStats = isStats;

    }

    @Override
    public void convert(final ViewHolder holder, IntentPersonnelBean.DateBean intentPersonnelBean) {
        // This method only ever disables views and never re-enables them, so a holder that moved
        // to another row would keep stale locks. Recycling is turned off here, and getItemViewType
        // gives each position its own type.
        holder.setIsRecyclable(false);
        // Identity codes "0" to "3" map to the guest, member, junior and special labels. Any other
        // code leaves the label unchanged.
        if (intentPersonnelBean.getIdentityType().equals("0")){
            ((TextView) holder.getView(R.id.tv_identity)).setText("嘉宾");
        }else if (intentPersonnelBean.getIdentityType().equals("1")){
            ((TextView) holder.getView(R.id.tv_identity)).setText("会员");
        }else if (intentPersonnelBean.getIdentityType().equals("2")){
            ((TextView) holder.getView(R.id.tv_identity)).setText("青少年");
        }else if (intentPersonnelBean.getIdentityType().equals("3")){
            ((TextView) holder.getView(R.id.tv_identity)).setText("特殊");
        }

        // Parts whose discern switch is on are left out of the shown price. With golf 500, other
        // 50 and car 100, type "0" shows 650.0, "1" shows 50.0, "2" shows 600.0 and "3" shows 0.
        // The fields used by the chosen branch must parse with Double.valueOf. Any other type
        // leaves the price text unchanged.
        if (intentPersonnelBean.getEntertainType().equals("0")){
            ((TextView)holder.getView(R.id.tv_price)).setText(""+(Double.valueOf(intentPersonnelBean.getGolfMoney()) + Double.valueOf(intentPersonnelBean.getOtherMoney()) +
                    Double.valueOf(intentPersonnelBean.getGolfCarMoney()) ));
        }else if (intentPersonnelBean.getEntertainType().equals("1")){
            ((TextView)holder.getView(R.id.tv_price)).setText(""+(Double.valueOf(intentPersonnelBean.getOtherMoney())));
        }else if (intentPersonnelBean.getEntertainType().equals("2")){
            ((TextView)holder.getView(R.id.tv_price)).setText(""+(Double.valueOf(intentPersonnelBean.getGolfMoney()) + Double.valueOf(intentPersonnelBean.getGolfCarMoney())));
        }else if (intentPersonnelBean.getEntertainType().equals("3")){
            ((TextView)holder.getView(R.id.tv_price)).setText(""+0);
        }

        // A null or empty name shows the placeholder text instead of a blank.
        if (intentPersonnelBean.getName() == null){
            ((TextView) holder.getView(R.id.tv_name)).setText("无");

        }
        else {
            if (intentPersonnelBean.getName().equals("")) {
             ((TextView) holder.getView(R.id.tv_name)).setText("无");

          } else {
             ((TextView) holder.getView(R.id.tv_name)).setText(intentPersonnelBean.getName());
          }
       }

        // Tapping the price opens the golf money editor only. Other money and car money are
        // changed only in the discern window.
        holder.getView(R.id.tv_price).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialogManger(intentPersonnelBean);
            }
        });

        // These views are only ever made visible here, never hidden, so when type is not "1" their
        // layout defaults apply.
        if (type.equals("1")){
            holder.getView(R.id.iv_intent).setVisibility(View.VISIBLE);
            holder.getView(R.id.llUnsubscribe).setVisibility(View.VISIBLE);
        }

        // Saves the current state into isTypeStr so the unsubscribe toggle can restore it. For
        // example, state "1" saves "1", a tap sets state "3", and on redraw "1" is kept because
        // state "3" is never saved.
        if(!intentPersonnelBean.getPayMoneyState().equals("3")){
       intentPersonnelBean.setIsTypeStr(intentPersonnelBean.getPayMoneyState());
        }
        // Each state picks the unsubscribe and delete icons. State "0" disables unsubscribe and
        // leaves delete alone. States "1" and "2" blank and disable delete. States "4" and "5"
        // blank and disable both.
        switch (intentPersonnelBean.getPayMoneyState()) {
            case "0":
                //绿色
                GlideApp.with(mContext).load(R.mipmap.icon_manager_false).into(((ImageView) holder.getView(R.id.ivUnsubscribe)));
                holder.getView(R.id.llUnsubscribe).setEnabled(false);

                break;
            case "1":
                //全单
                GlideApp.with(mContext).load(R.mipmap.icon_manager_false).into(((ImageView) holder.getView(R.id.ivUnsubscribe)));
                 GlideApp.with(mContext).load(R.drawable.icon_null).into(((ImageView) holder.getView(R.id.iv_delete)));
                holder.getView(R.id.ll_delete).setEnabled(false);

                break;

            case "2":
                //定金
                GlideApp.with(mContext).load(R.mipmap.icon_manager_false).into(((ImageView) holder.getView(R.id.ivUnsubscribe)));
                GlideApp.with(mContext).load(R.drawable.icon_null).into(((ImageView) holder.getView(R.id.iv_delete)));
                holder.getView(R.id.ll_delete).setEnabled(false);

                break;
            // An isTypeStr still equal to "3" means no other state was ever saved for this bean,
            // so the whole row is locked. Otherwise the row was toggled here, and it shows the
            // checked icon so it can be toggled back.
            case "3":
                //补定金
                if (intentPersonnelBean.getIsTypeStr().equals("3")){
                    GlideApp.with(mContext).load(R.drawable.icon_null).into(((ImageView) holder.getView(R.id.ivUnsubscribe)));
                    GlideApp.with(mContext).load(R.drawable.icon_null).into(((ImageView) holder.getView(R.id.iv_delete)));
                    holder.getView(R.id.ll_delete).setEnabled(false);
                    holder.getView(R.id.tv_name).setEnabled(false);
                    holder.getView(R.id.tv_identity).setEnabled(false);
                    holder.getView(R.id.llUnsubscribe).setEnabled(false);
                    holder.getView(R.id.tv_price).setEnabled(false);


                }else {
                    GlideApp.with(mContext).load(R.mipmap.icon_manager_ture).into(((ImageView) holder.getView(R.id.ivUnsubscribe)));
                    GlideApp.with(mContext).load(R.drawable.icon_null).into(((ImageView) holder.getView(R.id.iv_delete)));
                    holder.getView(R.id.ll_delete).setEnabled(false);
                }


                break;
            // States "4" and "5" are handled alike: both icons are blanked and both controls are
            // disabled.
            case "4":
                //未支付

                GlideApp.with(mContext).load(R.drawable.icon_null).into(((ImageView) holder.getView(R.id.ivUnsubscribe)));
                GlideApp.with(mContext).load(R.drawable.icon_null).into(((ImageView) holder.getView(R.id.iv_delete)));
                holder.getView(R.id.ll_delete).setEnabled(false);
                holder.getView(R.id.llUnsubscribe).setEnabled(false);

                break;

            case "5":
                //去前台
                GlideApp.with(mContext).load(R.drawable.icon_null).into(((ImageView) holder.getView(R.id.ivUnsubscribe)));
                GlideApp.with(mContext).load(R.drawable.icon_null).into(((ImageView) holder.getView(R.id.iv_delete)));
                holder.getView(R.id.ll_delete).setEnabled(false);
                holder.getView(R.id.llUnsubscribe).setEnabled(false);

                break;
            default:
                break;
        }

        // Toggles the unsubscribe mark. States "4" and "5" return before anything changes, and
        // state "0" already has this control disabled above.
        holder.getView(R.id.llUnsubscribe).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(intentPersonnelBean.getPayMoneyState().equals("5")){
                    //去前台
                    return;
                }
                if (intentPersonnelBean.getPayMoneyState().equals("4")){
                    //未支付
                    return;
                }

                // A bean whose saved state is "3" never toggles. Otherwise the state swaps between
                // "3" and the saved value, and the redraw then applies the switch above to the new
                // state.
                if (!intentPersonnelBean.getIsTypeStr().equals("3")){
                    if (intentPersonnelBean.getPayMoneyState().equals("3")){
                        intentPersonnelBean.setPayMoneyState(intentPersonnelBean.getIsTypeStr());
                    }else {
                        intentPersonnelBean.setPayMoneyState("3");
                    }
                }

              notifyDataSetChanged();
            }
        });

        // The tvType label is shown for states "3", "4" and "5" and hidden for every other state.
        if(intentPersonnelBean.getPayMoneyState().equals("3")){
            holder.getView(R.id.tvType).setVisibility(View.VISIBLE);
        }else if  (intentPersonnelBean.getPayMoneyState().equals("4")){
            holder.getView(R.id.tvType).setVisibility(View.VISIBLE);
        }else if(intentPersonnelBean.getPayMoneyState().equals("5")) {
            holder.getView(R.id.tvType).setVisibility(View.VISIBLE);

        } else{
            holder.getView(R.id.tvType).setVisibility(View.GONE);

        }

        holder.getView(R.id.tv_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(intentPersonnelBean);
            }
        });

        //身份弹出框
        holder.getView(R.id.tv_identity).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showIdentityDialog(intentPersonnelBean);
            }
        });

        // Opens a confirm dialog. The delete itself is left to the callbacks.
        holder.getView(R.id.ll_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDelete(holder,intentPersonnelBean);
            }
        });
        // Opens the discern window for splitting this row's golf, car and other money.
        holder.getView(R.id.iv_intent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDistinguishWindow(holder,intentPersonnelBean);
            }
        });
        // Runs after every listener is attached. The listeners stay in place, but Android does not
        // deliver clicks to disabled views, so these locks block the dialogs.
        if (isStats.equals("1")){
            holder.getView(R.id.iv_intent).setEnabled(false);
        }else if (isStats.equals("2")){
            holder.getView(R.id.ll_delete).setEnabled(false);
            holder.getView(R.id.tv_name).setEnabled(false);
            holder.getView(R.id.tv_identity).setEnabled(false);
            holder.getView(R.id.llUnsubscribe).setEnabled(false);
            holder.getView(R.id.tv_price).setEnabled(false);
        }
    }

    //可编辑弹窗
    public void showDialogManger(IntentPersonnelBean.DateBean intentPersonnelBean) {
        // Reuses the player dialog layout, retitled for the golf money amount. The field is
        // prefilled with the current golf money when that value is not null.
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_booking_player, null);
        final Dialog dialog = new Dialog(mContext, R.style.DialogStyle1);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(dialogView);
        final EditText editText = dialog.findViewById(R.id.ed_dialog);
        TextView textView = dialog.findViewById(R.id.tv_sure);
        ImageView imageView = dialog.findViewById(R.id.img_close);
        TextView tvTitle = dialogView.findViewById(R.id.tv_title);
        tvTitle.setText("打球人金额");
        editText.setHint("请输入打球人金额");
        if (intentPersonnelBean.getGolfMoney() != null) {
            editText.setText(intentPersonnelBean.getGolfMoney());
        }

        // Returning "" drops the whole inserted text when any character in it falls in the listed
        // ranges. Returning null keeps the input as typed.
        InputFilter emojiFilter = new InputFilter() {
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
        };
        // The numeric keyboard with the decimal flag narrows what can be typed. The confirm step
        // below still parses the text.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        editText.setFilters(new InputFilter[]{emojiFilter});

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text that does not parse as a number, including an empty field, is rejected.
                // The stored golf money is later parsed with Double.valueOf when the row is
                // redrawn.
                if (!isAmount(editText.getText().toString())) {
                    Toast.makeText(mContext, "请输入打球人金额", Toast.LENGTH_SHORT).show();
                } else {
                    // Order matters: store, redraw, then send "1" to the parent. If onTextView was
                    // never set, the call throws after the bean has already changed and the dialog
                    // stays open.
                    intentPersonnelBean.setGolfMoney(editText.getText().toString());
                    notifyDataSetChanged();
                    onTextView.myTextView("1");

                    dialog.dismiss();
                }
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Back dismisses the dialog. Returning false also lets the key go on to default handling.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                }
                return false;
            }
        });
        dialog.show();
    }

    /**
     * Edits the player name in the same dialog layout, keeping the layout's own title and hint. It
     * sends no callback because the price is not affected.
     */
    public void showDialog(IntentPersonnelBean.DateBean intentPersonnelBean) {
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_booking_player, null);
        final Dialog dialog = new Dialog(mContext, R.style.DialogStyle1);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(dialogView);

        final EditText editText = dialog.findViewById(R.id.ed_dialog);
        TextView textView = dialog.findViewById(R.id.tv_sure);
        ImageView imageView = dialog.findViewById(R.id.img_close);

        if (intentPersonnelBean.getName() != null) {
            editText.setText(intentPersonnelBean.getName());
        }

        InputFilter emojiFilter = new InputFilter() {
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
        };

        editText.setFilters(new InputFilter[]{emojiFilter});
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an exactly empty field is refused. A name of spaces is stored and then
                // shown instead of the placeholder.
                if (editText.getText().toString().equals("")) {
                    Toast.makeText(mContext, "请输入打球人姓名", Toast.LENGTH_SHORT).show();
                } else {
                    intentPersonnelBean.setName(editText.getText().toString());

                    notifyDataSetChanged();

                    dialog.dismiss();
                }
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                }
                return false;
            }
        });
        dialog.show();
    }

    /**
     * Bottom sheet spanning the full width. Each identity button sets identityType, resets isType
     * to "0" and replaces golf money with that identity's price. It then sends "1" to the parent
     * and redraws the list.
     */
    public void showIdentityDialog(IntentPersonnelBean.DateBean intentPersonnelBean){
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.item_booking_identity, null);
        final Dialog dialog = new Dialog(mContext, R.style.DialogStyle2);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setContentView(dialogView, params);

        // The special option row is made visible for this dialog.
        dialogView.findViewById(R.id.ll_special).setVisibility(View.VISIBLE);
        dialogView.findViewById(R.id.guest_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                intentPersonnelBean.setIdentityType("0");
                intentPersonnelBean.setIsType("0");
                // Guest price is the course price minus str, written as a double string. For
                // example, price "800" and str "100" give "700.0". Needs getCoursePriceBean to
                // have been called first.
                intentPersonnelBean.setGolfMoney(""+(Double.valueOf(coursePriceBean.getPrice()) - Double.valueOf(str)));
                onTextView.myTextView("1");
                notifyDataSetChanged();
                dialog.dismiss();

            }
        });
        //青少年
        dialogView.findViewById(R.id.juvenile_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intentPersonnelBean.setIdentityType("2");
                intentPersonnelBean.setIsType("0");
                // Junior and special prices are copied from the course price bean as stored,
                // without parsing.
                intentPersonnelBean.setGolfMoney(coursePriceBean.getYoungPrice());
                onTextView.myTextView("1");
                notifyDataSetChanged();
                dialog.dismiss();

            }
        });
        //特殊
        dialogView.findViewById(R.id.special_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intentPersonnelBean.setIdentityType("3");
                intentPersonnelBean.setIsType("0");
                intentPersonnelBean.setGolfMoney(coursePriceBean.getPrice());

                onTextView.myTextView("1");
                notifyDataSetChanged();
                dialog.dismiss();


            }
        });
        //vip
        dialogView.findViewById(R.id.vip_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intentPersonnelBean.setIdentityType("1");

                intentPersonnelBean.setIsType("0");
                // Member price is the weekday member price from bookingPositionBean, so getBean
                // must have been called first.
                intentPersonnelBean.setGolfMoney(bookingPositionBean.getWeekdaysSiteMemberPrice());

                onTextView.myTextView("1");
                notifyDataSetChanged();
                dialog.dismiss();
            }
        });
        //取消
        dialogView.findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Back dismisses without changing the row, the same as the cancel button.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                }
                return false;
            }
        });

        dialog.show();

    }

    /**
     * Asks before deleting. Nothing here removes the bean from the adapter's list; only the
     * callbacks and the redraw run.
     */
    public void showDelete(final ViewHolder holder,final IntentPersonnelBean.DateBean bean) {
        final CommonNoticeDialog wzDialog = new CommonNoticeDialog(mContext);
        wzDialog.setMessage("是否删除当前人员");
        wzDialog.setPosiText("确定");
        wzDialog.setPositiveBtnListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // A row with no id, such as one not yet saved, skips the id callback.
                if (bean.getId() != null){
                    onDeleteView.myDeleteView(bean.getId());
                }

                // Always called, so the parent still gets the holder for rows with no id.
                onClickMyTextView.myTextViewClick(holder);

             notifyDataSetChanged();

                wzDialog.dismiss();
            }
        });
        wzDialog.setCancelBtnListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                wzDialog.dismiss();
            }
        });
        wzDialog.setNegText("取消");
        wzDialog.show();
    }

    /***甄别点击事件***/
    public void getDistinguishWindow( final ViewHolder holder,final IntentPersonnelBean.DateBean bean) {
        final Dialog bottomDialog = new Dialog(mContext, R.style.BottomDialog);
        bottomDialog.setCanceledOnTouchOutside(false);
        final View contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_distinguish_update, null,false);
        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        ViewGroup.MarginLayoutParams params;
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            params = (ViewGroup.MarginLayoutParams) layoutParams;
        } else {
            params = new ViewGroup.MarginLayoutParams(layoutParams);
        }
        params.setMargins(0, 0, 0, 0);
        // Stretches the sheet to the screen width in pixels.
        DisplayMetrics m = mContext.getResources().getDisplayMetrics();
        layoutParams.width = m.widthPixels;
        params.bottomMargin = DensityUtil.dp2px(0);
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
        ((TextView)contentView.findViewById(R.id.evBallFee)).setText(bean.getAmountSum());
        ((TextView)contentView.findViewById(R.id.evPlayABall)).setText(bean.getGolfMoney());
         ((TextView)contentView.findViewById(R.id.evBallCar)).setText(bean.getGolfCarMoney());
        // tvManager and evBallFee are hidden, so the amountSum text written into evBallFee above
        // is not shown.
        contentView.findViewById(R.id.tvManager).setVisibility(View.GONE);
        contentView.findViewById(R.id.evBallFee).setVisibility(View.GONE);
        if (bean.getIdentityType().equals("0")){
            ((TextView) contentView.findViewById(R.id.tv_identity)).setText("嘉宾");
        }else if (bean.getIdentityType().equals("1")){
            ((TextView) contentView.findViewById(R.id.tv_identity)).setText("会员");
        }else if (bean.getIdentityType().equals("2")){
            ((TextView) contentView.findViewById(R.id.tv_identity)).setText("青少年");
        }else if (bean.getIdentityType().equals("3")){
            ((TextView) contentView.findViewById(R.id.tv_identity)).setText("特殊");
        }
        ((TextView)contentView.findViewById(R.id.evAdditional)).setText(bean.getOtherMoney());
        ((TextView)contentView.findViewById(R.id.evRemarks)).setText(bean.getOtherMoneyExplain());

        // Golf money is shown but cannot take focus, so it can only be changed through the price
        // dialog and the identity choice.
        contentView.findViewById(R.id.evBallFee).setFocusable(false);
        contentView.findViewById(R.id.evBallFee).setFocusableInTouchMode(false);
        contentView.findViewById(R.id.evPlayABall).setFocusable(false);
        contentView.findViewById(R.id.evPlayABall).setFocusableInTouchMode(false);

        // The two switches mirror entertainType: "0" neither, "1" ball fee only, "2" additional
        // only, "3" both. This is the reverse of the mapping written back on confirm.
        if (bean.getEntertainType().equals("0")){
            ((Switch)contentView.findViewById(R.id.scBallFee)).setChecked(false);
            ((Switch)contentView.findViewById(R.id.scAdditional)).setChecked(false);
        }else if (bean.getEntertainType().equals("1")){
            ((Switch)contentView.findViewById(R.id.scBallFee)).setChecked(true);
            ((Switch)contentView.findViewById(R.id.scAdditional)).setChecked(false);
        }else  if (bean.getEntertainType().equals("2")){
            ((Switch)contentView.findViewById(R.id.scBallFee)).setChecked(false);
            ((Switch)contentView.findViewById(R.id.scAdditional)).setChecked(true);
        }else if (bean.getEntertainType().equals("3")){
            ((Switch)contentView.findViewById(R.id.scBallFee)).setChecked(true);
            ((Switch)contentView.findViewById(R.id.scAdditional)).setChecked(true);
        }

        contentView.findViewById(R.id.tv_discern).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The remark is written to the bean first, so it is kept even when a later amount
                // is refused.
                if(TextUtils.isEmpty(((TextView)contentView.findViewById(R.id.evRemarks)).getText().toString())){
                    bean.setOtherMoneyExplain("");
                }else{
                    bean.setOtherMoneyExplain(((TextView)contentView.findViewById(R.id.evRemarks)).getText().toString());
                }

                // An empty field stores "0". A negative or non-numeric value shows a toast and
                // returns early. The remark written above is kept even when a later field is
                // rejected. Zero is accepted.
                if(TextUtils.isEmpty(((TextView)contentView.findViewById(R.id.evAdditional)).getText().toString()) ){
                    bean.setOtherMoney("0");
                }else {
                    if(!isAmount(((TextView)contentView.findViewById(R.id.evAdditional)).getText().toString()) || Double.valueOf(((TextView)contentView.findViewById(R.id.evAdditional)).getText().toString().trim()) < Double.valueOf("0.00")){
                        Toast.makeText(mContext, "请输入大于0的金额", Toast.LENGTH_LONG).show();
                        return;
                    }else {
                        bean.setOtherMoney(((TextView)contentView.findViewById(R.id.evAdditional)).getText().toString());
                    }
                }

                // An empty golf field stores "0", and a negative value is refused with a toast.
                // The additional money was already written before this check.
                if(TextUtils.isEmpty(((TextView)contentView.findViewById(R.id.evPlayABall)).getText().toString())){
                    bean.setGolfMoney("0");
                }else {
                    if(Double.valueOf(((TextView)contentView.findViewById(R.id.evPlayABall)).getText().toString().trim()) < Double.valueOf("0.00")){
                        Toast.makeText(mContext, "请输入大于0的金额", Toast.LENGTH_LONG).show();
                        return;
                    }else {
                        bean.setGolfMoney(((TextView)contentView.findViewById(R.id.evPlayABall)).getText().toString());
                    }
                }
                // Car money follows the same rules as additional money: empty stores "0", and text
                // that is not a number or is negative is refused.
                if(TextUtils.isEmpty(((TextView)contentView.findViewById(R.id.evBallCar)).getText().toString())){
                    bean.setGolfCarMoney("0");
                }else {
                    if(!isAmount(((TextView)contentView.findViewById(R.id.evBallCar)).getText().toString()) || Double.valueOf(((TextView)contentView.findViewById(R.id.evBallCar)).getText().toString().trim()) < Double.valueOf("0.00")){
                        Toast.makeText(mContext, "请输入大于0的金额", Toast.LENGTH_LONG).show();
                        return;
                    }else {
                        bean.setGolfCarMoney(((TextView)contentView.findViewById(R.id.evBallCar)).getText().toString());
                    }
                }
                if((Double.valueOf(bean.getGolfMoney()) + Double.valueOf(bean.getGolfCarMoney()))  < 0){
                    Toast.makeText(mContext, "请输入大于0的金额", Toast.LENGTH_LONG).show();
                    return;
                }
                // The switch pair maps to entertainType: both on gives "3", ball fee only gives
                // "1", additional only gives "2", neither gives "0". entertainMoneySum is computed
                // from the amounts just written above. For example, golf 500, car 100 and other
                // 50 with both on gives "650.0".
                if(((Switch)contentView.findViewById(R.id.scBallFee)).isChecked()) {
                    if(((Switch)contentView.findViewById(R.id.scAdditional)).isChecked()){
                        bean.setEntertainType("3");

                        bean.setEntertainMoneySum(""+(Double.valueOf(bean.getOtherMoney()) + Double.valueOf(bean.getGolfMoney()) + Double.valueOf(bean.getGolfCarMoney())  ));
                    }else{
                        bean.setEntertainType("1");
                        bean.setEntertainMoneySum(""+( Double.valueOf(bean.getGolfMoney()) + Double.valueOf(bean.getGolfCarMoney()) ));
                    }
                }else {
                    if(((Switch)contentView.findViewById(R.id.scAdditional)).isChecked()){
                        if (((Switch)contentView.findViewById(R.id.scBallFee)).isChecked()){
                            bean.setEntertainType("3");
                            bean.setEntertainMoneySum(""+(Double.valueOf(bean.getOtherMoney()) + Double.valueOf(bean.getGolfMoney()) + Double.valueOf(bean.getGolfCarMoney())  ));
                        }else {
                            bean.setEntertainType("2");
                            bean.setEntertainMoneySum(""+Double.valueOf(bean.getOtherMoney()));
                        }
                    }else{
                        //左右都没有选择
                        bean.setEntertainType("0");
                        bean.setEntertainMoneySum("0");
                    }
                }

                // amountSum is golf plus car whatever the switches show. For example, golf 500 and
                // car 100 give "600.0".
                bean.setAmountSum(""+(Double.valueOf(bean.getGolfMoney()) + Double.valueOf(bean.getGolfCarMoney())));

                // The parent hears "3" here, unlike the "1" sent by the money and identity
                // dialogs. The dismiss and redraw follow.
                onTextView.myTextView("3");
                bottomDialog.dismiss();
                notifyDataSetChanged();
            }
        });
    }
    /**
     * Stores the bean despite its name. It must be called before the member identity is picked.
     */
    public void getBean(BookingPositionBean bean){
        this.bookingPositionBean=bean;
    }
    /**
     * Stores the course prices that the guest, junior and special identity buttons read.
     */
    public void getCoursePriceBean(CoursePriceBean coursePriceBean){
        this.coursePriceBean = coursePriceBean;
    }
    /**
     * True when the trimmed text parses as a double. For example, " 12.5 " and "-3" give true, and
     * "" or "abc" give false. The sign is not checked here, so callers that need a non-negative
     * amount compare separately.
     */
    private static boolean isAmount(String text) {
        try {
            Double.valueOf(text.trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
    // 内部变动通知外部
    public void seTextView(ManagerPersonnelInformationAdapter.OnTextView context){
        onTextView = context;
    }
    /**
     * Registers the listener handed the holder of a deleted row.
     */
    public void setOnClickMyTextView(ManagerPersonnelInformationAdapter.OnClickMyTextView onClickMyTextView){
        this.onClickMyTextView = onClickMyTextView;
    }
    /**
     * Registers the listener handed a deleted row's id.
     */
    public void setDeleteView(ManagerPersonnelInformationAdapter.OnDeleteView onDeleteView){
        this.onDeleteView =onDeleteView;
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public int getItemViewType(int position) {

        return position;
    }
    /**
     * Change notice from the dialogs, carrying "1" or "3" as described above.
     */
    public interface OnTextView{
        void myTextView(String str);
    }
    /**
     * Delete notice carrying the row's holder, so the receiver can find its position.
     */
    public interface OnClickMyTextView{
        void myTextViewClick(ViewHolder viewHolder);
    }
    /**
     * Delete notice carrying the row's id.
     */
    public interface OnDeleteView{
        void myDeleteView(String id);
    }
}
