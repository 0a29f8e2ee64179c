package me.yokeyword.indexablerv;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for IndexableRecyclerView's header (see IndexableLayout): rows above the indexed
 * items, under a title row of their own (made by the layout's IndexableAdapter), one row per
 * item of its data. Its index, if not empty, is a letter in the side bar.
 */
public abstract class IndexableHeaderAdapter<T> {

    protected List<T> mData;
    private final String index;
    private final String indexTitle;
    private final List<Runnable> observers = new ArrayList<>();

    public IndexableHeaderAdapter(String index, String indexTitle, List<T> datas) {
        this.index = index;
        this.indexTitle = indexTitle;
        this.mData = datas == null ? new ArrayList<T>() : datas;
    }

    /** The view type of this header's rows; each header needs its own. */
    public abstract int getItemViewType();

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    /** Shows the rows again. */
    public void notifyDataSetChanged() {
        for (Runnable observer : new ArrayList<>(observers)) {
            observer.run();
        }
    }

    String getIndex() {
        return index;
    }

    String getIndexTitle() {
        return indexTitle;
    }

    void addObserver(Runnable observer) {
        observers.add(observer);
    }
}
