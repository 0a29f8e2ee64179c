/*
 * Binds each booking order in the list to a row view and wires up the row's buttons. What the row
 * shows depends on two things: the list tab passed in as type, and the logged-in user's type, read
 * once in the constructor. convert first fills the shared text and image, then hides or shows
 * views by role for user types 9 and 10, then attaches click handlers, and finally runs one block
 * per tab that overrides the action buttons' visibility. Taps that change an order are not handled
 * here: they go to the OnClickMyTextView listener as a numeric code, the row item and an optional
 * reason, while detail, modify, allocate and payment taps start activities directly. Unsubscribe
 * and refund-refusal taps first collect a non-empty reason, filtered against emoji, in a dialog.
 */
package com.obnotor.golf.booking.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.utils.DateUtil;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.jalsarex.rootlibs.widget.common.CommonNoticeDialog;
import com.obnotor.golf.R;
import com.obnotor.golf.booking.activity.BookingOrderDetailsActivity;
import com.obnotor.golf.booking.activity.BookingPaymentActivity;
import com.obnotor.golf.booking.activity.BookingUpdateActivity;
import com.obnotor.golf.booking.activity.ManagerUpdateActivity;
import com.obnotor.golf.booking.bean.BookingListBean;
import com.obnotor.golf.calander.CoursePriceBean;
import com.obnotor.golf.common.adapter.CommonAdapter;
import com.obnotor.golf.common.adapter.ViewHolder;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.mine.bean.UserInfoBean;
import com.obnotor.golf.mine.manager.UserInfoManager;

