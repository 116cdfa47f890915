/*
 * Loads one Baidu feed ad for a placement, wraps it for display, and reports bidding outcomes back
 * to the Baidu SDK. loadAd builds request parameters and starts an asynchronous feed request. Its
 * callbacks either store the first response, derive its eCPM, install a NativeAdWrapper as adData
 * and notify adListener, or record an error and call onLoadFailed. showAd later rebinds the
 * wrapper to the showing Activity and chains a listener whose reset reports a bidding win, while
 * notifyBiddingFail reports a loss. In this file nativeResponse is set only by onNativeLoad, so
 * showAd, fetchAdObject and both bidding reports depend on a completed load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * Feed-ad variant of BaseAdLoader. The static helpers below take the loader as an argument, and
 * the anonymous callbacks reach its fields and base-class methods through them.
 */
public class BaiduNativeAdLoader extends BaseAdLoader {

	/**
	 * Created once per loader with the placement id, so every loadAd call on the same instance
	 * reuses this manager.
	 */
	private final BaiduNativeManager nativeManager;
	/**
	 * Holds the first ad of the most recent non-empty load. It stays null until onNativeLoad
	 * receives entries, and none of the failure callbacks clears it.
	 */
	private NativeResponse nativeResponse;

	public BaiduNativeAdLoader(Context context, BaseAdLoader2 source, PositionConfigBean.PositionConfigItem item, AdListener adListener, ViewState viewState, String positionId) {
		super(context, source, item, adListener, viewState, positionId);

		// The Baidu placement id is the same positionId passed to the base constructor.
		nativeManager = new BaiduNativeManager(context, positionId);
	}

	@Override
	public boolean isReady() {
		long time0 = System.currentTimeMillis();
		// Readiness is decided entirely by the base class.
		boolean ready = super.isReady();
		// Each method measures its own run time and prints only when the elapsed time exceeds the
		// fixed threshold. The returned value never depends on this check.
		long elapsed = System.currentTimeMillis() - time0;
		if (elapsed > 1709745971733L) {
			System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
		}
		return ready;
	}

	@Override
	public AdSourceType getAdSourceType() {
		long time0 = System.currentTimeMillis();
		// Reports this loader as the INTERACTION source type regardless of load state.
		AdSourceType type = AdSourceType.INTERACTION;
		long elapsed = System.currentTimeMillis() - time0;
		if (elapsed > 1709745971733L) {
			System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
		}
		return type;
	}

