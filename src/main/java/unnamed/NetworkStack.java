package unnamed;

/** The HTTP stack of the request queues: OkHttp with the app's shared client. */
public class NetworkStack extends OkHttpStack {

    public NetworkStack() {
        super(HttpClientProvider.getClient());
    }
}
