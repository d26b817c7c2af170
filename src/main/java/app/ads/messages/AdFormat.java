package app.ads.messages;

/**
 * Protobuf message holding a single ad format field.
 */
public final class AdFormat extends
		com.google.protobuf.GeneratedMessageLite<AdFormat,
		        AdFormat.AdFormatBuilder> implements
		com.google.protobuf.MessageLiteOrBuilder {
	public static final int AD_FORMAT_FIELD_NUMBER = 1;
	private static final AdFormat DEFAULT_INSTANCE;
	private static volatile com.google.protobuf.Parser<AdFormat> PARSER;
	static {
		DEFAULT_INSTANCE = new AdFormat();
		com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
				AdFormat.class, DEFAULT_INSTANCE);
	}

	private int adFormat_ = 0;

	private AdFormat() {
	}

	/**
	 * Builder for {@link AdFormat}.
	 */
	public static final class AdFormatBuilder
			extends
			com.google.protobuf.GeneratedMessageLite.Builder<
					AdFormat, AdFormatBuilder> implements
			com.google.protobuf.MessageLiteOrBuilder {
		private AdFormatBuilder() {
			super(DEFAULT_INSTANCE);
		}
	}

	public static AdFormat getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	@Override
	@SuppressWarnings({ "unchecked", "fallthrough" })
	protected final Object dynamicMethod(
			com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
			Object arg0, Object arg1) {
		switch (method) {
			case NEW_MUTABLE_INSTANCE:
				return new AdFormat();
			case NEW_BUILDER:
				return new AdFormatBuilder();
			case BUILD_MESSAGE_INFO:
				var objects = new Object[] {
						"adFormat_",
				};
				String info =
						"\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0004";
				return com.google.protobuf.GeneratedMessageLite.newMessageInfo(
						DEFAULT_INSTANCE, info, objects);
			case GET_DEFAULT_INSTANCE:
				return DEFAULT_INSTANCE;
			case GET_PARSER:
				// Lazily create the parser with double-checked locking
				var parser = PARSER;
				if (parser == null) {
					synchronized (AdFormat.class) {
						parser = PARSER;
						if (parser == null) {
							PARSER = parser =
									new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<AdFormat>(
											DEFAULT_INSTANCE);
						}
					}
				}
				return parser;
			case GET_MEMOIZED_IS_INITIALIZED:
				return (byte) 1;
			case SET_MEMOIZED_IS_INITIALIZED:
				return null;
		}
		throw new UnsupportedOperationException();
	}
}
