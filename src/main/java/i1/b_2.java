package i1;

/**
 * Gets the device fingerprint id once a collection pass has given it.
 */
public interface b_2 {

    /**
     * The argument is the id string itself, passed on exactly as the pass produced it.
     */
    void onEvent(String blackBox);
}
