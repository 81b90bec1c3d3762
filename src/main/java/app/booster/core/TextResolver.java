package app.booster.core;

public interface TextResolver extends Transformer {
    String resolve(String key) throws AppException;
}
