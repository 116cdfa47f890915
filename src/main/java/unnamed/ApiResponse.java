package unnamed;

/** The outcome of a model request: the parsed model, or a failure without one. */
public class ApiResponse<T> {
    public final boolean success;
    public final T data;

    private ApiResponse(boolean success, T data) {
        this.success = success;
        this.data = data;
    }

    public static <T> ApiResponse<T> success(T data) {
        return new ApiResponse<>(true, data);
    }

    public static <T> ApiResponse<T> failure() {
        return new ApiResponse<>(false, null);
    }
}
