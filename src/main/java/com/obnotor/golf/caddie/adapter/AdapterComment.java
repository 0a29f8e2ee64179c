/*
 * Adapts a list of comment beans for a list widget and renders each one as a single line of
 * colored text. The adapter holds the caller's list itself, so an append in addComment is seen by
 * getCount at once, and notifyDataSetChanged then redraws. getView reuses recycled rows through a
 * ViewHolder stored as the view's tag and rebuilds the styled text for every position.
 */
package com.obnotor.golf.caddie.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obnotor.golf.R;
import com.obnotor.golf.moments.bean.DynamicCommentBean;

import java.util.List;

/**
 *  评论
 */
public class AdapterComment extends BaseAdapter {

	Context context;
	/**
	 * Shared with the caller, and it must support add for addComment to work.
	 */
	List<DynamicCommentBean> data;

	public AdapterComment(Context pContext, List<DynamicCommentBean> arryList) {
		super();
		context = pContext;
		this.data = arryList;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Position doubles as the id, so ids follow list order rather than the comments
		// themselves.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A row is inflated and its TextView looked up only when no recycled view is offered; a
		// recycled row carries its holder in the tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_comment, null);
            holder.comment_content = (TextView)convertView.findViewById(R.id.comment_content);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

        DynamicCommentBean bean = data.get(position);

        // With name "Ann", reply "Bob" and content "hi", the result is "Ann 回复 Bob : hi": Ann is
        // purple over 0–3, " 回复 " is item color over 3–7, Bob is purple over 7–10, and " : hi" is
        // item color over 10–15.
        SpannableStringBuilder builder = new SpannableStringBuilder(bean.getCommentName());
        ForegroundColorSpan nameSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.perple));
        builder.setSpan(nameSpan, 0, bean.getCommentName().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // A non-null reply name picks the "A 回复 B : content" form, even when the name is empty.
        // Otherwise the form is "A : content".
        if (bean.getReplyName() != null) {
            builder.append(" 回复 ");
            ForegroundColorSpan replyWordSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.item_text_color));
            builder.setSpan(replyWordSpan, bean.getCommentName().length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            builder.append(bean.getReplyName());
            ForegroundColorSpan replySpan = new ForegroundColorSpan(context.getResources().getColor(R.color.perple));
            // The start is computed back from the end, so it lands right after " 回复 " whatever the
            // name lengths are.
            builder.setSpan(replySpan, builder.length() - bean.getReplyName().length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // 只给评论内容着色，保留回复对象的颜色
            int contentStart = builder.length();
            builder.append(" : ");
            builder.append(bean.getContent());
            ForegroundColorSpan bracketSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.item_text_color));
            builder.setSpan(bracketSpan, contentStart, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }else {
            builder.append(" : ");
            ForegroundColorSpan bracketSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.item_text_color));
            builder.setSpan(bracketSpan, bean.getCommentName().length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            builder.append(bean.getContent());
            ForegroundColorSpan commentSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.item_text_color));
            // This span runs from the end of the name over the separator and the content, so it
            // covers 3–8 in "Ann : hi" and overlaps the same-colored separator span above.
            builder.setSpan(commentSpan, bean.getCommentName().length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        holder.comment_content.setText(builder);
		return convertView;
	}

	public static class ViewHolder {
        TextView comment_content;
	}

    /**
     * Appends to the shared list and redraws, so the new comment appears last.
     */
    public void addComment(DynamicCommentBean commentBean) {
        data.add(commentBean);
        notifyDataSetChanged();
	}

}
