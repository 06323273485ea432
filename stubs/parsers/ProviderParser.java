// Stand-in for the NPAW (Youbora) analytics library's CDN type parser (not served): which of the
// library's cache-status vocabularies a CDN uses (0 Level3/Telefonica, 1 CloudFront/Akamai,
// 2 Highwinds/Fastly, 3 Amazon/Edgecast, 4 NOS OTT).
package parsers;

public class ProviderParser {
    public final int kind;

    public ProviderParser(int kind) {
        this.kind = kind;
    }
}
