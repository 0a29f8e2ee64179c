/*
 * Binds each comment in its list to a row whose single tappable line is styled as the commenter
 * name, an optional separator and replied-to name, then the content. The listener is a
 * DTDetailAdapter.DTDetailClickLisener given at construction, so it exists before any row is
 * bound. Name taps compute a reply hint into the shared hint field. Long presses on the delete
 * view forward that field when the logged-in user is the commenter or the replied-to user.
 * addComment appends a comment and rebinds the list.
 */
package com.obnotor.golf.moments.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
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

public class CommentsDetailAdapter extends CommonlyAdapter<DynamicCommentBean> {


    /**
     * Always the listener passed to the constructor; no setter exists in this class.
     */
    DTDetailAdapter.DTDetailClickLisener mListener;
    TextView comment_content;

    /**
     * Shared across rows: each name tap overwrites it, and each long press sends its current
     * value, which is null until the first tap.
     */
    String hint;


    public CommentsDetailAdapter(List<DynamicCommentBean> data, Context context, int resLayout, DTDetailAdapter.DTDetailClickLisener lisener) {
        super(data, context, resLayout);
        this.mListener = lisener;

    }



    @Override
    public void convert(ViewHolderHelper helper, final DynamicCommentBean item, int position) {

        final TextView comment_content = helper.getView(R.id.comment_content);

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
                    if (item.commentUserId == item.replyUserId){
                        hint = "我也说一句";
                    }else {
                        // The hint puts a space between the reply prefix and the name. A
                        // self-reply falls back to the generic hint.
                        hint = "回复 " + item.commentName;
                    }
                }else {
                    hint = "我也说一句";
                }
                // Passes the row's comment TextView captured by this convert call, not the span's
                // widget.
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
            // The separator span starts at the end of the commenter name and stops at the length
            // before the reply name is appended, so it covers the separator alone.
            ssb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.item_text_color)), item.getCommentName().length(), ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.append(item.getReplyName());

            // The range from the length minus the reply name's length up to the length marks just
            // the appended name. For example, "Li", the four-character separator and "Wu" make 8
            // characters, giving a span of 6 to 8.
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
            ssb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.item_text_color)), item.getCommentName().length(), ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        ssb.append(item.getContent());
        // The content color range is taken back from the end; for "Li : ok" it is 5 to 7.
        ssb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.text_color)), ssb.length() - item.getContent().length(), ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        comment_content.setText(ssb);
        // Required for the ClickableSpans to react to taps.
        comment_content.setMovementMethod(LinkMovementMethod.getInstance());

        /**
         * 删除评论
         */
        helper.getView(R.id.item_delete_comment).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // If no user is logged in, the long press does nothing.
                if (UserInfoManager.sharedInstance().getCurrentLoginUserInfo(context) == null) {
                    return false;
                }
                // A commenter match wins over a replied-to match. Either way, the comment id is
                // replaced by that user id, and the listener gets the long-pressed view rather
                // than the TextView.
                if (item.getCommentUserId() == Long.valueOf(UserInfoManager.sharedInstance().getCurrentLoginUserInfo(context).getUserId())) {
                    item.setCommentId(item.getCommentUserId());
                    mListener.onDetailClickLisener(v, hint, item);
                }else if (item.getReplyUserId() == Long.valueOf(UserInfoManager.sharedInstance().getCurrentLoginUserInfo(context).getUserId())) {
                        item.setCommentId(item.getReplyUserId());
                        mListener.onDetailClickLisener(v, hint, item);
                    }
                    // Returns false in all cases, so the long press is never consumed.
                    return false;
                }
        });
    }


    /**
     * Appends at the end of the list and calls notifyDataSetChanged, so every visible row is bound
     * again, including the new one.
     */
    public void addComment(DynamicCommentBean item) {
        mDates.add(item);
        notifyDataSetChanged();
    }

}
