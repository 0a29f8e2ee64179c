/*
 * Binds comment beans to list rows, capped at five rows. Each row shows one styled line: the
 * commenter name, then either a separator and the replied-to name or a colon, then the content.
 * Tapping either name computes a reply hint into the shared hint field and passes it, with the
 * view and item, to the listener set through setonDTDetaliaClickLisener. A long press on the row's
 * delete view goes to the same listener, but only when the logged-in user wrote the comment or was
 * replied to. The listener must be set before any tap or long press, because the callbacks call it
 * directly.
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

public class CommentsAdapter extends CommonlyAdapter<DynamicCommentBean> {


    /**
     * Receives both name taps and qualifying long presses. It stays null until
     * setonDTDetaliaClickLisener is called.
     */
    DTDetailClickLisener mListener;
    TextView check_more;
    int dynamicId;
    int userId;
    /**
     * Every name tap in any row writes this field, and every row's long press reads it. A long
     * press therefore sends whatever hint the last tap produced, or null if no name has been
     * tapped yet.
     */
    String hint;


    public CommentsAdapter(List<DynamicCommentBean> data, Context context, int resLayout, TextView check_more, int dynamicId, int userId) {
        super(data, context, resLayout);
        this.check_more = check_more;
        this.userId = userId;
        this.dynamicId = dynamicId;

    }


    @Override
    public int getCount() {
        // At most five rows are shown, however many comments exist. For example, 8 comments give a
        // count of 5. A null list counts as empty.
        return mDates == null ? 0 : mDates.size() <= 5 ? mDates.size() : 5;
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
                    // A commenter replying to themself gets the generic hint. Otherwise the hint
                    // is the reply prefix joined to the commenter name with no space, whereas the
                    // detail adapters insert a space.
                    if (item.commentUserId == item.replyUserId){
                        hint = "我也说一句";
                    }else {
                        hint = "回复" + item.commentName;
                    }
                }else {
                    hint = "我也说一句";
                }
                // The widget passed here is the TextView that holds the tapped span.
                mListener.onDetailClickLisener(widget,hint,item);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
                ds.setColor(context.getResources().getColor(R.color.perple));
            }
        }, 0, item.getCommentName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        if (!StringUtil.isEmpty(item.getReplyName())) {
            ssb.append(" 回复 ");
            // The separator span starts right after the name and ends at the length reached before
            // the reply name is appended, so it colors only the separator. With the name "Ann", it
            // covers indexes 3 to 7.
            ssb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.item_text_color)), item.getCommentName().length(), ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.append(item.getReplyName());

            // Makes the reply name tappable. The range runs from the length minus the reply name's
            // length up to the length: "Ann", the four-character separator and "Bo" make 9
            // characters, giving a span from 7 to 9.
            ssb.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (item != null) {
                        if (item.commentUserId == item.replyUserId){
                            hint = "我也说一句";
                        }else {
                            hint = "回复" + item.replyName;
                        }
                    }else {
                        hint = "我也说一句";
                    }
                    mListener.onDetailClickLisener(widget,hint,item);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                    ds.setColor(context.getResources().getColor(R.color.perple));
                }
            }, ssb.length() - item.getReplyName().length(), ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            // Without a reply target, the name is followed by a three-character colon separator,
            // colored like the reply separator.
            ssb.append(" : ");
            ssb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.item_text_color)), item.getCommentName().length(), ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        ssb.append(item.getContent());
        // The content range is counted back from the end, so it starts wherever the earlier parts
        // stopped. For "Ann : hi" it is 6 to 8.
        ssb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.text_color)), ssb.length() - item.getContent().length(), ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        comment_content.setText(ssb);
        // LinkMovementMethod lets the ClickableSpans receive taps; without it, the names render
        // but do nothing.
        comment_content.setMovementMethod(LinkMovementMethod.getInstance());


        // The listener is rebound on every convert call, so a recycled delete view always refers
        // to the current item.
        helper.getView(R.id.item_delete_comment).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // With nobody logged in, the long press is ignored.
                if (UserInfoManager.sharedInstance().getCurrentLoginUserInfo(context) == null) {
                    return false;
                }
                // The commenter check runs first, so a user who is both commenter and replied-to
                // only takes this branch. Before the listener is called, the item's comment id is
                // overwritten with the matching user id.
                if (item.getCommentUserId() == Long.valueOf(UserInfoManager.sharedInstance().getCurrentLoginUserInfo(context).getUserId())) {
                    item.setCommentId(item.getCommentUserId());
                    mListener.onDetailClickLisener(comment_content, hint, item);
                }else if (item.getReplyUserId() == Long.valueOf(UserInfoManager.sharedInstance().getCurrentLoginUserInfo(context).getUserId())) {
                    item.setCommentId(item.getReplyUserId());
                    mListener.onDetailClickLisener(comment_content, hint, item);
                }
                // Every path returns false, which leaves the long press unconsumed.
                return false;
            }
        });
    }

    //评论item的点击回调

    public interface DTDetailClickLisener {
        /**
         * Called for name taps with a freshly computed hint, and for long presses with the shared
         * hint.
         */
        void onDetailClickLisener(View view, String hint,DynamicCommentBean item);
    }

    /**
     * Replaces any earlier listener. Spans and long presses that are already bound use the new
     * one, because they read the field when they fire.
     */
    public void setonDTDetaliaClickLisener(DTDetailClickLisener lisener) {
        this.mListener = lisener;
    }


}
