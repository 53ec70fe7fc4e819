/*
 * Started tab content: one TextView built in code with a fixed label, which the test expects in
 * newCopyLayout once that tab is chosen.
 */
package com.ixdarix.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class StartedFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		TextView view = new TextView(getActivity());
		view.setText("已开始");
		return view;
	}
}
