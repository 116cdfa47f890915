package unnamed;

import com.syvetor.basis.net.download.update.NotificationInstallCreator;

/**
 * How the next download is handled: where it is written, who follows it (a listener, or a feature
 * that makes one for the top activity), how the file is checked, and how it is offered for install.
 */
public class DownloadAction {
    private static final DownloadAction INSTANCE = new DownloadAction();

    CacheDirProvider cacheDirProvider;
    DownloadListener listener;
    BaseFeature feature;
    NotificationInstallCreator installCreator;
    ValidationStep validationStep;

    public static DownloadAction getInstance() {
        return INSTANCE;
    }

    public void setCacheDirProvider(CacheDirProvider cacheDirProvider) {
        this.cacheDirProvider = cacheDirProvider;
    }

    public void setListener(DownloadListener listener) {
        this.listener = listener;
        this.feature = null;
    }

    public void setListener(BaseFeature feature) {
        this.feature = feature;
        this.listener = null;
    }

    public void setInstallCreator(NotificationInstallCreator installCreator) {
        this.installCreator = installCreator;
    }

    public void setValidationStep(ValidationStep validationStep) {
        this.validationStep = validationStep;
    }
}
