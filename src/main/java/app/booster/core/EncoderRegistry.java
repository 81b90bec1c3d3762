package app.booster.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class EncoderRegistry {
    private final List<RegistryEntry<?>> entries = new ArrayList<>();
  
    public synchronized <Z> void append(@NonNull Class<Z> dataClass, @NonNull ResourceEncoder<Z> encoder) {
        entries.add(new RegistryEntry<>(dataClass, encoder));     
    }
  
    @Nullable  
    public synchronized <Z> ResourceEncoder<Z> getEncoder(@NonNull Class<Z> dataClass) {
        
        final int size = entries.size();
        for (int i = 0; i < size; i++) {
            RegistryEntry<?> entry = entries.get(i);
            if (entry.handles(dataClass)) {
                //noinspection unchecked
                return (ResourceEncoder<Z>) entry.encoder;
            }
        }
        return null;
    }

    public synchronized <Z> void prepend(@NonNull Class<Z> dataClass, @NonNull ResourceEncoder<Z> encoder) {
        entries.add(0, new RegistryEntry<>(dataClass, encoder));
    }
  
    public static final class RegistryEntry<T> {
        private final Class<T> dataClass;
        public final ResourceEncoder<T> encoder;
  
        public RegistryEntry(@NonNull Class<T> dataClass,
                @NonNull ResourceEncoder<T> encoder) {
            this.dataClass = dataClass;  
            this.encoder = encoder;
        }
  
        public boolean handles(@NonNull Class<?> dataClass) {
            return this.dataClass.isAssignableFrom(dataClass);
        }
    }
}
