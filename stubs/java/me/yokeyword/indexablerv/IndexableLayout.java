/*
 * The adapter's notifyDataSetChanged runs regroup, which recomputes each item's pinyin and letter,
 * sorts, inserts title rows and calls the IndexCallback; a header's notifyDataSetChanged runs
 * redraw, which only rebuilds rows from the last grouping. rebuild flattens the headers and then
 * the grouped items into Row objects for the inner Rows adapter, and collects the side-bar letters
 * in the same order. Rows shows nothing until setAdapter is called, and setCompareMode takes
 * effect only at the next regrouping. SideBar maps a touch's height to a letter cell, clamped to
 * the first and last letter, and jumpTo scrolls to that letter's first title row.
 */
package me.yokeyword.indexablerv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.github.promeg.pinyinhelper.Pinyin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for IndexableRecyclerView's layout: a list of items grouped under the first letter of
 * the pinyin of their index text (A to Z, then "#" for the rest), each group under a title row,
 * below the header adapters' rows (the last header added on top), with a side bar of the letters
 * present: touching a letter jumps to its group, and (with the centre overlay) shows the letter
 * large in the middle. Compare mode 0 keeps the items of a letter in the order they came;
 * another mode orders them by their whole pinyin.
 */
public class IndexableLayout extends FrameLayout {

    private static final String OTHER = "#";

    private final RecyclerView recyclerView;
    private final SideBar sideBar;
    private final TextView overlay;
    private final List<IndexableHeaderAdapter<?>> headers = new ArrayList<>();
    private final Rows rows = new Rows();
    private IndexableAdapter<?> adapter;
    /** The indexed items with a title row before each letter, as last grouped. */
    private List<EntityWrapper<?>> grouped = new ArrayList<>();
    private int compareMode;
    private boolean showOverlay;

    private final Runnable regroup = new Runnable() {
        @Override
        public void run() {
            rebuild(true);
        }
    };

    private final Runnable redraw = new Runnable() {
        @Override
        public void run() {
            rebuild(false);
        }
    };

    public IndexableLayout(Context context) {
        this(context, null);
    }

