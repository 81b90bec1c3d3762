package app.booster.core;

import anet.channel.Session;
import anet.channel.SessionCenter;
import anet.channel.statist.RequestStatistic;
import anet.channel.util.HttpUrl;

public class SessionTask implements Runnable {
    public final HttpUrl url;

    public final HttpUrl fallbackUrl;

    public final NetworkTask owner;

    public final SessionCenter sessionCenter;

    public final RequestStatistic statistic;

    public final boolean bSpdy;

    public SessionTask(NetworkTask task, SessionCenter sc, HttpUrl url, RequestStatistic
                       statistics, HttpUrl fallbackUrl, boolean spdy) {
        this.owner = task;
        this.sessionCenter = sc;
        this.url = url;
        this.statistic = statistics;
        this.fallbackUrl = fallbackUrl;
        this.bSpdy = spdy;
    }

    @Override
    public void run() {
        long start = System.currentTimeMillis();
        Session session = sessionCenter.get(url, anet.channel.entity.c.a, 3000L);
        statistic.connWaitTime = System.currentTimeMillis() - start;
        statistic.spdyRequestSend = session != null;
        session = NetworkTask.resolveSession(owner, session, sessionCenter, fallbackUrl, bSpdy);
        NetworkTask.sendRequest(owner, session, owner.requestContext.config.getRequest());

    }
}
