package stream;

import app.util.ComponentHolder;

import loader.Loader;

/**
 * Loader that holds a ComponentHolder; the tests expect that holder's kind to be 23.
 */
public class StreamLoader implements Loader {
    public final ComponentHolder holder;

    public StreamLoader(ComponentHolder holder) {
        this.holder = holder;
    }
}
