package state;

import java.util.HashMap;
import java.util.Map;

import app.services.Service;
import pipeline.Pipeline;

/**
 * The keyboard's state service: the named pipelines its parts share (see Pipeline), one per name.
 */
public final class StateService implements Service {
    public final Map<String, Pipeline> pipelines = new HashMap<>();

    @Override
    public void create() {
    }

    @Override
    public void destroy() {
    }

    /** The pipeline of the name; the tag names the part that asks. */
    public synchronized Pipeline createPipeline(String tag, String name) {
        Pipeline pipeline = pipelines.get(name);
        if (pipeline == null) {
            pipeline = new Pipeline(name);
            pipelines.put(name, pipeline);
        }
        return pipeline;
    }

    public synchronized void release(Pipeline pipeline) {
        pipelines.remove(pipeline.name);
    }
}
