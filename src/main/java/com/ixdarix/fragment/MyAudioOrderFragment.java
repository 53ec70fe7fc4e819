/*
 * BaseFragment subclass that MainActivity places in its audio order container.
 */
package com.ixdarix.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdarix.application.BaseFragment;
import com.ixdarix.jkzn.R;

/**
 * Only shows the audio order layout; initView and addOnClick do nothing.
 */
public class MyAudioOrderFragment extends BaseFragment {
	private View view;

	@Override
	public View getLayoutView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated with a null parent, so the root's XML layout parameters are dropped and the
		// view is not attached here; the fragment manager attaches the returned view.
		view = inflater.inflate(R.layout.fragment_audio_order, null);
		return view;
	}

	@Override
	public void initView() {
	}

	@Override
	public void addOnClick() {
	}

}
