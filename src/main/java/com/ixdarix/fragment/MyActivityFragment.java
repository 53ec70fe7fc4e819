/*
 * Switches between two child fragments inside the newCopyLayout container through two tab layouts.
 * The not-started tab is selected on creation. Each tab click first greys both labels, then
 * replaces the container with a fresh fragment instance and shows that tab's indicator image. It
 * hides the other tab's image and colours its own label blue. The replacements go through the host
 * activity's support fragment manager.
 */
package com.ixdarix.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdarix.application.BaseFragment;
import com.ixdarix.jkzn.R;

/**
 * 我的活动
 * 
 */
public class MyActivityFragment extends BaseFragment {

	private View inflate;
	private LinearLayout is_live_layout, live_preview_layout;
	private ImageView is_live_image, live_preview_image;
	private LinearLayout back_layout;
	private StartedFragment startedFragment;
	private UnStartFragment unStartFragment;
	TextView unstartBtn, startedBtn;

	@Override
	public View getLayoutView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		inflate = inflater.inflate(R.layout.activity_myactivity, container,
				false);
		return inflate;
	}

	@Override
	public void initView() {
		startedFragment = new StartedFragment();
		unStartFragment = new UnStartFragment();
		unstartBtn = inflate.findViewById(R.id.unstartBtn);
		startedBtn = inflate.findViewById(R.id.startedBtn);

		is_live_layout = inflate
				.findViewById(R.id.is_live_layout);
		live_preview_layout = inflate
				.findViewById(R.id.live_preview_layout);
		is_live_image = inflate.findViewById(R.id.is_live_image);
		live_preview_image = inflate
				.findViewById(R.id.live_preview_image);
		back_layout = inflate
				.findViewById(R.id.back_layout_activity);
		// The back layout in this layout is always hidden while the screen is shown as a fragment.
		back_layout.setVisibility(View.GONE);
		nostart();
		is_live_layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				resetButtonTextColor();
				nostart();
				live_preview_image.setVisibility(View.GONE);
				unstartBtn.setTextColor(getResources().getColor(R.color.Blue));

			}
		});
		live_preview_layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				resetButtonTextColor();
				started();
				is_live_image.setVisibility(View.GONE);
				startedBtn.setTextColor(getResources().getColor(R.color.Blue));
			}
		});

	}

	/**
	 * 已开始
	 */
	private void started() {
		// A new instance is created on every switch, so the tab does not keep its state from an
		// earlier visit.
		startedFragment = new StartedFragment();
		live_preview_image.setVisibility(View.VISIBLE);
		FragmentTransaction beginTransaction = getActivity()
				.getSupportFragmentManager().beginTransaction();
		// replace removes whatever fragment currently occupies newCopyLayout, so only one tab's
		// fragment is attached at a time.
		beginTransaction.replace(R.id.newCopyLayout, startedFragment).commit();

	}

	@Override
	public void addOnClick() {
	}

	/**
	 * 未开始
	 */
	private void nostart() {
		unStartFragment = new UnStartFragment();
		is_live_image.setVisibility(View.VISIBLE);

		FragmentTransaction beginTransaction = getActivity()
				.getSupportFragmentManager().beginTransaction();
		beginTransaction.replace(R.id.newCopyLayout, unStartFragment).commit();
	}

	/**
	 * 恢复按钮默认文字颜色
	 */
	private void resetButtonTextColor() {

		// Both labels are reset before a click handler turns its own label blue, so only the
		// selected tab stays highlighted.
		unstartBtn.setTextColor(getResources().getColor(R.color.color_b2));
		startedBtn.setTextColor(getResources().getColor(R.color.color_b2));

	}

	/**
	 * hide fragment
	 */
	private void hideFragments(FragmentTransaction ft) {
		// Each fragment is hidden only when it is non-null, so a null fragment is skipped.
		if (unStartFragment != null) {

			ft.hide(unStartFragment);
		}
		if (startedFragment != null) {
			ft.hide(startedFragment);
		}

	}

}
