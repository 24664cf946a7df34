/*
 * Lets the user pick the background of the root layout, either directly or after watching a
 * rewarded ad. Three free rows write theme codes "1" to "3" straight into the "theme" preferences.
 * Seven other rows first record which row was pressed as "ad1" to "ad7" in the "ad" preferences
 * and then show the "Rewarded_Android" placement; the show listener later maps that record to
 * theme codes "4" to "10". _themeg reads the stored code and sets the matching drawable on
 * linear1, at creation and on every resume, so the two preference files are the only state linking
 * clicks, ad callbacks and display.
 */
package com.my.death.note.notepad.no.te;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;

import java.util.ArrayList;
import java.util.Random;

/**
 * Screen built from R.layout.perso; every view field below is bound once in initialize and is read
 * by the listeners and by _themeg afterwards.
 */
public class PersoActivity extends AppCompatActivity {
	
	/**
	 * Reused by onBackPressed to start MainActivity; its target class is set on each back press.
	 */
	private Intent i = new Intent();
	private Intent dv = new Intent();
	
	private LinearLayout linear1;
	private ScrollView vscroll1;
	private LinearLayout linear2;
	private LinearLayout linear92;
	private LinearLayout linear94;
	private LinearLayout linear96;
	private LinearLayout linear98;
	private LinearLayout linear114;
	private LinearLayout linear117;
	private LinearLayout linear120;
	private LinearLayout linear123;
	private LinearLayout linear129;
	private LinearLayout linear132;
	private LinearLayout linear93;
	private LinearLayout linear95;
	private LinearLayout linear97;
	private LinearLayout linear113;
	private LinearLayout linear99;
	private TextView textview1;
	private ImageView imageview1;
	private LinearLayout linear115;
	private LinearLayout linear116;
	private TextView textview2;
	private ImageView imageview2;
	private LinearLayout linear118;
	private LinearLayout linear119;
	private TextView textview3;
	private ImageView imageview3;
	private LinearLayout linear121;
	private LinearLayout linear122;
	private TextView textview4;
	private ImageView imageview4;
	private LinearLayout linear124;
	private LinearLayout linear125;
	private TextView textview5;
	private ImageView imageview5;
	private LinearLayout linear130;
	private LinearLayout linear131;
	private TextView textview7;
	private ImageView imageview7;
	private LinearLayout linear133;
	private LinearLayout linear134;
	private TextView textview8;
	private ImageView imageview8;
	
	/**
	 * The "theme" file holds key "theme" with codes "1" to "10"; the "ad" file holds key "ad"
	 * naming the last rewarded row that was tapped.
	 */
	private SharedPreferences theme;
	private SharedPreferences ad;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		// The layout must be inflated before initialize, because every findViewById call there
		// looks up views inside it.
		setContentView(R.layout.perso);
		initialize(_savedInstanceState);
		// Runs after initialize because it uses vscroll1 and the theme preferences, which are only
		// assigned there.
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		linear1 = (LinearLayout) findViewById(R.id.linear1);
		vscroll1 = (ScrollView) findViewById(R.id.vscroll1);
		linear2 = (LinearLayout) findViewById(R.id.linear2);
		linear92 = (LinearLayout) findViewById(R.id.linear92);
		linear94 = (LinearLayout) findViewById(R.id.linear94);
		linear96 = (LinearLayout) findViewById(R.id.linear96);
		linear98 = (LinearLayout) findViewById(R.id.linear98);
		linear114 = (LinearLayout) findViewById(R.id.linear114);
		linear117 = (LinearLayout) findViewById(R.id.linear117);
		linear120 = (LinearLayout) findViewById(R.id.linear120);
		linear123 = (LinearLayout) findViewById(R.id.linear123);
		linear129 = (LinearLayout) findViewById(R.id.linear129);
		linear132 = (LinearLayout) findViewById(R.id.linear132);
		linear93 = (LinearLayout) findViewById(R.id.linear93);
		linear95 = (LinearLayout) findViewById(R.id.linear95);
		linear97 = (LinearLayout) findViewById(R.id.linear97);
		linear113 = (LinearLayout) findViewById(R.id.linear113);
		linear99 = (LinearLayout) findViewById(R.id.linear99);
		textview1 = (TextView) findViewById(R.id.textview1);
		imageview1 = (ImageView) findViewById(R.id.imageview1);
		linear115 = (LinearLayout) findViewById(R.id.linear115);
		linear116 = (LinearLayout) findViewById(R.id.linear116);
		textview2 = (TextView) findViewById(R.id.textview2);
		imageview2 = (ImageView) findViewById(R.id.imageview2);
		linear118 = (LinearLayout) findViewById(R.id.linear118);
		linear119 = (LinearLayout) findViewById(R.id.linear119);
		textview3 = (TextView) findViewById(R.id.textview3);
		imageview3 = (ImageView) findViewById(R.id.imageview3);
		linear121 = (LinearLayout) findViewById(R.id.linear121);
		linear122 = (LinearLayout) findViewById(R.id.linear122);
		textview4 = (TextView) findViewById(R.id.textview4);
		imageview4 = (ImageView) findViewById(R.id.imageview4);
		linear124 = (LinearLayout) findViewById(R.id.linear124);
		linear125 = (LinearLayout) findViewById(R.id.linear125);
		textview5 = (TextView) findViewById(R.id.textview5);
		imageview5 = (ImageView) findViewById(R.id.imageview5);
		linear130 = (LinearLayout) findViewById(R.id.linear130);
		linear131 = (LinearLayout) findViewById(R.id.linear131);
		textview7 = (TextView) findViewById(R.id.textview7);
		imageview7 = (ImageView) findViewById(R.id.imageview7);
		linear133 = (LinearLayout) findViewById(R.id.linear133);
		linear134 = (LinearLayout) findViewById(R.id.linear134);
		textview8 = (TextView) findViewById(R.id.textview8);
		imageview8 = (ImageView) findViewById(R.id.imageview8);
		// Both preference files must be open before any click listener fires and before
		// initializeLogic calls _themeg, which reads theme.
		theme = getSharedPreferences("theme", Activity.MODE_PRIVATE);
		ad = getSharedPreferences("ad", Activity.MODE_PRIVATE);
		
