package extractor;

import android.net.Uri;

import java.util.Map;

/**
 * Makes the stream extractors a media source tries on its data; each call returns new ones, so
 * sources never share extractor state. The uri and response headers may narrow the choice.
 */
public interface ExtractorsProvider {
    StreamExtractor[] createExtractors();

    StreamExtractor[] createExtractors(Uri uri, Map map);
}