import java.text.ParseException;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BookingListAdapter extends CommonAdapter<BookingListBean.PageBean.ResultListBean> {
    /**
     * Read once when the adapter is built, so a later change of login is not seen until a new
     * adapter is made; convert calls getUserType() on it for each row, so both it and its user
     * type must be non-null.
     */
    UserInfoBean userInfo;
    /**
     * 类型（1 待出行，2待确认，3定时约球 4临时约球 5 拒绝）
     */
    String type;

    /**
     * The type string is stored as given and compared with equals in convert, so it must be
     * non-null; a value outside 1 to 5 skips every per-tab block and leaves those buttons as the
     * layout or the role pass left them.
     */
    public BookingListAdapter(List<BookingListBean.PageBean.ResultListBean> datas, Context context, int resId, String type) {
        super(context, resId, datas);
        userInfo = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(context);
        this.type = type;
    }

    /**
     * Runs for each row, and the order of the passes matters: the per-tab blocks near the end set
     * several of the same views as the role block above (tv_copy, ll_source, view_list,
     * tv_expediting), and the later call wins.
     */
    @Override
    public void convert(ViewHolder viewHolder, final BookingListBean.PageBean.ResultListBean item) {
        ((TextView) viewHolder.getView(R.id.tv_course_name)).setText(item.getSiteName());
        ((TextView) viewHolder.getView(R.id.tv_teetime)).setText("Teetime: " + item.getPlayTime());
        ((TextView) viewHolder.getView(R.id.tv_player)).setText("打球人: " + item.getPlayName());
        ((TextView) viewHolder.getView(R.id.tv_cope_with)).setText("应付: ¥" + item.getOrderMoney());
        ((TextView) viewHolder.getView(R.id.tv_order)).setText("订单号: " + item.getOrderNo());
        // The weekday comes from parsing playDate with the yyyy-MM-dd pattern; if parsing throws,
        // setText is never reached and the information line keeps whatever text the view already
        // had.
        try {
            ((TextView) viewHolder.getView(R.id.tv_information)).setText(item.getPlayDate() + "(" + CoursePriceBean.getWeekDay(DateUtil.dateToStamp(item.getPlayDate(), "yyyy-MM-dd")) + ")   预计共" + item.getHeadcount() + "人");
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // User type 9 hides every sales-side control; user type 10 shows the ordering-user line
        // and the copy button; any other user type changes none of these views here.
        if (userInfo.getUserType().equals("9")) {//客户
            viewHolder.getView(R.id.ll_overbooking).setVisibility(View.GONE);
            viewHolder.getView(R.id.tv_copy).setVisibility(View.GONE);
            viewHolder.getView(R.id.tv_expediting).setVisibility(View.GONE);
            viewHolder.getView(R.id.view_list).setVisibility(View.GONE);
            viewHolder.getView(R.id.ivXianShi).setVisibility(View.GONE);
            viewHolder.getView(R.id.tv_yes).setVisibility(View.GONE);
            viewHolder.getView(R.id.tv_no).setVisibility(View.GONE);
            viewHolder.getView(R.id.ll_source).setVisibility(View.GONE);
        } else if (userInfo.getUserType().equals("10")) {//销售
            viewHolder.getView(R.id.ll_overbooking).setVisibility(View.VISIBLE);
            viewHolder.getView(R.id.tv_copy).setVisibility(View.VISIBLE);
            viewHolder.getView(R.id.tv_yes).setVisibility(View.GONE);
            viewHolder.getView(R.id.tv_no).setVisibility(View.GONE);
            // The channel in parentheses is added only when fromName is non-null; nickname is
            // joined by string concatenation, so a null nickname prints as the text null.
            if (item.getFromName() != null) {
                ((TextView) viewHolder.getView(R.id.tv_overbooking)).setText("下单人:" + item.getNickname() + "    来源渠道(" + item.getFromName() + ")");
            } else {
                ((TextView) viewHolder.getView(R.id.tv_overbooking)).setText("下单人:" + item.getNickname());
            }
            // A non-null toName is shown as text in place of the iv_intent image, and a null one
            // shows the image instead; an empty toName still counts as present here and shows an
            // empty text.
            if (item.getToName()!=null) {
                ((TextView) viewHolder.getView(R.id.tv_source_name)).setText(item.getToName());
                viewHolder.getView(R.id.tv_source_name).setVisibility(View.VISIBLE);
                viewHolder.getView(R.id.iv_intent).setVisibility(View.GONE);
            }else {
                viewHolder.getView(R.id.tv_source_name).setVisibility(View.GONE);
                viewHolder.getView(R.id.iv_intent).setVisibility(View.VISIBLE);
            }
            // updateFlag must be non-null, because equals is called on it; only the exact value 1
            // shows ivXianShi.
            if (item.getUpdateFlag().equals("1")){
                viewHolder.getView(R.id.ivXianShi).setVisibility(View.VISIBLE);
            }else {
                viewHolder.getView(R.id.ivXianShi).setVisibility(View.GONE);
            }
        }
        // Loads img_url into the row image, with ic_apks shown when the load fails.
        GlideApp.with(mContext)
                .load(item.getImg_url())
                .error(R.mipmap.ic_apks)
                .into((ImageView) viewHolder.getView(R.id.iv_picture));


        // Sends code 6 with an empty reason. The listener must have been set through
        // setOnClickMyTextView before any tap, or this call throws a NullPointerException.
        viewHolder.getView(R.id.tv_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //同意退款
                onClickMyTextView.myTextViewClick("6", item, "");

            }
        });
        // Opens a reason dialog; code 1 is forwarded only after a non-empty reason is confirmed.
        viewHolder.getView(R.id.tv_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //拒绝退款
                final View inflate1 = LayoutInflater.from(mContext).inflate(R.layout.dialog_booking_player, null);
                // Touches outside do not close the dialog, so it ends only through confirm, the
                // close image or the back key.
                final Dialog dialog = new Dialog(mContext, R.style.DialogStyle1);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setContentView(inflate1);
                // The lookups run after setContentView, so they find the views inside inflate1.
                EditText editText = dialog.findViewById(R.id.ed_dialog);
                TextView yes = dialog.findViewById(R.id.tv_sure);
                ImageView imageView = dialog.findViewById(R.id.img_close);
                TextView tv = inflate1.findViewById(R.id.tv_title);
                tv.setText("拒绝退订");
                editText.setHint("请输入拒绝理由");
                // Installed as the only filter on the field, replacing any filters the layout gave
                // it.
                editText.setFilters(new InputFilter[]{new InputFilter() {

                    // Matches any single character in the listed surrogate-pair ranges or in the
                    // U+2600 to U+27FF block.
                    Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\ud83e\udc00-\ud83e\udfff]|[\u2600-\u27ff]",
                            Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

                        // Returning an empty string discards the whole inserted text when any
                        // character of source matches; returning null keeps the insertion
                        // unchanged. Example: pasting two letters plus one matching symbol inserts
                        // nothing and shows the toast.
                        Matcher emojiMatcher = emoji.matcher(source);
                        if (emojiMatcher.find()) {
                            Toast.makeText(mContext, "不支持输入表情", Toast.LENGTH_LONG).show();
                            return "";
                        }
                        return null;

                    }
                }});
                yes.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Only an exactly empty string is refused, so a reason made only of spaces
                        // is forwarded.
                        if (editText.getText().toString().equals("")) {
                            Toast.makeText(mContext, "请输入退订理由", Toast.LENGTH_SHORT).show();

                        } else {
                            // The listener receives code 1, the row item and the typed reason.
                            // notifyDataSetChanged then redraws the rows before the dialog closes,
                            // although this adapter does not change its data here.
                            onClickMyTextView.myTextViewClick("1", item, editText.getText().toString());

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
                // On back the dialog is dismissed and false is returned, so the key event is not
                // marked as consumed.
                dialog.setOnKeyListener(new Dialog.OnKeyListener() {

                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {

                            dialog.dismiss();

                        }

                        return false;
                    }
                });
                dialog.show();
            }
        });


        viewHolder.getView(R.id.tv_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 2 with no reason; what is copied is decided by the listener.
                onClickMyTextView.myTextViewClick("2", item, "");

            }
        });

        viewHolder.getView(R.id.tv_affirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //确认成功
                onClickMyTextView.myTextViewClick("3", item, "");

            }
        });


        viewHolder.getView(R.id.tv_end).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //结束行程
                final CommonNoticeDialog dialog1 = new CommonNoticeDialog(mContext);
                dialog1.setMessage("是否确认下场");
                dialog1.setPosiText("确定");
                dialog1.setPositiveBtnListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The notice closes before code 4 is forwarded.
                        dialog1.dismiss();
                        onClickMyTextView.myTextViewClick("4", item, "");


                    }
                });
                dialog1.setCancelBtnListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel only closes the notice and sends nothing.
                        dialog1.dismiss();
                    }
                });
                dialog1.setNegText("取消");
                dialog1.show();


            }
        });

        viewHolder.getView(R.id.tv_expediting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //请求确认成功
                onClickMyTextView.myTextViewClick("7", item, "");

            }
        });
        viewHolder.getView(R.id.ll_source).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //意向来源
                onClickMyTextView.myTextViewClick("10", item, "");


            }
        });
        viewHolder.getView(R.id.tv_unsubscribe).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //退订
                if (userInfo.getUserType().equals("9")) {
                    try {
                        // The current time and the tee time are both turned into stamps with the
                        // same yyyy-MM-dd HH:mm pattern, then parsed into Double for comparison.
                        Double currentTime = Double.valueOf(DateUtil.dateToStamp(DateUtil.getCurrentDefaultDate(), "yyyy-MM-dd HH:mm"));
                        // cancelDuring counts hours, multiplied out to milliseconds and added to
                        // now. Example: cancelDuring 2 at 10:00 gives a deadline of 12:00; an
                        // 11:30 tee time comes before it, so the toast shows and no dialog opens,
                        // while a 12:30 tee time lets the dialog open.
                        Double deadBookDownTime = Double.valueOf(item.getCancelDuring()) * 60 * 60 * 1000 + currentTime;
                        Double startTime = Double.valueOf(DateUtil.dateToStamp(item.getPlayDate() + " " + item.getPlayTime(), "yyyy-MM-dd HH:mm"));
                        if (deadBookDownTime > startTime) {
                            Toast.makeText(mContext, "无法退订", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    } catch (ParseException e) {
                        // A parse failure is only printed, and the dialog still opens as if the
                        // window check had passed.
                        e.printStackTrace();
                    }

                }
                // Reuses the same dialog layout as the refund refusal, with only the title and
                // hint changed.
                final View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_booking_player, null);
                final Dialog dialog = new Dialog(mContext, R.style.DialogStyle1);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setContentView(inflate);
                final EditText editText = dialog.findViewById(R.id.ed_dialog);
                TextView yes = dialog.findViewById(R.id.tv_sure);
                ImageView imageView = dialog.findViewById(R.id.img_close);
                TextView tv = inflate.findViewById(R.id.tv_title);
                tv.setText("订单退订");
                editText.setHint("请输入退订理由");
                // Same emoji filter as the refusal dialog: any matching character drops the whole
                // insertion.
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
                yes.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Same empty check as the refusal dialog; whitespace-only reasons pass.
                        if (editText.getText().toString().equals("")) {
                            Toast.makeText(mContext, "请输入退订理由", Toast.LENGTH_SHORT).show();

                        } else {
                            // Code 5 carries the typed reason; the rows are redrawn and the dialog
                            // then closes.
                            onClickMyTextView.myTextViewClick("5", item, editText.getText().toString());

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
                // Back dismisses the dialog and leaves the event unconsumed.
                dialog.setOnKeyListener(new Dialog.OnKeyListener() {

                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {

                            dialog.dismiss();

                        }

                        return false;
                    }
                });
                dialog.show();
            }
        });
        // A tap on the row itself opens the details screen with siteId, type and siteOrderId as
        // strings. The new-task flag lets mContext start it even when it is not an Activity.
        viewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //订单详情
                mContext.startActivity(new Intent(mContext, BookingOrderDetailsActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra("siteId", String.valueOf(item.getSiteId())).putExtra("type", String.valueOf(type)).putExtra("siteOrderId", String.valueOf(item.getSiteOrderId())));

            }
        });
        // Modify goes to a different screen for each role: type 9 goes to BookingUpdateActivity
        // after the cancellation window check, type 10 goes to ManagerUpdateActivity with isState
        // 1, and any other user type does nothing.
        viewHolder.getView(R.id.tv_modify).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //修改订单
                if (userInfo.getUserType().equals("9")) {//客户手机跳转
                    try {
                        Double currentTime = Double.valueOf(DateUtil.dateToStamp(DateUtil.getCurrentDefaultDate(), "yyyy-MM-dd HH:mm"));//当前时间
                        Double deadBookDownTime = Double.valueOf(item.getCancelDuring()) * 60 * 60 * 1000 + currentTime;//截至时间
                        Double startTime = Double.valueOf(DateUtil.dateToStamp(item.getPlayDate() + " " + item.getPlayTime(), "yyyy-MM-dd HH:mm"));//开始预定时间
                        // Same rule as unsubscribe: blocked once now plus cancelDuring hours
                        // passes the tee time.
                        if (deadBookDownTime > startTime) {
                            Toast.makeText(mContext, "无法修改", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    } catch (ParseException e) {
                        // On a parse failure the check is skipped and the update screen still
                        // opens.
                        e.printStackTrace();
                    }
                    mContext.startActivity(new Intent(mContext, BookingUpdateActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .putExtra("siteId", String.valueOf(item.getSiteId())).putExtra("siteOrderId", String.valueOf(item.getSiteOrderId())));
                } else if (userInfo.getUserType().equals("10")) {//经理手机跳转
                    // Unlike the customer branch, this start sets no new-task flag.
                    mContext.startActivity(new Intent(mContext, ManagerUpdateActivity.class)
                            .putExtra("siteId", String.valueOf(item.getSiteId())).putExtra("isState", "1").putExtra("siteOrderId", String.valueOf(item.getSiteOrderId())));
                }


            }
        });
        // Opens the same manager screen as modify, but with isState 2.
        viewHolder.getView(R.id.tv_distribution).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //去分配
                mContext.startActivity(new Intent(mContext, ManagerUpdateActivity.class)
                        .putExtra("siteId", String.valueOf(item.getSiteId())).putExtra("isState", "2").putExtra("siteOrderId", String.valueOf(item.getSiteOrderId())));
            }
        });
        viewHolder.getView(R.id.tv_payment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//到局点支付
                Intent intent = new Intent(mContext, BookingPaymentActivity.class);
                // siteOrderId is put with its own type rather than through String.valueOf as in
                // the other launches, so BookingPaymentActivity must read it with the matching
                // getter.
                intent.putExtra("siteOrderId", item.getSiteOrderId());
                mContext.startActivity(intent);
            }
        });

        // payStatus 3 hides payment before the tab blocks run. Tabs 1 to 4 then set it again by
        // the same rule and tab 5 hides it, so this line alone decides the payment button only for
        // other tab values.
        if (item.getPayStatus().equals("3")) {
            viewHolder.getView(R.id.tv_payment).setVisibility(View.GONE);
        }

        //待出行
        if (type.equals("1")) {

            // Baseline for tab 1: unsubscribe and modify are shown; finish, confirm, chase and
            // allocate are hidden.
            viewHolder.getView(R.id.tv_unsubscribe).setVisibility(View.VISIBLE);
            viewHolder.getView(R.id.tv_end).setVisibility(View.GONE);
            viewHolder.getView(R.id.tv_affirm).setVisibility(View.GONE);
            viewHolder.getView(R.id.tv_expediting).setVisibility(View.GONE);
            viewHolder.getView(R.id.tv_modify).setVisibility(View.VISIBLE);
            viewHolder.getView(R.id.tv_distribution).setVisibility(View.GONE);
            //支付方式
            if (item.getPayStatus().equals("3")) {
                viewHolder.getView(R.id.tv_payment).setVisibility(View.GONE);
            } else {
                viewHolder.getView(R.id.tv_payment).setVisibility(View.VISIBLE);
            }
            // The role overrides the baseline; for user type 10, modify, unsubscribe and payment
            // stay only on orders the current user created.
            if (userInfo.getUserType().equals("9")) {
                viewHolder.getView(R.id.tv_copy).setVisibility(View.GONE);
                viewHolder.getView(R.id.view_list).setVisibility(View.GONE);
                viewHolder.getView(R.id.ll_source).setVisibility(View.GONE);
            } else if (userInfo.getUserType().equals("10")) {
                // createUser must be non-null; it is compared with the id of
                // ObnoTorUtils.CURR_USER, which must be set before this runs.
                if (item.getCreateUser().equals(StringUtil.getNotNullStr(ObnoTorUtils.CURR_USER.getUserId()))) {
                    viewHolder.getView(R.id.tv_modify).setVisibility(View.VISIBLE);
                    viewHolder.getView(R.id.tv_unsubscribe).setVisibility(View.VISIBLE);
                } else {
                    viewHolder.getView(R.id.tv_payment).setVisibility(View.GONE);
                    viewHolder.getView(R.id.tv_modify).setVisibility(View.GONE);
                    viewHolder.getView(R.id.tv_unsubscribe).setVisibility(View.GONE);
                }
                // Every type-10 row in this tab gets copy, the view_list divider and the source
                // row, whoever created the order.
                viewHolder.getView(R.id.tv_copy).setVisibility(View.VISIBLE);
                viewHolder.getView(R.id.view_list).setVisibility(View.VISIBLE);
                viewHolder.getView(R.id.ll_source).setVisibility(View.VISIBLE);
            }


        }
        //待确认
        if (type.equals("2")) {

            // Baseline for tab 2: unsubscribe and modify are shown; copy, source, finish, chase
            // and allocate are hidden.
            viewHolder.getView(R.id.tv_unsubscribe).setVisibility(View.VISIBLE);
            viewHolder.getView(R.id.tv_end).setVisibility(View.GONE);
            viewHolder.getView(R.id.tv_expediting).setVisibility(View.GONE);
            viewHolder.getView(R.id.tv_copy).setVisibility(View.GONE);
            viewHolder.getView(R.id.ll_source).setVisibility(View.GONE);
            viewHolder.getView(R.id.tv_modify).setVisibility(View.VISIBLE);
            viewHolder.getView(R.id.tv_distribution).setVisibility(View.GONE);
            //支付方式
            if (item.getPayStatus().equals("3")) {
                viewHolder.getView(R.id.tv_payment).setVisibility(View.GONE);
            } else {
                viewHolder.getView(R.id.tv_payment).setVisibility(View.VISIBLE);
            }

            viewHolder.getView(R.id.tv_expediting).setVisibility(View.GONE);
            // Customers never see confirm here; type 10 sees confirm on every order, but
            // unsubscribe and modify only on orders it created.
            if (userInfo.getUserType().equals("9")) {
                viewHolder.getView(R.id.tv_affirm).setVisibility(View.GONE);
                viewHolder.getView(R.id.view_list).setVisibility(View.GONE);
                viewHolder.getView(R.id.ll_source).setVisibility(View.GONE);
            } else if (userInfo.getUserType().equals("10")) {
                if (item.getCreateUser().equals(StringUtil.getNotNullStr(ObnoTorUtils.CURR_USER.getUserId()))) {
                    viewHolder.getView(R.id.tv_unsubscribe).setVisibility(View.VISIBLE);
                    viewHolder.getView(R.id.tv_modify).setVisibility(View.VISIBLE);
                } else {
                    viewHolder.getView(R.id.tv_unsubscribe).setVisibility(View.GONE);
                    viewHolder.getView(R.id.tv_modify).setVisibility(View.GONE);
                }
                viewHolder.getView(R.id.tv_affirm).setVisibility(View.VISIBLE);
                viewHolder.getView(R.id.view_list).setVisibility(View.VISIBLE);
                viewHolder.getView(R.id.ll_source).setVisibility(View.VISIBLE);
            }
        }
        //定时约球
        if (type.equals("3")) {
            // Baseline for tab 3: unsubscribe and modify are shown; confirm, chase, source, copy
            // and allocate are hidden.
            viewHolder.getView(R.id.tv_unsubscribe).setVisibility(View.VISIBLE);
            viewHolder.getView(R.id.tv_affirm).setVisibility(View.GONE);
            viewHolder.getView(R.id.tv_expediting).setVisibility(View.GONE);
            viewHolder.getView(R.id.ll_source).setVisibility(View.GONE);
            viewHolder.getView(R.id.tv_copy).setVisibility(View.GONE);
            viewHolder.getView(R.id.tv_modify).setVisibility(View.VISIBLE);
            viewHolder.getView(R.id.tv_distribution).setVisibility(View.GONE);
            //支付方式
            if (item.getPayStatus().equals("3")) {
                viewHolder.getView(R.id.tv_payment).setVisibility(View.GONE);
            } else {
                viewHolder.getView(R.id.tv_payment).setVisibility(View.VISIBLE);
            }
            viewHolder.getView(R.id.tv_expediting).setVisibility(View.GONE);
            if (userInfo.getUserType().equals("9")) {
                viewHolder.getView(R.id.tv_end).setVisibility(View.GONE);
                viewHolder.getView(R.id.view_list).setVisibility(View.GONE);
                viewHolder.getView(R.id.ll_source).setVisibility(View.GONE);
            } else if (userInfo.getUserType().equals("10")) {
                // For type 10, unsubscribe ends hidden whether or not the user created the order;
                // only modify depends on the creator.
                if (item.getCreateUser().equals(StringUtil.getNotNullStr(ObnoTorUtils.CURR_USER.getUserId()))) {
                    viewHolder.getView(R.id.tv_unsubscribe).setVisibility(View.GONE);
                    viewHolder.getView(R.id.tv_modify).setVisibility(View.VISIBLE);
                } else {
                    viewHolder.getView(R.id.tv_unsubscribe).setVisibility(View.GONE);
                    viewHolder.getView(R.id.tv_modify).setVisibility(View.GONE);
                }
                // Allocate appears only once the tee time has passed. Example: with a 09:00 tee
                // time, at 10:00 oldTime is below startTime and the button shows, while at 08:00
                // it stays hidden. A parse failure keeps the baseline, which is hidden.
                try {
                    Double oldTime = Double.valueOf(DateUtil.dateToStamp(item.getPlayDate() + " " + item.getPlayTime(), "yyyy-MM-dd HH:mm"));
                    Double startTime = Double.valueOf(DateUtil.dateToStamp(DateUtil.getCurrentDefaultDate(), "yyyy-MM-dd HH:mm"));
                    if (oldTime < startTime) {
                        viewHolder.getView(R.id.tv_distribution).setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.getView(R.id.tv_distribution).setVisibility(View.GONE);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // Finish, the divider and the source row are shown to every type-10 row in this
                // tab.
                viewHolder.getView(R.id.tv_end).setVisibility(View.VISIBLE);
                viewHolder.getView(R.id.view_list).setVisibility(View.VISIBLE);
                viewHolder.getView(R.id.ll_source).setVisibility(View.VISIBLE);
            }
        }
        //临时约球
        if (type.equals("4")) {
            // Baseline for tab 4: every action except payment is hidden.
            viewHolder.getView(R.id.tv_unsubscribe).setVisibility(View.GONE);
            viewHolder.getView(R.id.tv_end).setVisibility(View.GONE);
            viewHolder.getView(R.id.tv_affirm).setVisibility(View.GONE);
            viewHolder.getView(R.id.ll_source).setVisibility(View.GONE);
            viewHolder.getView(R.id.tv_copy).setVisibility(View.GONE);
            viewHolder.getView(R.id.tv_modify).setVisibility(View.GONE);
            viewHolder.getView(R.id.tv_distribution).setVisibility(View.GONE);
            //支付方式
            if (item.getPayStatus().equals("3")) {
                viewHolder.getView(R.id.tv_payment).setVisibility(View.GONE);
            } else {
                viewHolder.getView(R.id.tv_payment).setVisibility(View.VISIBLE);
            }
            if (userInfo.getUserType().equals("9")) {
                viewHolder.getView(R.id.tv_expediting).setVisibility(View.GONE);
                viewHolder.getView(R.id.view_list).setVisibility(View.GONE);
                viewHolder.getView(R.id.ll_source).setVisibility(View.GONE);
            } else if (userInfo.getUserType().equals("10")) {

                // The chase button, which sends code 7, shows only on orders created by someone
                // else and not at payStatus 3. Example: another user's order at payStatus 1 shows
                // it; the same order at payStatus 3 hides it.
                if (item.getCreateUser().equals(StringUtil.getNotNullStr(ObnoTorUtils.CURR_USER.getUserId()))) {
                    viewHolder.getView(R.id.tv_expediting).setVisibility(View.GONE);
                } else if (item.getPayStatus().equals("3")) {
                    viewHolder.getView(R.id.tv_expediting).setVisibility(View.GONE);
                } else {
                    viewHolder.getView(R.id.tv_expediting).setVisibility(View.VISIBLE);
                }
                viewHolder.getView(R.id.tv_unsubscribe).setVisibility(View.GONE);
                viewHolder.getView(R.id.tv_modify).setVisibility(View.GONE);
                // The divider is hidden first and shown again below only together with the source
                // row.
                viewHolder.getView(R.id.view_list).setVisibility(View.GONE);

                // The source row and divider appear when toName is null or empty; a non-empty
                // toName hides both.
                if (item.getToName() == null) {
                    viewHolder.getView(R.id.ll_source).setVisibility(View.VISIBLE);
                    viewHolder.getView(R.id.view_list).setVisibility(View.VISIBLE);
                } else {
                    if (item.getToName().equals("")) {
                        viewHolder.getView(R.id.view_list).setVisibility(View.VISIBLE);
                        viewHolder.getView(R.id.ll_source).setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.getView(R.id.view_list).setVisibility(View.GONE);
                        viewHolder.getView(R.id.ll_source).setVisibility(View.GONE);
                    }
                }

            }
        }
        //已退订/已拒绝
        if (type.equals("5")) {
            // Tab 5 hides every action button first. The order state then sets the status text
            // and, for state 37 and user type 10 only, the agree and refuse buttons.
            viewHolder.getView(R.id.tv_copy).setVisibility(View.GONE);
            viewHolder.getView(R.id.tv_payment).setVisibility(View.GONE);
            viewHolder.getView(R.id.tv_modify).setVisibility(View.GONE);
            viewHolder.getView(R.id.ll_source).setVisibility(View.GONE);
            viewHolder.getView(R.id.view_list).setVisibility(View.GONE);
            viewHolder.getView(R.id.tv_expediting).setVisibility(View.GONE);
            viewHolder.getView(R.id.tv_affirm).setVisibility(View.GONE);
            viewHolder.getView(R.id.tv_unsubscribe).setVisibility(View.GONE);
            viewHolder.getView(R.id.tv_end).setVisibility(View.GONE);
            viewHolder.getView(R.id.tv_yes).setVisibility(View.GONE);
            viewHolder.getView(R.id.tv_no).setVisibility(View.GONE);
            viewHolder.getView(R.id.tv_distribution).setVisibility(View.GONE);
            // orderState must be non-null, since a switch on a null String throws a
            // NullPointerException; a state not listed leaves tv_state unchanged.
            switch (item.getOrderState()) {
                case "1"://待处理
                    ((TextView) viewHolder.getView(R.id.tv_state)).setText("等待处理");
                    break;
                case "2"://等待球位确认中
                    ((TextView) viewHolder.getView(R.id.tv_state)).setText("等待球位确认中");
                    break;
                case "3"://确认成功
                    ((TextView) viewHolder.getView(R.id.tv_state)).setText("确认成功");
                    break;
                case "4":
                    ((TextView) viewHolder.getView(R.id.tv_state)).setText("等待付款");
                    break;
                case "5":
                    ((TextView) viewHolder.getView(R.id.tv_state)).setText("完成");
                    break;
                case "7":
                    ((TextView) viewHolder.getView(R.id.tv_state)).setText("已退订");
                    break;
                case "37":
                    ((TextView) viewHolder.getView(R.id.tv_state)).setText("退订中");
                    // Only state 37 shows tv_yes and tv_no, and only to type 10; those buttons
                    // send codes 6 and 1 through the handlers above.
                    if (userInfo.getUserType().equals("9")) {
                        viewHolder.getView(R.id.tv_yes).setVisibility(View.GONE);
                        viewHolder.getView(R.id.tv_no).setVisibility(View.GONE);
                    } else if (userInfo.getUserType().equals("10")) {
                        viewHolder.getView(R.id.tv_yes).setVisibility(View.VISIBLE);
                        viewHolder.getView(R.id.tv_no).setVisibility(View.VISIBLE);
                    }
                    break;
                case "38":
                    ((TextView) viewHolder.getView(R.id.tv_state)).setText("待退款");
                    break;
            }
            // For type 10, the source row shows when toName is null, or when toName is empty and
            // the order state is 5; a non-empty toName hides it.
            if (userInfo.getUserType().equals("10")) {
                if (item.getToName() == null) {
                    viewHolder.getView(R.id.ll_source).setVisibility(View.VISIBLE);
                    viewHolder.getView(R.id.view_list).setVisibility(View.VISIBLE);
                } else {
                    if (item.getToName().equals("")) {
                        if (item.getOrderState().equals("5")) {
                            viewHolder.getView(R.id.view_list).setVisibility(View.VISIBLE);
                            viewHolder.getView(R.id.ll_source).setVisibility(View.VISIBLE);
                        } else {
                            viewHolder.getView(R.id.view_list).setVisibility(View.GONE);
                            viewHolder.getView(R.id.ll_source).setVisibility(View.GONE);
                        }
                    } else {
                        viewHolder.getView(R.id.view_list).setVisibility(View.GONE);
                        viewHolder.getView(R.id.ll_source).setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Set from outside; every forwarding handler in convert calls it without a null check.
     */
    private OnClickMyTextView onClickMyTextView;

    /**
     * Replaces any earlier listener. Handlers already bound in convert read this field at tap
     * time, so they use the newest listener.
     */
    public void setOnClickMyTextView(OnClickMyTextView onClickMyTextView) {
        this.onClickMyTextView = onClickMyTextView;
    }

    /**
     * 1拒绝退订，2复制，3确认成功，4确认下场，5退订，6同意退订，7请求确认成功，10意向来源
     */
    public interface OnClickMyTextView {
        /**
         * str is the action code listed above, item is the tapped row's order, and string is the
         * entered reason; only codes 1 and 5 carry a reason, and every other code passes an empty
         * string.
         */
        void myTextViewClick(String str, BookingListBean.PageBean.ResultListBean item, String string);
    }
}
