/*
 * Binds one golf-hole row per ResultsBean, made of a score cell, a subtotal strip on the ninth and
 * eighteenth rows, and a red or blue corner marker picked by the group rule. A click on the row
 * opens ScoringScoringActivity. The constructor keeps the same list the base adapter draws from,
 * so convert can read other rows when it sums a half. The idSwitch value decides whether RodsCha
 * or ZongRods is the figure shown, both in the cell and in the subtotals.
 */
package com.obnotor.golf.scoring.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsarex.rootlibs.image.GlideApp;
import com.obnotor.golf.R;
import com.obnotor.golf.common.adapter.CommonAdapter;
import com.obnotor.golf.common.adapter.ViewHolder;
import com.obnotor.golf.mine.bean.UserInfoBean;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.scoring.activity.ScoringScoringActivity;
import com.obnotor.golf.scoring.bean.IntentBean;

import java.util.List;

public class HoleScoringAdapter extends CommonAdapter<IntentBean.PlayerListBean.ResultsBean> {
    /**
     * Passed unchanged to ScoringScoringActivity as the "id" extra when a row is clicked.
     */
    String id;
    /**
     * "1" shows RodsCha as the main figure and sums RodsCha in the subtotals; any other value
     * shows and sums ZongRods. It must not be null, since equals is called on it for each row.
     */
    String idSwitch;
    /**
     * Index supplied by the caller and sent as the "transverse" extra; it is not the row's own
     * adapter position, which is sent as "vertical".
     */
    int position;
    /**
     * Same list that is handed to the base adapter; convert reads it as this.data because its
     * parameter named data shadows this field.
     */
    List<IntentBean.PlayerListBean.ResultsBean> data;
    UserInfoBean userInfo;
    boolean booUser;
    /**
     * Must not be null, since convert calls getSmallType on it for every row.
     */
    IntentBean hotBeans;//判断分组规则

    public HoleScoringAdapter(Context context, int layoutId, List<IntentBean.PlayerListBean.ResultsBean> datas, int position, String id, String idSwitch, boolean booUser, IntentBean hotBeans) {
        super(context, layoutId, datas);
        this.position = position;
        this.id = id;
        this.idSwitch = idSwitch;
        this.data = datas;
        this.booUser = booUser;
        this.hotBeans = hotBeans;
    }

