package app.cache;

import app.details.o_2;

import java.io.IOException;

import kn.i0_2;
import kn.r_2;
import kotlin.jvm.functions.Function1;

/**
 * Reports I/O failures to onException instead of throwing them.
 */
public final class FaultHidingSink extends r_2 {
	public final Function1 onException;
	public boolean hasErrors;

	public FaultHidingSink(i0_2 delegate, o_2 onException2) {
		super(delegate);
		this.onException = onException2;
	}

	public final void G(kn.j_2 source, long j) {
		// After any failure, writes no longer reach the delegate; source.e(j) is called instead.
		if (this.hasErrors) {
			source.e(j);
			return;
		}
		try {
			// keeps the IOException catch legal where the callee does not declare it
			if (false) {
				throw (IOException) null;
			}
			super.G(source, j);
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
