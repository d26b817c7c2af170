package vendorid;

interface VendorIdService {
    String getOaid();
    String getVaid(String packageName);
    String getAaid(String packageName);
    boolean isSupported();
}
