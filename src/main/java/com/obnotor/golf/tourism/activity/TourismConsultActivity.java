/*
 * Shows the contact screen for a travel enquiry. onCreate asks the presenter for consult data, and
 * the presenter answers through onTourismConsult, which fills the image, tip text and service
 * hours. The other TourismView and load callbacks have nothing to do on this screen and stay
 * empty.
 */
package com.obnotor.golf.tourism.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalsarex.rootlibs.image.GlideApp;
import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.tourism.bean.TourismBeanRes;
import com.obnotor.golf.tourism.bean.TourismConsultBean;
import com.obnotor.golf.tourism.presenter.impl.TourismHomePresenterImpl;
import com.obnotor.golf.tourism.view.TourismView;
import com.obnotor.golf.view.CommonItem;

public class TourismConsultActivity extends ObnoTorActivity<TourismView, TourismHomePresenterImpl> implements TourismView {
    @BindView(R.id.img_consult)
    ImageView img;
    @BindView(R.id.tv_content_consult)
    TextView tvTip;
    @BindView(R.id.item_consult)
    CommonItem itemConsult;

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_tour_consult;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        settitle("稍后回复");
        initGoBack();
        // Relies on presenter having been set by createPresenter before this point.
        presenter.getTourismConsultData();
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        presenter = new TourismHomePresenterImpl();
    }

    @Override
    public void onLoadFinished() {

    }

    @Override
    public void onReload() {

    }

    @Override
    public void onLoadAll() {
    }

    @OnClick(R.id.btn_consult_back)
    public void onClick() {
        finish();
    }

    @Override
    public void onTourismData(TourismBeanRes tourismBeanRes) {

    }

    @Override
    public void onTourismConsult(TourismConsultBean bean) {
        if(bean!=null){
            // When the picture fails to load, the default service image is shown instead.
            GlideApp.with(this).load(bean.getPicUrl()).error(R.drawable.img_kefu).into(img);
            // An empty remark keeps the text the tip view already has.
            if(!TextUtils.isEmpty(bean.getRemark())){
                tvTip.setText(bean.getRemark());
            }

            // The hours show only when both ends are present, e.g. 09:00 and 18:00 give
            // 09:00-18:00; otherwise the item's right text is left as it is.
            if(!TextUtils.isEmpty(bean.getSTime())&&!TextUtils.isEmpty(bean.getXTime())){
                String msg=bean.getSTime()+"-"+bean.getXTime();
                itemConsult.rightText.setText(msg);
            }
        }

    }
}
