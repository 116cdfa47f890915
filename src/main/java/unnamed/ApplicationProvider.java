package unnamed;

/** A module that the app hands its application to as it starts ({@link AdBase}). */
public interface ApplicationProvider extends AdBase {
}
