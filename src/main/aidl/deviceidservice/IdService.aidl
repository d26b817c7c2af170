package deviceidservice;

interface IdService {
    String getOaid();
    String getUdid(String packageName);
    String getVaid(String packageName);
}
