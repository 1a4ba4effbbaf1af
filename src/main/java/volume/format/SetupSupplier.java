/*
 * Function0 in which kind selects one of thirteen actions, with a default for any other value.
 * Kind 0 builds the compressed exFAT up-case table, which UpcaseTableHolder.UPCASE_TABLE computes
 * lazily. Kinds 1 and 2 start a named HandlerThread and return a Handler on its looper. Kinds 4 to
 * 6 reset BackupJobActions state, and kinds 7, 8, 10, 11 and 12 create Compose mutable state.
 * Kinds 3 and 9 return Unit, and the default returns false.
 */
package volume.format;

import app.backup.BackupScreensKt;
import app.backup.StorageTab;
import app.backup2.BackupJobActions;
import app.midefen.otgmaster.provider.PrivoLiaDocumentProvider;
import android.os.Handler;
import android.os.HandlerThread;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.Set;

/**
 * Zero-argument factories selected by kind; kind 0 builds the compressed
 * exFAT up-case table.
 */
public final class SetupSupplier implements Function0 {

	public final int kind;

	public SetupSupplier(int kind) {
		this.kind = kind;
	}

	@Override
	public final Object invoke() {
		Unit unitValue = Unit.INSTANCE;
		switch (kind) {
			case 0: {
				ByteArrayOutputStream out = new ByteArrayOutputStream();

				// Walks every 16-bit unit from 0 to 65535. Each pass writes either one explicit
				// mapping or one compressed run, then advances unit past what it wrote.
				int unit = 0;
				while (unit <= 65535) {
					// Count the run of code units that map to themselves.
					int run = 0;
					int probe;
					while (true) {
						probe = unit + run;
						Lazy table = UpcaseTableHolder.UPCASE_TABLE;
						if (probe > 65535
								|| (55296 <= probe && probe < 57344 ? probe : (int) Character.toUpperCase((char) probe)) != probe) {
							break;
						}
						run++;
					}

					// A run shorter than 3 is written unit by unit, because the escape pair
					// already costs two entries; a run that reaches past 65535 is always
					// compressed. Example: units 0..96 are their own uppercase, so the table opens
					// with 65535, 97, and unit 97 ('a') then writes 65.
					if (run < 3 && (run <= 0 || probe <= 65535)) {
						if (run > 0) {
							for (int i = 0; i < run; i++) {
								UpcaseTableHolder.writeUpcaseChar(out, unit);
								unit++;
							}
							continue;
						}
						UpcaseTableHolder.writeUpcaseChar(out, 55296 <= unit && unit < 57344 ? unit : (int) Character.toUpperCase((char) unit));
						unit++;
					} else {
						// Compressed form: escape marker followed by the run length.
						UpcaseTableHolder.writeUpcaseChar(out, 65535);
						UpcaseTableHolder.writeUpcaseChar(out, run);
						// Resumes at the first unit that is not its own uppercase.
						unit = probe;
					}
				}

				return out.toByteArray();
			}
			case 1: {
				Set set = PrivoLiaDocumentProvider.grantedUris;
				HandlerThread thread = new HandlerThread("ProxyFileDescriptorThread");
				// Started before getLooper, because getLooper returns null for a thread that has
				// not started.
				thread.start();
				return new Handler(thread.getLooper());
			}
			case 2: {
				Set set = PrivoLiaDocumentProvider.grantedUris;
				HandlerThread thread = new HandlerThread("BackupProxyFileDescriptorThread");
				thread.start();
				return new Handler(thread.getLooper());
			}
			case 3: {
				List items = BackupScreensKt.getItems();
				return unitValue;
			}
			case 4:
				BackupJobActions.state.setValue(null);
				return unitValue;
			case 5:
				BackupJobActions.reset(null);
				return unitValue;
			case 6:
				BackupJobActions.reset(null);
				return unitValue;
			case 7:
				// Each call creates a fresh state object starting at false, so separate callers
				// never share it.
				return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
			case 8:
				return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
			case 9:
				return unitValue;
			case 10:
				return SnapshotStateKt.mutableStateOf(StorageTab.DRIVES, SnapshotStateKt.structuralEqualityPolicy());
			case 11:
				return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
			case 12:
				return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
			default:
				return Boolean.FALSE;
		}
	}

}
