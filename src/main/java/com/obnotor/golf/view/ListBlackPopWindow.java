/*
 * Shows a popup list of MatchSpecialScoreBean rows, each with the item's name and its left
 * drawable, and reports row taps to a PopOnClickListener. The same list backs both the adapter and
 * the click handler, so a tapped position maps straight to its bean.
 */
package com.obnotor.golf.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalsarex.rootlibs.adapter.CommonlyAdapter;
import com.jalsarex.rootlibs.adapter.ViewHolderHelper;
import com.obnotor.golf.R;
import com.obnotor.golf.match.bean.MatchSpecialScoreBean;

import java.util.List;

public class ListBlackPopWindow extends PopupWindow {
    private View mPopView;
    ListView lv_pop;
    CommonlyAdapter adapter;
    public PopOnClickListener mListener;
    List<MatchSpecialScoreBean> mallCatBeanList;

    public ListBlackPopWindow(Context context, List<MatchSpecialScoreBean> mallCatBeanList) {
        super(context);
        this.mallCatBeanList = mallCatBeanList;
        init(context, mallCatBeanList);
        setPopupWindow();
    }

    private void init(Context context, List<MatchSpecialScoreBean> mallCatBeanList) {
        mPopView = LayoutInflater.from(context).inflate(R.layout.act_pop_black, null);
        lv_pop = (ListView) mPopView.findViewById(R.id.item_pop);
        // The handler calls mListener directly, so setOnItemClickListener must be called before a
        // row can be tapped.
        lv_pop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the list held in mallCatBeanList, the same list the adapter
                // shows.
                mListener.setPopWindowClick(view, position, mallCatBeanList.get(position));
            }
        });

        adapter = new CommonlyAdapter<MatchSpecialScoreBean>(mallCatBeanList, context, R.layout.item_black_text) {
            @Override
            public void convert(ViewHolderHelper helper, MatchSpecialScoreBean item, int position) {
                TextView typeTv = (TextView) helper.getView(R.id.tv);
                typeTv.setText(item.getName());
                ImageView Iv = (ImageView) helper.getView(R.id.img);
                // The drawable is set as the ImageView's background, not as its image source.
                Iv.setBackground(item.getLeftDrawble());
            }
        };
        lv_pop.setAdapter(adapter);
    }

    private void setPopupWindow() {
        this.setContentView(mPopView);// 设置View
        // Width and height wrap the list content, so the popup is only as large as its rows.
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);// 设置弹出窗口的宽
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);// 设置弹出窗口的高
        // Being focusable, the popup takes focus while shown; the alpha-00 background colour makes
        // the window itself transparent.
        this.setFocusable(true);// 设置弹出窗口可获取焦点
        this.setBackgroundDrawable(new ColorDrawable(0x00550000));// 设置窗口的背景
    }

    public void setOnItemClickListener(PopOnClickListener listener) {
        this.mListener = listener;

    }

    public interface PopOnClickListener {

        /**
         * Receives the tapped row view, its position and the bean at that position in the list
         * passed to the constructor.
         */
        public void setPopWindowClick(View view, int position, MatchSpecialScoreBean mallCatBean);

    }


}
