package unnamed;

/** A response parser written as a conversion. */
public interface ResponseConverter<T, R> extends ResponseParser<T, R> {
    T convert(R response);

    @Override
    default T parse(R response) {
        return convert(response);
    }
}
