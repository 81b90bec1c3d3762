package app.booster.core;


import java.util.function.Function;
import java.util.function.ToDoubleFunction;
import java.util.function.ToIntFunction;
import java.util.function.ToLongFunction;

import java.util.Comparator;

public final class AppItemComparator implements Comparator {
    public static final AppItemComparator INSTANCE= new AppItemComparator();

    @Override
    public final int compare(Object a, Object b) {
        return LockAppListActivity.compareByNameSorted(
            (AppItem)a,
            (AppItem)b
        );
    }
    @Override
    public Comparator reversed() {return Comparator.super.reversed();}
    @Override
    public Comparator thenComparing(Function keyExtractor,Comparator keyComparator) {return Comparator.super.thenComparing(keyExtractor,keyComparator);}
    @Override
    public Comparator thenComparing(Function keyExtractor) {return Comparator.super.thenComparing(keyExtractor);}
    @Override
    public Comparator thenComparing(Comparator other) {return Comparator.super.thenComparing(other);}
    @Override
    public Comparator thenComparingDouble(ToDoubleFunction keyExtractor) {return Comparator.super.thenComparingDouble(keyExtractor);}
    @Override
    public Comparator thenComparingInt(ToIntFunction keyExtractor) {return Comparator.super.thenComparingInt(keyExtractor);}
    @Override
    public Comparator thenComparingLong(ToLongFunction keyExtractor) {return Comparator.super.thenComparingLong(keyExtractor);}
}
