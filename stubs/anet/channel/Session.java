// Stand-in for Alibaba ANet (awcn) anet.channel.Session: a connection to one host. ANet is served by no public registry.
package anet.channel;

import anet.channel.util.HttpUrl;

public class Session {
    private final HttpUrl url;

    public Session(HttpUrl url) {
        this.url = url;
    }

    public HttpUrl getUrl() {
        return url;
    }
}
