/*
 * List view that turns vertical drags into refresh and load-more requests. A header TextView shows
 * the refresh state and refreshTime, an optional footer marks that more can load, and
 * dispatchTouchEvent calls the listener. The refreshing and loading flags block repeat requests
 * until stopRefresh or stopLoadMore clears them.
 */
package com.ixdarix.community.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

public class XListView extends ListView {
	private static final int PULL = 150;
	private IXListViewListener listener;
	private TextView header, footer;
	private String refreshTime = "";
	private float downY, pull;
	private boolean pullLoad, refreshing, loading;

	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		header = new TextView(context);
		footer = new TextView(context);
		footer.setText("上拉加载更多");
		addHeaderView(header, null, false);
		showState();
	}

	public void setXListViewListener(IXListViewListener listener) {
		this.listener = listener;
	}

	public void setPullLoadEnable(boolean enable) {
		pullLoad = enable;
		removeFooterView(footer);
		if (enable) {
			addFooterView(footer, null, false);
		}
	}

	public void setRefreshTime(String time) {
		refreshTime = time;
		showState();
	}

	public void stopRefresh() {
		refreshing = false;
		showState();
	}

	public void stopLoadMore() {
		loading = false;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		int action = ev.getActionMasked();
		if (action == MotionEvent.ACTION_MOVE) {
			// Positive for a downward drag: down at y 0 then a move to 900 gives 900, past PULL,
			// so releasing with the first row visible refreshes; 900 to 0 gives -900, which
			// triggers load-more.
			pull = ev.getY() - downY;
		} else if (action == MotionEvent.ACTION_UP && pull >= PULL && !refreshing
				&& getFirstVisiblePosition() == 0) {
			refreshing = true;
			showState();
			listener.onRefresh();
		} else if (action == MotionEvent.ACTION_UP && -pull >= PULL && pullLoad && !loading
				&& getLastVisiblePosition() == getCount() - 1) {
			loading = true;
			listener.onLoadMore();
		}
		// Down, up and every other non-move event reset the start point and distance, so a release
		// without a move never triggers.
		if (action != MotionEvent.ACTION_MOVE) {
			downY = ev.getY();
			pull = 0;
		}
		return super.dispatchTouchEvent(ev);
	}

	private void showState() {
		header.setText((refreshing ? "正在刷新..." : "下拉刷新") + "\n" + refreshTime);
	}
}
