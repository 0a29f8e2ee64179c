/*
 * Binds each booking group (an IntentPersonnelBean) to a row showing its play date, tee time and
 * player count, with a nested player list run by a ManagerPersonnelInformationAdapter that is
 * built again on every bind. Row handlers add players up to four, delete a whole group unless
 * someone in it has paid, split typed names onto the players, and open the calendar and
 * booking-choice screens for results. Changes reach the host through three callbacks: OnTextView
 * after structural changes, OnDeleteView with the ids of removed players, and OnClickView for the
 * source row. The host must register all three, and call getBean and getCoursePriceBean, before
 * the handlers that read them are used.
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
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.booking.activity.BookingChoiceActicity;
import com.obnotor.golf.booking.bean.BookingPositionBean;
import com.obnotor.golf.booking.bean.IntentPersonnelBean;
import com.obnotor.golf.calander.CalendarActivity;
import com.obnotor.golf.calander.CoursePriceBean;
import com.obnotor.golf.common.adapter.CommonAdapter;
import com.obnotor.golf.common.adapter.ViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ManagerPersonnelAdapter extends CommonAdapter<IntentPersonnelBean> {
    private OnTextView onTextView;
    private OnClickView onClickView;
    private OnDeleteView onDeleteView;
    /**
     * Set through getBean and getCoursePriceBean. They are passed to a child adapter only for
     * groups that already have players, and the picker and add-player handlers read them directly.
     */
    BookingPositionBean bookingPositionBean;
    CoursePriceBean coursePriceBean;



    //请求码：日期选择
    private static final int REQ_CODE_DATEPICK = 4097;
    /**
     * 场地预订-选择球位
     */
    private static final int REQ_CODE_DATEPICK_BOOKING = 4099;
    /**
     * This is the same list given to super. It is kept so it can be passed to each child adapter
     * and sent whole as the "date" extra to BookingChoiceActicity.
     */
    List<IntentPersonnelBean> datas;
    String type;
    /**
     * When this is "2", convert disables the row's editing controls.
     */
    String isStats;

    public ManagerPersonnelAdapter(Context context, int layoutId, List<IntentPersonnelBean> datas, String type, String isStats) {
        super(context, layoutId, datas);
        this.type = type;
        this.datas = datas;
        this.isStats = isStats;
    }


    @Override
    public void convert(final ViewHolder holder, final IntentPersonnelBean intentPersonnelBean) {
        // Rows are never recycled, and getItemViewType gives every position its own type, so each
        // row keeps the listeners and nested adapter bound for its own group.
        holder.setIsRecyclable(false);
        //预约多人全部数据
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        ((RecyclerView) holder.getView(R.id.rv_personnel)).setLayoutManager(linearLayoutManager);
        //总共多少人
        List<IntentPersonnelBean.DateBean> test = new ArrayList<>();
        test.clear();
        // test is a new list holding the same DateBean objects. Renaming a player shows in both
        // lists, but adding or removing players goes through intentPersonnelBean.getDate() and
        // appears once the outer notifyDataSetChanged rebuilds this child adapter.
        test.addAll(intentPersonnelBean.getDate());
        final ManagerPersonnelInformationAdapter intentPersonnelInformationAdapter = new ManagerPersonnelInformationAdapter(mContext, R.layout.item_booking_personnel, test, type, intentPersonnelBean.getCheap(),datas,isStats);
        ((RecyclerView) holder.getView(R.id.rv_personnel)).setAdapter(intentPersonnelInformationAdapter);

        // Price and site data go to the child adapter only when the group has players. An empty
        // group hides its player list.
        if (intentPersonnelBean.getDate().size() > 0) {
            holder.getView(R.id.rv_personnel).setVisibility(View.VISIBLE);
            if (coursePriceBean != null) {
                intentPersonnelInformationAdapter.getCoursePriceBean(coursePriceBean);
            }
            if (bookingPositionBean != null) {
                intentPersonnelInformationAdapter.getBean(bookingPositionBean);
            }
        } else {
            holder.getView(R.id.rv_personnel).setVisibility(View.GONE);
        }
        //第一个item意向客户list
        if (holder.getAdapterPosition() == 0) {
            holder.getView(R.id.ll_source).setVisibility(View.VISIBLE);
            holder.getView(R.id.view_source).setVisibility(View.VISIBLE);
            if (intentPersonnelBean.getAccountName() != null)
                ((TextView) holder.getView(R.id.tv_source_name)).setText(intentPersonnelBean.getAccountName());
        } else {
            holder.getView(R.id.view_source).setVisibility(View.GONE);
            holder.getView(R.id.ll_source).setVisibility(View.GONE);
        }
        holder.getView(R.id.ll_source).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Choosing a source needs a play date first. The choice itself is handled by the
                // host through onClickView.
                if (intentPersonnelBean.getPlayDate()==null){
                    Toast.makeText(mContext,"请选择打球日期",Toast.LENGTH_LONG).show();
                    return;
                }
                onClickView.myClickView();
            }
        });
        //删除监听
        holder.getView(R.id.ivDelete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Group 0 is the only row that shows the source row and opens the calendar, and it
                // can never be deleted.
                if (holder.getAdapterPosition() == 0) {
                    Toast.makeText(mContext, "无法删除第一组打球人", Toast.LENGTH_LONG).show();
                    return;
                }
                // Check every member's payment state before deleting anyone in the group.
                for (IntentPersonnelBean.DateBean member : intentPersonnelBean.getDate()) {
                    String state = member.getPayMoneyState();
                    // Pay states 1, 2, 3 and 5 block deletion. For example, a group with states
                    // "0" and "2" stops at the second member, and nothing is removed or reported.
                    if (state.equals("1") || state.equals("2") || state.equals("3") || state.equals("5")) {
                        Toast.makeText(mContext, "当前组有人员支付无法整组删除", Toast.LENGTH_LONG).show();
                        return;
                    }
                }
                //删除的时候获取每个位置的id
                for (int j = 0; j < intentPersonnelBean.getDate().size(); j++) {
                    if (intentPersonnelBean.getDate().get(j).getPayMoneyState().equals("1")) {
                        Toast.makeText(mContext, "当前组有人员支付无法整组删除", Toast.LENGTH_LONG).show();
                        return;
                    } else if (intentPersonnelBean.getDate().get(j).getPayMoneyState().equals("2")) {
                        Toast.makeText(mContext, "当前组有人员支付无法整组删除", Toast.LENGTH_LONG).show();
                        return;
                    } else if (intentPersonnelBean.getDate().get(j).getPayMoneyState().equals("3")) {
                        Toast.makeText(mContext, "当前组有人员支付无法整组删除", Toast.LENGTH_LONG).show();
                        return;
                    } else if (intentPersonnelBean.getDate().get(j).getPayMoneyState().equals("3")) {
                        Toast.makeText(mContext, "当前组有人员支付无法整组删除", Toast.LENGTH_LONG).show();
                        return;
                    } else if (intentPersonnelBean.getDate().get(j).getPayMoneyState().equals("5")) {
                        Toast.makeText(mContext, "当前组有人员支付无法整组删除", Toast.LENGTH_LONG).show();
                        return;
                    } else {
                        // Each member with a non-empty id is reported to onDeleteView before the
                        // row is removed. Members with an empty id are dropped without a callback.
                        if (!intentPersonnelBean.getDate().get(j).getId().equals("")) {
                            onDeleteView.myDeleteView(intentPersonnelBean.getDate().get(j).getId());
                        }
                    }
                }
                //执行删除后再集合中删除数据
                remove(holder.getAdapterPosition());
                notifyDataSetChanged();
                // After the row is removed, the host is told through onTextView with "2", the same
                // value used after adding or removing a single player.
                onTextView.myTextView(holder, "2");
            }
        });
        //删除选择模式后回调
        intentPersonnelInformationAdapter.setDeleteView(new ManagerPersonnelInformationAdapter.OnDeleteView() {
            @Override
            public void myDeleteView(String id) {
                // Single-player removals in the child adapter are forwarded only when they carry a
                // non-null id.
                if (id != null) {
                    onDeleteView.myDeleteView(id);
                }
            }
        });
        //识别
        holder.getView(R.id.iv_distinguish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Name recognition needs at least one player to write the names onto.
                if (intentPersonnelBean.getDate().size() == 0) {
                    Toast.makeText(mContext, "请选择球位", Toast.LENGTH_SHORT).show();
                    return;
                }
                getDistinguishWindow(holder, intentPersonnelBean.getDate(), intentPersonnelBean, intentPersonnelInformationAdapter);

            }
        });
        //删除点击人控件
        intentPersonnelInformationAdapter.setOnClickMyTextView(new ManagerPersonnelInformationAdapter.OnClickMyTextView() {
            @Override
            public void myTextViewClick(ViewHolder ViewHolder1) {
                // Removing the last player of group 0 is refused so that the first group never
                // empties. Other groups may drop to zero players here.
                if (holder.getAdapterPosition() == 0 && intentPersonnelBean.getDate().size() == 1) {
                    Toast.makeText(mContext, "无法删除第一组打球人", Toast.LENGTH_LONG).show();
                    return;
                }
                // Removes the player from the bean's own list by the child row's position. The
                // child adapter's copy is rebuilt on the outer rebind.
                intentPersonnelBean.getDate().remove(ViewHolder1.getAdapterPosition());
                notifyDataSetChanged();
                onTextView.myTextView(ViewHolder1, "2");
            }
        });
        //添加子item监听
        holder.getView(R.id.ll_intent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (intentPersonnelBean.getDate().size() == 0) {
                    Toast.makeText(mContext, "请选择球位", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A group must already have positions before players can be added, and it holds at
                // most four players.
                if (intentPersonnelBean.getDate().size() == 4) {
                    Toast.makeText(mContext, "无法继续添加打球人", Toast.LENGTH_LONG).show();
                    return;
                }
                IntentPersonnelBean.DateBean dateBean = new IntentPersonnelBean.DateBean();
                dateBean.setIdentityType("0");
                // The new player's fee is the course price minus the group's discount. For
                // example, a price of "800" and a discount of "100" give 800.0 - 100.0 = 700.0,
                // which is stored as the string "700.0".
                dateBean.setGolfMoney(Double.valueOf(coursePriceBean.getPrice()) - Double.valueOf(intentPersonnelBean.getCheap()) + "");
                intentPersonnelBean.getDate().add(dateBean);
                notifyDataSetChanged();
                onTextView.myTextView(holder, "2");
            }
        });


        // A null play date shows the prompt view instead of the date. The time and position
        // handlers check this visibility to tell whether a date has been chosen.
        if (intentPersonnelBean.getPlayDate() != null) {
            ((TextView) holder.getView(R.id.tv_select_date)).setText(intentPersonnelBean.getPlayDate());
            holder.getView(R.id.tv_onclick_date).setVisibility(View.GONE);
            holder.getView(R.id.tv_select_date).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tv_select_date).setVisibility(View.GONE);
            holder.getView(R.id.tv_onclick_date).setVisibility(View.VISIBLE);
        }
        // A play time of "0" means no time has been chosen. Otherwise the time and a count such as
        // "3位" for three players replace the prompts.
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


        //选择日期
        holder.getView(R.id.tv_onclick_date).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the first row opens the calendar. It passes the host intent's date, the
                // site id and the position as "type", and the result returns to the host
                // Activity's onActivityResult with REQ_CODE_DATEPICK.
                if (holder.getLayoutPosition() == 0) {
                    ((Activity) mContext).startActivityForResult(new Intent(mContext, CalendarActivity.class).putExtra("date", (Date) ((Activity) mContext).getIntent().getSerializableExtra("date")).putExtra("siteId", bookingPositionBean.getSiteId()).putExtra("type", holder.getLayoutPosition() + ""), REQ_CODE_DATEPICK);
                }
            }
        });
