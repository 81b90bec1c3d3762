/*
 * Reads the kernel ARP table and reports the IPs of neighbours with a resolved hardware address.
 * run reads the devices, then reports a not-cancelled result as a TimedValue. readDevices keeps
 * any entries read before an I/O or parse error.
 */
package app.booster.core;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Network-detail task that lists the other devices on the local network from the kernel's ARP table.
 */
public class DeviceInfoItem extends ThrottledTask {
    private static final String ARP_TABLE = "/proc/net/arp";
    private static final String EMPTY_MAC = "00:00:00:00:00:00";
    /**
     * ATF_COM flag bit: the entry's hardware address has been resolved.
     */
    private static final int FLAG_COMPLETE = 0x2;

    public DeviceInfoItem(int taskId) {
        super(taskId, null);
    }

    @Override
    public void run() {
        notifyFinished();
        List<String> devices = readDevices();
        if (cancelled) {
            notifyStarted();
        } else {
            notifyProgress(new TimedValue(true, devices));
        }
    }

    // Each line after the header: IP address, HW type, flags, HW address, mask, device
    private List<String> readDevices() {
        List<String> devices = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new FileReader(ARP_TABLE))) {
            // Discards the column header line.
            reader.readLine();
            String line;
            while ((line = reader.readLine()) != null) {
                // Columns are separated by runs of spaces.
                String[] columns = line.trim().split("\\s+");
                if (columns.length < 4) {
                    continue;
                }
                // Integer.decode accepts the table's 0x-prefixed hex. A bad value throws and stops
                // reading, keeping the IPs found so far.
                int flags = Integer.decode(columns[2]);
                // The IP must be complete, non-zero and not already listed.
                if ((flags & FLAG_COMPLETE) != 0 && !EMPTY_MAC.equals(columns[3]) && !devices.contains(columns[0])) {
                    devices.add(columns[0]);
                }
            }
        } catch (IOException | NumberFormatException e) {
            Logger.w(DeviceInfoItem.class.getSimpleName(), e.toString());
        }
        return devices;
    }
}
