/*
 * Lists PersonnelBean entries as rows, each with a coloured tag, a head portrait, a name and a
 * rule label, and lets a row be deleted in place. Taps on the tag and on the rule area go to the
 * OnClickView listener with type "1" or "2", so the host decides what follows. The listener must
 * be set before either part can be tapped.
 */
package com.obnotor.golf.scoring.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsarex.rootlibs.image.GlideApp;
import com.obnotor.golf.R;
import com.obnotor.golf.common.adapter.CommonAdapter;
import com.obnotor.golf.common.adapter.ViewHolder;
import com.obnotor.golf.scoring.bean.PersonnelBean;

import java.util.List;

public class IntentScoringAdapter extends CommonAdapter<PersonnelBean> {
    /**
     * Host callback that stays null until setOnClickView is called; both click handlers call it
     * without a check.
     */
    private OnClickView OnClickView;

    public IntentScoringAdapter(Context context, int layoutId, List<PersonnelBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(final ViewHolder holder, final PersonnelBean data) {
        holder.setIsRecyclable(false);//防止滑动出现数据错乱

        final TextView my_textview=holder.getView(R.id.my_textview);

        my_textview.setText(data.getT_name());
        // ImgRgb and FontRgb must be colour strings that Color.parseColor accepts, such as
        // "#ff9000"; anything else throws IllegalArgumentException.
        my_textview.setBackgroundColor(Color.parseColor(data.getImgRgb()));
        my_textview.setTextColor(Color.parseColor(data.getFontRgb()));

        GlideApp.with(mContext)
                .load(data.getUrl())//传递参数
                .placeholder(R.mipmap.bg_banner_default)//加载需要时间，默认图片
                .error(R.mipmap.bg_banner_default)//加载失败
                .into((ImageView) holder.getView(R.id.iv_headportrait));

        holder.setText(R.id.tv_name, data.getName());
        // Rule values "0", "1" and "2" map to three fixed labels. Any other value leaves tv_rule
        // as the layout gives it, and a null rule throws here.
        if (data.getRule().equals("0")) {
            holder.setText(R.id.tv_rule, "球场规则");
        } else if (data.getRule().equals("1")) {
            holder.setText(R.id.tv_rule, "大流氓");
        } else if (data.getRule().equals("2")) {
            holder.setText(R.id.tv_rule, "小流氓");
        }

        // The type string tells the host which part was tapped: "1" means the tag.
        holder.getView(R.id.my_textview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnClickView.OnClickView(data, "1");
            }
        });
        // "2" means the rule area.
        holder.getView(R.id.ll_rule).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnClickView.OnClickView(data, "2");
            }
        });
        holder.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when tapped, not when bound, so it still matches this row
                // after earlier deletions; notifyDataSetChanged then rebinds every row.
                remove(holder.getAdapterPosition());//移除一条数据
                notifyDataSetChanged();
            }
        });
    }

    public void setOnClickView(OnClickView OnClickView) {
        this.OnClickView = OnClickView;
    }

    /**
     * Receives the tapped bean and a type string, which is "1" or "2" as set in convert.
     */
    public interface OnClickView {
        void OnClickView(PersonnelBean dataBean,String type);
    }
}
