package serviceid;

interface IdService {
    String getOaid();
    String getVaid();
    boolean isSupported();
}
