package app.crypto.params;

import com.google.crypto.tink.shaded.protobuf.a_2;
import com.google.crypto.tink.shaded.protobuf.j_2;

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
  public a_2 parse(j_2 message) {
    throw new AbstractMethodError();
  }

  @Override
  public a_2 serialize(a_2 extra) {
    throw new AbstractMethodError();
  }

  @Override
  public void validate(a_2 extra) {
    throw new AbstractMethodError();
  }
}
