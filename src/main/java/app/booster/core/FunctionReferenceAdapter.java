package app.booster.core;

import kotlin.SinceKotlin;

public class FunctionReferenceAdapter extends FunctionReferenceBase {
	public FunctionReferenceAdapter(int arity, FunctionSource source, String name, String sig) {
		super(arity, ReceiverConstants.NO_RECEIVER, ((FunctionImpl)source).getJavaClass(), name, sig, (!(source instanceof LambdaMarker)) ? 1 : 0);
	}

	@SinceKotlin(version = "1.4")
	public FunctionReferenceAdapter(int arity, Class arrayClass, String name, String sig, int bias) {
		super(arity, ReceiverConstants.NO_RECEIVER, arrayClass, name, sig, bias);
	}

	@SinceKotlin(version = "1.4")
	public FunctionReferenceAdapter(int arity, Object arrayObject, Class arrayClass, String name, String sig, int bias) {
		super(arity, arrayObject, arrayClass, name, sig, bias);
	}
}
