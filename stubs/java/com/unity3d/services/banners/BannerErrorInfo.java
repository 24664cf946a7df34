// Stand-in for the Unity Ads SDK (see com.unity3d.ads.UnityAds): a type only.
package com.unity3d.services.banners;

public class BannerErrorInfo {
}
