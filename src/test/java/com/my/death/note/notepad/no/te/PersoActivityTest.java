/*
 * Drives PersoActivity under Robolectric and checks its themes and ads through the "theme" and
 * "ad" preference files, its toasts, the UnityAds log and the background of linear1. A
 * controller's pause and resume makes the activity show the theme that is stored at that moment.
 * UnityAds.load marks a placement ready, and UnityAds.show uses it up and reports the ad as
 * watched unless skipNextAd was called, so the order of taps decides which ones grant a theme. The
 * last test checks getRandom, getCheckedItemPositionsToArray and getDip.
 */
package com.my.death.note.notepad.no.te;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.unity3d.ads.UnityAds;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PersoActivityTest {

	/**
	 * Opens the same named preferences file that the activity writes, so a test can seed a value
	 * or read one back.
	 */
	private static SharedPreferences prefs(String name) {
		return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	private static int background(Activity activity) {
		return shadowOf(activity.findViewById(R.id.linear1).getBackground()).getCreatedFromResId();
	}

	@Test
	public void openAppliesTheStoredThemeOrKeepsTheLayoutsBackground() {
		PersoActivity plain = Robolectric.setupActivity(PersoActivity.class);
		assertEquals(0xFFFFFFFF, ((ColorDrawable) plain.findViewById(R.id.linear1).getBackground()).getColor());
		assertEquals(false, plain.findViewById(R.id.vscroll1).isVerticalScrollBarEnabled());
		assertEquals("initialize gameId=YOUR_UNITY_GAME_ID testMode=true", ShadowLog.getLogsForTag("UnityAds").get(0).msg);

		// commit writes at once, so the activity set up on the next line already finds theme "7"
		// and shows gjcj_5.
		prefs("theme").edit().putString("theme", "7").commit();
		assertEquals(R.drawable.gjcj_5, background(Robolectric.setupActivity(PersoActivity.class)));
	}

	@Test
	public void freeThemeIsStoredAndShownOnResume() {
		ActivityController<PersoActivity> controller = Robolectric.buildActivity(PersoActivity.class).setup();
		// A tap on linear95 grants its theme with no ad: "2" is stored and Done ! is shown.
		controller.get().findViewById(R.id.linear95).performClick();
		assertEquals("2", prefs("theme").getString("theme", ""));
		assertEquals("Done !", ShadowToast.getTextOfLatestToast());

		// Resuming applies the stored "2" again, which shows as yujj.
		controller.pause().resume();
		assertEquals(R.drawable.yujj, background(controller.get()));
	}

	@Test
	public void watchedAdGrantsTheThemeOfTheTappedRow() {
		PersoActivity activity = Robolectric.setupActivity(PersoActivity.class);
		activity.findViewById(R.id.linear117).performClick();
		assertEquals("ad3", prefs("ad").getString("ad", ""));
		assertEquals("6", prefs("theme").getString("theme", ""));
		assertEquals("Done !", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void adNotLoadedOrSkippedWritesNoTheme() {
		ActivityController<PersoActivity> controller = Robolectric.buildActivity(PersoActivity.class).setup();
		controller.get().findViewById(R.id.linear117).performClick();
		// After linear117's ad has been shown, this tap only gets Please Wait..., and the theme
		// stays at the "6" the first tap stored.
		controller.get().findViewById(R.id.linear98).performClick();
		assertEquals("Please Wait...", ShadowToast.getTextOfLatestToast());
		assertEquals("6", prefs("theme").getString("theme", ""));

		controller.pause().resume();
		// The next show reports SKIPPED, so placement ad7 is still recorded but no theme is
		// granted.
		UnityAds.skipNextAd();
		controller.get().findViewById(R.id.linear132).performClick();
		assertEquals("ad7", prefs("ad").getString("ad", ""));
		assertEquals("6", prefs("theme").getString("theme", ""));
	}

	@Test
	public void backPressStartsMainActivity() {
		PersoActivity activity = Robolectric.setupActivity(PersoActivity.class);
		activity.onBackPressed();
		assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertEquals("Done !", ShadowToast.getTextOfLatestToast());
	}

	@Test
	@Config(qualifiers = "xhdpi")
	public void helperCalls() {
		PersoActivity activity = Robolectric.setupActivity(PersoActivity.class);
		Set<Integer> seen = new HashSet<>();
		// 200 draws make it all but certain that both ends of the inclusive range 1..2 turn up.
		for (int n = 0; n < 200; n++) {
			seen.add(activity.getRandom(1, 2));
		}
		assertEquals(new HashSet<>(Arrays.asList(1, 2)), seen);
		assertThrows(IllegalArgumentException.class, () -> activity.getRandom(5, 3));

		ListView list = new ListView(activity);
		list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new String[] {"a", "b", "c", "d"}));
		list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		list.setItemChecked(1, true);
		list.setItemChecked(3, true);
		// Unchecking 1 leaves only 3 checked, and the result holds it as the double 3.0.
		list.setItemChecked(1, false);
		assertEquals(Arrays.asList(3.0), activity.getCheckedItemPositionsToArray(list));

		assertEquals(32f, activity.getDip(16), 0f);
	}
}
