package app.ads.messages;

/**
 * Protobuf message holding a version number and a content payload.
 */
public final class VersionedContent extends
		com.google.protobuf.GeneratedMessageLite<VersionedContent,
		        VersionedContent.VersionedContentBuilder>
		implements
		com.google.protobuf.MessageLiteOrBuilder {
	public static final int CONTENT_FIELD_NUMBER = 2;
	private com.google.protobuf.ByteString content_;
	private static final VersionedContent DEFAULT_INSTANCE;
	private static volatile com.google.protobuf.Parser<VersionedContent>
			PARSER;

	public static final int VERSION_FIELD_NUMBER = 1;
	private int version_;

	static {
		DEFAULT_INSTANCE = new VersionedContent();
		com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
				VersionedContent.class, DEFAULT_INSTANCE);
	}

	private VersionedContent() {
		content_ = com.google.protobuf.ByteString.EMPTY;
	}

	/**
	 * @return The content.
	 */
	public com.google.protobuf.ByteString getContent() {
		return content_;
	}

	/**
	 * @return The version.
	 */
	public int getVersion() {
		return version_;
	}

	/**
	 * Builder for {@link VersionedContent}.
	 */
	public static final class VersionedContentBuilder
			extends
			com.google.protobuf.GeneratedMessageLite.Builder<
					VersionedContent,
					VersionedContentBuilder> implements
			com.google.protobuf.MessageLiteOrBuilder {
		private VersionedContentBuilder() {
			super(DEFAULT_INSTANCE);
		}
	}

	public static VersionedContent getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	@Override
	@SuppressWarnings({ "unchecked", "fallthrough" })
	protected final Object dynamicMethod(
			com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
			Object arg0, Object arg1) {
		switch (method) {
			case NEW_MUTABLE_INSTANCE:
				return new VersionedContent();
			case NEW_BUILDER:
				return new VersionedContentBuilder();
			case BUILD_MESSAGE_INFO:
				var objects = new Object[] {
						"version_",
						"content_",
				};
				String info =
						"\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0004\u0002\n";
				return com.google.protobuf.GeneratedMessageLite.newMessageInfo(
						DEFAULT_INSTANCE, info, objects);
			case GET_DEFAULT_INSTANCE:
				return DEFAULT_INSTANCE;
			case GET_PARSER:
				// Lazily create the parser with double-checked locking
				var parser = PARSER;
				if (parser == null) {
					synchronized (VersionedContent.class) {
						parser = PARSER;
						if (parser == null) {
							PARSER = parser = new com.google.protobuf.GeneratedMessageLite
									.DefaultInstanceBasedParser<VersionedContent>(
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
