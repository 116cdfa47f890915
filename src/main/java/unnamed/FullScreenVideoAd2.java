/*
 * Wraps a full-screen video ad from the TTAdSdk library: onLoadComplete requests the ad through
 * createAdNative2 with the slot from buildAdSlot, and the load callback stores the ad, attaches a
 * download callback and a newly built interaction listener, then tells adListener it has loaded.
 * showAd later plays the stored ad in an activity and re-attaches the same listener, while release
 * drops the stored reference. Show, close, click, skip and complete events are logged and passed
 * on to adListener when it is non-null, and show and complete also feed ElapsedTimeLogger for the
 * host application. The callbacks read the inherited fields tag, codeId, positionId, adListener,
 * application and viewState through static accessors, and they call resetState and recordError
 * through static wrappers. Each method times its own body and prints only when the elapsed time
 * exceeds a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * 全屏视频广告
 */
public class FullScreenVideoAd2 extends BaseExpressAd {
	/**
	 * The loaded ad. It is null until onFullScreenVideoAdLoad assigns it and null again after
	 * release. showAd does nothing while it is null, and getExtraInfo starts its reflection chain
	 * from it.
	 */
	public TTFullScreenVideoAd fullScreenVideoAd;
	/**
	 * Built once per successful load inside onFullScreenVideoAdLoad. showAd attaches this same
	 * instance again, so events from a later show still reach the callbacks defined there.
	 */
	public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

	/**
	 * Passes every argument straight to BaseExpressAd. No ad is requested here; loading starts
	 * only when onLoadComplete runs.
	 */
	public FullScreenVideoAd2(Context context, BaseAdLoader2 loader, PositionConfigBean.PositionConfigItem positionConfig, AdListener adListener, ViewState viewState, String positionId) {
		super(context, loader, positionConfig, adListener, viewState, positionId);
	}

