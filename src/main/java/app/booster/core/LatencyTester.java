package app.booster.core;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.app.booster.ui.wifi.speedtest.core.latency.LatencyResult;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;

import org.reactivestreams.Publisher;

public class LatencyTester {
    private List<Integer> mStates = new ArrayList<>();
    private List<String> mHosts;
    private AtomicLong mProgress = new AtomicLong(0);
    private LatencyCallback mCallback;

    public LatencyTester(List<String> hosts, LatencyCallback callback) {
        this.mHosts = hosts;
        this.mCallback = callback;
    }

    public static String pingAddress(String host) {
        String extractedHost = extractHost(host);
        return TextUtils.isEmpty(extractedHost) ? null : runCommand(buildPingCommand(1, 1, extractedHost));
    }

    private static String buildPingCommand(int count, int deadline, String host) {
        return StringDecoder.decode("") + count + StringDecoder.decode("") + deadline + " " + host;
    }

    public static void closeQuietly(Socket socket) {
        if (socket != null) {
            try {
                socket.close();
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    private String formatLossPercent() {
        double lossRatio = (5 - this.mStates.size()) / 5.0;
        NumberFormat percentInstance = NumberFormat.getPercentInstance(Locale.US);
        percentInstance.setMinimumFractionDigits(0);
        percentInstance.setRoundingMode(RoundingMode.HALF_UP);
        return percentInstance.format(lossRatio);
    }

    private static String extractHost(String host) {
        if (!host.startsWith(StringDecoder.decode(""))) {
            host = StringDecoder.decode("").concat(host);
        }
        try {
            return URI.create(host).getHost();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private int measureConnectTime(String host) {
        try {
            Socket socket = new Socket();
            try {
                long startTime = System.currentTimeMillis();
                socket.connect(new InetSocketAddress(host, 80), 1500);
                int latency = Long.valueOf(System.currentTimeMillis() - startTime).intValue();
                closeQuietly(socket);
                return latency;
            } catch (Exception e) {
                closeQuietly(socket);
                return -1;
            } catch (Throwable t) {
                closeQuietly(socket);
                throw t;
            }
        } catch (Exception e) {
            return -1;
        } catch (Throwable t) {
            throw t;
        }
    }

    private int measureMinLatency(String host) {
        final int ATTEMPTS = 4;
        List<Integer> successfulAttempts = new ArrayList<>();
        for (int i = 0; i < ATTEMPTS; i++) {
            int latency = pingOnce(host);
            if (latency <= 0) {
                latency = measureConnectTime(host);
            }
            if (latency > 0) {
                successfulAttempts.add(latency);
            }
        }
        return successfulAttempts.size() > 0 ? Collections.min(successfulAttempts) : -1;
    }

    private LatencyResult buildResult() {
        LatencyResult result = new LatencyResult();
        if (this.mStates != null && !this.mStates.isEmpty()) {
            result.setPingMillis(Collections.min(this.mStates));
            result.setAddress(formatLossPercent());
            result.setHost(String.valueOf(Collections.max(this.mStates) - Collections.min(this.mStates)));
        }
        return result;
    }

    public static int pingOnce(String host) {
        String result = pingAddress(host);
        if (!TextUtils.isEmpty(result) && parsePacketLoss(result) == 0) {
            return (int) parseAverageRtt(result);
        }
        return -1;
    }

    public static float parsePacketLoss(String str) {
        if (TextUtils.isEmpty(str)) {
            return -1;
        }

        try {
            String percentFragment = str.substring(str.indexOf(StringDecoder.decode("")));
            int start = 9;
            int end = percentFragment.indexOf(StringDecoder.decode(""));
            String percentageString = percentFragment.substring(start, end);

            if (!TextUtils.isEmpty(percentageString)) {
                return Float.parseFloat(percentageString.replace(StringDecoder.decode(""), ""));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return -1;
    }

    public static float parseAverageRtt(String input) {
        if (TextUtils.isEmpty(input)) return -1.0f;

        try {
            String targetMarker = StringDecoder.decode("");
            int rttSectionIndex = input.indexOf(targetMarker) + 19;
            String rttSection = input.substring(rttSectionIndex);

            String delimiter = StringDecoder.decode("");
            String[] parts = rttSection.split(delimiter);
            float averageRtt = Float.parseFloat(parts[0]);
            return Math.round(averageRtt);
        } catch (Exception e) {
            e.printStackTrace();
            return -1.0f;
        }
    }

    public static String runCommand(String str) {
        StringBuilder stringBuilder = new StringBuilder();
        Runtime runtime = Runtime.getRuntime();
        try {
            Process process = runtime.exec(str);
            if (process != null) {
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        String output = stringBuilder.toString();
                        return output;
                    }
                    stringBuilder.append(readLine);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    @SuppressLint("CheckResult")
    public void startTest() {
        Flowable.fromIterable(this.mHosts).parallel().runOn(Schedulers.from(ExecutorHolder.getInstance().getExecutor())
        ).flatMap(new Function<String, Publisher<?>>() {
            @Override
            public Publisher<?> apply(@NonNull String host) throws Exception {
                return Flowable.just(Integer.valueOf(measureMinLatency(host)));
            }
        }).sequential().observeOn(AndroidSchedulers.mainThread()).doFinally(new Action() {
            @Override
            public void run() {
                LatencyResult result = buildResult();
                mCallback.onResult(result);
            }
        }).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object obj) throws Exception {
                Integer pingTime = (Integer) obj;
                if (pingTime > 0) {
                    mStates.add(pingTime);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        });
    }
}
