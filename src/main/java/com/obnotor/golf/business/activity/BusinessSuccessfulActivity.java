/*
 * Shows a payment receipt built from Intent extras. onCreate reads the amounts, payment time,
 * merchant name, address, image URL, remark and a serialized TransferConfirmBean, and fills the
 * bound header views. It then inflates a discount block that holds one row per discount plus the
 * order amount, and appends it to layoutDiscount. The back button calls backHome and closes this
 * screen.
 */
package com.obnotor.golf.business.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.utils.DateUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.business.presenter.impl.BusinessSettlementPresenterImpl;
import com.obnotor.golf.business.view.BusinessSettlementView;
import com.obnotor.golf.coach.Coachconfig;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.mine.bean.TransferConfirmBean;
import com.obnotor.golf.util.SpannableStringUtil;

public class BusinessSuccessfulActivity extends ObnoTorActivity<BusinessSettlementView, BusinessSettlementPresenterImpl> implements BusinessSettlementView {
    @BindView(R.id.ds_data)
    TextView ds_data;
    @BindView(R.id.pay_money)
    TextView pay_money;
    @BindView(R.id.iv_home_item)
    ImageView iv_home_item;
    @BindView(R.id.tv_home_item_title)
    TextView tv_home_item_title;
    @BindView(R.id.club_content)
    TextView club_content;
    @BindView(R.id.btn_back_first)
    TextView btn_back_first;
    @BindView(R.id.layout_discount)
    LinearLayout layoutDiscount;
    @BindView(R.id.tv_suf)
    TextView tv_suf;


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_business__merchant;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String coach = getIntent().getStringExtra(Coachconfig.JIAOLIAN_COACH);
        String money = getIntent().getStringExtra("money");
        // When no "time" extra was sent, the current moment is used instead, so the receipt shows
        // when this screen opened.
        long times = getIntent().getLongExtra("time", System.currentTimeMillis());
        String extra = getIntent().getStringExtra("exclusiveNo");
        String siteAddress = getIntent().getStringExtra("siteAddress");
        String nickName = getIntent().getStringExtra("nickName");
        String imgurl = getIntent().getStringExtra("image");
        String Remark = getIntent().getStringExtra("Remark");
        String oldMoney = getIntent().getStringExtra("oldMoney");
        TransferConfirmBean bean = (TransferConfirmBean) getIntent().getSerializableExtra("bean");
        // The header shows oldMoney after "¥ "; if that extra is missing, string concatenation
        // turns null into the text "null".
        SpannableString format20 = SpannableStringUtil.getSpannableAbsoluteSizeUpSpan(activity, 0, 1, "¥ " + oldMoney);
        // RoundedCorners(20) rounds the corners with a 20-pixel radius, and bg_default is shown if
        // the image fails to load.
        GlideApp.with(this).load(imgurl).transform(new RoundedCorners(20)).error(R.mipmap.bg_default).into(iv_home_item);
        pay_money.setText(format20);
        ds_data.setText("支付时间: " + DateUtil.timedates(times));
        tv_home_item_title.setText(nickName);
        club_content.setText(siteAddress);
        tv_suf.setText("订单金额");

        // Inflated with no parent, so the item's root layout_ attributes are not applied; addView
        // later gives it the LinearLayout's default layout params.
        View view = mInflater.inflate(R.layout.item_business_discount, null);
        TextView textNumber = view.findViewById(R.id.text_number);
        TextView tvRemark = view.findViewById(R.id.tv_remark);
        LinearLayout layout_remark = view.findViewById(R.id.ll_remark);
        // A null or empty Remark hides the whole remark row instead of showing a blank line.
        if (TextUtils.isEmpty(Remark)) {
            layout_remark.setVisibility(View.GONE);
        } else {
            layout_remark.setVisibility(View.VISIBLE);
            tvRemark.setText(Remark);
        }
        // This layout_discount is looked up inside the inflated item, not the activity's bound
        // layoutDiscount: discount rows go into the item, and the whole item goes into
        // layoutDiscount at the end.
        LinearLayout layout_discount = view.findViewById(R.id.layout_discount);
        // A null or empty list adds no rows. Each discount becomes one row with its description
        // and "-" + amount + "元"; for example, an amount of 5 gives "-5元".
        if (bean.getDiscountDescriptionVOList() != null && bean.getDiscountDescriptionVOList().size() > 0) {
            for (int i = 0; i < bean.getDiscountDescriptionVOList().size(); i++) {
                View inflate = mInflater.inflate(R.layout.item_item_business_discount, null);
                TextView textName = inflate.findViewById(R.id.text_name);
                TextView textNumber2 = inflate.findViewById(R.id.text_number);
                textName.setText(bean.getDiscountDescriptionVOList().get(i).getDescription());
                textNumber2.setText("-" + bean.getDiscountDescriptionVOList().get(i).getDiscountAmount() + "元");
                layout_discount.addView(inflate);
            }
        }
        // money is the figure shown beside the discount rows, while the header shows oldMoney.
        textNumber.setText(money + "元");
        layoutDiscount.addView(view);
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        presenter = new BusinessSettlementPresenterImpl();
    }

    @Override
    public void discountInfo(TransferConfirmBean bean) {

    }

    @OnClick({R.id.btn_back_first})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back_first:
                backHome();
                finish();
                break;
        }
    }

}
