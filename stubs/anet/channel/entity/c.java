// Stand-in for Alibaba ANet (awcn) anet.channel.entity.c, the connection type levels a session is asked for:
// a a long-lived SPDY session, b a plain HTTP one. ANet is served by no public registry.
package anet.channel.entity;

public class c {
    public static final int a = 1;
    public static final int b = 2;
}
