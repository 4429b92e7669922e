// Stand-in for the Yandex Mobile Ads SDK (an ad service, not rebuilt): only what the app calls; no network.
package com.yandex.mobile.ads.common;

public interface InitializationListener
{
	void onInitializationCompleted();
}
