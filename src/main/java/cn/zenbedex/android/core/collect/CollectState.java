package cn.zenbedex.android.core.collect;

import java.util.ArrayList;
import java.util.List;

/**
 * The phase marks of the current pass, in milliseconds since it began.
 */
public final class CollectState {

    private static final List<Long> marks = new ArrayList<>();

    private CollectState() {
    }

    /**
     * Call at the start of each pass, or the marks of earlier passes remain.
     */
    public static synchronized void reset() {
        marks.clear();
    }

    static synchronized void add(long mark) {
        marks.add(mark);
    }

    /**
     * Returns a copy, so the caller may iterate while marks are still being added.
     */
    static synchronized List<Long> getMarks() {
        return new ArrayList<>(marks);
    }
}
