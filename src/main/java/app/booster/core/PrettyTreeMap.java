package app.booster.core;

import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Function;

import java.util.Iterator;
import java.util.TreeMap;

public class PrettyTreeMap<K, V> extends TreeMap<K, V> implements Map<K, V> {

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("( ");
        for (Iterator<java.util.Map.Entry<K, V>> iterator = entrySet().iterator(); iterator.hasNext(); ) {
            java.util.Map.Entry<K, V> next = iterator.next();
            sb.append('{').append(next.getKey()).append(':').append(next.getValue()).append('}').append(", ");
        }
        if (!isEmpty()) {
            sb.replace(sb.length() - 2, sb.length(), "");
        }
        return sb.append(" )").toString();
    }

    @Override
    public Object compute(Object key, BiFunction function) {
        return super.compute((K) key, function);
    }

    @Override
    public Object computeIfAbsent(Object key, Function function) {
        return super.computeIfAbsent((K) key, function);
    }

    @Override
    public Object computeIfPresent(Object key, BiFunction function) {
        return super.computeIfPresent((K) key, function);
    }

    @Override
    public void forEach(BiConsumer consumer) {
        super.forEach(consumer);
    }

    @Override
    public Object getOrDefault(Object key, Object defaultValue) {
        return super.getOrDefault((K) key, (V) defaultValue);
    }

    @Override
    public Object merge(Object key, Object value, BiFunction function) {
        return super.merge((K) key, (V) value, function);
    }

    @Override
    public Object putIfAbsent(Object key, Object value) {
        return super.putIfAbsent((K) key, (V) value);
    }

    @Override
    public boolean remove(Object key, Object value) {
        return super.remove((K) key, (V) value);
    }

    @Override
    public Object replace(Object key, Object value) {
        return super.replace((K) key, (V) value);
    }

    @Override
    public boolean replace(Object key, Object oldValue, Object newValue) {
        return super.replace((K) key, (V) oldValue, (V) newValue);
    }

    @Override
    public void replaceAll(BiFunction function) {
        super.replaceAll(function);
    }
}
