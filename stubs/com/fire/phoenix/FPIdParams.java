package com.fire.phoenix;

import java.util.List;

/**
 * Stand-in for the Phoenix SDK's device-id source (com.fire.phoenix, not served by any registry): the app's
 * subclass gives the SDK the IMEIs and the OAID.
 */
public abstract class FPIdParams {

    public abstract List<String> getImeiList();

    public abstract String getOaid();
}
