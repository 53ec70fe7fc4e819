/*
 * Adapter that shows each EntityCourse as one row of the platform's simple_list_item_1 layout,
 * using the course's toString as text.
 */
package com.ixdarix.live.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.ixdarix.entity.EntityCourse;

import java.util.List;

public class IsLiveAdapter extends ArrayAdapter<EntityCourse> {

	public IsLiveAdapter(Context context, List<EntityCourse> list) {
		super(context, android.R.layout.simple_list_item_1, list);
	}
}
