package app.booster.core;

public class ScaleConverter implements SizeScaler {
    private float scale;
    
    public ScaleConverter(float scale) {
        if (scale <= 0) {
            throw new IllegalArgumentException("scale must be positive");
        }
        this.scale = scale;
    }
    
    @Override
    public int fromScaled(int x) {
        return (int) (x / scale);
    }
    
    @Override
    public int toScaled(int i, float f) {
        return (int) (i * scale);
    }
}
