package appidservice;

interface IdService {
    String getOaid(String packageName);
    String getUdid(String packageName);
    String getVaid(String packageName);
}
