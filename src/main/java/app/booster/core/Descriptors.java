package app.booster.core;

public class Descriptors {

    public interface DataItem {

        String getDesc();

        int getSize();

        int getCount();

        byte[] getBytes();

        int getFlags();
    }

    public interface StatisticItem {

        String getDesc();

        int getCode();

        StatisticData getStatisticData();
    }
}
