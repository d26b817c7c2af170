package cn.zenbedex.android.core.collect;

/**
 * Marks how far into the pass a phase was reached.
 */
public final class PhaseMarker {

    private PhaseMarker() {
    }

    public static void mark() {
        // For example, a pass begun at 1,000,000 and marked at 1,000,250 records 250.
        CollectState.add(System.currentTimeMillis() - CollectSession.getBeginTime());
    }
}
