// Stand-in for the FirePhoenix keep-alive SDK (not served by any registry). Keeping a process alive
// is the host system's business; under the stand-in the request has no effect.
package com.fire.phoenix;

public final class FirePhoenix {
    private FirePhoenix() {
    }

    public static void keepAlive() {
    }
}
