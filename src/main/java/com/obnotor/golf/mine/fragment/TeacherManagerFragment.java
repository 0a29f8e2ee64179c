/*
 * Shows a coach's courses and pay setting, inflating the view once and reusing it. The presenter
 * fetches the pay value and the course list, which come back through the WorkAreaView callbacks
 * getUserPay and getCoachCourse. The course list is reloaded on every resume, after a launch with
 * request code REFRESH returns, and when an EventNoticeBean with type id 262164 is posted. The pay
 * field is filled from getUserPay and sent back through updateCoachUserPay when it loses focus.
 * Creating a new course is disabled once ten or more courses are loaded.
 */
package com.obnotor.golf.mine.fragment;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.jalsarex.rootlibs.adapter.CommonlyAdapter;
import com.jalsarex.rootlibs.adapter.ViewHolderHelper;
import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.coach.Coachconfig;
import com.obnotor.golf.coach.activity.CurriculumActivity;
import com.obnotor.golf.coach.bean.CoachCourse;
import com.obnotor.golf.common.ObnoTorFragment;
import com.obnotor.golf.common.bean.EventNoticeBean;
import com.obnotor.golf.common.utils.EventBusUtil;
import com.obnotor.golf.common.widget.NoScrollListView;
import com.obnotor.golf.mine.activity.NewCourseActivity;
import com.obnotor.golf.mine.bean.OrderDetailBean;
import com.obnotor.golf.mine.bean.UserInfoBean;
import com.obnotor.golf.mine.bean.WorkOrder;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.mine.presenter.impl.WorkAreaImpl;
import com.obnotor.golf.mine.view.WorkAreaView;
import com.obnotor.golf.shop.bean.CollectionBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TeacherManagerFragment extends ObnoTorFragment<WorkAreaView, WorkAreaImpl> implements WorkAreaView {

    Button btnNew;
    NoScrollListView lvCourse;
    TextView tvTip1;
    TextView tvTip2;
    /**
     * Bound once to coursers; getCoachCourse refills that same list instead of replacing it, so
     * this adapter keeps showing current rows.
     */
    CommonlyAdapter adapter;

    List<CoachCourse> coursers;
    /**
     * Logged-in user read in init; its user id keys every course reload and its nick name fills
     * the coach column of each row.
     */
    UserInfoBean user;
    View rootView;
    private EditText edMoney;

    /**
     * Request code shared by the course detail and new-course launches; onActivityResult reloads
     * courses only for this code.
     */
    private int  REFRESH=1001;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is kept across view re-creation, so findViewById and init run only on the first
        // inflate.
        if (rootView == null) {
            rootView=inflater.inflate(R.layout.frag_teacher_manager, null);
            throwLayout = rootView.findViewById(R.id.throw_layout);
            // edMoney is looked up before init, so it exists when init starts the pay request
            // whose result getUserPay writes into it.
            edMoney=rootView.findViewById(R.id.ed_money);
            init(rootView);

        } else {
            // A cached view still attached to an earlier container must be detached first, because
            // a View can have only one parent and adding it again throws IllegalStateException.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        // Registered here and unregistered in onDestroy; the subscriber onEvent reloads the course
        // list.
        EventBusUtil.register(this);
        return rootView;
    }

    protected void init(View rootView) {
        user = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(getActivity());
        // Starts the pay fetch; the value arrives later in getUserPay.
        presenter.getCoachUserPay();
        tvTip1 = rootView.findViewById(R.id.tv_tip1);
        tvTip2 = rootView.findViewById(R.id.tv_tip2);
        btnNew = rootView.findViewById(R.id.btn_create_new);
        lvCourse = rootView.findViewById(R.id.lv_cousers);
        // Builds tip 1 as grey, orange and grey font runs, which Html.fromHtml renders as one
        // styled text.
        String ftag1 = "<font color=\"#999999\">" + getString(R.string.teacher_manager_tip1_main1) + "</font>" +
                "<font color=\"#ff9400\">" + getString(R.string.teacher_manager_tip1_orange) + "</font>" +
                "<font color=\"#999999\">" + getString(R.string.teacher_manager_tip1_trail) + "</font>";

        tvTip1.setText(Html.fromHtml(ftag1));

        // Tip 2 uses grey, orange, then green runs.
        String ftag = "<font color=\"#999999\">" + getString(R.string.teacher_manager_tip2_main1) + "</font>" +
                "<font color=\"#ff9400\">" + getString(R.string.teacher_manager_tip2_orange) + "</font>" +
                "<font color=\"#00AE66\">" + getString(R.string.teacher_manager_tip2_green) + "</font>";

        tvTip2.setText(Html.fromHtml(ftag));

        btnNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), NewCourseActivity.class);
                startActivity(intent);
            }
        });

        coursers = new ArrayList<>();
        // Each row shows a type badge, the first image, the course name, the coach's nick name and
        // the price.
        adapter = new CommonlyAdapter<CoachCourse>(coursers, getActivity(), R.layout.item_couser) {

            @Override
            public void convert(ViewHolderHelper helper, CoachCourse item, int position) {
                helper.setText(R.id.tv_type, item.getCourseType());
                TextView tvType = helper.getView(R.id.tv_type);
                ImageView image = helper.getView(R.id.img_head);
                if (!StringUtil.isEmpty(item.getImgUrl())) {
                    // Only the first entry of a comma-separated URL list is shown, so
                    // "a.jpg,b.jpg" loads a.jpg; an empty URL shows the default picture.
                    String[] imags = item.getImgUrl().split(",");
                    GlideApp.with(context).load(imags[0]).placeholder(R.mipmap.bg_default).error(R.mipmap.bg_default).into(image);

                } else {
                    GlideApp.with(context).load(R.mipmap.bg_default).into(image);
                }
                // The badge background must be a GradientDrawable for this cast; it is filled with
                // colorPrimary when the type is exactly "单次课" and with taocike for any other type.
                GradientDrawable gradientDrawable = (GradientDrawable) tvType.getBackground();
                if (item.getCourseType().equals("单次课")) {
                    gradientDrawable.setColor(getResources().getColor(R.color.colorPrimary));
                } else {
                    gradientDrawable.setColor(getResources().getColor(R.color.taocike));
                }
                // A null or empty course name shows as an empty string.
                helper.setText(R.id.tv_title, TextUtils.isEmpty(item.getCourseName()) ? "" : item.getCourseName());
                helper.setText(R.id.tv_coach, user.getNickName());
                helper.setText(R.id.tv_money, String.valueOf(item.getPrice()));

            }
        };
        lvCourse.setAdapter(adapter);
        lvCourse.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), CurriculumActivity.class);
                // position indexes coursers directly, since the adapter shows that list in the
                // same order.
                CoachCourse bean = coursers.get(position);
                // Tag "2" is set on the bean before it is passed to CurriculumActivity under
                // Coachconfig.JIAOLIAN_ID.
                bean.setTag("2");
                intent.putExtra(Coachconfig.JIAOLIAN_ID, bean);
                startActivityForResult(intent,REFRESH);
            }
        });

        // This replaces the listener set above, so a tap opens NewCourseActivity for a result and
        // its return reloads the course list.
        btnNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), NewCourseActivity.class);
                startActivityForResult(intent,REFRESH);
            }
        });

        edMoney.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus only logs.
                if (hasFocus) {
                    Log.e("abc", "et1获取到焦点了。。。。。。");
                } else {
                    //增加失去焦点触发事件
                    String content =edMoney.getText().toString().trim();
                    // On focus loss the trimmed text is sent as the new pay value; blank input
                    // sends nothing.
                    if(!TextUtils.isEmpty(content)) {
                        presenter.updateCoachUserPay(content);
                    }

                }
            }
        });
    }


    @Override
    protected int attachLayoutRes() {
        return R.layout.frag_teacher_manager;
    }

    @Override
    protected void createPresenter() {
        presenter = new WorkAreaImpl();
    }

    @Override
    public void getCoachCourse(List<CoachCourse> courses) {

        // Refills the shared list in place so the adapter, which holds the same reference, sees
        // the new rows.
        if (!CollectionUtil.isEmpty(coursers)) {
            coursers.clear();
        }
        coursers.addAll(courses);
        adapter.notifyDataSetChanged();
        // More than nine courses disables creating another: 10 courses disable the button, 9 leave
        // it enabled.
        if (courses.size() > 9) {
            btnNew.setEnabled(false);

        } else {
            btnNew.setEnabled(true);
        }

    }

    @Override
    public void getImgUrls(String imgs) {

    }

    @Override
    public void addCourse() {

    }

    @Override
    public void getOrders(String res, List<WorkOrder> orders) {

    }

    @Override
    public void onCancleAppointmentOrder(CollectionBean bean) {

    }

    @Override
    public void onYesbeSureReserve(CollectionBean bean) {

    }

    @Override
    public void getOrderDetail(OrderDetailBean bean) {

    }

    @Override
    public void onReload() {

    }

    @Override
    public void onLoadFinished() {

    }

    @Override
    public void onLoadAll() {

    }

    @Override
    public void getUserPay(String rlt) {
        // An empty response leaves the pay field unchanged.
        if(!TextUtils.isEmpty(rlt)){
               // The response is parsed as a JSON object; only a "usePay" key, read as a String,
               // updates the pay field.
               Map map= (Map) JSON.parse(rlt);
               if(map.containsKey("usePay")){
                   String pay= (String) map.get("usePay");
                   edMoney.setText(pay);
               }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventNoticeBean eventNoticeBean) {
        if(eventNoticeBean==null)return;
        // Only this event type id triggers a course reload; other events are ignored.
        if (eventNoticeBean.getTypeId() == 262164) {
            presenter.getCoachCourses(user.getUserId());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume so the list reflects changes made on other screens.
        presenter.getCoachCourses(user.getUserId());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==REFRESH){
            presenter.getCoachCourses(user.getUserId());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Event delivery stops only here, so onEvent can still run between onDestroyView and
        // onDestroy while the cached view exists.
        EventBusUtil.unregister(this);
    }
}
