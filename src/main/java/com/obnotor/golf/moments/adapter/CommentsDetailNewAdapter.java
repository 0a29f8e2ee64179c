/*
 * Renders comments like the other detail adapter, but draws the separator and content in the white
 * color while names keep the perple color. A null item or an empty commenter name stops binding
 * early. Otherwise one spannable line is built, and each name can be tapped to send a computed
 * reply hint through the DTDetailAdapter.DTDetailClickLisener passed at construction. Long presses
 * on the delete view forward the shared hint when the logged-in user wrote or received the
 * comment, and addComment appends and rebinds.
 */
package com.obnotor.golf.moments.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.jalsarex.rootlibs.adapter.CommonlyAdapter;
import com.jalsarex.rootlibs.adapter.ViewHolderHelper;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.moments.bean.DynamicCommentBean;
import com.yuntongxun.plugin.common.common.utils.TextUtil;

import java.util.List;

public class CommentsDetailNewAdapter extends CommonlyAdapter<DynamicCommentBean> {


    /**
     * Set once, by the constructor.
     */
    DTDetailAdapter.DTDetailClickLisener mListener;
    /**
     * Holds the last hint produced by any name tap and is shared by all rows. Long presses send
     * it, and it is null before any tap.
     */
    String hint;

    TextView comment_content;


    public CommentsDetailNewAdapter(List<DynamicCommentBean> data, Context context, int resLayout, DTDetailAdapter.DTDetailClickLisener lisener) {
        super(data, context, resLayout);
        this.mListener = lisener;

    }

    @Override
    public void convert(ViewHolderHelper helper, final DynamicCommentBean item, int position) {
        final TextView comment_content = helper.getView(R.id.comment_content);
        // A null item returns before anything on the row changes, so the row keeps what it showed
        // before.
        if (item == null) {
            return;
        }
        // An empty comment name clears the row's text and long-click listener and skips the rest.
        if (TextUtil.isEmpty(item.getCommentName())) {
            comment_content.setText("");
            helper.getView(R.id.item_delete_comment).setOnLongClickListener(null);
            return;
        }

        SpannableStringBuilder ssb = new SpannableStringBuilder(item.getCommentName());
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (item != null) {
                    // Self-replies get the generic hint; all others get the reply prefix, a space
                    // and the commenter name.
                    if (item.commentUserId == item.replyUserId){
                        hint = "我也说一句";
                    }else {
                        hint = "回复 " + item.commentName;
                    }
                }else {
                    hint = "我也说一句";
                }
                mListener.onDetailClickLisener(comment_content,hint,item);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
                ds.setColor(context.getResources().getColor(R.color.perple));
            }
        }, 0, item.getCommentName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        if (!StringUtil.isEmpty(item.getReplyName())) {
            ssb.append(" 回复 ");
            // The white separator span runs from the end of the commenter name to the current
            // length. It is set before the reply name is appended, so it excludes that name.
            ssb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.white)), item.getCommentName().length(), ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.append(item.getReplyName());

            // The span from the length minus the reply name's length up to the length covers only
            // the appended reply name. For "Amy", the separator and "Jo", it is 7 to 9.
            ssb.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (item != null) {
                        if (item.commentUserId == item.replyUserId){
                            hint = "我也说一句";
                        }else {
                            hint = "回复 " + item.replyName;
                        }
                    }else {
                        hint = "我也说一句";
                    }
                    // Hands over the row's TextView together with the hint and the item.
                    mListener.onDetailClickLisener(comment_content,hint,item);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                    ds.setColor(context.getResources().getColor(R.color.perple));
                }
            }, ssb.length() - item.getReplyName().length(), ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            ssb.append(" : ");
            ssb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.white)), item.getCommentName().length(), ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        ssb.append(item.getContent());
        // The content span is counted back from the end: "Amy : hey" has length 9, so the span is
        // 6 to 9.
        ssb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.white)), ssb.length() - item.getContent().length(), ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Text is set only when the builder is non-empty; otherwise the row keeps its previous
        // text.
        if (!TextUtils.isEmpty(ssb)){
            comment_content.setText(ssb);
        }


        // LinkMovementMethod routes taps to the ClickableSpans.
        comment_content.setMovementMethod(LinkMovementMethod.getInstance());

        /**
         * 删除评论
         */
        helper.getView(R.id.item_delete_comment).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Does nothing if no user is logged in.
                if (UserInfoManager.sharedInstance().getCurrentLoginUserInfo(context) == null) {
                    return false;
                }
                // The commenter id is compared first, then the replied-to id. On a match, the
                // item's comment id is replaced with that user id, and the long-pressed view is
                // passed on.
                if (item.getCommentUserId() == Long.valueOf(UserInfoManager.sharedInstance().getCurrentLoginUserInfo(context).getUserId())) {
                    item.setCommentId(item.getCommentUserId());
                    mListener.onDetailClickLisener(v, hint, item);
                }else if (item.getReplyUserId() == Long.valueOf(UserInfoManager.sharedInstance().getCurrentLoginUserInfo(context).getUserId())) {
                        item.setCommentId(item.getReplyUserId());
                        mListener.onDetailClickLisener(v, hint, item);
                    }
                    // Returning false leaves the long press unconsumed in every case.
                    return false;
                }
        });
    }


    /**
     * Adds the comment to the end of the list, then calls notifyDataSetChanged, which rebinds all
     * rows.
     */
    public void addComment(DynamicCommentBean item){
        mDates.add(item);
        notifyDataSetChanged();
    }

}
