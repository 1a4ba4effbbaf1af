/*
 * Holds an extras map that starts as a copy of another BaseExtras' map. Its parse, serialize and
 * validate all throw AbstractMethodError.
 */
package app.crypto.params;

import com.google.crypto.tink.shaded.protobuf.MessageLite;
import com.google.crypto.tink.shaded.protobuf.ByteString;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class CopiedExtras extends BaseExtras {

  /**
   * The int argument is unused; this form copies from EmptyExtras.INSTANCE.
   */
  public CopiedExtras(int ignored) {
    this(EmptyExtras.INSTANCE);
  }

  public CopiedExtras(BaseExtras initialExtras) {
    super();
    // Copies every entry into the fresh map made by super(), sharing the values. A source whose
    // extras is not a LinkedHashMap makes the cast throw ClassCastException.
    Intrinsics.checkNotNullParameter(initialExtras, "initialExtras");
    ((LinkedHashMap) extras).putAll((LinkedHashMap) initialExtras.extras);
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
