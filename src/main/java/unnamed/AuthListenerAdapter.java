package unnamed;

/**
 * An authorization listener that hears nothing until one of its events is overridden.
 */
public abstract class AuthListenerAdapter implements AuthListener {

    @Override
    public void onSuccess(AuthResult authResult) {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onError(String msg) {
    }
}
