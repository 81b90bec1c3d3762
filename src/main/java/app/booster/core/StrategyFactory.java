package app.booster.core;

import java.util.HashMap;

/**
 * 策略工厂类
 */
public class StrategyFactory {

    private static final HashMap<Integer, ItemBase> strategyCache = new HashMap<>();

    public static ItemBase getDefaultStrategy() {
        if (strategyCache.containsKey(2)) {
            return strategyCache.get(2);
        } else {
            ItemBase strategy = createStrategy(2);
            strategyCache.put(2, strategy);
            return strategy;
        }
    }

    public static ItemBase createStrategy(int type) {
        switch (type) {
            case 1:
                return new PageItem();
            case 3:
                return new ResultCardProvider();
            default:
            case 2:
                return new BasicScanStrategy();
        }
    }

}
