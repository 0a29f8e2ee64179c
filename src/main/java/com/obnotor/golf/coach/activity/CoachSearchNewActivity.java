/*
 * Coach search screen that reuses the caddie search layout with coach labels. The user may pick a
 * CaddieChang through CaddieForResultNewActivity, type a name and a code, then open
 * CoachQuickSearchNewActivity with all three. Each search with a non-blank name adds that name to
 * mCaddieName, an in-memory history kept for this activity instance. onResume rebuilds the grid
 * from the de-duplicated history, so names added before leaving show up on return, and tapping one
 * reruns the search with it.
 */
package com.obnotor.golf.coach.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalsarex.rootlibs.activity.RootActivity;
import com.jalsarex.rootlibs.adapter.CommonlyAdapter;
import com.jalsarex.rootlibs.adapter.ViewHolderHelper;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.caddie.activity.CaddieForResultNewActivity;
import com.obnotor.golf.caddie.bean.CaddieChang;
import com.obnotor.golf.caddie.bean.CaddieName;
import com.obnotor.golf.common.ObnoTorActivity;

import java.util.ArrayList;
import java.util.List;

public class CoachSearchNewActivity extends ObnoTorActivity {
	/**
	 * Pairs the picker launch in onClick with its result in onActivityResult.
	 */
	private static final int REQ_CODE_CADDING_CHANG = 0x1001;
	@BindView(R.id.tv_cadding_search_name)
	EditText nameTv;
	@BindView(R.id.tv_cadding_search_chang)
	TextView changTv;
	@BindView(R.id.et_caddie_search_ma)
	EditText name_Ma;
	@BindView(R.id.ll_caddie_search_btn)
	LinearLayout btn_search;
	@BindView(R.id.gv_listView)
	GridView gridView;
	@BindView(R.id.isVisible)
	TextView title;
	@BindView(R.id.change_name)
	TextView change_name;
	@BindView(R.id.change_ma)
	TextView change_ma;
	String coach;
	CommonlyAdapter CoddieNameAdapter;
	/**
	 * History entries are only ever added, never removed, and may repeat; removeDuplicate
	 * collapses them for display.
	 */
	List<CaddieName> mCaddieName;
	private CaddieChang mCurrChang;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();
	}

	private void initView() {
		settitle("搜索教练");
		nameTv.setHint("请输入教练名字");
		change_name.setText("教练名字");
		change_ma.setText("教练专属码");
		name_Ma.setHint("教练编码");
		initGoBack();
		// mCurrChang is still null at this point, so this call returns without touching changTv.
		setCaddieChang(mCurrChang);
		mCaddieName = new ArrayList<>();
	}

	private void setCaddieChang(CaddieChang item) {
		if (item == null) {
			return;
		}
		this.mCurrChang = item;
		String value = mCurrChang.getNickName();
		changTv.setText(value);
	}

	@OnClick({R.id.tv_cadding_search_chang, R.id.ll_caddie_search_btn})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.tv_cadding_search_chang:
				// The current pick, possibly null, goes out under the same "caddieChang" key that
				// onActivityResult reads back.
				startActivityForResult(new Intent(activity, CaddieForResultNewActivity.class).putExtra("caddieChang", mCurrChang), REQ_CODE_CADDING_CHANG);
				break;
			case R.id.ll_caddie_search_btn:
				// Needs a pick, a non-blank name or a non-blank code; with none of them it only
				// shows the toast and starts nothing.
				if (mCurrChang == null && StringUtil.isEmpty(nameTv.getText().toString().trim()) && StringUtil.isEmpty(name_Ma.getText().toString().trim())) {
					toast("请至少选择一项");
					return;
				}
				startActivity(new Intent(activity, CoachQuickSearchNewActivity.class)
						.putExtra("QCName", changTv.getText().toString().trim())
						.putExtra("CoachName", nameTv.getText().toString().trim())
						.putExtra("CoachCode", name_Ma.getText().toString().trim()));
				CaddieName caddieName = new CaddieName();
				// A search by code or by pick alone leaves the history unchanged.
				if (!StringUtil.isEmpty(nameTv.getText().toString().trim())) {
					caddieName.setName(nameTv.getText().toString().trim());
					mCaddieName.add(caddieName);
				}
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled picks and other request codes are ignored, and setCaddieChang skips a null
		// extra, so the previous pick stays.
		if (requestCode == REQ_CODE_CADDING_CHANG && resultCode == RESULT_OK && data != null) {
			CaddieChang item = (CaddieChang) data.getSerializableExtra("caddieChang");
			setCaddieChang(item);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Keeps the first occurrence of each name in order, comparing with equals; for names A, B, A
	 * it returns [A, B].
	 */
	public List removeDuplicate(List<CaddieName> list) {
		List lists = new ArrayList();
		for (int i = 0; i < list.size(); i++) {
			if (!lists.contains(list.get(i).getName())) {
				lists.add(list.get(i).getName());
			}
		}
		return lists;
	}

	@Override
	public void onResume() {
		super.onResume();
		if (mCaddieName != null && !mCaddieName.isEmpty()) {
			title.setVisibility(View.VISIBLE);
			gridView.setVisibility(View.VISIBLE);
		} else {
			title.setVisibility(View.GONE);
			gridView.setVisibility(View.GONE);
		}
		// A new adapter on each resume picks up names that were added just before the user left
		// for the results screen.
		CoddieNameAdapter = new CommonlyAdapter<String>(removeDuplicate(mCaddieName), CoachSearchNewActivity.this, R.layout.item_hotcity) {
			@Override
			public void convert(ViewHolderHelper helper, final String item, int position) {
				helper.setText(R.id.tv_item_hotcity, item);
				helper.getView(R.id.tv_item_hotcity).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// Reruns the search with the tapped name, reusing the current changTv text
						// and code field.
						startActivity(new Intent(RootActivity.activity, CoachQuickSearchNewActivity.class)
								.putExtra("QCName", changTv.getText().toString().trim())
								.putExtra("CoachName", item)
								.putExtra("CoachCode", name_Ma.getText().toString().trim()));
						CaddieName caddieName = new CaddieName();
						if (!StringUtil.isEmpty(nameTv.getText().toString().trim())) {
							caddieName.setName(item);
							mCaddieName.add(caddieName);
						}
					}
				});
			}
		};
		gridView.setAdapter(CoddieNameAdapter);
	}

	@Override
	protected int attachLayoutRes() {
		return R.layout.activity_caddie_search;
	}
}
