/*
 * Shows a list of MallCatBean names in a wrap-sized, focusable popup and reports taps back to a
 * caller. The constructor stores the list, inflates the layout and binds an adapter in init, then
 * configures the window in setPopupWindow. init must run first because setPopupWindow installs the
 * view that init creates. A tap at position n passes the row view, n and the nth bean of that same
 * list to the registered PopOnClickListener.
 */
package com.obnotor.golf.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.jalsarex.rootlibs.adapter.CommonlyAdapter;
import com.jalsarex.rootlibs.adapter.ViewHolderHelper;
import com.obnotor.golf.R;
import com.obnotor.golf.shop.bean.MallCatBean;

import java.util.List;

public class ListViewPopupWindow extends PopupWindow {



    /**弹出View*/
    private View mPopView;
    /**
     * List view from item_listview that holds one row per bean in mallCatBeanList.
     */
    ListView lv_pop;
    /**代理对象*/
    public PopOnClickListener mListener;
    CommonlyAdapter adapter;
    List<MallCatBean> mallCatBeanList;
    public ListViewPopupWindow(Context context,final List<MallCatBean> mallCatBeanList){
        super(context);
        this.mallCatBeanList = mallCatBeanList;
        init(context,mallCatBeanList);
        setPopupWindow();

    }

    private void init(Context context, final List<MallCatBean> mallCatBeanList) {
        mPopView = LayoutInflater.from(context).inflate(R.layout.item_listview, null);
        lv_pop = (ListView) mPopView.findViewById(R.id.item_listpop);
        lv_pop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The listener is called without a null check, so setOnItemClickListener must be
                // called before the popup is shown and tapped.
                mListener.setPopWindowClick(view,position,mallCatBeanList.get(position));
            }
        });

        // Each row is inflated from item_shop_text and shows only the bean's name.
        adapter = new CommonlyAdapter<MallCatBean>(mallCatBeanList,context, R.layout.item_shop_text) {
            @Override
            public void convert(ViewHolderHelper helper, final MallCatBean Bean1,final int position) {
                helper.setText(R.id.tv_item_shop_txt, Bean1.getName());

            }
        };
        lv_pop.setAdapter(adapter);

    }

    private void setPopupWindow(){
        setContentView(mPopView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // The alpha byte of this color is zero, so the popup background is fully transparent.
        ColorDrawable color = new ColorDrawable(0x00550000);
        setBackgroundDrawable(color);
    }


    public interface PopOnClickListener{
        void setPopWindowClick(View v, int position, MallCatBean bean);
    }



    public void setOnItemClickListener(PopOnClickListener mListener){
        this.mListener = mListener;
    }
}
