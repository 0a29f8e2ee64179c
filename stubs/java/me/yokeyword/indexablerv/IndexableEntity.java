package me.yokeyword.indexablerv;

/**
 * Stand-in for IndexableRecyclerView's item (see IndexableLayout): the text it is indexed by, and
 * where the layout hands back that text's pinyin.
 */
public interface IndexableEntity {

    String getFieldIndexBy();

    void setFieldIndexBy(String indexField);

    void setFieldPinyinIndexBy(String pinyin);
}
