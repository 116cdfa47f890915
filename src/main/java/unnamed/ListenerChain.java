/*
 * Fans each ad call out to an optional primary listener and then to every non-null listener in a
 * list, in list order. Lifecycle and callback methods (destroy, pause, show, reset and the onAd
 * events) reach every entry. dispatchEvent, updateConfig and loadAd reach only entries that also
 * implement AdEventListener. requestAd starts a load with a fresh StatusInfo and, through loadAd,
 * also calls requestAd on each entry.
 */
package unnamed;

import java.util.List;

public class ListenerChain implements AdEventListener {

    /**
     * Held by reference, not copied, so later changes the caller makes to the list show up in the
     * next fan-out. A null list is allowed and skipped.
     */
    private final List<AdListener> listeners;

    /**
     * May be null; when set it is always called before any list entry. Unlike the list, it can be
     * swapped after construction through setPrimary.
     */
    private AdListener primary;

    /**
     * Chain with no primary, so only the list receives calls until setPrimary is used.
     */
    public ListenerChain(List<AdListener> listeners) {
        this(null, listeners);
    }

    public ListenerChain(AdListener primary, List<AdListener> listeners) {
        this.primary = primary;
        this.listeners = listeners;
    }

    /**
     * Passing null removes the primary, so later calls go only to the list.
     */
    public void setPrimary(AdListener primary) {
        long startTime = System.currentTimeMillis();
        this.primary = primary;
        // Like every method here, this times itself and prints the elapsed milliseconds only past
        // a fixed threshold. What listeners receive does not depend on it.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971195L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Tears down the primary first, then each list entry. The list itself is not cleared, so later
     * calls still reach the same listeners.
     */
    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        if (primary != null) primary.destroy();
        if (listeners != null) {
            for (AdListener listener : listeners) {
                if (listener != null) {
                    listener.destroy();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971195L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts a load with a new StatusInfo whose code is -500 and label empty. loadAd then gives
     * that status to the AdEventListener entries, and every entry receives requestAd.
     */
    @Override
    public void requestAd() {
        long startTime = System.currentTimeMillis();
        StatusInfo statusInfo = new StatusInfo();
        statusInfo.setCode(-500);
        statusInfo.setLabel("");
        loadAd(statusInfo);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971195L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards the same AdDataInfo object to the primary and to list entries that implement
     * AdEventListener. Plain AdListener entries are passed over without error.
     */
    @Override
    public void dispatchEvent(AdDataInfo adDataInfo) {
        long startTime = System.currentTimeMillis();
        if (primary != null) {
            // The instanceof check keeps the cast from failing for a primary that is only an
            // AdListener.
            if (primary instanceof AdEventListener) {
                ((AdEventListener) primary).dispatchEvent(adDataInfo);
            }
        }

        if (listeners != null) {
            for (AdListener listener : listeners) {
                if (listener != null && listener instanceof AdEventListener) {
                    ((AdEventListener) listener).dispatchEvent(adDataInfo);
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971195L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Pauses the primary, then each list entry in order.
     */
    @Override
    public void pause() {
        long startTime = System.currentTimeMillis();
        if (primary != null) primary.pause();
        if (listeners != null) {
            for (AdListener listener : listeners) {
                if (listener != null) {
                    listener.pause();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971195L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Filters like dispatchEvent. One StatusInfo instance is shared by all targets, and it has
     * setters, so a change one listener makes is seen by those called after it.
     */
    @Override
    public void updateConfig(StatusInfo statusInfo) {
        long startTime = System.currentTimeMillis();
        if (primary != null) {
            if (primary instanceof AdEventListener) {
                ((AdEventListener) primary).updateConfig(statusInfo);
            }
        }
        if (listeners != null) {
            for (AdListener listener : listeners) {
                if (listener != null && listener instanceof AdEventListener) {
                    ((AdEventListener) listener).updateConfig(statusInfo);
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971195L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shows through the primary, then each list entry in order.
     */
    @Override
    public void show() {
        long startTime = System.currentTimeMillis();
        if (primary != null) primary.show();
        if (listeners != null) {
            for (AdListener listener : listeners) {
                if (listener != null) {
                    listener.show();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971195L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * For each target, loadAd with the status comes before requestAd. requestAd reaches every
     * non-null entry whether or not it implements AdEventListener. Example: a primary that is only
     * an AdListener plus one AdEventListener in the list: the primary gets just requestAd, and the
     * list entry gets loadAd then requestAd.
     */
    @Override
    public void loadAd(StatusInfo statusInfo) {
        long startTime = System.currentTimeMillis();
        if (primary != null) {
            if (primary instanceof AdEventListener) {
                ((AdEventListener) primary).loadAd(statusInfo);
            }
            if (primary != null) {
                primary.requestAd();
            }
        }
        if (listeners != null) {
            for (AdListener listener : listeners) {
                if (listener != null) {
                    if (listener instanceof AdEventListener) {
                        ((AdEventListener) listener).loadAd(statusInfo);
                    }
                    listener.requestAd();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971195L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Resets the primary, then each list entry; the chain keeps its own references.
     */
    @Override
    public void reset() {
        long startTime = System.currentTimeMillis();
        if (primary != null) primary.reset();
        if (listeners != null) {
            for (AdListener listener : listeners) {
                if (listener != null) {
                    listener.reset();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971195L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Notifies the primary first, then the list. No call here is wrapped in a try, so a listener
     * that throws stops the entries after it.
     */
    @Override
    public void onAdClicked() {
        long startTime = System.currentTimeMillis();
        if (primary != null) primary.onAdClicked();
        if (listeners != null) {
            for (AdListener listener : listeners) {
                if (listener != null) {
                    listener.onAdClicked();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971195L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Close notice, same order as onAdClicked.
     */
    @Override
    public void onAdClosed() {
        long startTime = System.currentTimeMillis();
        if (primary != null) primary.onAdClosed();
        if (listeners != null) {
            for (AdListener listener : listeners) {
                if (listener != null) {
                    listener.onAdClosed();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971195L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The error string is passed on unchanged, null included, to the primary and then each entry.
     */
    @Override
    public void onAdFailed(String error) {
        long startTime = System.currentTimeMillis();
        if (primary != null) primary.onAdFailed(error);
        if (listeners != null) {
            for (AdListener listener : listeners) {
                if (listener != null) {
                    listener.onAdFailed(error);
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971195L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Load-success notice, primary first, then the list in order.
     */
    @Override
    public void onAdLoaded() {
        long startTime = System.currentTimeMillis();
        if (primary != null) primary.onAdLoaded();
        if (listeners != null) {
            for (AdListener listener : listeners) {
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971195L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Skip notice, same fan-out order as the other callbacks.
     */
    @Override
    public void onSkippedVideo() {
        long startTime = System.currentTimeMillis();
        if (primary != null) primary.onSkippedVideo();
        if (listeners != null) {
            for (AdListener listener : listeners) {
                if (listener != null) {
                    listener.onSkippedVideo();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971195L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
