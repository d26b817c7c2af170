package componentid;

interface IRemote {
    String getOaid();
    String getUdid();
    String getVaid();
    boolean isAvailable();
}
