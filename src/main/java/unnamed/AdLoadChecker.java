/*
 * Filters ads whose eCPM is under a mode-specific price limit, on top of the load manager it
 * extends. reportLoad and saveLoader share one gate. A loader that is unavailable, or priced at or
 * above the limit, goes to the superclass as usual. An available loader under the limit is only
 * logged with a warning, so the superclass never sees it. onBidCompare applies the same price test
 * when comparing bids. isReady and fillFromSdk always return false, and showAd does nothing, so
 * this class never reports or displays an ad itself.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoadChecker extends AdLoadManager {

    public AdLoadChecker(PageModel adConfig) {
        super(adConfig);
        // Default device label, replaced only in the fourth mode below.
        String deviceType = StringCipher.decrypt(new byte[]{},new byte[]{});
        String mode = "";
        // The first matching mode check wins, so the order matters if several flags are true; with
        // none true, mode stays empty.
        if (AdModeConfig.isFirstMode()) {
            mode = StringCipher.decrypt(new byte[]{},new byte[]{});
        } else if (AdModeConfig.isSecondMode()) {
            mode = StringCipher.decrypt(new byte[]{},new byte[]{});
        } else if (AdModeConfig.isThirdMode()) {
            mode = StringCipher.decrypt(new byte[]{},new byte[]{});
        } else if (AdModeConfig.isFourthMode()) {
            mode = StringCipher.decrypt(new byte[]{},new byte[]{});
            deviceType = StringCipher.decrypt(new byte[]{},new byte[]{});
        }
        // This runs after super(adConfig) returns, so the inherited placementId and category
        // fields are read as the superclass left them.
        logTag = deviceType + StringCipher.decrypt(new byte[]{},new byte[]{}) + placementId + StringCipher.decrypt(new byte[]{},new byte[]{}) +
                adConfig.getSummary() + StringCipher.decrypt(new byte[]{},new byte[]{}) + category + StringCipher.decrypt(new byte[]{},new byte[]{}) +
                mode + StringCipher.decrypt(new byte[]{},new byte[]{});
    }

    // Whether the loader's eCPM falls under the price limit of the active mode.
    private boolean isBelowPriceLimit(AdLoader adLoader) {
        long requestingTime = System.currentTimeMillis();
        
        double ecpm = adLoader.getEcpm();
        double priceThreshold = 0;

        Logger2.info(logTag, logTag + StringCipher.decrypt(new byte[]{},new byte[]{}) + ecpm);
        boolean isSuccess;
        // Only the second and fourth modes set a limit, and they differ in how they treat a
        // missing value and in where the boundary falls.
        if (AdModeConfig.isSecondMode()) {
            
            // A missing threshold counts as 0, so only an eCPM of 0 or below passes the test.
            if (AdModeConfig.getPriceThreshold() != null) {
                priceThreshold = AdModeConfig.getPriceThreshold();
            }
            Logger2.info(logTag, logTag + StringCipher.decrypt(new byte[]{},new byte[]{}) + priceThreshold);
            // The boundary is inclusive: with a threshold of 1.5, an eCPM of 1.5 is below the
            // limit, and one of 1.6 is not.
            isSuccess = ecpm <= priceThreshold;
            
            long elapsed = System.currentTimeMillis() - requestingTime;
            if (elapsed > 1709745971219L) {
                System.out.println(elapsed + StringCipher.decrypt(new byte[]{},new byte[]{}));
            }
            return isSuccess;
        } else if (AdModeConfig.isFourthMode()) {
           
            Double priceLimit = AdModeConfig.getPriceLimit();
            Logger2.info(logTag, logTag + StringCipher.decrypt(new byte[]{},new byte[]{}) + priceLimit);
            // Here a missing limit means nothing is below it, and the boundary is strict: with a
            // limit of 2.0, an eCPM of 1.9 counts and 2.0 does not.
            isSuccess = priceLimit != null && ecpm < priceLimit;
           
            long elapsed = System.currentTimeMillis() - requestingTime;
            if (elapsed > 1709745971219L) {
                System.out.println(elapsed + StringCipher.decrypt(new byte[]{},new byte[]{}));
            }
            return isSuccess;
        }
        
        long elapsed = System.currentTimeMillis() - requestingTime;
        if (elapsed > 1709745971219L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{},new byte[]{}));
        }
        // In every other mode no loader counts as below the limit, so reportLoad and saveLoader
        // always defer to the superclass.
        return false;
    }

    private boolean isLoaderAvailable(AdLoader adLoader) {
        long requestingTime = System.currentTimeMillis();
        // Null-safe, and a cached loader counts as available even if its own load did not succeed.
        boolean isAvailable = adLoader != null && (adLoader.isLoadSucceeded() || adLoader.isFromCache());
        long elapsed = System.currentTimeMillis() - requestingTime;
        if (elapsed > 1709745971219L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{},new byte[]{}));
        }
        return isAvailable;
    }

    @Override
    public boolean isReady() {
        long requestingTime = System.currentTimeMillis();
        
        // Always false.
        boolean isReady = false;
        
        long elapsed = System.currentTimeMillis() - requestingTime;
        if (elapsed > 1709745971219L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{},new byte[]{}));
        }
        return isReady;
    }

    @Override
    public void showAd(Activity activity, int i) {
        long requestingTime = System.currentTimeMillis();
        
        long elapsed = System.currentTimeMillis() - requestingTime;
        if (elapsed > 1709745971219L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void reportLoad(AdLoader adLoader) {
        
        long requestingTime = System.currentTimeMillis();
        Logger2.debug(logTag, logTag + StringCipher.decrypt(new byte[]{},new byte[]{}));

        // Short-circuit evaluation means the price check never runs on a null or unavailable
        // loader.
        if (!isLoaderAvailable(adLoader) || !isBelowPriceLimit(adLoader)) {
            
            super.reportLoad(adLoader);
            
            long elapsed = System.currentTimeMillis() - requestingTime;
            if (elapsed > 1709745971219L) {
                System.out.println(elapsed + StringCipher.decrypt(new byte[]{},new byte[]{}));
            }
            return;
        }

        
        // An available loader priced under the limit ends here: it is logged but never passed to
        // super.reportLoad.
        Logger2.warn(logTag, logTag +
                StringCipher.decrypt(new byte[]{},new byte[]{}) + adLoader.getSourceName() + StringCipher.decrypt(new byte[]{},new byte[]{}) +
                adLoader.getPositionName() + StringCipher.decrypt(new byte[]{},new byte[]{}) + adLoader.getEcpm() +
                StringCipher.decrypt(new byte[]{},new byte[]{}));

        
        long elapsed = System.currentTimeMillis() - requestingTime;
        if (elapsed > 1709745971219L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{},new byte[]{}));
        }
        return;
    }

    public void onBidCompare(AdLoader currentLoader, AdLoader loader) {
        long requestingTime = System.currentTimeMillis();
        
        if (currentLoader != null) {
            // The eCPM is read here for the fourth-mode log message below.
            double ecpm = currentLoader.getEcpm();
            
            Logger2.info(logTag, logTag + StringCipher.decrypt(new byte[]{},new byte[]{}));
            
            // Any mode other than the second or fourth yields false here, so control takes the
            // else branch.
            if (isBelowPriceLimit(currentLoader)) {
                
                if (AdModeConfig.isSecondMode()) {
                    trace.append(StringCipher.decrypt(new byte[]{},new byte[]{}));
                    Logger2.info(logTag, logTag + StringCipher.decrypt(new byte[]{},new byte[]{}));
                } else if(AdModeConfig.isFourthMode()) {
                
                    trace.append(StringCipher.decrypt(new byte[]{},new byte[]{}));
                    Logger2.info(logTag, logTag + StringCipher.decrypt(new byte[]{},new byte[]{}) + currentLoader.sourceTag + StringCipher.decrypt(new byte[]{},new byte[]{}) + ecpm + StringCipher.decrypt(new byte[]{},new byte[]{}));
                }
                
                // An under-limit loader is detached and neither saved nor queued.
                detachLoader(currentLoader);
            } else {
                
                
                // An at-or-above-limit loader is detached first, then saved and queued again.
                trace.append(StringCipher.decrypt(new byte[]{},new byte[]{}));
                detachLoader(currentLoader);
                
                // The overridden saveLoader repeats the price check. If the mode config has not
                // changed since the check above, that check fails again, so the loader reaches
                // super.saveLoader.
                saveLoader(sourceId, currentLoader);
                
                enqueueLoader(currentLoader);
            }
        }
        
        long elapsed = System.currentTimeMillis() - requestingTime;
        if (elapsed > 1709745971218L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public boolean fillFromSdk(AdLoader adLoader) {

        
        long requestingTime = System.currentTimeMillis();
        // Always false.
        boolean isFillFromSdk = false;

        
        long elapsed = System.currentTimeMillis() - requestingTime;
        if (elapsed > 1709745971219L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{},new byte[]{}));
        }
        return isFillFromSdk;
    }

    @Override
    public void saveLoader(String key, AdLoader adLoader) {
        long requestingTime = System.currentTimeMillis();
        Logger2.debug(logTag, logTag + StringCipher.decrypt(new byte[]{},new byte[]{}));

        // Same gate as reportLoad: only unavailable or at-or-above-limit loaders reach the
        // superclass store.
        if (!isLoaderAvailable(adLoader) || !isBelowPriceLimit(adLoader)) {
            
            super.saveLoader(key, adLoader);
            
            long elapsed = System.currentTimeMillis() - requestingTime;
            if (elapsed > 1709745971219L) {
                System.out.println(elapsed + StringCipher.decrypt(new byte[]{},new byte[]{}));
            }
            return;
        }

        
        Logger2.warn(logTag, logTag +
                StringCipher.decrypt(new byte[]{},new byte[]{}) + adLoader.getSourceName() + StringCipher.decrypt(new byte[]{},new byte[]{}) +
                adLoader.getPositionName() + StringCipher.decrypt(new byte[]{},new byte[]{}) + adLoader.getEcpm() +
                StringCipher.decrypt(new byte[]{},new byte[]{}));

        
        long elapsed = System.currentTimeMillis() - requestingTime;
        if (elapsed > 1709745971219L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{},new byte[]{}));
        }
        return;
    }

}
