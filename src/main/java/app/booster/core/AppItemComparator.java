package app.booster.core;

import j$.util.Comparator$_CC;
import j$.util.function.Function;
import j$.util.function.ToDoubleFunction;
import j$.util.function.ToIntFunction;
import j$.util.function.ToLongFunction;

import java.util.Comparator;

public final class AppItemComparator implements Comparator, j$.util.Comparator {
    public static final AppItemComparator INSTANCE= new AppItemComparator();

    @Override
    public final int compare(Object a, Object b) {
        return LockAppListActivity.compareByNameSorted(
            (AppItem)a,
            (AppItem)b
        );
    }
    @Override
    public Comparator reversed() {return Comparator$_CC.$default$reversed(this);}
    @Override
    public Comparator thenComparing(Function keyExtractor,Comparator keyComparator) {return Comparator$_CC.$default$thenComparing(this,keyExtractor,keyComparator);}
    @Override
    public Comparator thenComparing(Function keyExtractor) {return Comparator$_CC.$default$thenComparing(this,keyExtractor);}
    @Override
    public Comparator thenComparing(Comparator other) {return Comparator$_CC.$default$thenComparing(this,other);}
    @Override
    public Comparator thenComparingDouble(ToDoubleFunction keyExtractor) {return Comparator$_CC.$default$thenComparingDouble(this,keyExtractor);}
    @Override
    public Comparator thenComparingInt(ToIntFunction keyExtractor) {return Comparator$_CC.$default$thenComparingInt(this,keyExtractor);}
    @Override
    public Comparator thenComparingLong(ToLongFunction keyExtractor) {return Comparator$_CC.$default$thenComparingLong(this,keyExtractor);}
}
