/*
 * Binds a member picker list grouped by a pinyin key. A header shows the key only above the first
 * of several consecutive rows that share it, and each row's checkbox shows the member's check
 * state, which is forced on for flagged members. getSectionForPosition maps a row to a section
 * index, and getPositionForSection finds the first row for a given character.
 */
package com.obnotor.golf.match.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.jalsarex.rootlibs.adapter.CommonlyAdapter;
import com.jalsarex.rootlibs.adapter.ViewHolderHelper;
import com.obnotor.golf.R;
import com.obnotor.golf.match.bean.MatchScoreMembers;
import com.obnotor.golf.match.bean.MatchSelectPlayerBean;

import java.util.ArrayList;
import java.util.List;

public class MatchSelectPlayerAdapter extends CommonlyAdapter<MatchScoreMembers.MembersBean> {

    CommonlyAdapter<MatchSelectPlayerBean> adapter;
    List<MatchSelectPlayerBean> selectList = new ArrayList<>();
    public MatchSelectPlayerAdapter(List<MatchScoreMembers.MembersBean> mDates, Context context, int layoutId) {
        super(mDates, context, layoutId);
    }

    @Override
    public void convert(ViewHolderHelper helper, final MatchScoreMembers.MembersBean item, final int position) {
        final TextView tv = helper.getView(R.id.tv_title);
        // The comparison is exact and depends on list order. For example, the keys A, A, B show
        // headers on rows 0 and 2 only.
        if (position != 0 && mDates.get(position-1).getPinyin().equals(item.getPinyin())){
            tv.setVisibility(View.GONE);
        }else {
            tv.setText(item.getPinyin());
            tv.setVisibility(View.VISIBLE);
        }
        // Binding only ever sets check on for a flagged member and never clears it, so flagged
        // members always show as checked.
        if(item.isFlag()){
            item.setCheck(true);
        }

        CheckBox cbMember = (CheckBox) helper.getView(R.id.cb_member);
        cbMember.setChecked(item.isCheck());

        helper.setText(R.id.tv_name,item.getMemberName());


        getSectionForPosition(position);
    }

    public int getselectSize(){
        return selectList.size();
    }
    /**
     * Uses the first character of the pinyin as it stands: 'A' gives 0, 'C' gives 2, and anything
     * outside upper-case A to Z, lower case included, gives 26. An empty pinyin throws.
     */
    public int getSectionForPosition(int position) {
        char firstChar = mDates.get(position).getPinyin().charAt(0);
        if(firstChar>='A'&&firstChar<='Z'){
            return firstChar-'A';
        }else{
            return 26;
        }
    }

    /**
     * Scans rows in order and compares the upper-cased first character with section as a character
     * code: 67 matches the first row whose key starts with 'c' or 'C', and -1 means no row
     * matched.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            char headChar = mDates.get(i).getPinyin().toUpperCase().charAt(0);
            if (headChar == section) {
                return i;
            }
        }
        return -1;
    }
}
