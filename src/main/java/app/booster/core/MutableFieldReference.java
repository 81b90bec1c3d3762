/*
 * A property reference whose get and set call the getter and setter provided by
 * ReflectivePropertyWrapper; the constructors only choose the receiver, class, name, module and
 * flags passed up.
 */
package app.booster.core;

import kotlin.SinceKotlin;

public class MutableFieldReference extends ReflectivePropertyWrapper {

  @SinceKotlin(version = "1.4")
  public MutableFieldReference(Class javaClass, String name, String moduleName, int flags) {
    super(ReceiverConstants.NO_RECEIVER, javaClass, name, moduleName, flags);
  }

  @SinceKotlin(version = "1.4")
  public MutableFieldReference(Object receiver, Class javaClass, String name, String moduleName, int flags) {
    super(receiver, javaClass, name, moduleName, flags);
  }

  public MutableFieldReference(FunctionSource fun, String name, String moduleName) {
    // Uses no receiver; the class comes from casting fun to FunctionImpl, and flags is 1 unless
    // fun is a LambdaMarker, in which case it is 0.
    super(ReceiverConstants.NO_RECEIVER,
            ((FunctionImpl) fun).getJavaClass(),
            name,
            moduleName,
            !(fun instanceof LambdaMarker) ? 1 : 0);
  }

  @Override
  public Object get() {
    return getGetter().call();
  }

  @Override
  public void set(Object value) {
    getSetter().call(value);
  }
}
