/*
 * Binds each bill detail row to an avatar, a name and an editable amount, and writes every edit of
 * the amount back into that row's item. After each write it calls the OnClickView callback
 * registered through setOnClickView, so the holder of the adapter learns that an amount changed.
 * That callback has to be set before any row is edited, because the watcher calls it
 * unconditionally.
 */
package com.obnotor.golf.datastatistics.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsarex.rootlibs.image.CircleCornerTransform;
import com.jalsarex.rootlibs.image.GlideApp;
import com.obnotor.golf.R;
import com.obnotor.golf.common.adapter.CommonAdapter;
import com.obnotor.golf.common.adapter.ViewHolder;
import com.obnotor.golf.common.utils.EditTextUtils;
import com.obnotor.golf.scoring.bean.SmallBillBean;

import java.util.List;

public class DataStatisticsBillAdapter extends CommonAdapter<SmallBillBean.DetailListBean> {
      /**
       * Single callback run after every amount edit in any row; it stays null until setOnClickView
       * is called.
       */
      private   OnClickView  OnClickView;

    public DataStatisticsBillAdapter(Context context, int layoutId, List<SmallBillBean.DetailListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, SmallBillBean.DetailListBean data) {
        // Keeps this row's views from being reused for another item, so the watcher added below,
        // which captures this row's data, only ever writes into that item.
        holder.setIsRecyclable(false);
        GlideApp.with(mContext).load(data.getHeadPortraitUrl()).placeholder(R.mipmap.bg_banner_default) .transform(new CircleCornerTransform(50)).error(R.mipmap.bg_banner_default).into((ImageView) holder.getView(R.id.iv_picture));
        ((TextView)holder.getView(R.id.tv_name)).setText(data.getRealname());
        holder.setText(R.id.tv_collective,data.getMoney());
        EditText editText=holder.getView(R.id.tv_collective);
        EditTextUtils.afterDotTwo(editText);
        // A new watcher is attached on each bind; it writes straight into the captured item, so
        // the list always holds the text as typed, not a copy made later.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text or a lone minus sign is stored as "0", any other text as typed:
                // typing "-" stores "0", then "-5" stores "-5", and clearing the field stores "0".
                if (!TextUtils.isEmpty(s.toString())) {
                    if ( s.toString().equals("-")){
                        data.setMoney("0");
                    }else {
                        data.setMoney(s.toString());
                    }
                } else {
                    data.setMoney("0");
                }
                OnClickView.OnClickView();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    public void setOnClickView(DataStatisticsBillAdapter.OnClickView  OnClickView){
        this.OnClickView=OnClickView;
    }
    public interface  OnClickView{
        void OnClickView();
    }

}