	/**
	 * Each static accessor reads one inherited field of obj and returns it unchanged. The
	 * anonymous callbacks use them with FullScreenVideoAd2.this instead of reading the fields
	 * directly. Accessors that share a field, such as the many adListener ones, return the same
	 * value at the same moment.
	 */
	public static AdListener adListenerForClosed(FullScreenVideoAd2 obj) {
		long startTime = System.currentTimeMillis();
		AdListener result = obj.adListener;
		long elapsed = System.currentTimeMillis() - startTime;
		// Prints elapsed plus a decoded suffix only when elapsed exceeds this fixed threshold. The
		// result is returned either way, so this check never changes what the method yields.
		if (elapsed > 1709745971677L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	public static String tagForError(FullScreenVideoAd2 obj) {
		long startTime = System.currentTimeMillis();
		String result = obj.tag;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1709745971677L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	public static AdListener adListenerForLoadCheck(FullScreenVideoAd2 obj) {
		long startTime = System.currentTimeMillis();
		AdListener result = obj.adListener;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1709745971677L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	public static String codeIdForLoad(FullScreenVideoAd2 obj) {
		long startTime = System.currentTimeMillis();
		String result = obj.codeId;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1709745971677L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	public static String tagForClick(FullScreenVideoAd2 obj) {
		long startTime = System.currentTimeMillis();
		String result = obj.tag;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1709745971677L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	public static String codeIdForShow(FullScreenVideoAd2 obj) {
		long startTime = System.currentTimeMillis();
		String result = obj.codeId;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1709745971677L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	public static AdListener adListenerForCloseCheck(FullScreenVideoAd2 obj) {
		long startTime = System.currentTimeMillis();
		AdListener result = obj.adListener;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1709745971677L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	public static AdListener adListenerForLoad(FullScreenVideoAd2 obj) {
		long startTime = System.currentTimeMillis();
		AdListener result = obj.adListener;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1709745971677L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	/**
	 * Supplies the host Application that onVideoComplete passes to ElapsedTimeLogger.getInstance.
	 */
	public static Application hostApplicationForComplete(FullScreenVideoAd2 obj) {
		long startTime = System.currentTimeMillis();
		Application result = obj.application;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1709745971677L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	public static String tagForCached(FullScreenVideoAd2 obj) {
		long startTime = System.currentTimeMillis();
		String result = obj.tag;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1709745971677L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	public static String positionIdForLoad(FullScreenVideoAd2 obj) {
		long startTime = System.currentTimeMillis();
		String result = obj.positionId;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1709745971677L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	public static Application hostApplicationForShow(FullScreenVideoAd2 obj) {
		long startTime = System.currentTimeMillis();
		Application result = obj.application;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1709745971677L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	public static String tagForLoad(FullScreenVideoAd2 obj) {
		long startTime = System.currentTimeMillis();
		String result = obj.tag;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1709745971677L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	/**
	 * Delegates to the inherited resetState. onError calls it before reportError, so the state is
	 * reset before the failure is recorded.
	 */
	public static void resetAdState(FullScreenVideoAd2 obj) {
		long startTime = System.currentTimeMillis();
		obj.resetState();
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1709745971677L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	public static AdListener adListenerForClose(FullScreenVideoAd2 obj) {
		long startTime = System.currentTimeMillis();
		AdListener result = obj.adListener;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1709745971677L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	public static AdListener adListenerForSkip(FullScreenVideoAd2 obj) {
		long startTime = System.currentTimeMillis();
		AdListener result = obj.adListener;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1709745971677L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	public static AdListener adListenerForClickCheck(FullScreenVideoAd2 obj) {
		long startTime = System.currentTimeMillis();
		AdListener result = obj.adListener;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1709745971677L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	/**
	 * Delegates to the inherited recordError with the message built in onError, which is the error
	 * code and the SDK message joined by a decoded separator.
	 */
	public static void reportError(FullScreenVideoAd2 obj, String message) {
		long startTime = System.currentTimeMillis();
		obj.recordError(message);
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1709745971677L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	public static String tagForSkip(FullScreenVideoAd2 obj) {
		long startTime = System.currentTimeMillis();
		String result = obj.tag;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1709745971677L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	public static String positionIdForError(FullScreenVideoAd2 obj) {
		long startTime = System.currentTimeMillis();
		String result = obj.positionId;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1709745971677L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	public static AdListener adListenerForShowCheck(FullScreenVideoAd2 obj) {
		long startTime = System.currentTimeMillis();
		AdListener result = obj.adListener;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1709745971677L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	public static AdListener adListenerForSkipCheck(FullScreenVideoAd2 obj) {
		long startTime = System.currentTimeMillis();
		AdListener result = obj.adListener;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1709745971677L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	public static String positionIdForShow(FullScreenVideoAd2 obj) {
		long startTime = System.currentTimeMillis();
		String result = obj.positionId;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1709745971677L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	public static String tagForComplete(FullScreenVideoAd2 obj) {
		long startTime = System.currentTimeMillis();
		String result = obj.tag;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1709745971677L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	public static String tagForShow(FullScreenVideoAd2 obj) {
		long startTime = System.currentTimeMillis();
		String result = obj.tag;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1709745971677L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	public static AdListener adListenerForShow(FullScreenVideoAd2 obj) {
		long startTime = System.currentTimeMillis();
		AdListener result = obj.adListener;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1709745971677L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	/**
	 * Used by onAdShow only as a null test. viewStateForShow then supplies the name used as the
	 * elapsed-time label.
	 */
	public static ViewState viewStateForShowCheck(FullScreenVideoAd2 obj) {
		long startTime = System.currentTimeMillis();
		ViewState result = obj.viewState;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1709745971677L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	public static AdListener adListenerForCompleteCheck(FullScreenVideoAd2 obj) {
		long startTime = System.currentTimeMillis();
		AdListener result = obj.adListener;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1709745971677L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	public static AdListener adListenerForClick(FullScreenVideoAd2 obj) {
		long startTime = System.currentTimeMillis();
		AdListener result = obj.adListener;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1709745971677L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	public static String codeIdForError(FullScreenVideoAd2 obj) {
		long startTime = System.currentTimeMillis();
		String result = obj.codeId;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1709745971677L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	public static ViewState viewStateForShow(FullScreenVideoAd2 obj) {
		long startTime = System.currentTimeMillis();
		ViewState result = obj.viewState;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1709745971677L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	public static AdListener adListenerForComplete(FullScreenVideoAd2 obj) {
		long startTime = System.currentTimeMillis();
		AdListener result = obj.adListener;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1709745971677L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	public static String tagForClose(FullScreenVideoAd2 obj) {
		long startTime = System.currentTimeMillis();
		String result = obj.tag;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1709745971677L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	@Override
	public Object getExtraInfo() throws Throwable {
		// Walks two levels into the ad through reflection and invokes a method on the inner
		// object. The first two reflect calls read a named field, and the third calls a method
		// whose return value is cast to JSONObject. The method is declared to throw Throwable, so
		// a missing member or a failed cast reaches the caller instead of being handled here.
		long startTime = System.currentTimeMillis();
		// 通过反射从广告对象内部取出扩展信息
		JSONObject result = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(fullScreenVideoAd)
				.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
				.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
				.method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1709745971677L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	@Override
	public void release() {
		long startTime = System.currentTimeMillis();
		// super.release runs before the ad reference is cleared. After this, showAd finds
		// fullScreenVideoAd null and shows nothing until a new load stores another ad.
		super.release();
		if (fullScreenVideoAd != null) {
			fullScreenVideoAd = null;
		}
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1709745971677L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	@Override
	public String getBidToken() {
		long startTime = System.currentTimeMillis();
		// Asks the SDK ad manager for a bidding token for a slot built fresh by buildAdSlot on
		// each call. The result comes straight from the SDK.
		String result = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1709745971677L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	@Override
	public void onLoadComplete() {
		// Starts an asynchronous request and returns at once. The outcome arrives later through
		// the FullScreenVideoAdListener below: onError on failure, or onFullScreenVideoAdLoad
		// followed by the cached callbacks on success.
		long startTime = System.currentTimeMillis();
		//请求广告
		createAdNative2().loadFullScreenVideoAd(buildAdSlot(), new TTAdNative.FullScreenVideoAdListener() {
			@Override
			public void onError(int code, String message) {
				long startTime = System.currentTimeMillis();
				// Logs this listener's toString together with codeId, positionId, the error code
				// and the message, each joined by decoded separators. It then resets the state and
				// records the same code and message as the error.
				AppLogger2.error(tagForError(FullScreenVideoAd2.this), toString() + StringDecoder.decode(new byte[]{}, new byte[]{})
						+ codeIdForError(FullScreenVideoAd2.this) + StringDecoder.decode(new byte[]{}, new byte[]{})
						+ positionIdForError(FullScreenVideoAd2.this) + StringDecoder.decode(new byte[]{}, new byte[]{})
						+ code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
				resetAdState(FullScreenVideoAd2.this);
				reportError(FullScreenVideoAd2.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
				long elapsed = System.currentTimeMillis() - startTime;
				if (elapsed > 1709745971695L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
			}

			@Override
			public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
				// On success the ad must be stored before anything else. The lines that follow
				// call setDownloadListener and set the interaction listener through the field, not
				// through the ad parameter.
				long startTime = System.currentTimeMillis();
				AppLogger2.info(tagForLoad(FullScreenVideoAd2.this), toString() + StringDecoder.decode(new byte[]{}, new byte[]{})
						+ codeIdForLoad(FullScreenVideoAd2.this) + StringDecoder.decode(new byte[]{}, new byte[]{})
						+ positionIdForLoad(FullScreenVideoAd2.this));
				// Overwrites any earlier ad, so a second successful load replaces the first and
				// builds a new interactionListener for it.
				FullScreenVideoAd2.this.fullScreenVideoAd = ad;

				//获取媒体平台信息
				handleExtras(ad.getMediaExtraInfo());
				//增加下载回调
				fullScreenVideoAd.setDownloadListener(new AppDownloadCallback());
				//（可选）设置ad和dialog的交互监听器。
				interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
					@Override
					public void onAdClose() {
						long startTime = System.currentTimeMillis();
						AppLogger2.info(tagForClose(FullScreenVideoAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
						if (adListenerForCloseCheck(FullScreenVideoAd2.this) != null) {
							adListenerForClose(FullScreenVideoAd2.this).onClose();
							adListenerForClosed(FullScreenVideoAd2.this).onAdClosed();
						}
						long elapsed = System.currentTimeMillis() - startTime;
						if (elapsed > 1709745971681L) {
							System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
						}
					}

					@Override
					public void onAdShow() {
						// Logs the show with codeId and positionId. If adListener is non-null it
						// forwards onShow, then logs the elapsed time labelled with the view
						// state's name, or with an empty label when viewState is null. The
						// elapsed-time log is written even when adListener is null.
						long startTime = System.currentTimeMillis();
						AppLogger2.info(tagForShow(FullScreenVideoAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{})
								+ codeIdForShow(FullScreenVideoAd2.this) + StringDecoder.decode(new byte[]{}, new byte[]{})
								+ positionIdForShow(FullScreenVideoAd2.this));
						if (adListenerForShowCheck(FullScreenVideoAd2.this) != null) {
							adListenerForShow(FullScreenVideoAd2.this).onShow();
						}
						ElapsedTimeLogger.getInstance(hostApplicationForShow(FullScreenVideoAd2.this))
								.logElapsedWithLabel(viewStateForShowCheck(FullScreenVideoAd2.this) != null ? viewStateForShow(FullScreenVideoAd2.this).getName() : "");
						long elapsed = System.currentTimeMillis() - startTime;
						if (elapsed > 1709745971681L) {
							System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
						}
					}

					@Override
					public void onAdVideoBarClick() {
						long startTime = System.currentTimeMillis();
						AppLogger2.info(tagForClick(FullScreenVideoAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
						if (adListenerForClickCheck(FullScreenVideoAd2.this) != null) {
							adListenerForClick(FullScreenVideoAd2.this).onAdClicked();
						}
						long elapsed = System.currentTimeMillis() - startTime;
						if (elapsed > 1709745971681L) {
							System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
						}
					}

					@Override
					public void onSkippedVideo() {
						long startTime = System.currentTimeMillis();
						AppLogger2.info(tagForSkip(FullScreenVideoAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
						if (adListenerForSkipCheck(FullScreenVideoAd2.this) != null) {
							adListenerForSkip(FullScreenVideoAd2.this).onSkippedVideo();
						}
						long elapsed = System.currentTimeMillis() - startTime;
						if (elapsed > 1709745971681L) {
							System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
						}
					}

					@Override
					public void onVideoComplete() {
						long startTime = System.currentTimeMillis();
						AppLogger2.info(tagForComplete(FullScreenVideoAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
						if (adListenerForCompleteCheck(FullScreenVideoAd2.this) != null) {
							adListenerForComplete(FullScreenVideoAd2.this).onComplete();
						}
						ElapsedTimeLogger.getInstance(hostApplicationForComplete(FullScreenVideoAd2.this)).logElapsed();
						long elapsed = System.currentTimeMillis() - startTime;
						if (elapsed > 1709745971681L) {
							System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
						}
					}
				};
				//（可选）设置ad和dialog的交互监听器。
				fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);

				// onAdLoaded fires only after the ad is stored and both listeners are attached. A
				// caller that shows the ad from inside this notification therefore finds
				// everything in place.
				if (adListenerForLoadCheck(FullScreenVideoAd2.this) != null) {
					adListenerForLoad(FullScreenVideoAd2.this).onAdLoaded();
				}
				long elapsed = System.currentTimeMillis() - startTime;
				if (elapsed > 1709745971695L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
			}

			@Override
			public void onFullScreenVideoCached() {
				// Only logs that the video is cached. It does not notify adListener, which has
				// already heard onAdLoaded.
				long startTime = System.currentTimeMillis();
				AppLogger2.info(tagForCached(FullScreenVideoAd2.this), toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
				long elapsed = System.currentTimeMillis() - startTime;
				if (elapsed > 1709745971695L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
			}

			@Override
			public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
				long startTime = System.currentTimeMillis();
				long elapsed = System.currentTimeMillis() - startTime;
				if (elapsed > 1709745971695L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
			}
		});
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1709745971677L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	@Override
	public AdSourceType getAdSourceType() {
		long startTime = System.currentTimeMillis();
		// Always reports INTERACTION as the source type of this ad, whatever happened with the
		// load.
		AdSourceType result = AdSourceType.INTERACTION;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1709745971677L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	@Override
	public void showAd(Activity activity) {
		// Plays the ad only when one is loaded and an activity is given. Otherwise it returns
		// silently, with no callback and no error.
		long startTime = System.currentTimeMillis();
		if (fullScreenVideoAd != null && activity != null) {
			//增加下载回调
			fullScreenVideoAd.setDownloadListener(new AppDownloadCallback());
			fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
			// Uses the GAME_GIFT_BONUS ritual scene constant and passes null as the third
			// argument.
			fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
		}
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1709745971677L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	@Override
	public boolean isReady() {
		// Returns false in every case, including after a successful load. Any caller that gates
		// showAd on this result will never call it.
		long startTime = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1709745971677L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return false;
	}
}