    @Override
    public void convert(final ViewHolder holder, final IntentBean.PlayerListBean.ResultsBean data) {
        // Text colour and background are set below only in some branches and are never cleared, so
        // a reused holder could carry one hole's colours onto another.
        holder.setIsRecyclable(false);//防止滑动出现数据错乱
        TextView tv_distance = holder.getView(R.id.tv_distance);
        TextView tv_switch = holder.getView(R.id.tv_switch);
        ImageView iv_rule = holder.getView(R.id.iv_corner_marker);

        userInfo = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(mContext);

        // When both stroke strings are "0", the cell shows StandardBunker and the secondary text
        // is hidden. Both getters must return non-null here, and outside this branch both strings
        // must parse as integers.
        if (data.getZongRods().equals("0") && data.getRodsCha().equals("0")) {
            tv_switch.setVisibility(View.GONE);
            tv_distance.setText(data.getStandardBunker());
        } else {
            // With idSwitch "1" only RodsCha is visible; otherwise ZongRods is the main figure and
            // RodsCha is shown beside it.
            if (idSwitch.equals("1")) {
                tv_distance.setText(data.getRodsCha());
                tv_switch.setText(data.getZongRods());
                tv_switch.setVisibility(View.GONE);
            } else {
                tv_distance.setText(data.getZongRods());
                tv_switch.setText(data.getRodsCha());
            }

            // distance is ZongRods minus RodsCha, and man subtracts ZongRods again, so man always
            // equals minus RodsCha. For example, ZongRods "5" and RodsCha "2" give distance 3 and
            // man -2. Integer.valueOf throws NumberFormatException on non-numeric text.
            Integer distance = Integer.valueOf(data.getZongRods()) - Integer.valueOf(data.getRodsCha());
            Integer man = distance - Integer.valueOf(data.getZongRods());

            // A negative RodsCha gives a positive man: RodsCha "-1" gives man 1 and red text,
            // while "-2" or lower gives white text on an orange background.
            if (man > 0) {
                if (man == 1) {
                    tv_distance.setTextColor(Color.parseColor("#ff070c"));
                } else if (man == 0) {
                    tv_distance.setTextColor(Color.parseColor("#303442"));
                } else {
                    tv_distance.setTextColor(Color.parseColor("#ffffff"));
                    tv_distance.setBackgroundColor(Color.parseColor("#ff9000"));
                }
            } else {
                // RodsCha "1" gives man -1 and blue text, "0" gives dark text with no background,
                // and "2" or more gives white text on a blue background.
                if (man == -1) {
                    tv_distance.setTextColor(Color.parseColor("#00a0e9"));
                } else if (man == 0) {
                    tv_distance.setTextColor(Color.parseColor("#303442"));
                } else {
                    tv_distance.setTextColor(Color.parseColor("#ffffff"));
                    tv_distance.setBackgroundColor(Color.parseColor("#00a0e9"));
                }
            }
        }

        // vertical is read through getAdapterPosition at click time, so it reflects where the row
        // sits when tapped; all three extras are sent as strings.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, ScoringScoringActivity.class)
                        .putExtra("id", id)
                        .putExtra("transverse", position + "")
                        .putExtra("vertical", holder.getAdapterPosition() + ""));
            }
        });
        // Row 8 is the ninth hole: it reveals ll_num and sums rows 0 to 8 of the field chosen by
        // idSwitch, counting a null as 0. For example, nine values of "4" give 36. The list must
        // hold at least nine rows, or get throws IndexOutOfBoundsException.
        if (holder.getAdapterPosition() == 8) {
            holder.getView(R.id.ll_num).setVisibility(View.VISIBLE);
            int num = 0;

            for (int i = 0; i < 9; i++) {
                if (idSwitch.equals("1"))
                    num += Integer.valueOf((this.data.get(i).getRodsCha() == null) ? "0" : this.data.get(i).getRodsCha());
                else
                    num += Integer.valueOf((this.data.get(i).getZongRods() == null) ? "0" : this.data.get(i).getZongRods());

            }
            holder.setText(R.id.tv_num_distance, num + "");
        } else if (holder.getAdapterPosition() == 17) {
            // Row 17 sums rows 9 to 17 the same way, which needs at least eighteen rows in the
            // list.
            holder.getView(R.id.ll_num).setVisibility(View.VISIBLE);
            int num = 0;

            for (int i = 9; i < 18; i++) {
                if (idSwitch.equals("1"))
                    num += Integer.valueOf((this.data.get(i).getRodsCha() == null) ? "0" : this.data.get(i).getRodsCha());
                else
                    num += Integer.valueOf((this.data.get(i).getZongRods() == null) ? "0" : this.data.get(i).getZongRods());
            }
            holder.setText(R.id.tv_num_distance, num + "");
        } else {
            // Every other row hides the strip, so the visibility of ll_num is set explicitly on
            // each bind.
            holder.getView(R.id.ll_num).setVisibility(View.GONE);
        }

        //判断分组规则
        if (hotBeans.getSmallType() != null) {
            // The rule from getSmallType decides which FenZuJueSe values get the red marker and
            // which get the blue one. A null role, or any rule or role value not listed, loads
            // nothing and leaves iv_corner_marker as the layout gives it.
            if (data.getFenZuJueSe() != null)
                switch (hotBeans.getSmallType()) {
                    // Rules "1" and "2": role "1" is red and role "2" is blue.
                    case "1":
                    case "2":
                        if (data.getFenZuJueSe().equals("1")) {
                            GlideApp.with(mContext).load(R.mipmap.image_rule_red).into(iv_rule);
                        } else if (data.getFenZuJueSe().equals("2")) {
                            GlideApp.with(mContext).load(R.mipmap.image_rule_blue).into(iv_rule);
                        }
                        break;
                    // Rule "4": role "1" is red, and roles "2" and "3" are blue.
                    case "4":
                        if (data.getFenZuJueSe().equals("1")) {
                            GlideApp.with(mContext).load(R.mipmap.image_rule_red).into(iv_rule);
                        } else if (data.getFenZuJueSe().equals("2")) {
                            GlideApp.with(mContext).load(R.mipmap.image_rule_blue).into(iv_rule);
                        } else if (data.getFenZuJueSe().equals("3")) {
                            GlideApp.with(mContext).load(R.mipmap.image_rule_blue).into(iv_rule);
                        }
                        break;
                    // Rule "5" makes role "3" red, and roles "1" and "2" blue.
                    case "5":
                        if (data.getFenZuJueSe().equals("3")) {
                            GlideApp.with(mContext).load(R.mipmap.image_rule_red).into(iv_rule);
                        } else if (data.getFenZuJueSe().equals("1")) {
                            GlideApp.with(mContext).load(R.mipmap.image_rule_blue).into(iv_rule);
                        } else if (data.getFenZuJueSe().equals("2")) {
                            GlideApp.with(mContext).load(R.mipmap.image_rule_blue).into(iv_rule);
                        }
                        break;
                    // Rules "6" and "7": role "2" is red, and roles "1" and "3" are blue.
                    case "6":
                    case "7":
                        if (data.getFenZuJueSe().equals("2")) {
                            GlideApp.with(mContext).load(R.mipmap.image_rule_red).into(iv_rule);
                        } else if (data.getFenZuJueSe().equals("1")) {
                            GlideApp.with(mContext).load(R.mipmap.image_rule_blue).into(iv_rule);
                        } else if (data.getFenZuJueSe().equals("3")) {
                            GlideApp.with(mContext).load(R.mipmap.image_rule_blue).into(iv_rule);
                        }
                        break;
                    // Rules "15" through "22" all share one mapping: roles "1" and "4" are red,
                    // roles "2" and "3" are blue, and any other role loads no image.
                    case "15":
                    case "16":
                        if (!data.getFenZuJueSe().equals("1") && !data.getFenZuJueSe().equals("4")) {
                            if (data.getFenZuJueSe().equals("2") || data.getFenZuJueSe().equals("3")) {
                                GlideApp.with(mContext).load(R.mipmap.image_rule_blue).into(iv_rule);
                            }
                        } else {
                            GlideApp.with(mContext).load(R.mipmap.image_rule_red).into(iv_rule);
                        }
                        break;
                    case "17":
                        if (!data.getFenZuJueSe().equals("1") && !data.getFenZuJueSe().equals("4")) {
                            if (data.getFenZuJueSe().equals("2") || data.getFenZuJueSe().equals("3")) {
                                GlideApp.with(mContext).load(R.mipmap.image_rule_blue).into(iv_rule);
                            }
                        } else {
                            GlideApp.with(mContext).load(R.mipmap.image_rule_red).into(iv_rule);
                        }
                        break;
                    case "18":
                        if (!data.getFenZuJueSe().equals("1") && !data.getFenZuJueSe().equals("4")) {
                            if (data.getFenZuJueSe().equals("2") || data.getFenZuJueSe().equals("3")) {
                                GlideApp.with(mContext).load(R.mipmap.image_rule_blue).into(iv_rule);
                            }
                        } else {
                            GlideApp.with(mContext).load(R.mipmap.image_rule_red).into(iv_rule);
                        }
                        break;
                    case "19":
                        if (!data.getFenZuJueSe().equals("1") && !data.getFenZuJueSe().equals("4")) {
                            if (data.getFenZuJueSe().equals("2") || data.getFenZuJueSe().equals("3")) {
                                GlideApp.with(mContext).load(R.mipmap.image_rule_blue).into(iv_rule);
                            }
                        } else {
                            GlideApp.with(mContext).load(R.mipmap.image_rule_red).into(iv_rule);
                        }
                        break;
                    case "20":
                        if (!data.getFenZuJueSe().equals("1") && !data.getFenZuJueSe().equals("4")) {
                            if (data.getFenZuJueSe().equals("2") || data.getFenZuJueSe().equals("3")) {
                                GlideApp.with(mContext).load(R.mipmap.image_rule_blue).into(iv_rule);
                            }
                        } else {
                            GlideApp.with(mContext).load(R.mipmap.image_rule_red).into(iv_rule);
                        }
                        break;
                    case "21":
                        if (!data.getFenZuJueSe().equals("1") && !data.getFenZuJueSe().equals("4")) {
                            if (data.getFenZuJueSe().equals("2") || data.getFenZuJueSe().equals("3")) {
                                GlideApp.with(mContext).load(R.mipmap.image_rule_blue).into(iv_rule);
                            }
                        } else {
                            GlideApp.with(mContext).load(R.mipmap.image_rule_red).into(iv_rule);
                        }
                        break;
                    case "22":
                        if (!data.getFenZuJueSe().equals("1") && !data.getFenZuJueSe().equals("4")) {
                            if (data.getFenZuJueSe().equals("2") || data.getFenZuJueSe().equals("3")) {
                                GlideApp.with(mContext).load(R.mipmap.image_rule_blue).into(iv_rule);
                            }
                        } else {
                            GlideApp.with(mContext).load(R.mipmap.image_rule_red).into(iv_rule);
                        }
                        break;
                }
        }
    }
}
