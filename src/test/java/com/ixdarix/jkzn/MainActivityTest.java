/*
 * Robolectric tests that run MainActivity against a local HTTP server on port 8089, either
 * CourseServer or the failing one from serve, and drive the list with pull gestures and clicks.
 * open fills the activity and list fields that the helpers read; server holds the running server,
 * which stopServer closes after each test to free the port.
 */
package com.ixdarix.jkzn;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixdarix.entity.EntityCourse;
import com.ixdarix.fragment.StartedFragment;
import com.ixdarix.fragment.UnStartFragment;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.CourseServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private HttpServer server;
	private MainActivity activity;
	private ListView list;
	/**
	 * Written on the server's handler thread and polled from the test thread, hence volatile.
	 */
	private volatile int answered;

	@After
	public void stopServer() {
		if (server != null) {
			server.stop(0);
		}
	}

	private void open() {
		activity = Robolectric.setupActivity(MainActivity.class);
		list = activity.findViewById(R.id.live_list);
	}

	private static void await(BooleanSupplier done) throws InterruptedException {
		// At most 400 polls 50 ms apart, about 20 seconds, each idling the main looper so queued
		// answers are handled.
		for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.getAsBoolean());
	}

	private int awaitCourses(int count, int position) throws InterruptedException {
		// Position 0 is a header row, hence count + 1 and course n at position n; footers are
		// subtracted because the load-more footer comes and goes.
		await(() -> list.getCount() - list.getFooterViewsCount() == count + 1);
		return ((EntityCourse) list.getItemAtPosition(position)).getId();
	}

	/**
	 * Scrolls far in the drag direction first, so XListView's first- or last-visible check holds,
	 * then sends down at from and both move and up at to.
	 */
	private void pull(int from, int to) {
		for (int i = 0; i < 20; i++) {
			list.scrollListBy(from - to);
		}
		for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
			list.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, action == 0 ? from : to, 0));
		}
	}

	private void serve(int code) throws Exception {
		// Same port as CourseServer, so any earlier server must already be stopped.
		server = HttpServer.create(new InetSocketAddress(8089), 0);
		server.createContext("/", exchange -> {
			exchange.sendResponseHeaders(code, 0);
			exchange.getResponseBody().write("{success:false,message:'closed'}".getBytes());
			exchange.close();
			answered++;
		});
		server.start();
	}

	@Test
	public void signedInCourseListPagesToTheLastReloadsPageOneAndOpensDetails() throws Exception {
		// A stored userId makes a course click open details; the other test stores none and gets
		// LoginActivity.
		RuntimeEnvironment.getApplication().getSharedPreferences("userId", 0).edit().putInt("userId", 42).commit();
		server = CourseServer.start(8089);
		open();
		assertEquals(7, awaitCourses(5, 5));
		pull(900, 0);
		assertEquals(8, awaitCourses(10, 6));
		server.stop(0);
		// A 500 answer makes this load fail; answered shows the request was served.
		serve(500);
		pull(900, 0);
		await(() -> answered == 1);
		server.stop(0);
		server = CourseServer.start(8089);
		// Pulls again on each poll until the footer is removed, which here happens at eleven
		// courses.
		await(() -> { pull(900, 0); return list.getFooterViewsCount() == 0; });
		assertEquals(13, awaitCourses(11, 11));
		assertEquals(0, list.getFooterViewsCount());
		pull(0, 900);
		assertEquals(1, awaitCourses(5, 1));
		list.performItemClick(null, 3, 3);
		var started = shadowOf(activity).getNextStartedActivity();
		assertEquals("com.ixdarix.live.LiveDetailsActivity", started.getComponent().getClassName());
		assertEquals(4, started.getIntExtra("courseId", 0));
	}

	@Test
	public void serverDownOrFailingShowsTheEmptyTextOrMessageAndTheTextRetries() throws Exception {
		// With no server running, the first load fails and null_text shows.
		open();
		View nullText = activity.findViewById(R.id.null_text);
		await(nullText::isShown);
		serve(200);
		nullText.performClick();
		await(() -> "closed".equals(ShadowToast.getTextOfLatestToast()));
		server.stop(0);
		server = CourseServer.start(8089);
		nullText.performClick();
		awaitCourses(5, 1);
		assertEquals(View.GONE, nullText.getVisibility());
		list.performItemClick(null, 1, 1);
		assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	private void assertTab(boolean started) {
		// Applies pending fragment transactions from the last click before checking.
		shadowOf(Looper.getMainLooper()).idle();
		int blue = activity.getResources().getColor(R.color.Blue);
		int grey = activity.getResources().getColor(R.color.color_b2);
		assertTrue((started ? StartedFragment.class : UnStartFragment.class)
				.isInstance(activity.getSupportFragmentManager().findFragmentById(R.id.newCopyLayout)));
		assertEquals(started ? grey : blue, ((TextView) activity.findViewById(R.id.unstartBtn)).getCurrentTextColor());
		assertEquals(started ? blue : grey, ((TextView) activity.findViewById(R.id.startedBtn)).getCurrentTextColor());
		assertEquals(!started, activity.findViewById(R.id.is_live_image).isShown());
		assertEquals(started, activity.findViewById(R.id.live_preview_image).isShown());
	}

	@Test
	public void myActivitiesOpensOnNotStartedAndSwitchesTabsBesideTheAudioOrders() {
		open();
		assertTab(false);
		activity.findViewById(R.id.live_preview_layout).performClick();
		assertTab(true);
		activity.findViewById(R.id.is_live_layout).performClick();
		assertTab(false);
		assertTrue(activity.findViewById(R.id.audio_order).isShown());
	}
}
