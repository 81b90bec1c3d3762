// Stand-in for Alibaba ANet (awcn) anet.channel.util.HttpUrl: a parsed request URL. ANet is served by no public registry.
package anet.channel.util;

public class HttpUrl {
    private final String url;

    public HttpUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return url;
    }
}
