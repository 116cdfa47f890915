package unnamed;

/** The HTTP proxy that a request configuration names: host and port. */
public class ProxyConfig {
    public String host;
    public int port;
}
