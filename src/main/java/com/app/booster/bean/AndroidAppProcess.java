/*
 * Describes one running process from the files under /proc for its pid. The constructor reads the
 * command line first and rejects names that are empty, start with the path separator or contain no
 * dot; only then does it read the uid from the status file. Callers walking many pids must catch
 * both IOException and ProcessParseException and skip that pid.
 */
package com.app.booster.bean;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/** An app process read from /proc/[pid]: its name (cmdline) and uid (status). */
public class AndroidAppProcess {
    public final int pid;
    public final int uid;
    public final String processName;

    public AndroidAppProcess(int pid) throws IOException, ProcessParseException {
        this.pid = pid;
        this.processName = readCmdline(pid);
        // Names such as "/system/bin/sh" or "kthreadd" fail these checks, so they are rejected
        // before the status file is opened.
        if (processName.isEmpty() || processName.startsWith(File.separator) || !processName.contains(".")) {
            throw new ProcessParseException(pid);
        }
        this.uid = readUid(pid);
    }

    /** The package is the process name without its ":suffix". */
    public String getPackageName() {
        int colon = processName.indexOf(':');
        // For "com.example.app:remote" the colon is at index 15, which gives "com.example.app".
        return colon < 0 ? processName : processName.substring(0, colon);
    }

    public PackageInfo getAppInfo(Context context, int flags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(getPackageName(), flags);
    }

    private static String readCmdline(int pid) throws IOException {
        BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
        try {
            String line = reader.readLine();
            if (line == null) {
                return "";
            }
            // The arguments are separated by NUL characters, so only the text before the first
            // one, the process name, is kept.
            int end = line.indexOf('\0');
            return (end >= 0 ? line.substring(0, end) : line).trim();
        } finally {
            reader.close();
        }
    }

    private static int readUid(int pid) throws IOException, ProcessParseException {
        BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/status"));
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith("Uid:")) {
                    // In a line such as "Uid:\t10123\t10123\t10123\t10123", the first field is the
                    // real uid, which here is 10123.
                    String[] parts = line.substring(4).trim().split("\\s+");
                    return Integer.parseInt(parts[0]);
                }
            }
        } catch (NumberFormatException e) {
            throw new ProcessParseException(pid);
        } finally {
            reader.close();
        }
        // This is reached when the file ends without a "Uid:" line.
        throw new ProcessParseException(pid);
    }

    /** The process is not an app process or its files could not be read. */
    public static class ProcessParseException extends Exception {
        public ProcessParseException(int pid) {
            super(String.valueOf(pid));
        }
    }
}
