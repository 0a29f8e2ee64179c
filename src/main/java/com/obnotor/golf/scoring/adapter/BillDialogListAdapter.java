/*
 * Provides an editable row for each player result in a bill dialog. The three values defen, chirou
 * and juanguo appear in EditTexts, and the total defen + chirou - juanguo is shown beside them.
 * Each EditText has a TextWatcher that writes the typed text straight back into the same
 * GameResultVOListBean and recomputes the total, so the beans in the list carry the edited values
 * for the host to read. Binding computes the first total from the bean, and every keystroke
 * reapplies the same formula to all three current fields.
 */
package com.obnotor.golf.scoring.adapter;

import android.annotation.SuppressLint;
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
import com.obnotor.golf.scoring.bean.BillBean;

import java.util.List;

/**
 * 赛事账单
 *
 */
public class BillDialogListAdapter extends CommonAdapter<BillBean.GameResultVOListBean> {

    public BillDialogListAdapter(Context context, int layoutId, List<BillBean.GameResultVOListBean> datas) {
        super(context, layoutId, datas);
    }
    @SuppressLint("NewApi")
    @Override
    public void convert(ViewHolder holder, final BillBean.GameResultVOListBean data) {
        // Recycling is turned off because the TextWatchers added below would otherwise stay
        // attached when a holder is reused and would write into a different bean.
        holder.setIsRecyclable(false);
        GlideApp
                .with(mContext)
                .load(data.getHeadPortraitUrl())
                .placeholder(R.mipmap.bg_banner_default)
                .transform(new CircleCornerTransform(50))
                .error(R.mipmap.bg_banner_default)
                .into(((ImageView) holder.getView(R.id.iv_picture)));
        ((TextView)holder.getView(R.id.tv_name)).setText(data.getRealname());
        /**
         * 数学总计
         */
        final TextView tv_total = (TextView) holder.getView(R.id.tv_total);
            // First total, taken from the bean: defen "5", chirou "2" and juanguo "1" give 5 + 2 -
            // 1 = 6.0, shown as "+6.0".
            double total=0;

            total=total + Double.valueOf(data.getDefen());
            total=total + Double.valueOf(data.getChirou());
            total=total - Double.valueOf(data.getJuanguo());
            // Only a strictly positive total gets the "+" prefix; zero prints as "0.0", and a
            // negative keeps its own minus sign, as in "-3.5".
            if (total >0){
                tv_total.setText("+"+total);
            }else {
                tv_total.setText(total+"");
            }

            EditText editText = (EditText) holder.getView(R.id.tv_achievement);//成绩

            // The text is set before the watcher is attached, so filling the field from the bean
            // does not trigger a write-back.
            editText.setText(data.getDefen());

            EditTextUtils.afterDotTwo(editText);

        // The work happens in onTextChanged, so the bean and the total update on every character
        // typed rather than when focus leaves the field.
        editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // An empty field or a lone "-" is stored as "0", which keeps the bean
                    // parseable by Double.valueOf while a negative number is being typed: typing
                    // "-4" stores "0" after the first key and "-4" after the second.
                    if (!TextUtils.isEmpty(s.toString())){
                        if (s.toString().equals("-")){
                            data.setDefen("0");
                        }else{
                            data.setDefen(s.toString());
                        }
                    }else{
                        data.setDefen("0");
                    }

                    // Recomputes from all three bean fields, not just the edited one, so the total
                    // matches the latest value of each.
                    double total=0;

                    total=total + Double.valueOf(data.getDefen());
                    total=total + Double.valueOf(data.getChirou());
                    total=total - Double.valueOf(data.getJuanguo());
                    if (total >0){
                        tv_total.setText("+"+total);
                    }else {
                        tv_total.setText(total+"");
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            // Chirou follows the same steps as defen: set the text, apply afterDotTwo, then attach
            // a watcher that writes back and recomputes.
            EditText editText1 = (EditText) holder.getView(R.id.tv_eat_meat);//吃肉

            editText1.setText(data.getChirou());

            EditTextUtils.afterDotTwo(editText1);

        editText1.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    if (!TextUtils.isEmpty(s.toString())){
                        if (s.toString().equals("-")){
                            data.setChirou("0");
                        }else{
                            data.setChirou(s.toString());
                        }
                    }else{
                        data.setChirou("0");
                    }

                    // Chirou adds to the total: with defen 5 and juanguo 1, raising chirou from 2
                    // to 3 moves the total from "+6.0" to "+7.0".
                    double total=0;

                    total=total + Double.valueOf(data.getDefen());
                    total=total + Double.valueOf(data.getChirou());
                    total=total - Double.valueOf(data.getJuanguo());
                    if (total >0){
                        tv_total.setText("+"+total);
                    }else {
                        tv_total.setText(total+"");
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            // Juanguo is the only field that is subtracted, so a larger value lowers the total.
            EditText editText2 = (EditText) holder.getView(R.id.tv_donate_the_pot);//捐锅

            editText2.setText(data.getJuanguo());

            EditTextUtils.afterDotTwo(editText2);

        editText2.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    if (!TextUtils.isEmpty(s.toString())){
                        if (s.toString().equals("-")){
                            data.setJuanguo("0");
                        }else{
                            data.setJuanguo(s.toString());
                        }
                    }else{
                        data.setJuanguo("0");
                    }

                    // With defen 5 and chirou 2, raising juanguo to 8 gives 5 + 2 - 8 = -1.0,
                    // shown without a prefix as "-1.0".
                    double total=0;

                    total=total + Double.valueOf(data.getDefen());
                    total=total + Double.valueOf(data.getChirou());
                    total=total - Double.valueOf(data.getJuanguo());
                    if (total >0){
                        tv_total.setText("+"+total);
                    }else {
                        tv_total.setText(total+"");
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
    }
}