    public IndexableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(rows);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        sideBar = new SideBar(context);
        addView(sideBar, new LayoutParams(dp(24), LayoutParams.MATCH_PARENT, Gravity.END));
        overlay = new TextView(context);
        overlay.setTextColor(Color.WHITE);
        overlay.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36);
        overlay.setGravity(Gravity.CENTER);
        GradientDrawable round = new GradientDrawable();
        round.setColor(0xAA000000);
        round.setCornerRadius(dp(8));
        overlay.setBackground(round);
        overlay.setVisibility(GONE);
        addView(overlay, new LayoutParams(dp(72), dp(72), Gravity.CENTER));
    }

    private int dp(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public <T extends IndexableEntity> void setAdapter(IndexableAdapter<T> newAdapter) {
        if (adapter != null) {
            adapter.removeObserver(regroup);
        }
        adapter = newAdapter;
        adapter.addObserver(regroup);
        rebuild(true);
    }

    public <T> void addHeaderAdapter(IndexableHeaderAdapter<T> header) {
        headers.add(0, header);
        header.addObserver(redraw);
        rebuild(false);
    }

    public void setCompareMode(int mode) {
        compareMode = mode;
    }

    /** Shows the touched letter large in the middle of the list. */
    public void setOverlayStyle_Center() {
        showOverlay = true;
    }

    private void rebuild(boolean regroupItems) {
        if (regroupItems && adapter != null) {
            group(adapter);
        }
        List<Row> list = new ArrayList<>();
        List<String> letters = new ArrayList<>();
        for (IndexableHeaderAdapter<?> header : headers) {
            if (header.getIndexTitle() != null) {
                list.add(Row.title(header.getIndexTitle(), header.getIndex()));
            }
            if (header.getIndex() != null && header.getIndex().length() > 0 && !letters.contains(header.getIndex())) {
                letters.add(header.getIndex());
            }
            for (Object item : header.mData) {
                list.add(Row.headerItem(header, item));
            }
        }
        for (EntityWrapper<?> wrapper : grouped) {
            if (wrapper.itemType == EntityWrapper.TYPE_TITLE) {
                list.add(Row.title(wrapper.indexTitle, wrapper.index));
                letters.add(wrapper.index);
            } else {
                list.add(Row.item(wrapper));
            }
        }
        rows.set(list);
        sideBar.setLetters(letters);
    }

    private <T extends IndexableEntity> void group(IndexableAdapter<T> source) {
        List<EntityWrapper<T>> items = new ArrayList<>();
        List<T> datas = source.getDatas();
        for (int i = 0; i < datas.size(); i++) {
            T entity = datas.get(i);
            String text = entity.getFieldIndexBy() == null ? "" : entity.getFieldIndexBy();
            String pinyin = Pinyin.toPinyin(text, "");
            entity.setFieldPinyinIndexBy(pinyin);
            String first = pinyin.isEmpty() ? OTHER : pinyin.substring(0, 1).toUpperCase();
            String letter = first.matches("[A-Z]") ? first : OTHER;
            items.add(new EntityWrapper<>(letter, letter, pinyin, entity, i, EntityWrapper.TYPE_CONTENT));
        }
        final boolean byWholePinyin = compareMode != 0;
        Collections.sort(items, new Comparator<EntityWrapper<T>>() {
            @Override
            public int compare(EntityWrapper<T> a, EntityWrapper<T> b) {
                if (!a.index.equals(b.index)) {
                    if (OTHER.equals(a.index) || OTHER.equals(b.index)) {
                        return OTHER.equals(a.index) ? 1 : -1;
                    }
                    return a.index.compareTo(b.index);
                }
                return byWholePinyin ? a.pinyin.compareTo(b.pinyin) : 0;
            }
        });
        List<EntityWrapper<T>> withTitles = new ArrayList<>();
        String letter = null;
        for (EntityWrapper<T> item : items) {
            if (!item.index.equals(letter)) {
                letter = item.index;
                withTitles.add(new EntityWrapper<T>(letter, letter, null, null, -1, EntityWrapper.TYPE_TITLE));
            }
            withTitles.add(item);
        }
        grouped = new ArrayList<EntityWrapper<?>>(withTitles);
        if (source.getCallback() != null) {
            source.getCallback().onFinished(withTitles);
        }
    }

    private void jumpTo(String letter) {
        if (showOverlay) {
            overlay.setText(letter);
            overlay.setVisibility(VISIBLE);
        }
        int position = rows.titlePosition(letter);
        if (position < 0) {
            return;
        }
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) manager).scrollToPositionWithOffset(position, 0);
        } else {
            recyclerView.scrollToPosition(position);
        }
    }

    /** One row of the list: a title, a header's item, or an indexed item. */
    private static class Row {
        int viewType;
        String title;
        String index;
        IndexableHeaderAdapter<?> header;
        Object headerItem;
        EntityWrapper<?> wrapper;

        static Row title(String title, String index) {
            Row row = new Row();
            row.viewType = EntityWrapper.TYPE_TITLE;
            row.title = title;
            row.index = index;
            return row;
        }

        static Row headerItem(IndexableHeaderAdapter<?> header, Object item) {
            Row row = new Row();
            row.viewType = header.getItemViewType();
            row.header = header;
            row.headerItem = item;
            return row;
        }

        static Row item(EntityWrapper<?> wrapper) {
            Row row = new Row();
            row.viewType = EntityWrapper.TYPE_CONTENT;
            row.wrapper = wrapper;
            return row;
        }
    }

    private class Rows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<Row> list = new ArrayList<>();

        void set(List<Row> newList) {
            list = newList;
            notifyDataSetChanged();
        }

        int titlePosition(String index) {
            for (int i = 0; i < list.size(); i++) {
                Row row = list.get(i);
                if (row.viewType == EntityWrapper.TYPE_TITLE && index.equals(row.index)) {
                    return i;
                }
            }
            return -1;
        }

        @Override
        public int getItemCount() {
            return adapter == null ? 0 : list.size();
        }

        @Override
        public int getItemViewType(int position) {
            return list.get(position).viewType;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == EntityWrapper.TYPE_TITLE) {
                return adapter.onCreateTitleViewHolder(parent);
            }
            if (viewType == EntityWrapper.TYPE_CONTENT) {
                // The item click is set here, before any bind, so a row listener the adapter sets
                // in its bind stands.
                final RecyclerView.ViewHolder holder = adapter.onCreateContentViewHolder(parent);
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    @SuppressWarnings({"unchecked", "rawtypes"})
                    public void onClick(View v) {
                        IndexableAdapter.OnItemContentClickListener l = adapter.getItemContentClickListener();
                        int position = holder.getAdapterPosition();
                        if (l != null && position != RecyclerView.NO_POSITION) {
                            EntityWrapper<?> wrapper = list.get(position).wrapper;
                            l.onItemClick(v, wrapper.originalPosition, position, wrapper.data);
                        }
                    }
                });
                return holder;
            }
            for (IndexableHeaderAdapter<?> header : headers) {
                if (header.getItemViewType() == viewType) {
                    return header.onCreateContentViewHolder(parent);
                }
            }
            throw new IllegalStateException("no header of view type " + viewType);
        }

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            final Row row = list.get(position);
            if (row.viewType == EntityWrapper.TYPE_TITLE) {
                adapter.onBindTitleViewHolder(holder, row.title);
            } else if (row.viewType == EntityWrapper.TYPE_CONTENT) {
                ((IndexableAdapter) adapter).onBindContentViewHolder(holder, (IndexableEntity) row.wrapper.data);
            } else {
                ((IndexableHeaderAdapter) row.header).onBindContentViewHolder(holder, row.headerItem);
            }
        }
    }

    /** The column of letters at the side. */
    private class SideBar extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private List<String> letters = new ArrayList<>();

        SideBar(Context context) {
            super(context);
            paint.setColor(Color.DKGRAY);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
        }

        void setLetters(List<String> newLetters) {
            letters = newLetters;
            requestLayout();
            invalidate();
        }

        private float cell() {
            return Math.min(getHeight() / (float) Math.max(1, letters.size()), paint.getTextSize() * 1.6f);
        }

        private float top() {
            return (getHeight() - cell() * letters.size()) / 2f;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float cell = cell();
            float top = top();
            Paint.FontMetrics fm = paint.getFontMetrics();
            for (int i = 0; i < letters.size(); i++) {
                canvas.drawText(letters.get(i), getWidth() / 2f, top + cell * i + cell / 2 - (fm.ascent + fm.descent) / 2, paint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (letters.isEmpty()) {
                return false;
            }
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    int i = (int) ((event.getY() - top()) / cell());
                    jumpTo(letters.get(Math.max(0, Math.min(letters.size() - 1, i))));
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    overlay.setVisibility(GONE);
                    return true;
                default:
                    return super.onTouchEvent(event);
            }
        }
    }
}