//选择时间
        holder.getView(R.id.tv_time).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // tv_select_date is GONE exactly when getPlayDate() is null, so the picker can't
                // open before a date exists. The result returns with REQ_CODE_DATEPICK_BOOKING.
                if (holder.getView(R.id.tv_select_date).getVisibility() == View.GONE) {
                    Toast.makeText(mContext, "请选择打球日期", Toast.LENGTH_SHORT).show();
                    return;
                }
                ((Activity) mContext).startActivityForResult(new Intent(mContext, BookingChoiceActicity.class).putExtra("playDay",intentPersonnelBean.getCoursePriceBean().getFomartGang()).putExtra("siteId", bookingPositionBean.getSiteId()).putExtra("date", (Serializable) datas), REQ_CODE_DATEPICK_BOOKING);
            }
        });
//选择球位
        holder.getView(R.id.tv_lie).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the same guard and the same request as the time picker above.
                if (holder.getView(R.id.tv_select_date).getVisibility() == View.GONE) {
                    Toast.makeText(mContext, "请选择打球日期", Toast.LENGTH_SHORT).show();
                    return;
                }
                ((Activity) mContext).startActivityForResult(new Intent(mContext, BookingChoiceActicity.class).putExtra("playDay",intentPersonnelBean.getCoursePriceBean().getFomartGang()).putExtra("siteId", bookingPositionBean.getSiteId()).putExtra("date", (Serializable) datas), REQ_CODE_DATEPICK_BOOKING);

            }
        });


        //子列表变化时的回调
        intentPersonnelInformationAdapter.seTextView(new ManagerPersonnelInformationAdapter.OnTextView() {
            @Override
            public void myTextView(String s) {
                // When a change in the child leaves the group empty, the whole group row is
                // removed before the host receives the child's status string.
                if (intentPersonnelBean.getDate().size() == 0) {
                    remove(holder.getAdapterPosition());
                }
                notifyDataSetChanged();
                onTextView.myTextView(holder, s);
            }
        });
        // In state "2" the delete, recognise, add-player, source and tv_select_lie controls are
        // disabled. The date, time and position prompts keep their listeners.
        if (isStats.equals("2")){
            holder.getView(R.id.ivDelete).setClickable(false);
            holder.getView(R.id.iv_distinguish).setClickable(false);
            holder.getView(R.id.ll_intent).setClickable(false);
            holder.getView(R.id.ll_source).setClickable(false);
            holder.getView(R.id.tv_select_lie).setClickable(false);
            holder.getView(R.id.ivDelete).setEnabled(false);
            holder.getView(R.id.iv_distinguish).setEnabled(false);
            holder.getView(R.id.ll_intent).setEnabled(false);
            holder.getView(R.id.ll_source).setEnabled(false);
            holder.getView(R.id.tv_select_lie).setEnabled(false);
        }

    }

    /**
     * 识别姓名弹窗
     *
     * @param holder
     * @param siteList
     */
    public void getDistinguishWindow(final ViewHolder holder, final List<IntentPersonnelBean.DateBean> siteList, final IntentPersonnelBean intentPersonnelBean, final ManagerPersonnelInformationAdapter intentPersonnelInformationAdapter) {
        // Builds a bottom-anchored dialog as wide as the screen in pixels. Its confirm button
        // splits the typed names and writes them onto the group's players.
        final View view = LayoutInflater.from(mContext).inflate(R.layout.layout_distinguish_name, null);
        final Dialog dialog = new Dialog(mContext, R.style.DialogStyle1);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view);
        ViewGroup.LayoutParams params1 = view.getLayoutParams();
        ViewGroup.MarginLayoutParams params = null;
        if (params1 instanceof ViewGroup.MarginLayoutParams) {
            params = (ViewGroup.MarginLayoutParams) params1;
        } else {
            params = new ViewGroup.MarginLayoutParams(params1);
        }
        params.setMargins(0, 0, 0, 0);
        //修改对话框的宽,单位是像素px
        params1.width = mContext.getResources().getDisplayMetrics().widthPixels;
        params.bottomMargin = DensityUtil.dp2px(0);
        view.setLayoutParams(params1);
        //设置对话框居底显示
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        ((EditText) view.findViewById(R.id.et_discern)).setFilters(new InputFilter[]{new InputFilter() {
            // Any inserted text that contains a match of this pattern is refused with a toast.
            // Returning "" drops the insertion, while null keeps it as typed.
            Pattern p = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\ud83e\udc00-\ud83e\udfff]|[\u2600-\u27ff]", Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

                Matcher emojiMatcher = p.matcher(source);
                if (emojiMatcher.find()) {
                    Toast.makeText(mContext, "不支持输入表情", Toast.LENGTH_LONG).show();
                    return "";
                }
                return null;
            }
        }});

        (view.findViewById(R.id.tv_discern)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {

                String names = ((EditText) view.findViewById(R.id.et_discern)).getText().toString();
                String[] users;

                // The full-width comma split is the default. If none of the separators below
                // appears, the result is a one-element array holding the whole input, and empty
                // input gives one empty name.
                users = names.split("，");

                //按输入中出现的分隔符拆分姓名
                if (names.indexOf(",") != -1) {
                    // Only the first separator found in this order is used, so "A,B C" splits on
                    // the ASCII comma into "A" and "B C".
                    users = names.split(",");

                } else if (names.indexOf("，") != -1) {
                    users = names.split("，");

                } else if (names.indexOf(" ") != -1) {
                    users = names.split(" ");

                } else if (names.indexOf("、") != -1) {
                    users = names.split("、");

                } else if (names.indexOf("；") != -1) {
                    users = names.split("；");

                } else if (names.indexOf(";") != -1) {
                    users = names.split(";");

                } else if (names.indexOf("/") != -1) {
                    users = names.split("/");
                }
                intentPersonnelBean.setBooHide(false);
                // Names fill players in order, up to whichever count is smaller. Three players
                // with two names rename the first two, and five names for four players drop the
                // fifth.
                if (siteList.size() == users.length) {
                    for (int i = 0; i < siteList.size(); i++) {
                        siteList.get(i).setName(users[i]);
                    }
                } else if (siteList.size() > users.length) {
                    for (int i = 0; i < users.length; i++) {
                        siteList.get(i).setName(users[i]);
                    }
                } else if (siteList.size() < users.length) {
                    for (int i = 0; i < siteList.size(); i++) {
                        siteList.get(i).setName(users[i]);
                    }
                }
                notifyDataSetChanged();
                dialog.dismiss();
                // The child adapter is refreshed as well, because it holds the same DateBean
                // objects whose names just changed.
                intentPersonnelInformationAdapter.notifyDataSetChanged();
            }

        });
        // Clears the input without closing the dialog.
        view.

                findViewById(R.id.tv_empty).

                setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view1) {

                        ((EditText) view.findViewById(R.id.et_discern)).setText("");


                    }
                });
        dialog.

                show();
    }


    /**
     * Stores the site data and rebinds, so groups with players pass it on to their child adapters.
     */
    public void getBean(BookingPositionBean bookingPositionBean) {
        this.bookingPositionBean = bookingPositionBean;
        notifyDataSetChanged();
    }

    /**
     * Unlike getBean, this does not rebind. Child adapters receive the price at the next bind,
     * while the add-player handler reads it at click time.
     */
    public void getCoursePriceBean(CoursePriceBean coursePriceBean) {
        this.coursePriceBean = coursePriceBean;
    }

    public void setTextView(OnTextView onTextView) {
        this.onTextView = onTextView;
    }

    public void setClickView(OnClickView onClickView) {
        this.onClickView = onClickView;
    }

    public void setDeleteView(OnDeleteView onDeleteView) {
        this.onDeleteView = onDeleteView;
    }

    /**
     * The item id is just the position, so ids shift whenever a group is removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    //每个位置使用独立的视图类型
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Receives the affected holder and a status string after players or groups change. This
     * adapter passes "2" itself and otherwise forwards the child adapter's value.
     */
    public interface OnTextView {
        void myTextView(ViewHolder ViewHolder, String s);
    }

    public interface OnClickView {
        void myClickView();
    }

    /**
     * Receives the id of each removed player, both from whole-group deletion and from single
     * removals forwarded by the child adapter.
     */
    public interface OnDeleteView {
        void myDeleteView(String id);
    }

}
