package container;

import extractor.StreamExtractor;

/** The extractor for the container format of the app's media (the one a provider hands out). */
public final class ContainerExtractor implements StreamExtractor {
}
