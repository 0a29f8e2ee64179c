/*
 * Binds shopping-cart rows and keeps the selected total in step with an outside listener. Every
 * bind, row tap, plus, minus and select-all call runs UpdataItemData, which sums price times count
 * over checked items, works out whether all items are checked, and reports both to
 * ShopCarOnClickLisenner; that listener also handles deletion. The listener must be set through
 * getCarComment before the first row is bound, since convert already reports. Checked state lives
 * in each bean's is_check field, 1 meaning checked.
 */
package com.obnotor.golf.shop.adpter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.jalsarex.rootlibs.adapter.CommonlyAdapter;
import com.jalsarex.rootlibs.adapter.ViewHolderHelper;
import com.jalsarex.rootlibs.image.GlideApp;
import com.obnotor.golf.R;
import com.obnotor.golf.shop.bean.ShopCarBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:购物车选中
 */

public class ShopCarAdapter extends CommonlyAdapter<ShopCarBean> {
    public ShopCarAdapter(List<ShopCarBean> mDates, Context context, int resouce) {
        super(mDates, context, resouce);
    }

    /**
     * Overwritten with the count of whichever row was bound last; setDataList reports this value.
     */
    int number = 0;
    private ShopCarOnClickLisenner mLisenner;
    private List<Integer> size = new ArrayList<>();
    private Boolean isTrue;

    @Override
    public void convert(final ViewHolderHelper helper, final ShopCarBean item, final int position) {
        final ImageView picture = helper.getView(R.id.iv_shop_pic);
        helper.setText(R.id.tv_shop_name, item.getName());
        TextView tv_price = helper.getView(R.id.tv_price);
        tv_price.setText(item.getPrice() + "");
        final TextView tv_count = helper.getView(R.id.tv_count);
        helper.setText(R.id.tv_qiangGouCount, item.getSpecs());
        number = item.getNum();
        tv_count.setText(String.valueOf(number));
        final CheckBox tv_check = helper.getView(R.id.iv_check);

        // Passes a null view so this report, made while binding, does not call
        // notifyDataSetChanged and start another bind pass.
        UpdataItemData(null, number, tv_check, item);
        if (item.getIs_check() == 1) {
            tv_check.setChecked(true);
            tv_check.setBackground(context.getResources().getDrawable(R.mipmap.icon_checked));
        } else {
            tv_check.setChecked(false);
            tv_check.setBackground(context.getResources().getDrawable(R.mipmap.icon_unchecked));
        }

        GlideApp.with(context).load(item.getThumbnail()).error(R.mipmap.ic_apks).into(picture);
        helper.getView(R.id.ll_shop_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the bean first, since UpdataItemData reads is_check from the list, then
                // reports with the count shown on screen.
                if (item.getIs_check() == 1) {
                    item.setIs_check(0);
                    tv_check.setChecked(false);
                } else {
                    item.setIs_check(1);
                    tv_check.setChecked(true);
                }
                UpdataItemData(v, Integer.valueOf(tv_count.getText().toString()), tv_check, item);
            }
        });
        TextView tv = helper.getView(R.id.zengSongJuan_Name);
        if (item.getReduction() == 1) {
            helper.getView(R.id.ll_juanXs).setVisibility(View.VISIBLE);
            // Reduction 1 shows count times credit, e.g. 3 items at 5 credit each gives 15; type 2
            // shows the block without setting its text, type 0 hides it.
            tv.setText(String.format(context.getResources().getString(R.string.order_zhengsong_juan), item.getNum() * item.getCredit()));
        } else if (item.getReduction() == 2) {
            helper.getView(R.id.ll_juanXs).setVisibility(View.VISIBLE);
        } else if (item.getReduction() == 0) {
            helper.getView(R.id.ll_juanXs).setVisibility(View.GONE);
        }
        helper.getView(R.id.tv_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plus and minus pass the same arguments and leave the count unchanged here; only
                // the clicked view tells the listener which one fired.
                UpdataItemData(v, item.getNum(), tv_check, item);
            }
        });

        helper.getView(R.id.tv_reduce).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UpdataItemData(v, item.getNum(), tv_check, item);
            }
        });

        helper.getView(R.id.btnDelete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLisenner.setRemoveItem(v, helper, mDates, item, position);
            }
        });
    }

    public void getCarComment(ShopCarOnClickLisenner mComment) {
        this.mLisenner = mComment;
    }


    //删除数据
    public void removePositon(ViewHolderHelper helper, int position) {
        ((SwipeMenuLayout)helper.getConvertView()).quickClose();
        // Runs after closing the row's swipe menu, which needs the row root to be a
        // SwipeMenuLayout; position must be a valid index into the list.
        mDates.remove(position);
        notifyDataSetChanged();
    }


    //全选和取消全选
    public void setDataList(int type) {
        // Type 1 checks every item; any other value clears them all.
        if (type == 1) { //全选
            for (int i = 0; i < mDates.size(); i++) {
                mDates.get(i).setIs_check(1);
            }
        } else {//取消全选
            for (int i = 0; i < mDates.size(); i++) {
                mDates.get(i).setIs_check(0);
            }
        }
        // Reports with null view, box and item, so the listener gets only the new total and
        // all-checked flag; the redraw happens below.
        UpdataItemData(null, number, null, null);
        notifyDataSetChanged();
    }

    //更新数据
    public void UpdataItemData(View view, int number, CheckBox tv_check, ShopCarBean item) {
        //计算出选中状态的集合
        size.clear();
        int prices = 0;
        for (int i = 0; i < mDates.size(); i++) {
            if (mDates.get(i).getIs_check() == 1) {
                // The total is an int sum, e.g. a checked item priced 10 with count 3 adds 30.
                prices += (mDates.get(i).getPrice() * mDates.get(i).getNum());
                size.add(mDates.get(i).getIs_check());
            }
        }

        // False only when the list is not empty and some item is unchecked: 3 items with 2 checked
        // gives false, an empty list gives true.
        if (mDates.size() > 0 && size.size() < mDates.size()) {
            isTrue = false;
        } else {
            isTrue = true;
        }
        mLisenner.setCarComment(view, number, prices, tv_check, item, isTrue);
        // Only reports triggered by a click redraw the list.
        if (view != null) {
            notifyDataSetChanged();
        }
    }

    //外部调用方法获取选中的集合
    public List<ShopCarBean> getSelectDataList() {
        List<ShopCarBean> dataList = new ArrayList<>();
        for (int i = 0; i < mDates.size(); i++) {
            if (mDates.get(i).getIs_check() == 1) {
                dataList.add(mDates.get(i));
            }
        }
        return dataList;
    }


    public interface ShopCarOnClickLisenner {
        /**
         * Receives the clicked view or null, a row count, the checked total, and whether all items
         * are checked.
         */
        void setCarComment(View view, int number, int prices, CheckBox tv_check, ShopCarBean item, Boolean isTrue);

        void setRemoveItem(View view, ViewHolderHelper helper, List<ShopCarBean> mDates, ShopCarBean item, int position);
    }
}
