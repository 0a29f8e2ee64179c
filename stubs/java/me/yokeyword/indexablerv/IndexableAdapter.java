package me.yokeyword.indexablerv;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for IndexableRecyclerView's adapter (see IndexableLayout): makes and fills the title
 * rows (an index letter, or a header's title) and the item rows of an IndexableLayout.
 */
public abstract class IndexableAdapter<T extends IndexableEntity> {

    private final List<Runnable> observers = new ArrayList<>();
    private List<T> datas = new ArrayList<>();
    private IndexCallback<T> callback;
    private OnItemContentClickListener<T> itemContentClickListener;

    public abstract RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    public void setDatas(List<T> datas) {
        setDatas(datas, null);
    }

    /** Sets the items; once they are grouped under their letters the callback gets the rows. */
    public void setDatas(List<T> datas, IndexCallback<T> callback) {
        this.datas = datas == null ? new ArrayList<T>() : datas;
        this.callback = callback;
        notifyDataSetChanged();
    }

    /** Groups the items again and shows them. */
    public void notifyDataSetChanged() {
        for (Runnable observer : new ArrayList<>(observers)) {
            observer.run();
        }
    }

    public void setOnItemContentClickListener(OnItemContentClickListener<T> listener) {
        itemContentClickListener = listener;
    }

    List<T> getDatas() {
        return datas;
    }

    IndexCallback<T> getCallback() {
        return callback;
    }

    OnItemContentClickListener<T> getItemContentClickListener() {
        return itemContentClickListener;
    }

    void addObserver(Runnable observer) {
        observers.add(observer);
    }

    void removeObserver(Runnable observer) {
        observers.remove(observer);
    }

    public interface IndexCallback<T> {
        void onFinished(List<EntityWrapper<T>> datas);
    }

    public interface OnItemContentClickListener<T> {
        /** originalPosition: the item's place in the list given to setDatas; currentPosition: its row. */
        void onItemClick(View v, int originalPosition, int currentPosition, T entity);
    }
}
