package app.booster.core;

import androidx.annotation.NonNull;

import java.io.InputStream;
import java.net.URL;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

/**
 * A simple {@link java.io.InputStream} based {@link ModelLoader} for
 * {@link java.net.URL}s.
 */
public class UrlStreamLoader implements ModelLoader<URL, InputStream> {
  private final ModelLoader<GlideUrl, InputStream> modelLoader;

  public UrlStreamLoader(ModelLoader<GlideUrl, InputStream> modelLoader) {
    this.modelLoader = modelLoader;
  }

  @Override
  public LoadData<InputStream> buildLoadData(@NonNull URL url, int width, int height,
      @NonNull Options options) {
    return modelLoader.buildLoadData(new GlideUrl(url), width, height, options);
  }

  @Override
  public boolean handles(@NonNull URL url) {
    return true;
  }
  /**
   * Factory for parsing {@link java.net.URL} objects into {@link java.io.InputStream} resources.
   */
  public static class Factory implements ModelLoaderFactory<URL, InputStream> {

    @Override
    public void teardown() {}

    @NonNull
    @Override
    public ModelLoader<URL, InputStream> build(MultiModelLoaderFactory multiFactory) {
      return new UrlStreamLoader(multiFactory.build(GlideUrl.class, InputStream.class));
    }
  }
}
