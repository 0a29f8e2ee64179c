/*
 * Binds a list of booking groups to rows, each row holding a nested RecyclerView of that group's
 * players, which IntentPersonnelInformationAdapter drives. The host supplies the course price and
 * booking position through getCoursePriceBean and getBean. It must register the OnTextView and
 * OnDeleteView callbacks before any row is tapped, because the click handlers call them without
 * null checks. Row taps add a player, delete a whole group, fill player names from typed text in a
 * bottom dialog, or start the calendar and tee-time screens for a result the hosting Activity
 * receives. Changes made in the nested list come back through its callbacks, which may drop an
 * emptied group and then pass a tag on to the host.
 */
package com.obnotor.golf.booking.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.booking.activity.BookingChoiceActicity;
import com.obnotor.golf.booking.bean.BookingPositionBean;
import com.obnotor.golf.booking.bean.BookingTeetimeModel;
import com.obnotor.golf.booking.bean.IntentPersonnelBean;
import com.obnotor.golf.calander.CalendarActivity;
import com.obnotor.golf.calander.CoursePriceBean;
import com.obnotor.golf.common.adapter.CommonAdapter;
import com.obnotor.golf.common.adapter.ViewHolder;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class IntentPersonnelAdapter extends CommonAdapter<IntentPersonnelBean> {
    BookingTeetimeModel teetime;
    /**
     * Null until getBean is called; the date, time and count taps read its site id, so they need
     * it set first.
     */
    BookingPositionBean bookingPositionBean;
    /**
     * Null until getCoursePriceBean is called; adding a player reads its price directly, so that
     * tap needs it set first.
     */
    CoursePriceBean coursePriceBean;
    /**
     * The same list passed to the constructor, handed to every nested adapter and sent whole to
     * the tee-time screen.
     */
    List<IntentPersonnelBean> datas;
    /**
     * Passed through unchanged to each nested adapter.
     */
    String type;

    private OnTextView onTextView;

    private OnDeleteView onDeleteView;
    /**
     * Request codes for the calendar and tee-time screens; the hosting Activity's result handler
     * must match these values to tell the two results apart.
     */
    private final static int REQ_CODE_DATEPICK = 0x1001;
    private final static int REQ_CODE_DATEPICK_BOOKING = 0x1003;


    public IntentPersonnelAdapter(Context context, int layoutId, List<IntentPersonnelBean> datas,String type) {
        super(context, layoutId, datas);
        this.datas = datas;
        this.type = type;
    }


    /**
     * Rebuilds the row on every bind: a fresh nested adapter and fresh listeners, all closing over
     * this holder and this group.
     */
    @Override
    public void convert(final ViewHolder holder, final IntentPersonnelBean intentPersonnelBean) {

        // Rows are never recycled, so each holder keeps the nested adapter and listeners created
        // for its own group.
        holder.setIsRecyclable(false);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        ((RecyclerView) holder.getView(R.id.rv_personnel)).setLayoutManager(manager);
        // Gets the group's player list itself, not a copy made here, so players added or renamed
        // below show up in the nested list after it is notified.
        final IntentPersonnelInformationAdapter intentPersonnelInformationAdapter = new IntentPersonnelInformationAdapter(mContext, R.layout.item_booking_personnel, intentPersonnelBean.getDate(),type,datas, intentPersonnelBean.getCheap());

            ((RecyclerView) holder.getView(R.id.rv_personnel)).setAdapter(intentPersonnelInformationAdapter);

            // Prices and the position are passed down only when the host has already set them;
            // otherwise the nested adapter is left without them until a later bind.
            if (intentPersonnelBean.getDate().size() > 0) {
                ((RecyclerView) holder.getView(R.id.rv_personnel)).setVisibility(View.VISIBLE);
                if (coursePriceBean != null) {
                    intentPersonnelInformationAdapter.getCoursePriceBean(coursePriceBean);
                }
                if (bookingPositionBean != null) {
                    intentPersonnelInformationAdapter.getBean(bookingPositionBean);
                }
            } else {
                ((RecyclerView) holder.getView(R.id.rv_personnel)).setVisibility(View.GONE);
            }


        // The name dialog opens only once the group has at least one player to receive a name.
        holder.getView(R.id.iv_distinguish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (intentPersonnelBean.getDate().size() == 0){
                    Toast.makeText(mContext,"请选择球位",Toast.LENGTH_SHORT).show();
                }else {
                    getDistinguishWindow(holder,intentPersonnelBean.getDate(), intentPersonnelBean,intentPersonnelInformationAdapter);
                }
            }
        });

        // The first row can never be deleted. Any other group is refused as soon as one player has
        // pay state 1, 2, 3 or 5.
        holder.getView(R.id.ivDelete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.getAdapterPosition() == 0) {
                    Toast.makeText(mContext, "无法删除第一组打球人", Toast.LENGTH_LONG).show();
                } else {
                    for (IntentPersonnelBean.DateBean member : intentPersonnelBean.getDate()) {
                        if (member.getPayMoneyState().equals("1") || member.getPayMoneyState().equals("2")
                                || member.getPayMoneyState().equals("3") || member.getPayMoneyState().equals("5")) {
                            Toast.makeText(mContext, "当前组有人员支付无法整组删除", Toast.LENGTH_LONG).show();
                            return;
                        }
                    }
                    // With no paid player left, each player whose id is not empty is reported to
                    // the host before the row goes, so the host can delete it too.
                    for (int i = 0; i < intentPersonnelBean.getDate().size(); i++) {
                        if (intentPersonnelBean.getDate().get(i).getPayMoneyState().equals("1")) {
                            Toast.makeText(mContext, "当前组有人员支付无法整组删除", Toast.LENGTH_LONG).show();
                            return;
                        } else if (intentPersonnelBean.getDate().get(i).getPayMoneyState().equals("2")) {
                            Toast.makeText(mContext, "当前组有人员支付无法整组删除", Toast.LENGTH_LONG).show();
                            return;
                        } else if (intentPersonnelBean.getDate().get(i).getPayMoneyState().equals("3")) {
                            Toast.makeText(mContext, "当前组有人员支付无法整组删除", Toast.LENGTH_LONG).show();
                            return;
                        } else if (intentPersonnelBean.getDate().get(i).getPayMoneyState().equals("3")) {
                            Toast.makeText(mContext, "当前组有人员支付无法整组删除", Toast.LENGTH_LONG).show();
                            return;
                        } else if (intentPersonnelBean.getDate().get(i).getPayMoneyState().equals("5")) {
                            Toast.makeText(mContext, "当前组有人员支付无法整组删除", Toast.LENGTH_LONG).show();
                            return;
                        } else {
                            if (!intentPersonnelBean.getDate().get(i).getId().equals("")){
                                onDeleteView.myDeleteView(intentPersonnelBean.getDate().get(i).getId());
                            }
                        }
                    }
                    // Removes the group, then refreshes every row and sends the host tag "2" with
                    // this row's holder.
                    remove(holder.getAdapterPosition());
                    notifyDataSetChanged();
                    onTextView.myTextView(holder, "2");
                }
            }
        });

        // Runs after a player is removed in the nested list. Any group except the first loses its
        // row once it has no players left, and the host hears "2" either way.
        intentPersonnelInformationAdapter.setOnClickMyTextView(new IntentPersonnelInformationAdapter.OnClickMyTextView() {
            @Override
            public void myTextViewClick(ViewHolder onHolder) {
                // The first group's row is kept even when its last member is removed.
                if (holder.getAdapterPosition() == 0 && intentPersonnelBean.getDate().size() == 0) {
                    Toast.makeText(mContext, "无法删除第一组打球人", Toast.LENGTH_LONG).show();
                } else {
                    if (intentPersonnelBean.getDate().size() == 0) {
                        remove(holder.getAdapterPosition());
                    }
                }
                notifyDataSetChanged();
                onTextView.myTextView(onHolder, "2");
            }
        });

        // Passes ids of players deleted in the nested list on to the host, skipping null ids.
        intentPersonnelInformationAdapter.setDeleteView(new IntentPersonnelInformationAdapter.OnDeleteView() {
            @Override
            public void myDeleteView(String id) {
                if (id !=null){
                    onDeleteView.myDeleteView(id);
                }
            }
        });

        // A group takes between one and four players. An empty group first needs a tee position,
        // and a full group of four rejects the tap.
        holder.getView(R.id.ll_intent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (intentPersonnelBean.getDate().size() == 0) {
                    Toast.makeText(mContext, "请选择球位", Toast.LENGTH_SHORT).show();
                }else if (intentPersonnelBean.getDate().size() ==4){
                    Toast.makeText(mContext, "无法继续添加打球人", Toast.LENGTH_LONG).show();
                }else {
                    IntentPersonnelBean.DateBean dateBean = new IntentPersonnelBean.DateBean();
                    dateBean.setIdentityType("0");
                    // The new player's fee is the course price minus the group's discount, kept as
                    // the text of a double: price "800" and discount "100" give "700.0".
                    dateBean.setGolfMoney((Double.valueOf(coursePriceBean.getPrice()) - Double.valueOf(intentPersonnelBean.getCheap())) + "");
                    intentPersonnelBean.getDate().add(dateBean);
                    intentPersonnelInformationAdapter.notifyDataSetChanged();
                    onTextView.myTextView(holder, "2");
                }
            }
        });

        // A null play date shows the tap-to-pick prompt instead. This visibility is what the time
        // and count taps check.
        if (intentPersonnelBean.getPlayDate() != null) {
            ((TextView) holder.getView(R.id.tv_select_date)).setText(intentPersonnelBean.getPlayDate());
            holder.getView(R.id.tv_onclick_date).setVisibility(View.GONE);
            holder.getView(R.id.tv_select_date).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tv_select_date).setVisibility(View.GONE);
            holder.getView(R.id.tv_onclick_date).setVisibility(View.VISIBLE);
        }
        // A play time of "0" means no time was picked yet. Otherwise the time shows, along with
        // the player count followed by "位", such as "3位" for three players.
        if (!intentPersonnelBean.getPlayTime().equals("0")) {
            ((TextView) holder.getView(R.id.tv_select_time)).setText(intentPersonnelBean.getPlayTime());
            ((TextView) holder.getView(R.id.tv_select_lie)).setText(intentPersonnelBean.getDate().size() + "位");
            holder.getView(R.id.tv_time).setVisibility(View.GONE);
            holder.getView(R.id.tv_lie).setVisibility(View.GONE);
            holder.getView(R.id.tv_select_time).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_select_lie).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tv_select_time).setVisibility(View.GONE);
            holder.getView(R.id.tv_select_lie).setVisibility(View.GONE);
            holder.getView(R.id.tv_time).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_lie).setVisibility(View.VISIBLE);
        }
        holder.getView(R.id.tv_onclick_date).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Only the top row opens the calendar. It forwards the date from the host
                // Activity's own Intent, the site id, and the row position as the string "0".
                if (holder.getLayoutPosition() == 0) {
                    ((Activity) mContext).startActivityForResult(new Intent(mContext, CalendarActivity.class).putExtra("date", (Date) ((Activity) mContext).getIntent().getSerializableExtra("date")).putExtra("siteId", bookingPositionBean.getSiteId()).putExtra("type", holder.getLayoutPosition() + ""), REQ_CODE_DATEPICK);
                }


            }
        });
        holder.getView(R.id.tv_time).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Refuses the tap while no date is shown. Otherwise it sends the whole group list,
                // which must be Serializable at run time or the cast throws ClassCastException.
                if (holder.getView(R.id.tv_select_date).getVisibility() ==View.GONE){
                    Toast.makeText(mContext, "请选择打球日期", Toast.LENGTH_SHORT).show();
                }else {
                    ((Activity) mContext).startActivityForResult(new Intent(mContext, BookingChoiceActicity.class).putExtra("playDay", intentPersonnelBean.getCoursePriceBean().getFomartGang()).putExtra("siteId", bookingPositionBean.getSiteId()).putExtra("date", (Serializable) datas), REQ_CODE_DATEPICK_BOOKING);
                }
            }
        });
        holder.getView(R.id.tv_lie).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (holder.getView(R.id.tv_select_date).getVisibility() ==View.GONE){
                    Toast.makeText(mContext, "请选择打球日期", Toast.LENGTH_SHORT).show();
                }else {
                    ((Activity) mContext).startActivityForResult(new Intent(mContext, BookingChoiceActicity.class).putExtra("playDay", intentPersonnelBean.getCoursePriceBean().getFomartGang()).putExtra("siteId", bookingPositionBean.getSiteId()).putExtra("date", (Serializable) datas), REQ_CODE_DATEPICK_BOOKING);
                }
            }
        });


        // When the nested adapter reports a text change, an emptied group loses its row whatever
        // its position, and the host gets the tag "isType".
        intentPersonnelInformationAdapter.seTextView(new IntentPersonnelInformationAdapter.OnTextView() {
            @Override
            public void myTextView(String myText) {
                if (intentPersonnelBean.getDate().size() == 0) {
                    remove(holder.getAdapterPosition());
                }
                notifyDataSetChanged();
                onTextView.myTextView(holder, "isType");
            }
        });


    }

    /**
     * Shows a full-width dialog at the bottom of the screen where names typed as one line are
     * shared out, in order, to the group's players.
     */
    public void getDistinguishWindow(ViewHolder holder,final List<IntentPersonnelBean.DateBean> siteList,final IntentPersonnelBean intentPersonnelBean, final IntentPersonnelInformationAdapter intentPersonnelInformationAdapter) {
        final View view = LayoutInflater.from(mContext).inflate(R.layout.layout_distinguish_name, null);
        final Dialog dialog = new Dialog(mContext, R.style.DialogStyle1);
        dialog.setCanceledOnTouchOutside(true);//点击外部可以取消
        dialog.setContentView(view);//将布局设置给Dialog
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams;
        // Margins go on the view's own params when they already are MarginLayoutParams, and
        // otherwise on a new copy.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
        } else {
            marginLayoutParams = new ViewGroup.MarginLayoutParams(layoutParams);
        }
        marginLayoutParams.setMargins(0, 0, 0, 0);
        // 控制Dialog宽度
        layoutParams.width = mContext.getResources().getDisplayMetrics().widthPixels;
        marginLayoutParams.bottomMargin = DensityUtil.dp2px(0);
        view.setLayoutParams(layoutParams);
        //获取Dialog的窗体，手动调整Dialog的位置
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);//底部
        window.setWindowAnimations(R.style.BottomDialog_Animation);//动画

        // Rejects a whole inserted chunk, such as pasted text, when any character falls in the
        // listed surrogate ranges or in U+2600 to U+27FF. Returning "" drops the chunk, while null
        // keeps it as typed.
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
        ((EditText) view.findViewById(R.id.et_discern)).setFilters(new InputFilter[]{emojiFilter});



        view.findViewById(R.id.tv_discern).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {


                String name = ((EditText)view.findViewById(R.id.et_discern)).getText().toString();
                // The separator is the first one found in the order ASCII comma, full-width comma,
                // space, 、, full-width semicolon, ASCII semicolon, slash. With none found the
                // whole text is one name, and empty text gives one empty name.
                String[] strings = name.split("，");
                if (name.indexOf(",")!=-1){
                    strings = name.split(",");
                }else if (name.indexOf("，")!=-1){
                    strings = name.split("，");
                }else if (name.indexOf(" ")!=-1){
                    strings = name.split(" ");
                }else if (name.indexOf("、")!=-1){
                    strings = name.split("、");
                }else if (name.indexOf("；")!=-1){
                    strings = name.split("；");
                }else if (name.indexOf(";")!=-1){
                    strings = name.split(";");
                }else if (name.indexOf("/")!=-1){
                    strings = name.split("/");
                }
                intentPersonnelBean.setBooHide(false);
                // Only the shorter of the two lists is walked. With "A,B,C" and two players, the
                // players get "A" and "B" and "C" is dropped. With four players, the fourth keeps
                // its old name. Repeated spaces leave empty names between them.
                if (siteList.size() == strings.length){
                    for (int i = 0; i < siteList.size(); i++) {
                        siteList.get(i).setName(strings[i]);
                    }
                }else if (siteList.size() > strings.length){
                    for (int i = 0; i < strings.length; i++) {
                        siteList.get(i).setName(strings[i]);
                    }
                }else if (siteList.size() < strings.length){
                    for (int i = 0; i < siteList.size(); i++) {
                        siteList.get(i).setName(strings[i]);
                    }
                }


                // Both adapters are refreshed so the new names show in the nested list.
                notifyDataSetChanged();
                dialog.dismiss();
                intentPersonnelInformationAdapter.notifyDataSetChanged();

            }
        });

        view.findViewById(R.id.tv_empty).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                ((EditText) view.findViewById(R.id.et_discern)).setText("");
            }
        });

        dialog.show();//显示对话框

    }

    /**
     * Stores the position and refreshes every row, so each rebind hands it to the row's nested
     * adapter.
     */
    public void getBean(BookingPositionBean bookingPositionBean) {
        this.bookingPositionBean = bookingPositionBean;
        notifyDataSetChanged();
    }

    /**
     * Only stores the price; rows pick it up on their next bind, while adding a player reads it at
     * once.
     */
    public void getCoursePriceBean(CoursePriceBean coursePriceBean) {
        this.coursePriceBean = coursePriceBean;
    }

    public void setTextView(OnTextView onTextView) {
        this.onTextView = onTextView;
    }

    public void setDeleteView(OnDeleteView onDeleteView){
        this.onDeleteView = onDeleteView;
    }


    /**
     * Ids and view types both equal the position, so every position gets its own view type and
     * rows are never shared between positions.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }


    /**
     * Gets the holder involved and a tag: "2" after adds and deletes here, or "isType" when the
     * nested list reports a text change.
     */
    public interface OnTextView {
        void myTextView(ViewHolder holder,String type);
    }

    /**
     * Gets the id of each player deleted, whether by a whole-group delete or from the nested list.
     */
    public interface OnDeleteView {
        void myDeleteView(String id);
    }

}
