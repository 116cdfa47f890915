/*
 * Runs when a CSJ splash ad's animation ends and hands the ad over to its floating click-eye view.
 * The helper supplies the host activity, and the controller drives the animation and is reset
 * afterwards.
 */
package unnamed;

import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

public class SplashClickEyeListener implements SplashAdHelper.AnimationCallback {

	public final SplashClickEyeHelper activityHolder;
	public final CSJSplashAd splashAd;
	public final SplashAdHelper controller;

	public SplashClickEyeListener(SplashClickEyeHelper activityHolder, CSJSplashAd splashAd, SplashAdHelper controller) {
		this.activityHolder = activityHolder;
		this.splashAd = splashAd;
		this.controller = controller;
	}

	@Override
	public void onEnd() {
		long start = System.currentTimeMillis();
		splashAd.showSplashClickEyeView((ViewGroup) activityHolder.activity.findViewById(android.R.id.content));
		controller.reset();
		long time = System.currentTimeMillis() - start;
		if (time > 1709745971700L) {
			System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	@Override
	public void onStart(int stage) {
		long start = System.currentTimeMillis();
		long time = System.currentTimeMillis() - start;
		if (time > 1709745971700L) {
			System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

}
