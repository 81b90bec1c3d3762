package app.booster.core;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.LocaleList;

import androidx.annotation.NonNull;

/**
 * 可在创建时设置新的 PorterDuffXfermode 的 Paint
 */
public class XfermodePaint extends Paint {

  public XfermodePaint() {
    super();
  }

  public XfermodePaint(int flags) {
    super(flags);
  }

  public XfermodePaint(PorterDuff.Mode mode) {
    super();
    setXfermode(new PorterDuffXfermode(mode));
  }

  public XfermodePaint(int flags, PorterDuff.Mode mode) {
    super(flags);
    setXfermode(new PorterDuffXfermode(mode));
  }

  /**
   * Ignores the given text locales.
   */
  @Override
  public void setTextLocales(@NonNull LocaleList locales) {
  }
}
