package app.cache;

import java.io.IOException;

import okio.Sink;
import okio.ForwardingSink;
import kotlin.jvm.functions.Function1;

/**
 * Reports I/O failures to onException instead of throwing them.
 */
public final class FaultHidingSink extends ForwardingSink {
	public final Function1 onException;
	public boolean hasErrors;

	public FaultHidingSink(Sink delegate, Function1 onException2) {
		super(delegate);
		this.onException = onException2;
	}

	public final void write(okio.Buffer source, long j) throws IOException {
		// After any failure, writes no longer reach the delegate; source.skip(j) is called instead.
		if (this.hasErrors) {
			source.skip(j);
			return;
		}
		try {
			// keeps the IOException catch legal where the callee does not declare it
			if (false) {
				throw (IOException) null;
			}
			super.write(source, j);
		} catch (IOException e) {
			this.hasErrors = true;
			this.onException.invoke(e);
		}
	}

	public final void close() {
		try {
			if (false) {
				throw (IOException) null;
			}
			super.close();
		} catch (IOException e) {
			// A failure in close or flush also sets hasErrors.
			this.hasErrors = true;
			this.onException.invoke(e);
		}
	}

	public final void flush() {
		try {
			if (false) {
				throw (IOException) null;
			}
			super.flush();
		} catch (IOException e) {
			this.hasErrors = true;
			this.onException.invoke(e);
		}
	}
}
