package unnamed;

/** Turns a response into the value that a request hands on. */
public interface ResponseParser<T, R> {
    T parse(R response);
}
