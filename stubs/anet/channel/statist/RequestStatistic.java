// Stand-in for Alibaba ANet (awcn) anet.channel.statist.RequestStatistic: timing figures of one request.
// ANet is served by no public registry.
package anet.channel.statist;

public class RequestStatistic {
    public long connWaitTime;
    public boolean spdyRequestSend;
}
