/*
 * Abstract base for handlers that parse, serialize and validate protobuf MessageLite values. The
 * Serializable extras payload is set once, at construction.
 */
package app.crypto.params;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.MessageLite;
import com.google.crypto.tink.shaded.protobuf.ByteString;

import java.io.Serializable;
import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class BaseExtras {
  public final Serializable extras;

  public BaseExtras(Serializable extras) {
    this.extras = extras;
  }

  public BaseExtras() {
    // The no-argument form starts with an empty, insertion-ordered LinkedHashMap, which
    // CopiedExtras casts to and fills.
    this.extras = new LinkedHashMap();
  }

  public abstract MessageLite parse(ByteString message) throws InvalidProtocolBufferException;

  public abstract MessageLite serialize(MessageLite extra);

  public abstract void validate(MessageLite extra) throws GeneralSecurityException;

  /**
   * Returns an immutable empty map unless a subclass overrides it.
   */
  public Map getMetadata() {
    return Collections.emptyMap();
  }
}
