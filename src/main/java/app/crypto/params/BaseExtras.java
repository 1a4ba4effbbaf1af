package app.crypto.params;

import com.google.crypto.tink.shaded.protobuf.D_2;
import com.google.crypto.tink.shaded.protobuf.a_2;
import com.google.crypto.tink.shaded.protobuf.j_2;

import java.io.Serializable;
import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds one extras value. The no-argument constructor makes it an empty, insertion-ordered
 * LinkedHashMap, and CopiedExtras relies on that type.
 */
public abstract class BaseExtras {
  public final Serializable extras;

  public BaseExtras(Serializable extras) {
    this.extras = extras;
  }

  public BaseExtras() {
    this.extras = new LinkedHashMap();
  }

  public abstract a_2 parse(j_2 message) throws D_2;

  public abstract a_2 serialize(a_2 extra);

  public abstract void validate(a_2 extra) throws GeneralSecurityException;

  /**
   * Returns an empty map here; a subclass must override this to expose metadata.
   */
  public Map getMetadata() {
    return Collections.emptyMap();
  }
}
