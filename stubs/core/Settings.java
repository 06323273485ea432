// Stand-in for the NPAW (Youbora) analytics library's Options (not served): the account and host
// the requests go to, and the CDN-switch check interval.
package core;

public class Settings {
    public String accountCode;
    public String host = "http://127.0.0.1";
    public int intervalSeconds = 60;
}
