// Stand-in for IndexableRecyclerView (me.yokeyword.indexablerv), not served; the app refers to it
// by a minified name. An entry of an A-Z indexed list: the text it is indexed by and its pinyin.
package me.yokeyword.indexablerv;

public interface IndexableEntity {
    String getFieldIndexBy();

    void setFieldIndexBy(String indexField);

    void setFieldPinyinIndexBy(String pinyin);
}