		// Each paid row stores its own token before showing the ad. The completion callback has no
		// other way to tell which row started the ad, so the token has to be committed first.
		// Example: tapping linear98 stores "ad1", and a completed view then writes theme "4".
		linear98.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// commit writes synchronously, so the token is already saved when UnityAds.show
				// starts.
				ad.edit().putString("ad", "ad1").commit();
				UnityAds.show(PersoActivity.this, "Rewarded_Android", new UnityAdsShowOptions(), showListener);
			}
		});
		
		linear114.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				ad.edit().putString("ad", "ad2").commit();
				UnityAds.show(PersoActivity.this, "Rewarded_Android", new UnityAdsShowOptions(), showListener);
			}
		});
		
		linear117.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				ad.edit().putString("ad", "ad3").commit();
				UnityAds.show(PersoActivity.this, "Rewarded_Android", new UnityAdsShowOptions(), showListener);
			}
		});
		
		linear120.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				ad.edit().putString("ad", "ad4").commit();
				UnityAds.show(PersoActivity.this, "Rewarded_Android", new UnityAdsShowOptions(), showListener);
			}
		});
		
		linear123.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				ad.edit().putString("ad", "ad5").commit();
				UnityAds.show(PersoActivity.this, "Rewarded_Android", new UnityAdsShowOptions(), showListener);
			}
		});
		
		linear129.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				ad.edit().putString("ad", "ad6").commit();
				UnityAds.show(PersoActivity.this, "Rewarded_Android", new UnityAdsShowOptions(), showListener);
			}
		});
		
		linear132.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				ad.edit().putString("ad", "ad7").commit();
				UnityAds.show(PersoActivity.this, "Rewarded_Android", new UnityAdsShowOptions(), showListener);
			}
		});
		
		// Free rows write a code with no ad. The background is not changed here; the new code
		// takes effect the next time _themeg runs, such as on the next onResume. Example: linear93
		// stores "1", which _themeg maps to R.drawable.yyy.
		linear93.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				theme.edit().putString("theme", "1").commit();
				SketchwareUtil.showMessage(getApplicationContext(), "Done !");
			}
		});
		
		linear95.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				theme.edit().putString("theme", "2").commit();
				SketchwareUtil.showMessage(getApplicationContext(), "Done !");
			}
		});
		
		linear97.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				theme.edit().putString("theme", "3").commit();
				SketchwareUtil.showMessage(getApplicationContext(), "Done !");
			}
		});
	}
	
	private void initializeLogic() {
		// Hides the scroll bar only; scrolling itself still works.
		vscroll1.setVerticalScrollBarEnabled(false);
		// The true flag puts the ads SDK in test mode, and the listener inside _UnityAds ignores
		// both success and failure.
		_UnityAds("YOUR_UNITY_GAME_ID", true);
		// Applies any saved theme at creation; onResume calls it again as well.
		_themeg();
	}
	
	@Override
	public void onBackPressed() {
		// Instead of calling super, a back press starts MainActivity and shows a toast, so the
		// default back handling does not run from here.
		i.setClass(getApplicationContext(), MainActivity.class);
		startActivity(i);
		SketchwareUtil.showMessage(getApplicationContext(), "Done !");
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// The rewarded placement is requested again each time this screen returns to the
		// foreground; loadListener ignores both the success and the failure result.
		UnityAds.load("Rewarded_Android", loadListener);
		_themeg();
	}
	
	/**
	 * Each if compares the stored code separately, and because the codes are distinct at most one
	 * branch sets a drawable. A missing key reads as "", which matches no branch and leaves the
	 * background from the layout unchanged. From "3" upward, code n maps to gjcj_(n-2). For
	 * example, "3" gives gjcj_1, "7" gives gjcj_5, and "10" gives gjcj_8.
	 */
	public void _themeg() {
		if (theme.getString("theme", "").equals("1")) {
			linear1.setBackgroundResource(R.drawable.yyy);
		}
		if (theme.getString("theme", "").equals("2")) {
			linear1.setBackgroundResource(R.drawable.yujj);
		}
		if (theme.getString("theme", "").equals("3")) {
			linear1.setBackgroundResource(R.drawable.gjcj_1);
		}
		if (theme.getString("theme", "").equals("4")) {
			linear1.setBackgroundResource(R.drawable.gjcj_2);
		}
		if (theme.getString("theme", "").equals("5")) {
			linear1.setBackgroundResource(R.drawable.gjcj_3);
		}
		if (theme.getString("theme", "").equals("6")) {
			linear1.setBackgroundResource(R.drawable.gjcj_4);
		}
		if (theme.getString("theme", "").equals("7")) {
			linear1.setBackgroundResource(R.drawable.gjcj_5);
		}
		if (theme.getString("theme", "").equals("8")) {
			linear1.setBackgroundResource(R.drawable.gjcj_6);
		}
		if (theme.getString("theme", "").equals("9")) {
			linear1.setBackgroundResource(R.drawable.gjcj_7);
		}
		if (theme.getString("theme", "").equals("10")) {
			linear1.setBackgroundResource(R.drawable.gjcj_8);
		}
	}
	
	
	/**
	 * Starts the ads SDK with the given game id and test flag; both initialization callbacks are
	 * empty, so a failure produces no message.
	 */
	public void _UnityAds(final String _adsid, final boolean _test) {
		UnityAds.initialize(this, _adsid, _test, new IUnityAdsInitializationListener(){
				@Override
				public void onInitializationComplete() {}
				@Override
				public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {}
			});
	}
	
	/**
	 * Passed to every load call from onResume; both of its callbacks do nothing.
	 */
	private IUnityAdsLoadListener loadListener = new IUnityAdsLoadListener(){
		@Override
		public void onUnityAdsAdLoaded(String placementId) {}
		@Override
		public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {}
	};
	/**
	 * Every banner callback here is empty.
	 */
	private BannerView.IListener bannerListener = new BannerView.IListener(){
		@Override
		public void onBannerClick(BannerView view) {}
		@Override
		public void onBannerFailedToLoad(BannerView view, BannerErrorInfo error) {}
		@Override
		public void onBannerLeftApplication(BannerView view) {}
		@Override
		public void onBannerLoaded(BannerView view) {}
	};
	/**
	 * One listener serves all seven paid rows and tells them apart only by reading the "ad" token
	 * saved before the show call.
	 */
	private IUnityAdsShowListener showListener = new IUnityAdsShowListener(){
		
		@Override
		public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
			// On a show failure only a toast appears. The saved token stays in place and no theme
			// is written.
			SketchwareUtil.showMessage(getApplicationContext(), "Please Wait...");
		}
		
		@Override
		public void onUnityAdsShowStart(String placementId) {}
		
		@Override
		public void onUnityAdsShowClick(String placementId) {}
		
		@Override
		public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
			// For the rewarded placement a theme is written only when the state is COMPLETED, so
			// an ad that is skipped leaves the theme unchanged. Example: token "ad3" with
			// COMPLETED writes "6", which _themeg shows as gjcj_4.
			if (placementId.equals("Rewarded_Android")) {
				if (state.equals(UnityAds.UnityAdsShowCompletionState.COMPLETED)) {
					// The token maps to a theme code by adding three to its digit: "adk" writes
					// code k+3, giving "ad1"→"4" through "ad7"→"10".
					if (ad.getString("ad", "").equals("ad1")) {
						theme.edit().putString("theme", "4").commit();
						SketchwareUtil.showMessage(getApplicationContext(), "Done !");
					}
					if (ad.getString("ad", "").equals("ad2")) {
						theme.edit().putString("theme", "5").commit();
						SketchwareUtil.showMessage(getApplicationContext(), "Done !");
					}
					if (ad.getString("ad", "").equals("ad3")) {
						theme.edit().putString("theme", "6").commit();
						SketchwareUtil.showMessage(getApplicationContext(), "Done !");
					}
					if (ad.getString("ad", "").equals("ad4")) {
						theme.edit().putString("theme", "7").commit();
						SketchwareUtil.showMessage(getApplicationContext(), "Done !");
					}
					if (ad.getString("ad", "").equals("ad5")) {
						theme.edit().putString("theme", "8").commit();
						SketchwareUtil.showMessage(getApplicationContext(), "Done !");
					}
					if (ad.getString("ad", "").equals("ad6")) {
						theme.edit().putString("theme", "9").commit();
						SketchwareUtil.showMessage(getApplicationContext(), "Done !");
					}
					if (ad.getString("ad", "").equals("ad7")) {
						theme.edit().putString("theme", "10").commit();
						SketchwareUtil.showMessage(getApplicationContext(), "Done !");
					}
				}
			}
			else {
				// For any other placement id, the same token mapping is applied without checking
				// the completion state.
				if (ad.getString("ad", "").equals("ad1")) {
					theme.edit().putString("theme", "4").commit();
					SketchwareUtil.showMessage(getApplicationContext(), "Done !");
				}
				if (ad.getString("ad", "").equals("ad2")) {
					theme.edit().putString("theme", "5").commit();
					SketchwareUtil.showMessage(getApplicationContext(), "Done !");
				}
				if (ad.getString("ad", "").equals("ad3")) {
					theme.edit().putString("theme", "6").commit();
					SketchwareUtil.showMessage(getApplicationContext(), "Done !");
				}
				if (ad.getString("ad", "").equals("ad4")) {
					theme.edit().putString("theme", "7").commit();
					SketchwareUtil.showMessage(getApplicationContext(), "Done !");
				}
				if (ad.getString("ad", "").equals("ad5")) {
					theme.edit().putString("theme", "8").commit();
					SketchwareUtil.showMessage(getApplicationContext(), "Done !");
				}
				if (ad.getString("ad", "").equals("ad6")) {
					theme.edit().putString("theme", "9").commit();
					SketchwareUtil.showMessage(getApplicationContext(), "Done !");
				}
				if (ad.getString("ad", "").equals("ad7")) {
					theme.edit().putString("theme", "10").commit();
					SketchwareUtil.showMessage(getApplicationContext(), "Done !");
				}
			}
		}
	};
	
	
	@Deprecated
	public void showMessage(String _s) {
		// Uses the application context, so the toast does not depend on this activity still being
		// on screen.
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
		int _location[] = new int[2];
		// Fills the array with the view's x and y offsets within its window; the index selects
		// which one is returned.
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	@Deprecated
	public int getLocationY(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		// The bound _max - _min + 1 makes both ends inclusive. For example, min 2 and max 5 give
		// nextInt(4), which returns 0..3, shifted to 2..5. If _max < _min the bound is zero or
		// negative, and nextInt throws IllegalArgumentException.
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		// The sparse array can keep positions whose value is false, so only entries with valueAt
		// true are added. Keys are returned in ascending order, converted to double.
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input) {
		// Converts dp to pixels with the current display density; for example, 16 dp at density
		// 2.0 returns 32.0.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels() {
		// Returns the width in pixels from the current display metrics, which follows the present
		// orientation.
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels() {
		// Returns the height in pixels from the same display metrics as the width.
		return getResources().getDisplayMetrics().heightPixels;
	}
	
}
