// Stand-in for the Unity Ads SDK (see com.unity3d.ads.UnityAds): types only.
package com.unity3d.services.banners;

public class BannerView {

	public interface IListener {
		void onBannerClick(BannerView view);

		void onBannerFailedToLoad(BannerView view, BannerErrorInfo error);

		void onBannerLeftApplication(BannerView view);

		void onBannerLoaded(BannerView view);
	}
}
