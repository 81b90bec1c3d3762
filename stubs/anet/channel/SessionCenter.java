// Stand-in for Alibaba ANet (awcn) anet.channel.SessionCenter: hands out connection sessions. ANet is served by no
// public registry. It answers every request with a plain session for the URL; a test sets noSession to make it find none.
package anet.channel;

import anet.channel.util.HttpUrl;

public class SessionCenter {
    public static volatile boolean noSession;

    public Session get(HttpUrl url, int typeLevel, long timeoutMs) {
        return noSession || url == null ? null : new Session(url);
    }
}
