package app.crypto.params;

import com.google.crypto.tink.shaded.protobuf.MessageLite;
import com.google.crypto.tink.shaded.protobuf.ByteString;

/**
 * Shared instance whose extras map starts empty; CopiedExtras(int) copies from it. Every parse,
 * serialize and validate call throws.
 */
public final class EmptyExtras extends BaseExtras {
  public static final EmptyExtras INSTANCE = new EmptyExtras();

  public EmptyExtras() {
    super();
  }

  // Not implemented by this class; calling it fails as an unimplemented abstract method would.
  @Override
  public MessageLite parse(ByteString message) {
    throw new AbstractMethodError();
  }

  @Override
  public MessageLite serialize(MessageLite extra) {
    throw new AbstractMethodError();
  }

  @Override
  public void validate(MessageLite extra) {
    throw new AbstractMethodError();
  }
}
