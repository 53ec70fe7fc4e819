/*
 * Details screen whose only content is a title with the courseId extra, 0 when missing.
 */
package com.ixdarix.live;

import android.app.Activity;
import android.os.Bundle;

public class LiveDetailsActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("课程 " + getIntent().getIntExtra("courseId", 0));
	}
}
