/*
 * Filters the cities handed over by the page against the typed text and shows the matches; picking
 * one returns its name and id to the calling activity and closes it. bindDatas and bindQueryText
 * each store their input and rerun filter, which rebuilds results from allCitys; the adapter reads
 * results directly. Both may be called before the view exists: the RecyclerView shows results as
 * they stand once its adapter is set, while the no-result text is only updated by a later filter
 * call.
 */
package com.obnotor.golf.citychoice.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obnotor.golf.R;
import com.obnotor.golf.citychoice.bean.CityEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 选择城市页的搜索结果：按名字包含或拼音开头匹配输入的文字。点一个城市，
 * 和列表一样带cityName、cityId以RESULT_OK返回
 */
public class SearchFragment extends Fragment {
    private RecyclerView rvSearch;
    private TextView tvNoResult;
    /**
     * Own list of the cities to search; the caller's entries are copied in, but the city objects
     * themselves are shared.
     */
    private final List<CityEntity> allCitys = new ArrayList<>();
    private final List<CityEntity> results = new ArrayList<>();
    /**
     * Starts empty, so filter shows nothing and hides the no-result text until text arrives.
     */
    private String queryText = "";
    private SearchAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_city, container, false);
        rvSearch = (RecyclerView) view.findViewById(R.id.rv_search_city);
        tvNoResult = (TextView) view.findViewById(R.id.tv_search_no_result);
        rvSearch.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new SearchAdapter();
        rvSearch.setAdapter(adapter);
        return view;
    }

    /**
     * 可搜索的城市（建好索引后由页面交给这里）
     */
    public void bindDatas(List<CityEntity> citys) {
        // Cleared first so a second call replaces the cities rather than adding to them; a null
        // list leaves it empty.
        allCitys.clear();
        if (citys != null) {
            allCitys.addAll(citys);
        }
        filter();
    }

    /**
     * 输入框里的文字（已去掉首尾空白）
     */
    public void bindQueryText(String queryText) {
        // Null is treated as empty, which filter reads as no search at all.
        this.queryText = queryText == null ? "" : queryText;
        filter();
    }

    private void filter() {
        results.clear();
        if (queryText.length() > 0) {
            // Lowercased only for the pinyin test; the name test uses the text as typed, so it is
            // case-sensitive.
            String query = queryText.toLowerCase(Locale.ROOT);
            for (CityEntity city : allCitys) {
                String name = city.getName();
                String pinyin = city.getPinyin();
                // A city matches if its name contains the text anywhere, or its pinyin, lowercased
                // with spaces removed, starts with the text. Example: pinyin "Bei Jing" becomes
                // "beijing", so "bei" and "beij" match but "jing" and "bei jing" do not, since
                // spaces are not removed from the query.
                if ((name != null && name.contains(queryText))
                        || (pinyin != null && pinyin.toLowerCase(Locale.ROOT).replace(" ", "").startsWith(query))) {
                    results.add(city);
                }
            }
        }
        // Skipped before onCreateView, when neither the adapter nor tvNoResult exists; results are
        // still brought up to date.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            // The no-result text shows only when there is text and nothing matched.
            tvNoResult.setVisibility(results.isEmpty() && queryText.length() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    private class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.VH> {
        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            return new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_city, parent, false));
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            // Captured as final so the click handler returns this row's city; the listener is set
            // again on every bind, so a reused holder never keeps an old city.
            final CityEntity city = results.get(position);
            holder.tvName.setText(city.getName());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("cityName", city.getName());
                    // cityId is put as a long, taken from CityEntity's id.
                    intent.putExtra("cityId", city.getId());
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }
            });
        }

        @Override
        public int getItemCount() {
            return results.size();
        }

        class VH extends RecyclerView.ViewHolder {
            TextView tvName;

            VH(View itemView) {
                super(itemView);
                tvName = (TextView) itemView.findViewById(R.id.tv_name);
            }
        }
    }
}
