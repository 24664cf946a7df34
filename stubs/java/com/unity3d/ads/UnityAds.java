// Stand-in for the Unity Ads SDK: an ad service that can't be had here. It serves no real ads; a
// loaded placement holds one pretend ad that the next show uses up and reports as watched.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public final class UnityAds {

	public enum UnityAdsInitializationError { INTERNAL_ERROR }

	public enum UnityAdsLoadError { NO_FILL }

	public enum UnityAdsShowError { NOT_READY }

	public enum UnityAdsShowCompletionState { COMPLETED, SKIPPED }

	private static final String TAG = "UnityAds";
	private static final Set<String> loaded = new HashSet<>();
	private static boolean skipNext;

	private UnityAds() {}

	public static void initialize(Context context, String gameId, boolean testMode, IUnityAdsInitializationListener listener) {
		Log.i(TAG, "initialize gameId=" + gameId + " testMode=" + testMode);
		listener.onInitializationComplete();
	}

	public static void load(String placementId, IUnityAdsLoadListener listener) {
		Log.i(TAG, "load " + placementId);
		loaded.add(placementId);
		listener.onUnityAdsAdLoaded(placementId);
	}

	public static void show(Activity activity, String placementId, UnityAdsShowOptions options, IUnityAdsShowListener listener) {
		Log.i(TAG, "show " + placementId);
		if (!loaded.remove(placementId)) {
			listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_READY, "No ad is loaded for " + placementId);
			return;
		}
		UnityAdsShowCompletionState state = skipNext ? UnityAdsShowCompletionState.SKIPPED : UnityAdsShowCompletionState.COMPLETED;
		skipNext = false;
		listener.onUnityAdsShowStart(placementId);
		listener.onUnityAdsShowComplete(placementId, state);
	}

	/** For tests only: the next ad shown is skipped instead of watched to the end. */
	public static void skipNextAd() {
		skipNext = true;
	}
}
