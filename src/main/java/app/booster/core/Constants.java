package app.booster.core;

public final class Constants{

	public static final String NO_VALUE=null;

	public static final boolean ENABLED=true;
	public static final boolean DEBUG=false;

	public static final String FIRST_STRING=StringDecoder.decode("");
	public static final String SECOND_STRING=StringDecoder.decode("");

	public static final String THIRD_STRING=StringDecoder.decode("");
	public static final int VERSION=1;

}