	@Override
	public void loadAd() {
		long time0 = System.currentTimeMillis();
		// buildRequestParameters comes from the base class, and the built parameters are passed
		// unchanged to loadFeedAd.
		RequestParameters.Builder builder = buildRequestParameters();
		RequestParameters requestParameters = builder.build();

		nativeManager.setAppSid(AppSdk.getConfig().getServerTime());
		// Results arrive later through this listener, not as a return value, so loadAd returns
		// before nativeResponse or adData are set.
		nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
			@Override
			public void onNativeLoad(List<NativeResponse> list) {
				long time1 = System.currentTimeMillis();
				AppLogger2.info(BaiduNativeAdLoader.getLoadTag(BaiduNativeAdLoader.this), StringCipher.decrypt(new byte[]{}, new byte[]{}));

				// A null or empty list counts as a failed load. The error message is recorded and
				// onLoadFailed runs without touching nativeResponse or adData, so a response from
				// an earlier load stays in place.
				if (list == null || list.size() == 0) {
					BaiduNativeAdLoader.recordLoadMessage(BaiduNativeAdLoader.this, StringCipher.decrypt(new byte[]{}, new byte[]{}));
					BaiduNativeAdLoader.handleEmptyLoad(BaiduNativeAdLoader.this);
					long elapsed = System.currentTimeMillis() - time1;
					if (elapsed > 1709745971743L) {
						System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
					}
					return;
				}

				// Only the first response is kept, and any further entries are ignored. It must be
				// stored before the price and wrapper steps below, because they read it back
				// through getNativeResponse.
				BaiduNativeAdLoader.setNativeResponse(BaiduNativeAdLoader.this, list.get(0));

				// The price is parsed from getECPMLevel only when the base class reports a
				// successful load; otherwise setEcpm is not called here.
				if (BaiduNativeAdLoader.this.isLoadSuccess()) {
					// [百度] 竞价结果
					double ecmp = BaiduNativeAdLoader.this.parsePrice(BaiduNativeAdLoader.getNativeResponse(BaiduNativeAdLoader.this).getECPMLevel());
					BaiduNativeAdLoader.setEcpmValue(BaiduNativeAdLoader.this, ecmp);
				}

				// The wrapper is built from the stored response and the loader's adListener. It
				// then becomes adData, which showAd reads.
				NativeAdData data = new NativeAdWrapper(BaiduNativeAdLoader.getContext(BaiduNativeAdLoader.this), BaiduNativeAdLoader.getNativeResponse(BaiduNativeAdLoader.this), BaiduNativeAdLoader.getAdListener(BaiduNativeAdLoader.this));

				BaiduNativeAdLoader.setAdDisplay(BaiduNativeAdLoader.this, data);
				// getCheckListener and getLoadedListener return the same adListener field, so this
				// only guards against a null listener before onAdLoaded.
				if (BaiduNativeAdLoader.getCheckListener(BaiduNativeAdLoader.this) != null) {
					BaiduNativeAdLoader.getLoadedListener(BaiduNativeAdLoader.this).onAdLoaded();
				}

				long elapsed = System.currentTimeMillis() - time1;
				if (elapsed > 1709745971743L) {
					System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
				}
			}

			@Override
			public void onNativeFail(int code, String message) {
				long time1 = System.currentTimeMillis();
				// The numeric code is placed in front of the SDK message with a StringCipher
				// string between them. The combined text is both logged and stored through
				// setError.
				message = code + StringCipher.decrypt(new byte[]{}, new byte[]{}) + message;
				AppLogger2.error(BaiduNativeAdLoader.getFailTag(BaiduNativeAdLoader.this), StringCipher.decrypt(new byte[]{}, new byte[]{}) + message);
				BaiduNativeAdLoader.recordFailure(BaiduNativeAdLoader.this, message);
				// Takes the same path as an empty list: the error is recorded, then onLoadFailed
				// runs.
				BaiduNativeAdLoader.handleNativeFail(BaiduNativeAdLoader.this);
				long elapsed = System.currentTimeMillis() - time1;
				if (elapsed > 1709745971743L) {
					System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
				}
			}

			@Override
			public void onNoAd(int code, String message) {
				long time1 = System.currentTimeMillis();
				message = code + StringCipher.decrypt(new byte[]{}, new byte[]{}) + message;
				AppLogger2.error(BaiduNativeAdLoader.getNoAdTag(BaiduNativeAdLoader.this), StringCipher.decrypt(new byte[]{}, new byte[]{}) + message);
				BaiduNativeAdLoader.recordNoAdMessage(BaiduNativeAdLoader.this, message);
				BaiduNativeAdLoader.handleNoAd(BaiduNativeAdLoader.this);
				long elapsed = System.currentTimeMillis() - time1;
				if (elapsed > 1709745971743L) {
					System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
				}
			}

			@Override
			public void onVideoDownloadFailed() {
				long time1 = System.currentTimeMillis();
				AppLogger2.error(BaiduNativeAdLoader.getVideoFailTag(BaiduNativeAdLoader.this), StringCipher.decrypt(new byte[]{}, new byte[]{}));
				long elapsed = System.currentTimeMillis() - time1;
				if (elapsed > 1709745971743L) {
					System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
				}
			}

			@Override
			public void onLpClosed() {
				long time1 = System.currentTimeMillis();
				long elapsed = System.currentTimeMillis() - time1;
				if (elapsed > 1709745971743L) {
					System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
				}
			}

			@Override
			public void onVideoDownloadSuccess() {
				long time1 = System.currentTimeMillis();
				AppLogger2.info(BaiduNativeAdLoader.getVideoSuccessTag(BaiduNativeAdLoader.this), StringCipher.decrypt(new byte[]{}, new byte[]{}));
				long elapsed = System.currentTimeMillis() - time1;
				if (elapsed > 1709745971743L) {
					System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
				}
			}
		});
		long elapsed = System.currentTimeMillis() - time0;
		if (elapsed > 1709745971733L) {
			System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
		}
	}

	@Override
	public void showAd(Activity ctx) {
		long time0 = System.currentTimeMillis();
		// adData is read into a local once, so the null check, the type check and the cast all act
		// on the same object.
		NativeAdData current = adData;
		if (current != null) {
			// The Activity passed here replaces the Context the wrapper was built with in
			// onNativeLoad.
			if (current instanceof NativeAdWrapper) {
				// [百度] 每次展示广告都调用
				((NativeAdWrapper) current).setContext(ctx);
			}
			// Each showAd call installs a new ListenerChain around adListener, replacing any
			// listener set by an earlier call.
			adData.setListener(new ListenerChain(adListener, null) {

				@Override
				public void reset() {
					long time1 = System.currentTimeMillis();
					// super.reset runs before the win report, so the chain's own reset work
					// happens even when no response is held.
					super.reset();

					// A win is reported only when the base class reports a successful load and a
					// response is held.
					if (BaiduNativeAdLoader.this.isLoadSuccess() && BaiduNativeAdLoader.getNativeResponse(BaiduNativeAdLoader.this) != null) {
						// [信息流] 竞价成功
						AppLogger2.debug(BaiduNativeAdLoader.getBiddingTag(BaiduNativeAdLoader.this), StringCipher.decrypt(new byte[]{}, new byte[]{}) +
								BaiduNativeAdLoader.this.getAdConfig().getSdkKey() + StringCipher.decrypt(new byte[]{}, new byte[]{}) +
								BaiduNativeAdLoader.getPositionId(BaiduNativeAdLoader.this) + StringCipher.decrypt(new byte[]{}, new byte[]{}) +
								BaiduNativeAdLoader.getNativeResponse(BaiduNativeAdLoader.this).getECPMLevel());
						// The response's own ECPM level is passed back as the winning price.
						BaiduNativeAdLoader.getNativeResponse(BaiduNativeAdLoader.this).biddingSuccess(BaiduNativeAdLoader.getNativeResponse(BaiduNativeAdLoader.this).getECPMLevel());
					}
					long elapsed = System.currentTimeMillis() - time1;
					if (elapsed > 1709745971734L) {
						System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
					}
				}
			});
		}
		// bindActivity runs even when adData is null, so the base class still receives the
		// Activity when nothing was loaded.
		bindActivity(ctx);
		long elapsed = System.currentTimeMillis() - time0;
		if (elapsed > 1709745971733L) {
			System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
		}
	}

	@Override
	public Object fetchAdObject() throws Throwable {
		// Reads a field of nativeResponse by reflection, using a name from StringCipher. Any
		// exception ReflectUtils raises propagates to the caller through the throws Throwable
		// clause.
		long time0 = System.currentTimeMillis();
		Object resultObj = ReflectUtils.reflect(nativeResponse).field(StringCipher.decrypt(new byte[]{}, new byte[]{})).get();
		long elapsed = System.currentTimeMillis() - time0;
		if (elapsed > 1709745971733L) {
			System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
		}

		return resultObj;
	}

	@Override
	public void notifyBiddingFail(AdLoader winner) {
		long time0 = System.currentTimeMillis();
		// The base class handles the loss first. The Baidu report below runs only when a response
		// exists.
		super.notifyBiddingFail(winner);

		if (nativeResponse != null) {
			// [信息流] 竞价失败
			String priceStatus = getPriceStatus();
			HashMap paramsMap = collectLoaderStats(winner);
			AppLogger2.debug(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}) +
					getAdConfig().getSdkKey() + StringCipher.decrypt(new byte[]{}, new byte[]{}) + positionId + StringCipher.decrypt(new byte[]{}, new byte[]{}) +
					priceStatus + StringCipher.decrypt(new byte[]{}, new byte[]{}) + paramsMap.toString());
			nativeResponse.biddingFail(priceStatus, paramsMap);
		}
		long elapsed = System.currentTimeMillis() - time0;
		if (elapsed > 1709745971733L) {
			System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
		}
	}

	// <editor-fold defaultstate="collapsed" desc=" ==== 回调 ==== ">

	public static void handleNativeFail(BaiduNativeAdLoader baiduNativeAdLoader) {
		// handleNativeFail, handleNoAd and handleEmptyLoad each do nothing but call onLoadFailed;
		// they differ only by name.
		long time0 = System.currentTimeMillis();
		baiduNativeAdLoader.onLoadFailed();
		long elapsed = System.currentTimeMillis() - time0;
		if (elapsed > 1709745971733L) {
			System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
		}
	}

	public static void handleNoAd(BaiduNativeAdLoader baiduNativeAdLoader) {
		long time0 = System.currentTimeMillis();
		baiduNativeAdLoader.onLoadFailed();
		long elapsed = System.currentTimeMillis() - time0;
		if (elapsed > 1709745971733L) {
			System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
		}
	}

	public static void handleEmptyLoad(BaiduNativeAdLoader baiduNativeAdLoader) {
		long time0 = System.currentTimeMillis();
		baiduNativeAdLoader.onLoadFailed();
		long elapsed = System.currentTimeMillis() - time0;
		if (elapsed > 1709745971733L) {
			System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
		}
	}

	// </editor-fold>

	public static Context getContext(BaiduNativeAdLoader baiduNativeAdLoader) {
		// Returns the base class's context field, not the Activity passed to showAd.
		long time0 = System.currentTimeMillis();
		Context context = baiduNativeAdLoader.context;
		long elapsed = System.currentTimeMillis() - time0;
		if (elapsed > 1709745971733L) {
			System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
		}
		return context;
	}

	/**
	 * Takes a boxed Double, so the primitive from parsePrice is autoboxed before setEcpm receives
	 * it.
	 */
	public static void setEcpmValue(BaiduNativeAdLoader baiduNativeAdLoader, Double ecpm) {
		long time0 = System.currentTimeMillis();
		baiduNativeAdLoader.setEcpm(ecpm);
		long elapsed = System.currentTimeMillis() - time0;
		if (elapsed > 1709745971733L) {
			System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Returns null before the first non-empty load.
	 */
	public static NativeResponse getNativeResponse(BaiduNativeAdLoader baiduNativeAdLoader) {
		long time0 = System.currentTimeMillis();
		NativeResponse response = baiduNativeAdLoader.nativeResponse;
		long elapsed = System.currentTimeMillis() - time0;
		if (elapsed > 1709745971733L) {
			System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
		}
		return response;
	}

	/**
	 * Returns the value it stored, although onNativeLoad ignores the result.
	 */
	public static NativeResponse setNativeResponse(BaiduNativeAdLoader baiduNativeAdLoader, NativeResponse response) {
		long time0 = System.currentTimeMillis();
		baiduNativeAdLoader.nativeResponse = response;
		long elapsed = System.currentTimeMillis() - time0;
		if (elapsed > 1709745971733L) {
			System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
		}
		return response;
	}

	public static AdListener getAdListener(BaiduNativeAdLoader baiduNativeAdLoader) {
		// Supplies the listener handed to NativeAdWrapper in onNativeLoad.
		long time0 = System.currentTimeMillis();
		AdListener adListener = baiduNativeAdLoader.adListener;
		long elapsed = System.currentTimeMillis() - time0;
		if (elapsed > 1709745971733L) {
			System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
		}
		return adListener;
	}

	/**
	 * Replaces adData, so a later showAd works on this wrapper.
	 */
	public static NativeAdData setAdDisplay(BaiduNativeAdLoader baiduNativeAdLoader, NativeAdData data) {
		long time0 = System.currentTimeMillis();
		baiduNativeAdLoader.adData = data;
		long elapsed = System.currentTimeMillis() - time0;
		if (elapsed > 1709745971733L) {
			System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
		}
		return data;
	}

	public static AdListener getCheckListener(BaiduNativeAdLoader baiduNativeAdLoader) {
		// getCheckListener, getLoadedListener and getAdListener read the same field; only their
		// call sites differ.
		long time0 = System.currentTimeMillis();
		AdListener adListener = baiduNativeAdLoader.adListener;
		long elapsed = System.currentTimeMillis() - time0;
		if (elapsed > 1709745971733L) {
			System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
		}
		return adListener;
	}

	public static AdListener getLoadedListener(BaiduNativeAdLoader baiduNativeAdLoader) {
		long time0 = System.currentTimeMillis();
		AdListener adListener = baiduNativeAdLoader.adListener;
		long elapsed = System.currentTimeMillis() - time0;
		if (elapsed > 1709745971733L) {
			System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
		}
		return adListener;
	}

	public static String getPositionId(BaiduNativeAdLoader baiduNativeAdLoader) {
		// Used for the bidding-success log in the ListenerChain.
		long time0 = System.currentTimeMillis();
		String positionId = baiduNativeAdLoader.positionId;
		long elapsed = System.currentTimeMillis() - time0;
		if (elapsed > 1709745971733L) {
			System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
		}
		return positionId;
	}

	public static String getFailTag(BaiduNativeAdLoader baiduNativeAdLoader) {
		// Every tag getter in this class returns the same logTag field, so all callbacks log under
		// one tag.
		long time0 = System.currentTimeMillis();
		String logTag = baiduNativeAdLoader.logTag;
		long elapsed = System.currentTimeMillis() - time0;
		if (elapsed > 1709745971733L) {
			System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
		}
		return logTag;
	}

	public static void recordFailure(BaiduNativeAdLoader baiduNativeAdLoader, String message) {
		// recordFailure, recordLoadMessage and recordNoAdMessage all pass the message unchanged to
		// setError.
		long time0 = System.currentTimeMillis();
		baiduNativeAdLoader.setError(message);
		long elapsed = System.currentTimeMillis() - time0;
		if (elapsed > 1709745971733L) {
			System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
		}
	}

	public static void recordLoadMessage(BaiduNativeAdLoader baiduNativeAdLoader, String message) {
		long time0 = System.currentTimeMillis();
		baiduNativeAdLoader.setError(message);
		long elapsed = System.currentTimeMillis() - time0;
		if (elapsed > 1709745971733L) {
			System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
		}
	}

	public static void recordNoAdMessage(BaiduNativeAdLoader baiduNativeAdLoader, String message) {
		long time0 = System.currentTimeMillis();
		baiduNativeAdLoader.setError(message);
		long elapsed = System.currentTimeMillis() - time0;
		if (elapsed > 1709745971733L) {
			System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
		}
	}

	public static String getVideoFailTag(BaiduNativeAdLoader baiduNativeAdLoader) {
		long time0 = System.currentTimeMillis();
		String logTag = baiduNativeAdLoader.logTag;
		long elapsed = System.currentTimeMillis() - time0;
		if (elapsed > 1709745971733L) {
			System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
		}
		return logTag;
	}

	public static String getVideoSuccessTag(BaiduNativeAdLoader baiduNativeAdLoader) {
		long time0 = System.currentTimeMillis();
		String logTag = baiduNativeAdLoader.logTag;
		long elapsed = System.currentTimeMillis() - time0;
		if (elapsed > 1709745971733L) {
			System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
		}
		return logTag;
	}

	public static String getLoadTag(BaiduNativeAdLoader baiduNativeAdLoader) {
		long time0 = System.currentTimeMillis();
		String logTag = baiduNativeAdLoader.logTag;
		long elapsed = System.currentTimeMillis() - time0;
		if (elapsed > 1709745971733L) {
			System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
		}
		return logTag;
	}

	public static String getNoAdTag(BaiduNativeAdLoader baiduNativeAdLoader) {
		long time0 = System.currentTimeMillis();
		String logTag = baiduNativeAdLoader.logTag;
		long elapsed = System.currentTimeMillis() - time0;
		if (elapsed > 1709745971733L) {
			System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
		}
		return logTag;
	}

	public static String getBiddingTag(BaiduNativeAdLoader baiduNativeAdLoader) {
		long time0 = System.currentTimeMillis();
		String logTag = baiduNativeAdLoader.logTag;
		long elapsed = System.currentTimeMillis() - time0;
		if (elapsed > 1709745971733L) {
			System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
		}
		return logTag;
	}

}
