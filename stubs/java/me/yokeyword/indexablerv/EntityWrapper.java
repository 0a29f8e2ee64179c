package me.yokeyword.indexablerv;

/**
 * Stand-in for IndexableRecyclerView's row (see IndexableLayout): an item with its index letter
 * and pinyin and its place in the list it came in, or the title row of a letter.
 */
public class EntityWrapper<T> {

    static final int TYPE_TITLE = Integer.MAX_VALUE;
    static final int TYPE_CONTENT = Integer.MAX_VALUE - 1;

    final String index;
    final String indexTitle;
    final String pinyin;
    final T data;
    final int originalPosition;
    final int itemType;

    EntityWrapper(String index, String indexTitle, String pinyin, T data, int originalPosition, int itemType) {
        this.index = index;
        this.indexTitle = indexTitle;
        this.pinyin = pinyin;
        this.data = data;
        this.originalPosition = originalPosition;
        this.itemType = itemType;
    }
}
