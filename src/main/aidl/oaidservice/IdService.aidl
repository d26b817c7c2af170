package oaidservice;

interface IdService {
    String getOaid();
}
