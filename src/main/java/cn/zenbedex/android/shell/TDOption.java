package cn.zenbedex.android.shell;

/**
 * What a collection pass is asked for: the partner code and the mask handed to the native phases.
 */
public class TDOption {

    private final String partnerCode;
    /**
     * Passed through unchanged. This class gives its bits no meaning.
     */
    private final int mask;

    public TDOption(String partnerCode, int mask) {
        this.partnerCode = partnerCode;
        this.mask = mask;
    }

    public String getPartnerCode() {
        return partnerCode;
    }

    public int getMask() {
        return mask;
    }
}
