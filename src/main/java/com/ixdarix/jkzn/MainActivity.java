/*
 * Entry screen: inflates activity_main and, in one transaction, places IsliveFragmentcourse,
 * MyActivityFragment and MyAudioOrderFragment in the live, activity and audio order containers.
 */
package com.ixdarix.jkzn;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.ixdarix.fragment.IsliveFragmentcourse;
import com.ixdarix.fragment.MyActivityFragment;
import com.ixdarix.fragment.MyAudioOrderFragment;

public class MainActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// commit is asynchronous, so the fragments' views exist only after the main looper runs
		// it.
		getSupportFragmentManager().beginTransaction()
				.add(R.id.live_container, new IsliveFragmentcourse())
				.add(R.id.activity_container, new MyActivityFragment())
				.add(R.id.audio_order_container, new MyAudioOrderFragment())
				.commit();
	}
}
