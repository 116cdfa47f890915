/*
 * Caches ready ad loaders per ad id, each wrapped in a LoaderEntry2 inside a concurrent sorted set
 * held in slotLoaders, and hands them back out on request. Loaders enter through addLoader3 or
 * replaceSlot, which tag them, merge them into the slot's set and trim it with trimToLimit.
 * acquireLoader returns one loader and acquireLoaders up to two; both first run pruneExpired to
 * drop and report timed-out or shown entries, then filter the rest, and when a slot name or page
 * id is given let pickBestLoader reorder equal-eCPM candidates by how well they match. Timed-out
 * loaders go to recycleLoader, which reloads them only while the position config manager reports
 * disabled. Many query methods also prune, so a read can remove and report entries and call the
 * onSlotEmpty hook.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;

public abstract class AdLoaderManager2 {
	/**
	 * Tag passed to the LogUtils calls in this class; the one-argument constructor appends its tag
	 * to it.
	 */
	public String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
	/**
	 * Only trimToLimit reads this flag; while it is true, trimming is skipped and sets can grow
	 * past the configured limit.
	 */
	public boolean released = false;
	// ad id -> loader set
	public final Map<String, ConcurrentSkipListSet<LoaderEntry2>> slotLoaders =
			new ConcurrentHashMap<String, ConcurrentSkipListSet<LoaderEntry2>>();

	/**
	 * The four static getters below return the shared instances held by AdProviders, so every
	 * manager uses the same objects.
	 */
	public static AdLoaderCache3 getEventSink() { return AdProviders.getEventSink(); }

	public static LoaderCache2 getLogSink() { return AdProviders.getLogSink(); }

	public static AdCacheManager2 getNetworkClient() {
		return AdProviders.getNetworkClient();
	}

	public static LoaderCacheImpl getRequestFactory() {
		return AdProviders.getRequestFactory();
	}

	/**
	 * Holds one eagerly created instance of each collaborator; the private constructor keeps it
	 * from being instantiated.
	 */
	public static class AdProviders {
		private static final AdCacheManager2 networkClient = new AdCacheManager2();
		private static final LoaderCacheImpl requestFactory = new LoaderCacheImpl();
		private static final AdLoaderCache3 eventSink = new AdLoaderCache3();
		private static final LoaderCache2 logSink = new LoaderCache2();

		private AdProviders() {
		}

		public static AdCacheManager2 getNetworkClient() {
			return networkClient;
		}

		public static LoaderCache2 getLogSink() {
			return logSink;
		}

		public static AdLoaderCache3 getEventSink() {
			return eventSink;
		}

		public static LoaderCacheImpl getRequestFactory() {
			return requestFactory;
		}
	}

	/**
	 * Unlike the shared getters, each create method builds a new instance on every call.
	 */
	public static LoaderCacheImpl createRequestFactory(final String refString) {
		return new LoaderCacheImpl(refString, true);
	}

	public static AdCacheManager2 createNetworkClient(final String ref) {
		return new AdCacheManager2(StringDecoder.decode(new byte[]{}, new byte[]{}) + ref);
	}

	public static LoaderCache2 createLogSink(final String ref) {
		return new LoaderCache2(StringDecoder.decode(new byte[]{}, new byte[]{}) + ref);
	}

	public AdLoaderManager2() {
	}

	/**
	 * Appends the given tag to logTag so log lines from this instance can be told apart.
	 */
	public AdLoaderManager2(final String tag) {
		this.logTag += StringDecoder.decode(new byte[]{}, new byte[]{}) + tag;
	}

	/**
	 * Returns a two-slot array; either slot may be null, and both are null when the ad id is
	 * unknown or the slot is empty after pruning. When the request's isEnabled flag is true the
	 * chosen loaders are not marked used, so the same loaders can be returned again.
	 */
	public AdLoader[] acquireLoaders(AdRequest3 requestBuilder) {
		String adId = requestBuilder.getAdId();
		boolean mute = requestBuilder.isEnabled();
		String appId = requestBuilder.getSlotName();
		String pulseId = requestBuilder.getPageId();
		AdLoader lastLoader = requestBuilder.getLoader();
		boolean include = requestBuilder.getClosable();
		// ret is filled in order: ret[0] gets the first accepted loader and ret[1] the second.
		AdLoader[] ret = new AdLoader[2];

		// 广告id不存在，直接返回
		if (!slotLoaders.containsKey(adId)) {
			return ret;
		}

		// 广告id存在
		ConcurrentSkipListSet<LoaderEntry2> adSet = slotLoaders.get(adId);
		LoaderEntry2 selectEntry = null;
		int count = 0;
		if (adSet != null && !adSet.isEmpty()) {
			// 删除超时/已展示的entry
			pruneExpired(adSet);
			if (adSet.isEmpty()) {
				return ret;
			}

			// 开始取出
			Iterator<LoaderEntry2> iterator = adSet.iterator();
			LogUtils.logI(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
			// When bHit is true only loaders whose app id equals the request's slot name, or whose
			// pulse id equals its page id, are considered; when false every loader passes the ret1
			// test.
			boolean bHit = adId.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) && PositionConfigManager.getInstance().isInWhitelist(appId);
			int mode = 0;
			// mode counts accepted loaders; the loop stops once two are taken or the set runs out.
			while (iterator.hasNext() && mode < 2) {
				LogUtils.logI(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + mode);
				LoaderEntry2 entry = iterator.next();
				AdLoader loader = entry.loader;
				boolean ret1 = !bHit || (!TextUtils.isEmpty(loader.getAppId()) && loader.getAppId().equals(appId)) ||
						(!TextUtils.isEmpty(loader.getPulseId()) && loader.getPulseId().equals(pulseId));
				if (ret1) {
					// time out
					if (entry.isTimeUp()) {
						if (AppSdk.isTestEnvironment()) {
							if (mute) {
								LogUtils.logI(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{})
										+ (loader.getPositionConfig() == null ? "" : loader.getPositionConfig().getCpAdPosId()) + StringDecoder.decode(new byte[]{}, new byte[]{}));
							} else {
								LogUtils.logI(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{})
										+ (loader.getPositionConfig() == null ? "" : loader.getPositionConfig().getCpAdPosId()) + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
						}
						// Removing through the iterator is allowed on a ConcurrentSkipListSet; the
						// timed-out loader is then recycled without a reference loader.
						iterator.remove();
						recycleLoader(loader, null);
					} else if (loader.isShown()) {
						// 展示过了
						if (AppSdk.isTestEnvironment()) {
							if (mute) {
								LogUtils.logI(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{})
										+ (loader.getPositionConfig() == null ? "" : loader.getPositionConfig().getCpAdPosId()) + StringDecoder.decode(new byte[]{}, new byte[]{}));
							} else {
								LogUtils.logI(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{})
										+ (loader.getPositionConfig() == null ? "" : loader.getPositionConfig().getCpAdPosId()) + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
						}
						iterator.remove();
					} else if (include && AdWhitelist.isWhitelisted(loader)) {
						LogUtils.logD(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{})
								+ loader.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
						if (lastLoader != null && loader == lastLoader) {
							LogUtils.logD(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAppId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
						} else {
							ReportBuilder.reportStatus(loader.getReporterInfo(), 1);
						}
					} else {
						if (AppSdk.isTestEnvironment()) {
							if (mute) {
								LogUtils.logI(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{})
										+ (loader.getPositionConfig() == null ? "" : loader.getPositionConfig().getCpAdPosId()) + StringDecoder.decode(new byte[]{}, new byte[]{}));
							} else {
								LogUtils.logI(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{})
										+ (loader.getPositionConfig() == null ? "" : loader.getPositionConfig().getCpAdPosId()) + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
						}

						if (AppSdk.isTestEnvironment()) {
							LogUtils.logI(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adSet.toString());
						}

						// Setting the minimum to -1.0 on the reporter info happens for every
						// loader that is handed out, in both acquire methods.
						loader.getReporterInfo().setMinimum(-1.0);
						count = mode + 1;
						ret[mode] = loader;
						mode = count;
						// selectEntry ends up as the last accepted entry, so with two picks it is
						// the second one; pickBestLoader uses its eCPM as the reference price.
						selectEntry = entry;
					}
				}
			}
		}

		// Reordering happens only when at least one loader was taken and the request has a slot
		// name or page id; otherwise the set's order stands.
		if (count > 0 && (!TextUtils.isEmpty(appId) || !TextUtils.isEmpty(pulseId))) {
			AdLoader best = pickBestLoader(requestBuilder, selectEntry, adSet).loader;
			if (count == 2) {
				AdLoader loader1 = ret[0];
				AdLoader loader2 = ret[1];
				// Example: picks A and B both at eCPM 5 and best C, giving [C, A]; with A at 8 and
				// B at 5, C replaces B, giving [A, C]; with A and B equal and best being B, the
				// two are swapped to [B, A].
				if (best != loader1 && best != loader2) {
					if (loader1.getEcpm() == loader2.getEcpm()) {
						ret[0] = best;
						ret[1] = loader1;
					} else {
						ret[1] = best;
					}
				} else if (loader1.getEcpm() == loader2.getEcpm() && loader2 == best) {
					AdLoader swap = ret[0];
					ret[0] = ret[1];
					ret[1] = swap;
				}
			} else {
				// With a single pick, best replaces it, which may hand out a different
				// equal-priced loader than the one first accepted.
				ret[0] = best;
			}
		}

		// Marking used happens only after reordering, so it is applied to the loaders actually
		// returned.
		if (!mute) {
			for (int index = 0; index < 2; index++) {
				AdLoader loader = ret[index];
				if (loader != null) {
					loader.markUsed();
				}
			}
		}

		return ret;
	}

	/**
	 * Returns the first acceptable loader, or null when none qualifies. The returned loader stays
	 * in the set; it leaves only when later seen as shown or timed out.
	 */
	public AdLoader acquireLoader(AdRequest3 requestBuilder) {
		String adId = requestBuilder.getAdId();
		boolean mute = requestBuilder.isEnabled();
		String appId = requestBuilder.getSlotName();
		String pulseId = requestBuilder.getPageId();
		AdLoader lastLoader = requestBuilder.getLoader();
		boolean include = requestBuilder.getClosable();
		// With preload true, used-up loaders are not skipped even when the config manager reports
		// disabled.
		boolean prune = requestBuilder.getPreload();

		// 广告id不存在，直接返回null
		if (!slotLoaders.containsKey(adId)) {
			return null;
		}
		// 广告id存在
		ConcurrentSkipListSet<LoaderEntry2> adSet = slotLoaders.get(adId);
		if (adSet != null && !adSet.isEmpty()) {
			// 删除超时/已展示的entry
			pruneExpired(adSet);
			if (adSet.isEmpty()) {
				return null;
			}

			// 开始取出
			boolean bHit = adId.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) && PositionConfigManager.getInstance().isInWhitelist(appId);
			Iterator<LoaderEntry2> iterator = adSet.iterator();
			// Holds the ad type of the last loader visited; it is passed to onSlotEmpty if this
			// loop empties the set.
			int lastZoneId = -1;
			boolean removed = false;
			boolean findPreload = false;
			while (iterator.hasNext()) {
				LoaderEntry2 entry = iterator.next();
				AdLoader loader = entry.loader;
				lastZoneId = loader.getAdType();
				boolean ret1 = !bHit || (!TextUtils.isEmpty(loader.getAppId()) && loader.getAppId().equals(appId)) ||
						(!TextUtils.isEmpty(loader.getPulseId()) && loader.getPulseId().equals(pulseId));
				if (ret1) {
					// time out
					if (entry.isTimeUp()) {
						if (AppSdk.isTestEnvironment()) {
							if (mute) {
								LogUtils.logI(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{})
										+ (loader.getPositionConfig() == null ? "" : loader.getPositionConfig().getCpAdPosId()) + StringDecoder.decode(new byte[]{}, new byte[]{}));
							} else {
								LogUtils.logI(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{})
										+ (loader.getPositionConfig() == null ? "" : loader.getPositionConfig().getCpAdPosId()) + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
						}
						reportLoadResult(loader, 1);
						iterator.remove();
						recycleLoader(loader, null);
					} else {
						if (!loader.isShown()) {
							LogUtils.logI(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + appId + StringDecoder.decode(new byte[]{}, new byte[]{}) + pulseId);
							// Skips a loader that isUsedUp (cache mode 0 and not reserved) when
							// not preloading and the config is disabled; the entry stays in the
							// set.
							if (!prune && isConfigDisabled() && isUsedUp(loader)) {
								LogUtils.logI(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{})
										+ loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{})
										+ (loader.getPositionConfig() == null ? "" : loader.getPositionConfig().getCpAdPosId()) + StringDecoder.decode(new byte[]{}, new byte[]{}));
								continue;
							}

							// The entry found here is only a starting point; pickBestLoader may
							// return another equal-priced entry that better matches the slot name
							// or page id.
							AdLoader best = pickBestLoader(requestBuilder, entry, adSet).loader;
							final boolean inWhiteList = include && AdWhitelist.isWhitelisted(best);
							if (inWhiteList) {
								LogUtils.logD(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getPositionId()
										+ StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
								// When the skipped whitelisted loader is the request's own last
								// loader, findPreload remembers it so its status is reported only
								// if a different loader ends up being returned.
								if (lastLoader != null && best == lastLoader) {
									findPreload = true;
									continue;
								}
								ReportBuilder.reportStatus(best.getReporterInfo(), 1);
								// Whitelisted loaders are passed over and left in the set; the
								// loop moves on to the next entry.
								continue;
							}
							// findPreload implies lastLoader is non-null, since it is only set
							// after a non-null check.
							if (findPreload && best != lastLoader) {
								ReportBuilder.reportStatus(lastLoader.getReporterInfo(), 1);
							}
							if (AppSdk.isTestEnvironment()) {
								if (mute) {
									LogUtils.logI(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{})
											+ (best.getPositionConfig() != null ? best.getPositionConfig().getCpAdPosId() : "") + StringDecoder.decode(new byte[]{}, new byte[]{}));
								} else {
									LogUtils.logI(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{})
											+ (best.getPositionConfig() != null ? best.getPositionConfig().getCpAdPosId() : "") + StringDecoder.decode(new byte[]{}, new byte[]{}));
								}
							}

							if (AppSdk.isTestEnvironment()) {
								LogUtils.logI(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adSet.toString());
							}

							if (!mute) {
								best.markUsed();
							}
							best.getReporterInfo().setMinimum(-1.0);
							// Returning here means no later entries are checked, and removed is
							// not set for this path.
							return best;
						}

						// 展示过了
						if (AppSdk.isTestEnvironment()) {
							if (mute) {
								LogUtils.logI(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{})
										+ (loader.getPositionConfig() == null ? "" : loader.getPositionConfig().getCpAdPosId()) + StringDecoder.decode(new byte[]{}, new byte[]{}));
							} else {
								LogUtils.logI(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{})
										+ (loader.getPositionConfig() == null ? "" : loader.getPositionConfig().getCpAdPosId()) + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
						}
						// Shown entries are reported with code 2 and dropped but not recycled,
						// unlike timed-out ones.
						reportLoadResult(loader, 2);
						iterator.remove();
					}
					// Reached only after a timed-out or shown entry was removed, since the
					// not-shown branch always returns or continues.
					removed = true;
				}
			}
			// onSlotEmpty fires only when this loop itself removed something and left the set
			// empty.
			if (removed && adSet.size() == 0) {
				onSlotEmpty(lastZoneId);
			}
		}

		return null;
	}

	/**
	 * Returns initial unchanged when the request has neither slot name nor page id, or when no
	 * other eligible entry shares its exact eCPM.
	 */
	private LoaderEntry2 pickBestLoader(AdRequest3 acquireRequest, LoaderEntry2 initial, ConcurrentSkipListSet<LoaderEntry2> set) {
		String zoneId = acquireRequest.getAdId();
		String appId = acquireRequest.getSlotName();
		String pulseId = acquireRequest.getPageId();
		final boolean prune = acquireRequest.getPreload();
		final boolean inWhiteList = acquireRequest.getClosable();
		if (TextUtils.isEmpty(appId) && TextUtils.isEmpty(pulseId)) {
			return initial;
		}
		// 收集与初始entry同价的候选entry
		List<LoaderEntry2> array = new ArrayList<>();
		final double refPrice = initial.loader.getEcpm();
		// Scans from the start of the set, not from initial, skipping entries that acquireLoader
		// would skip; the first eligible entry whose eCPM differs from initial's ends the scan.
		for (LoaderEntry2 loaderEntry : set) {
			AdLoader loader = loaderEntry.loader;

			if (loader == null || loaderEntry.isTimeUp() || loader.isShown() || loaderEntry == initial)
				continue;

			if (!prune && isConfigDisabled() && isUsedUp(loader)) {
				LogUtils.logI(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + zoneId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{})
						+ (loader.getPositionConfig() == null ? "" : loader.getPositionConfig().getCpAdPosId()) + StringDecoder.decode(new byte[]{}, new byte[]{}));
				continue;
			}
			if (inWhiteList && AdWhitelist.isWhitelisted(loader)) {
				continue;
			}
			double price = loader.getEcpm();
			// Prices are compared as exact doubles, so 5.0 and 5.0000001 count as different and
			// stop the scan.
			if (refPrice != price) {
				break;
			} else {
				// initial is added only together with the first match, so the list is either empty
				// or holds initial plus at least one other entry.
				if (array.size() == 0) {
					array.add(initial);
				}
				array.add(loaderEntry);
			}

		}
		int size = array.size();
		if (size > 0) {
			// Calls equals on each candidate's app id, so candidates must have a non-null app id.
			// The comparator never returns 0. Example: A and B match the app id with load times
			// 100 and 50, C matches only the pulse id, giving B, A, C.
			Collections.sort(array, (o1, o2) -> {
				// 先匹配appId，再匹配pulseId，同级时加载早的在前
				boolean o1HasId = o1.loader.getAppId().equals(appId);
				boolean o2HasId = o2.loader.getAppId().equals(appId);
				boolean o1HasCategory = o1.loader.getPulseId() != null && o1.loader.getPulseId().equals(pulseId);
				boolean o2HasCategory = o2.loader.getPulseId() != null && o2.loader.getPulseId().equals(pulseId);
				if(o1HasId && o2HasId) {
					return o1.getLoadTime() < o2.getLoadTime() ? -1 : 1;
				} else if(o1HasId) {
					return -1;
				} else if(o2HasId) {
					return 1;
				}else if(o1HasCategory && o2HasCategory) {
					return o1.getLoadTime() < o2.getLoadTime() ? -1 : 1;
				} else if(o1HasCategory) {
					return -1;
				} else if(o2HasCategory) {
					return 1;
				}
				return o1.getLoadTime() < o2.getLoadTime() ? -1 : 1;
			});

			logCandidates(array, zoneId, appId, pulseId);
			LoaderEntry2 entry = array.get(0);
			LogUtils.logI(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + zoneId + StringDecoder.decode(new byte[]{}, new byte[]{})
					+ entry.loader.getAppId() + StringDecoder.decode(new byte[]{}, new byte[]{})
					+ entry.loader.getPositionId());

			return entry;
		}
		LogUtils.logI(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + zoneId + StringDecoder.decode(new byte[]{}, new byte[]{}) + initial.loader.getPositionId());
		return initial;
	}

	/**
	 * Writes the sorted candidates into a single log line, one group per entry with its app id,
	 * pulse id, position id, source name, sort price and load time.
	 */
	private void logCandidates(final List<LoaderEntry2> array, final String adId, final String appId, final String pulseId) {
		final StringBuilder sb = new StringBuilder();
		sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adId).append(StringDecoder.decode(new byte[]{}, new byte[]{}))
				.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(appId).append(StringDecoder.decode(new byte[]{}, new byte[]{}))
				.append(pulseId).append(StringDecoder.decode(new byte[]{}, new byte[]{}))
				.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
		SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.CHINA);
		for (LoaderEntry2 entry : array) {
			sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
					.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
					.append(entry.loader.getAppId())
					.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
					.append(entry.loader.getPulseId())
					.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
					.append(entry.loader.getPositionId())
					.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
					.append(entry.loader.getAdSource().getName())
					.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
					.append(entry.loader.getSortPrice())
					.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
					.append(entry.getLoadTime())
					.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
					.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
		LogUtils.logI(logTag, sb.toString());
	}

	/**
	 * Several paths change with this flag: used-up loaders are skipped when it is true, and
	 * recycleLoader reloads only when it is true.
	 */
	public boolean isConfigDisabled() {
		return PositionConfigManager.getInstance().isDisabled();
	}
	
	/**
	 * With flag 1 the loader must be native or draw rendered; any other value requires it to be
	 * neither. Example: a native loader passes for 1 and fails for 0.
	 */
	private boolean isLoaderUsable(AdLoader loader, int nativeRenderFlag) {
		if (nativeRenderFlag == 1) {
			return loader.isNativeRender() || loader.isDrawRender();
		} else {
			return !loader.isNativeRender() && !loader.isDrawRender();
		}
	}
	
	/**
	 * 上报被丢弃的缓存loader. 1: 超时; 2: 已展示.
	 */
	private void reportLoadResult(AdLoader loader, int msg) {
		// A null loader is ignored, so callers need not check first.
		if (loader == null)
			return;

		DocumentSettings reporterInfo = loader.getReporterInfo();
		String pulseId = null;
		if (loader.getPositionConfig() != null) {
			pulseId = loader.getPositionConfig().getVAdPosId();
		}
		// When the loader's position config has a non-empty v-ad-pos id, the page URL is filled
		// with the position ids cached under that id as a key.
		if (!TextUtils.isEmpty(pulseId)) {
			reporterInfo.setPageUrl(describeSlot(pulseId));
		}
		ReportBuilder.reportWithCode(reporterInfo, pulseId, msg, loader.getPositionId());
	}

	/**
	 * Matches by loader identity instead of the set's own comparison, which is why removeLoader
	 * falls back to it. The map then gets a new set, so anyone holding the old set from getLoaders
	 * no longer sees changes to this slot.
	 */
	private void replaceWithout(String adId, ConcurrentSkipListSet<LoaderEntry2> adSet, LoaderEntry2 filter) {
		if(filter == null) {
			return;
		}
		LogUtils.logE(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + filter.loader.getPositionId());
		List<LoaderEntry2> all = new ArrayList<LoaderEntry2>(adSet);
		LoaderEntry2 target = null;
		for(LoaderEntry2 entry : all) {
			if(entry.loader == filter.loader) {
				target = entry;
				break;
			}
		}
		if(target != null) {
			all.remove(target);
		}
		slotLoaders.put(adId, new ConcurrentSkipListSet<>(all));
	}

	/**
	 * Works only when not released, the set is non-empty, and its size exceeds getMaxRetries.
	 * filter defaults to the first entry's loader and is used to recognise fall loaders.
	 */
	private void trimToLimit(ConcurrentSkipListSet<LoaderEntry2> set, AdLoader filter) {
		if(!released) {
			if (set != null && set.size() >= 1) {
				if (filter == null) {
					LoaderEntry2 first = set.first();
					filter = first.loader;
				}
				int maxCount = PositionConfigManager.getInstance().getMaxRetries();
				if (set.size() > maxCount) {
					// Despite its name, toRemoves collects the entries that stay; the set is
					// rebuilt from it at the end.
					ConcurrentSkipListSet<LoaderEntry2> toRemoves = new ConcurrentSkipListSet<>();
					LogUtils.logD(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + maxCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + set.size());
					LoaderEntry2 first = set.first();
					List<LoaderEntry2> openAds = new ArrayList<>();
					Iterator<LoaderEntry2> iterator = set.iterator();
					while (iterator.hasNext()) {
						LoaderEntry2 e = iterator.next();

						AdLoader iLoader = e.loader;

						// Non-trimmable loaders are always kept, so the result can still exceed
						// maxCount.
						if (!iLoader.isTrimmable()) {
							toRemoves.add(e);
							continue;
						}

						// Timed-out entries are removed right away and recycled with the first
						// entry's loader as reference.
						if (e.isTimeUp()) {
							boolean removed = set.remove(e);
							LogUtils.logD(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + iLoader.getAppId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + iLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + iLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + removed + StringDecoder.decode(new byte[]{}, new byte[]{}) + Integer.toHexString(e.hashCode()));
							recycleLoader(iLoader, first.loader);
						} else if (iLoader.getCacheMode() == 0 && !iLoader.isShown()) {
							openAds.add(e);
						} else {
							toRemoves.add(e);
						}
					}
					// Orders by sort price, highest first; on equal prices the later-loaded entry
					// comes first.
					Collections.sort(openAds, (o1, o2) -> {
						double undePriceO1 = o1.loader.getSortPrice();
						double undePriceO2 = o2.loader.getSortPrice();
						if (undePriceO1 > undePriceO2) return -1;
						else if (o1.loader.getSortPrice() < o2.loader.getSortPrice()) return 1;
						else return o1.getLoadTime() <= o2.getLoadTime() ? 1 : -1;
					});
					LogUtils.logD(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + openAds.size());
					// Example: maxCount 2 and open prices 9, 7, 7, 3: the 9 and the later-loaded 7
					// stay, the other two are removed unless they count as fall loaders, and
					// non-trimmable or other kept entries are added on top.
					if (openAds.size() > maxCount) {
						int index = 0;
						Iterator<LoaderEntry2> iterator1 = openAds.iterator();
						while (iterator1.hasNext()) {
							LoaderEntry2 next = iterator1.next();
							index++;
							if (index <= maxCount) {
								toRemoves.add(next);
								continue;
							}
							AdLoader iLoader = next.loader;
							boolean bIncludedFall = filter.getPositionConfig() != null && filter.getPositionConfig().isFallLoader(iLoader);
							boolean landIncludedFall = iLoader.getParentPositionConfig() != null && iLoader.getParentPositionConfig().isFallLoader(iLoader);
							// A loader counts as a fall loader when the filter's config or its own
							// parent config lists it, or when its fall level is above zero; such
							// loaders are kept beyond the limit.
							boolean isFallLoader = bIncludedFall || landIncludedFall || iLoader.getFallLevel() > 0;
							// fall相关的loader保留
							if (isFallLoader) {
								toRemoves.add(next);
								LogUtils.logD(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + iLoader.getAppId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + iLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + iLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + Integer.toHexString(next.hashCode()));
								continue;
							}
							boolean removed = set.remove(next);
							LogUtils.logD(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + iLoader.getAppId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + iLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + iLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + removed + StringDecoder.decode(new byte[]{}, new byte[]{}) + Integer.toHexString(next.hashCode()));
							recycleLoader(iLoader, first.loader);

						}
					} else {
						toRemoves.addAll(openAds);
					}

					// The set is rebuilt only when the keep list is non-empty and differs in size
					// from what is left; entries removed directly above are already gone.
					if (toRemoves.size() > 0 && toRemoves.size() != set.size()) {
						set.clear();
						set.addAll(toRemoves);
					}
					if (AppSdk.isTestEnvironment()) {
						Iterator<LoaderEntry2> iter = set.iterator();
						while (iter.hasNext()) {
							LoaderEntry2 next = iter.next();
							AdLoader loader = next.loader;
							LogUtils.logD(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAppId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + Integer.toHexString(next.hashCode()) + StringDecoder.decode(new byte[]{}, new byte[]{}) + (loader.getCacheMode() == 0) + StringDecoder.decode(new byte[]{}, new byte[]{}) + (SystemClock.elapsedRealtime() - next.getLoadTime()) / 1000L + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSortPrice());
						}
					}
				}
			}
		}
	}

	/**
	 * Returns the map's own set, not a copy, so changes made through it affect the cache; null
	 * means a null or unknown ad id.
	 */
	public Set<LoaderEntry2> getLoaders(final String adId, boolean prune) {
		if (adId == null) {
			return null;
		}
		if (!slotLoaders.containsKey(adId)) {
			return null;
		}
		ConcurrentSkipListSet<LoaderEntry2> set = slotLoaders.get(adId);
		if (prune && set != null && set.size() > 0) {
			pruneExpired(set);
		}
		return set;
	}

	/**
	 * Passes null slot name and page id, so a whitelist check here compares loader ids against
	 * null.
	 */
	public boolean hasLoader(final String adId, boolean prune) {
		return containsLoader(adId, null, null, prune);
	}

	/**
	 * 判断是否存在cache的广告数据
	 * @param target 为false时，已用尽的loader不计入
	 */
	public boolean containsLoader(final String adId, final String appId, final String pulseId, final boolean target) {
		boolean ret = false;
		if (adId == null) {
			return ret;
		}

		if (slotLoaders.containsKey(adId)) {
			ConcurrentSkipListSet<LoaderEntry2> loaders = slotLoaders.get(adId);
			if(loaders != null && !loaders.isEmpty()) {
				pruneExpired(loaders);
			}

			if (loaders != null && !loaders.isEmpty()) {
				final boolean checkInWhiteList = adId.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) && PositionConfigManager.getInstance().isInWhitelist(appId);
				if (checkInWhiteList) {
					Iterator<LoaderEntry2> iterator = loaders.iterator();
					while (iterator.hasNext()) {
						LoaderEntry2 entry = iterator.next();
						AdLoader loader = entry.loader;
						if (!target && isUsedUp(loader)) {
							continue;
						}
						if ((!TextUtils.isEmpty(loader.getAppId()) && loader.getAppId().equals(appId)) ||
								(!TextUtils.isEmpty(loader.getPulseId()) && loader.getPulseId().equals(pulseId))) {
							ret = true;
							break;
						}
					}
				} else if(!target){
					Iterator<LoaderEntry2> iterator = loaders.iterator();
					while (iterator.hasNext()) {
						LoaderEntry2 entry = iterator.next();
						if (entry.loader.getCacheMode() > 0) {
							ret = true;
							break;
						}
					}
				} else {
					ret = true;
				}
			}
		}

		return ret;
	}

	/**
	 * Passes target as the negation of the disabled flag, so used-up loaders stop counting while
	 * the config is disabled.
	 */
	public boolean hasLoaderFor(final String adId) {
		return containsLoader(adId, null, null, !isConfigDisabled());
	}

	public boolean hasMatchingLoader(final String adId, final String appId, final String pulseId) {
		return containsLoader(adId, appId, pulseId, !isConfigDisabled());
	}

	/**
	 * A null loader is never treated as used up.
	 */
	public boolean isUsedUp(AdLoader loader) {
		return loader != null && loader.getCacheMode() == 0 && !loader.isReserved();
	}

	/**
	 * Returns the first live, unshown loader with the given source id and render type in set
	 * order, without pruning or removing anything. adId must not be null, since ConcurrentHashMap
	 * rejects null keys.
	 */
	public AdLoader findLoader(String adId, String sourceId, int renderType) {
		if (sourceId == null) {
			return null;
		}
		if (!slotLoaders.containsKey(adId)) {
			return null;
		}
		ConcurrentSkipListSet<LoaderEntry2> set = slotLoaders.get(adId);
		if (set == null) {
			return null;
		}
		for (LoaderEntry2 entry : set) {
			if (!entry.isTimeUp()) {
				AdLoader loader = entry.loader;
				if (loader != null && !loader.isShown() && sourceId.equals(loader.getSourceId()) && isLoaderUsable(loader, renderType)) {
					return loader;
				}
			}
		}
		return null;
	}

	/**
	 * Prunes first, then counts entries with a non-null loader; when target is false, used-up
	 * loaders are left out.
	 */
	public int countLoaders2(String adId, boolean target) {
		if (adId == null) {
			return 0;
		}

		int count = 0;
		if (slotLoaders.containsKey(adId)) {
			ConcurrentSkipListSet<LoaderEntry2> loaders = slotLoaders.get(adId);
			if(loaders != null && !loaders.isEmpty()) {
				pruneExpired(loaders);
			}

			List<LoaderEntry2> bestLoaders = new ArrayList<LoaderEntry2>();

			if (loaders != null) {
				Iterator<LoaderEntry2> iterator = loaders.iterator();
				while (iterator.hasNext()) {
					LoaderEntry2 entry = iterator.next();
					AdLoader loader = entry.loader;
					if (loader != null) {
						if(target) {
							bestLoaders.add(entry);
							continue;
						}
						if (isUsedUp(loader)) {
							continue;
						}
						bestLoaders.add(entry);
					}
				}
			}
			count = bestLoaders.size();
		}

		return count;
	}

	/**
	 * Lists slots whose keys lack the prefix that dumpPrefixedSlots selects; the two together
	 * cover every key.
	 */
	public String dumpAllSlots() {
		StringBuffer ret = new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}));
		for (String adId : slotLoaders.keySet()) {
			if (!adId.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
				ConcurrentSkipListSet<LoaderEntry2> adSet = slotLoaders.get(adId);
				if (adSet != null) {
					ret.append(adId);
					ret.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
					ret.append(adSet.toString());
					ret.append("\n");
					ret.append("\n");
				}
			}
		}
		return ret.toString();
	}

	public String dumpPrefixedSlots() {
		StringBuffer ret = new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}));
		for (String adId : slotLoaders.keySet()) {
			if (adId.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
				ConcurrentSkipListSet<LoaderEntry2> adSet = slotLoaders.get(adId);
				if (adSet != null) {
					ret.append(adId);
					ret.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
					ret.append(adSet.toString());
					ret.append("\n");
					ret.append("\n");
				}
			}
		}
		return ret.toString();
	}

	/**
	 * Empties the set but leaves the key in the map, so later adds reuse the same set object.
	 */
	public void clearSlot(String adId) {
		if(adId == null) {
			return;
		}
		LogUtils.logI(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}));
		if(slotLoaders.containsKey(adId)) {
			ConcurrentSkipListSet<LoaderEntry2> set = slotLoaders.get(adId);
			if(set != null) {
				set.clear();
				if (AppSdk.isTestEnvironment()) {
					LogUtils.logI(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + set.toString());
				}
			}
		}
	}

	/**
	 * the set is cleared afterwards, do not save a reference to it
	 */
	public void replaceSlot(String adId, Set<LoaderEntry2> set, Set<LoaderEntry2> diff) {
		LogUtils.logI(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}));
		if (set != null && !set.isEmpty()) {
			for (LoaderEntry2 entry : set) {
				if (entry != null && entry.loader.isShown() && diff != null) {
					diff.add(entry);
				}
			}
			LogUtils.logI(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) +	adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + set.toString());
			ConcurrentSkipListSet<LoaderEntry2> saved = slotLoaders.get(adId);
			if (saved == null) {
				saved = new ConcurrentSkipListSet<>();
				slotLoaders.put(adId, saved);
			}
			if (diff == null || diff.size() == 0) {
				saved.addAll(set);
			} else {
				for (LoaderEntry2 entry : set) {
					if (!diff.contains(entry)) {
						saved.add(entry);
					} else {
						LogUtils.logE(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
					}
				}
			}
			// Trimming always runs here, unlike addLoader3, and uses the first incoming loader as
			// the fall-loader filter; set is known to be non-empty at this point.
			trimToLimit(saved, set.iterator().next().loader);
			LogUtils.logI(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) +	adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + saved.toString());
			set.clear();
			LogUtils.logI(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) +	adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + set.toString());
		} else {
			LogUtils.logI(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) +	adId + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * 添加loader
	 */
	public void addLoader3(String adId, AdLoader loader) {
		if(loader == null) {
			return;
		}
		boolean initTracker = loader.isReady();
		if (!initTracker) {
			if(AppSdk.isTestEnvironment()) {
				LogUtils.logI(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{})
						+ loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{})
						+ (loader.getPositionConfig() != null ? loader.getPositionConfig().getCpAdPosId() : "")
						+ StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return;
		}
		if (loader.isShown()) {
			if(AppSdk.isTestEnvironment()) {
				LogUtils.logI(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{})
						+ loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{})
						+ (loader.getPositionConfig() != null ? loader.getPositionConfig().getCpAdPosId() : "")
						+ StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return;
		}

		boolean needTrim;
		PositionConfigBean position = loader.getPositionConfig();
		AdSourceType sourceType = loader.getAdSourceType();
		if (position != null) {
			if (sourceType == AdSourceType.SPLASH || sourceType == AdSourceType.FULL_VIDEO) {
				loader.markFullScreenCache();
				needTrim = true;
			} else if (sourceType == AdSourceType.INTERACTION) {
				loader.markInterstitialCache();
				needTrim = false;
			} else if (sourceType == AdSourceType.REWARD_VIDEO) {
				loader.markRewardCache();
				needTrim = false;
			} else {
				needTrim = true;
			}
		} else {
			needTrim = true;
		}
		// The stored entry wraps getCacheLoader(), which may differ from the loader passed in;
		// trimming still uses the original loader as its filter.
		AdLoader loader2 = loader.getCacheLoader();

		ConcurrentSkipListSet<LoaderEntry2> set = null;
		if (slotLoaders.containsKey(adId)) {
			set = slotLoaders.get(adId);
			if (set == null) {
				set = new ConcurrentSkipListSet<LoaderEntry2>();
			}
		} else {
			set = new ConcurrentSkipListSet<LoaderEntry2>();
			slotLoaders.put(adId, set);
		}
		set.add(LoaderEntry2.createNow(loader2));
		if(AppSdk.isTestEnvironment()) {
			LogUtils.logI(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}) +
					loader2.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader2.getEcpm()
					+ StringDecoder.decode(new byte[]{}, new byte[]{}) + (loader2.getPositionConfig() != null ? loader2.getPositionConfig().getCpAdPosId() : "")
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		if (needTrim) trimToLimit(set, loader);

		// Positions start at 1 when the config's fill target is above 1, else at 0. Example: three
		// entries with fill target 2 get positions 1, 2 and 3.
		boolean hasStates = position != null && position.getFillAdTargetNum() > 1;

		updatePositions(set, hasStates ? 1 : 0);
		// Putting the set again registers it when the key was present but mapped to nothing.
		slotLoaders.put(adId, set);

		if(AppSdk.isTestEnvironment()) {
			LogUtils.logI(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) +	adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + set.toString());
		}
	}

	public void addLoaders(String adId, Set<LoaderEntry2> loaders) {
		replaceSlot(adId, loaders, null);
	}
	
	private void updatePositions(ConcurrentSkipListSet<LoaderEntry2> set, int pos) {
		if(set == null) {
			return;
		}

		// Positions follow set iteration order and are reassigned to every entry on each add.
		for(LoaderEntry2 entry : set) {
			AdLoader AdLoader = entry.loader;
			AdLoader.setPosition(pos++);
		}
	}

	/**
	 * Removing through set.remove while iterating is allowed, since the iterator of a
	 * ConcurrentSkipListSet is weakly consistent.
	 */
	public void pruneExpired(ConcurrentSkipListSet<LoaderEntry2> set) {
		if(set == null) {
			return;
		}
		// 删除超时/已展示的entry
		boolean removed = false;
		int lastZoneId = -1;
		Iterator<LoaderEntry2> iterator = set.iterator();
		while (iterator.hasNext()) {
			LoaderEntry2 entry = iterator.next();
			AdLoader loader = entry.loader;
			lastZoneId = loader.getAdType();
			if (entry.isTimeUp()) {
				reportLoadResult(loader, 1);
				// The fallback is looked up before removal and its loader is passed to
				// recycleLoader as the reference.
				LoaderEntry2 filter = findFallback(entry);
				boolean result = set.remove(entry);
				LogUtils.logD(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAppId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
				recycleLoader(entry.loader, filter != null ? filter.loader : null);
				removed = true;
				continue;
			}
			if (loader.isShown()) {
				reportLoadResult(loader, 2);
				set.remove(entry);
				removed = true;
			}
		}

		if (removed && set.size() == 0) {
			onSlotEmpty(lastZoneId);
		}
	}

	/**
	 * Called when a slot runs empty after pruning; no-op by default.
	 */
	public void onSlotEmpty(int zoneId) {
	}

	/**
	 * Looks at the slots keyed by the entry's v-ad-pos id or stg id (each behind a prefix) or its
	 * cp-ad-pos id, and returns the highest-sort-price head among them; on a tie the earlier one
	 * stays.
	 */
	private LoaderEntry2 findFallback(LoaderEntry2 entry) {
		String conf1 = entry.loader.getPositionConfig() != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.loader.getPositionConfig().getVAdPosId() : "";
		String conf2 = entry.loader.getPositionConfig() != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.loader.getPositionConfig().getStgId() : "";
		String conf3 = entry.loader.getPositionConfig() != null ? entry.loader.getPositionConfig().getCpAdPosId() : "";
		LoaderEntry2 ret = null;

		try {
			for (String key : slotLoaders.keySet()) {
				if (key.equals(conf1) || key.equals(conf2) || key.equals(conf3)) {
					ConcurrentSkipListSet<LoaderEntry2> set = slotLoaders.get(key);
					if (set != null && set.size() != 0) {
						if (ret == null) {
							ret = set.first();
						} else {
							if (ret.loader.getSortPrice() < set.first().loader.getSortPrice()) {
								ret = set.first();
							}
						}
					}
				}
			}
		} catch (NoSuchElementException e) {
		}

		return ret;
	}

	/**
	 * A null argument yields the other one; on equal sort prices, one wins.
	 */
	private AdLoader higherPriced(AdLoader one, AdLoader other) {
		if (one == null) {
			return other;
		} else if (other == null) {
			return one;
		}
		return one.getSortPrice() >= other.getSortPrice() ? one : other;
	}

	/**
	 * While the config is not disabled this only logs, so the dropped loader is not reloaded.
	 * Otherwise a cache-mode-0 loader with a position config is passed to AdLoaderUtils2.loadAd
	 * with selected, which may be null.
	 */
	private void recycleLoader(AdLoader unused, AdLoader selected) {
		if(!PositionConfigManager.getInstance().isDisabled()) {
			// unused is dereferenced before any null check, so callers must pass a non-null
			// loader.
			LogUtils.logD(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + unused.getAdSource().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + unused.getAppId() + " " + unused.getPositionId() + " " + unused.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
			LogUtils.logD(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + unused.getAppId() + " " + unused.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
			return;
		}
		LogUtils.logD(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
		if(unused != null && unused.getCacheMode() == 0) {
			LogUtils.logD(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + unused.getAdSource().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + unused.getAppId() + " " + unused.getPositionId() + " " + unused.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
			if (unused.getPositionConfig() != null) {
				AdLoaderUtils2.loadAd(unused, selected);
			} else {
				LogUtils.logE(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			LogUtils.logD(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + unused.getAdSource().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + unused.getAppId() + " " + unused.getPositionId() + " " + unused.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
			return;
		}
		LogUtils.logD(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + unused.getAdSource().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + unused.getAppId() + " " + unused.getPositionId() + " " + unused.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	public void removeLoader(String adId, AdLoader loader) {
		LogUtils.logI(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) +	adId);
		if(adId == null) {
			return;
		}

		if(!slotLoaders.containsKey(adId)) {
			return;
		}
		ConcurrentSkipListSet<LoaderEntry2> adSet = slotLoaders.get(adId);
		if (AppSdk.isTestEnvironment()) {
			LogUtils.logI(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) +	adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adSet.toString());
		}
		if(adSet.isEmpty()) {
			return;
		}

		// The probe entry is matched using LoaderEntry2's own comparison; if that finds nothing,
		// replaceWithout retries by loader identity.
		LoaderEntry2 ret = LoaderEntry2.createNow(loader);
		boolean removed = adSet.remove(ret);
		LogUtils.logI(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + removed);
		if (removed) {
			LogUtils.logI(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) +	adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (loader.getPositionConfig() == null ? "" : loader.getPositionConfig().getCpAdPosId()) + StringDecoder.decode(new byte[]{}, new byte[]{}));
			if (AppSdk.isTestEnvironment()) {
				LogUtils.logI(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) +	adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adSet.toString());
			}
		} else {
			replaceWithout(adId, adSet, ret);
			if (AppSdk.isTestEnvironment()) {
				LogUtils.logI(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + slotLoaders.get(adId).toString());
			}
		}
	}

	/**
	 * Prunes first, then reports whether any entry has cache mode above 0.
	 */
	private boolean hasActiveLoaders(String adId) {
		if (adId == null) {
			return false;
		}

		boolean ret = false;
		if (slotLoaders.containsKey(adId)) {
			ConcurrentSkipListSet<LoaderEntry2> loaders = slotLoaders.get(adId);
			if(loaders != null && !loaders.isEmpty()) {
				pruneExpired(loaders);
			}
			List<LoaderEntry2> bestLoaders = new ArrayList<LoaderEntry2>();
			if (loaders != null) {
				Iterator<LoaderEntry2> iterator = loaders.iterator();
				while (iterator.hasNext()) {
					LoaderEntry2 entry = iterator.next();
					AdLoader AdLoaderInfo = entry.loader;
					if(AdLoaderInfo != null && AdLoaderInfo.getCacheMode() > 0) {
						bestLoaders.add(entry);
					}
				}
			}
			ret = !bestLoaders.isEmpty();
		}
		return ret;
	}

	/**
	 * Lists the position ids cached under adId; reportLoadResult calls it with a v-ad-pos id as
	 * the key.
	 */
	public String describeSlot(String adId) {
		StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
		ConcurrentSkipListSet<LoaderEntry2> set = slotLoaders.get(adId);
		if(set != null) {
			sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
			sb.append(adId);
			sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

			for(LoaderEntry2 entry : set) {
				sb.append(entry.loader.getPositionId());
				sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}

		return sb.toString();
	}

	/**
	 * Same as getLoaders without pruning, so stale entries may still be present.
	 */
	public Set<LoaderEntry2> getLoaderSet(String adId) {
		return getLoaders(adId, false);
	}

	/**
	 * Returns a live view of the map's values, so slots added or replaced later show up in it.
	 */
	public Collection<? extends SortedSet<LoaderEntry2>> getAllSets() {
		return slotLoaders.values();
	}
}
