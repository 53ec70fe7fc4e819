/*
 * Shows a paged, pull-to-refresh list of courses fetched from the live endpoint with a fixed
 * status of 2, and opens a course's details on tap. Each fetch goes through getIsLive, which
 * appends results to the shared listLive and rebinds the adapter. Refresh and the empty-view click
 * both reset page to 1 and clear the list before fetching. Load-more advances page first. Item
 * taps need a stored user id, otherwise they open the login screen.
 */
package com.ixdarix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.ixdarix.application.BaseFragment;
import com.ixdarix.community.view.XListView;
import com.ixdarix.entity.EntityCourse;
import com.ixdarix.entity.PageEntity;
import com.ixdarix.entity.PublicEntity;
import com.ixdarix.jkzn.LoginActivity;
import com.ixdarix.jkzn.R;
import com.ixdarix.live.LiveDetailsActivity;
import com.ixdarix.live.adapter.IsLiveAdapter;
import com.ixdarix.utils.Address;
import com.ixdarix.utils.ConstantUtils;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class IsliveFragmentcourse extends BaseFragment implements XListView.IXListViewListener {
	private View inflate;
	private XListView live_list;
	/**
	 * Accumulates courses across loaded pages; it is cleared only when a fetch restarts from page
	 * 1.
	 */
	private List<EntityCourse> listLive;
	private IsLiveAdapter isLiveAdapter;
	private int status = 2;
	private int page = 1;
	private int userId;
	private AsyncHttpClient httpClient;
	private TextView null_text;

	@Override
	public View getLayoutView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		inflate = inflater.inflate(R.layout.fragment_is_live, container, false);
		return inflate;
	}

	@Override
	public void initView() {
		// Reads 0 when no id has been stored, which onItemClick treats as not logged in.
		userId = getActivity().getSharedPreferences("userId", getActivity().MODE_PRIVATE).getInt("userId", 0);
		httpClient = new AsyncHttpClient();
		live_list = inflate.findViewById(R.id.live_list);
		live_list.setPullLoadEnable(true);
		live_list.setXListViewListener(this);
		listLive = new ArrayList<EntityCourse>();
		null_text = inflate.findViewById(R.id.null_text);
		getIsLive(status, page);
		null_text.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				page = 1;
				listLive.clear();
				live_list.setPullLoadEnable(true);
				getIsLive(status, page);
			}
		});
		
	}

	/**
	 * 刷新时间
	 */
	private void refreshTime() {
		long time = System.currentTimeMillis();
		Date date = new Date(time);
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		live_list.setRefreshTime(format.format(date));
	}

	/**
	 * The page parameter is final so the failure callback can use the page this request asked for,
	 * even if the field changes while the request is in flight.
	 */
	private void getIsLive(int status, final int page) {
		RequestParams param = new RequestParams();
		param.put("status", status);
		param.put("page.currentPage", page);
		Log.i("lala", Address.LIVE + "?" + param + "正在直播");
		httpClient.post(Address.LIVE, param, new TextHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, String json) {
				// Both refresh and load-more indicators are stopped on every success, whichever
				// one started the request.
				live_list.stopRefresh();
				live_list.stopLoadMore();
				refreshTime();
				if (!TextUtils.isEmpty(json)) {
					try {
						PublicEntity fromJson = JSON.parseObject(json,
								PublicEntity.class);
						if (fromJson.isSuccess()) {
							List<EntityCourse> listEntity = fromJson
									.getEntity().getListCourseWeekLiveSum();
							// 获取page 分页类
							PageEntity pages = fromJson.getEntity().getPage();
							// Disables further loading once the requested page reaches the total;
							// for example, with 3 total pages, a successful page-3 response turns
							// pull-to-load off.
							if (pages.getTotalPageSize() <= page) {
								live_list.setPullLoadEnable(false);
							}
							if (listEntity != null && listEntity.size() > 0) {
								for (int i = 0; i < listEntity.size(); i++) {
									listLive.add(listEntity.get(i));
								}
							}
							// A new adapter is built over the whole accumulated list on each
							// success, so earlier pages remain visible.
							isLiveAdapter = new IsLiveAdapter(getActivity(),
									listLive);
							live_list.setAdapter(isLiveAdapter);
							live_list.setEmptyView(null_text);

						} else {

							ConstantUtils.showMsg(getActivity(),
									fromJson.getMessage());
						}

					} catch (Exception e) {
						// A response that cannot be parsed leaves the list as it is and only
						// attaches the empty view.
						live_list.setEmptyView(null_text);
					}
				}

			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString,
					Throwable throwable) {
				live_list.stopRefresh();
				live_list.stopLoadMore();
				live_list.setEmptyView(null_text);
				// Sets the field to one less than the page this request asked for; for example, a
				// failed page-3 load leaves page at 2, so the next load-more asks for 3 again.
				IsliveFragmentcourse.this.page = page - 1;

			}
		});
	}

	@Override
	public void addOnClick() {
		live_list.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		super.onItemClick(parent, view, position, id);

		Intent intent = new Intent();
		if (userId == 0) {
			intent.setClass(getActivity(), LoginActivity.class);
			startActivity(intent);
		} else {
			intent.setClass(getActivity(), LiveDetailsActivity.class);
			// The clicked position is reduced by one before indexing, so position 1 opens the
			// first course in listLive.
			intent.putExtra("courseId", listLive.get(position - 1).getId());
			getActivity().startActivity(intent);
		}
	}

	@Override
	public void onRefresh() {
		page = 1;
		listLive.clear();
		live_list.setPullLoadEnable(true);
		getIsLive(status, page);

	}

	@Override
	public void onLoadMore() {
		// The page number is advanced before the request and rolled back if it fails.
		page++;
		getIsLive(status, page);
	}
}
