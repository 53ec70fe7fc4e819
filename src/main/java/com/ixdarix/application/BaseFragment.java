/*
 * Base for fragments that build their view in fixed steps: onCreateView takes the root from
 * getLayoutView, then runs initView and then addOnClick, so both can rely on the inflated layout.
 */
package com.ixdarix.application;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

public abstract class BaseFragment extends Fragment implements AdapterView.OnItemClickListener {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = getLayoutView(inflater, container, savedInstanceState);
		initView();
		addOnClick();
		return view;
	}

	public abstract View getLayoutView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState);

	public abstract void initView();

	public abstract void addOnClick();

	/**
	 * Does nothing unless a subclass overrides it.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}
}
