package serviceid;

interface IRemote {
    String getOaid();
    String getUdid();
    String getVaid();
    boolean isAvailable();
}
