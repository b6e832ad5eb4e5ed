package extractor;

/** A parser of one container format, as made by an {@link ExtractorsProvider}. */
public interface StreamExtractor {
}
