package app.cache;

import androidx.datastore.preferences.protobuf.j0_2;

import app.ui.compose.q0;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kn.b0_2;


import zi.c0_2;
import zi.l0_2;
import zi.m0_2;
import zi.n_2;
import zi.o_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Serves four roles, selected by kind. Kind 0 edits a DiskLruCache Entry and kind 2 edits a pb.d_2
 * entry. Kind 1 holds an s.g_2 and a map. Kind 3 writes a zi message's pending fields in number
 * order. Field meanings change with kind.
 */
public final class Editor {
	public final Object entry;
	public final Object owner;
	public int kind;
	public Object written;
	public boolean closed;

	public Editor(DiskLruCache diskLruCache, Entry entry2) {
		this.kind = 0;
		this.owner = diskLruCache;
		this.entry = entry2;
		// Two flags, one per value file that each Entry creates.
		this.written = new boolean[2];
	}

	public Editor(pb.d_2 cache, pb.b_2 entry2) {
		this.kind = 2;
		this.owner = cache;
		this.entry = entry2;
		// An entry with e set gets no flags, and getFile then skips marking it.
		this.written = entry2.e ? null : new boolean[cache.g];
	}

	/**
	 * The int is ignored.
	 */
	public Editor(pb.d_2 cache, pb.b_2 entry2, int i) {
		this(cache, entry2);
	}

	public final void abort() {
		switch (this.kind) {
			case 0:
				// Kind 0 discards the edit; any other kind reports it to pb.d_2.c as not
				// successful.
				complete(false);
				return;
			default:
				pb.d_2.c((pb.d_2) this.owner, this, false);
				return;
		}
	}

	public final void complete(boolean z) {
		DiskLruCache diskLruCache = (DiskLruCache) this.owner;
		synchronized (diskLruCache) {
			if (this.closed) {
				throw new IllegalStateException("editor is closed".toString());
			}
			// Only the entry's current editor can finish the edit; a stale editor is just closed.
			// A second call throws.
			if (Intrinsics.areEqual(((Entry) this.entry).currentEditor, this)) {
				DiskLruCache.completeEdit(diskLruCache, this, z);
			}
			this.closed = true;
		}
	}

	public final b0_2 newSource(int i) {
		DiskLruCache diskLruCache = (DiskLruCache) this.owner;
		b0_2 path;
		synchronized (diskLruCache) {
			if (this.closed) {
				throw new IllegalStateException("editor is closed".toString());
			}
			((boolean[]) this.written)[i] = true;
			Object obj = ((Entry) this.entry).dirtyFiles.get(i);
			CacheFileSystem fileSystem = diskLruCache.fileSystem;
			b0_2 dirtyFile = (b0_2) obj;
			// make sure the dirty file exists before it is handed out
			if (!fileSystem.f(dirtyFile)) {
				t9.e_2.a(fileSystem.k(dirtyFile));
			}
			path = (b0_2) obj;
		}
		return path;
	}

	public final File getFile() {
		synchronized ((pb.d_2) this.owner) {
			pb.b_2 cacheEntry = (pb.b_2) this.entry;
			// Only the entry's current editor may obtain the file.
			if (cacheEntry.f != this) {
				throw new IllegalStateException();
			}
			if (!cacheEntry.e) {
				((boolean[]) this.written)[0] = true;
			}
			File file = cacheEntry.d[0];
			// Creates the cache directory if it is missing, so the returned file can be written.
			if (!((pb.d_2) this.owner).a.exists()) {
				((pb.d_2) this.owner).a.mkdirs();
			}
			return file;
		}
	}

	public Editor() {
		this.kind = 1;
		this.closed = false;
		this.entry = new s.g_2();
		this.written = new HashMap<>();
		this.owner = new q0(this, 2);
	}

	public Editor(n_2 message) {
		this(message, 0);
	}

	public Editor(n_2 message, int i) {
		this.kind = 3;
		this.owner = message;
		zi.k_2 fieldSet = message.a;
		boolean wrapIterator = fieldSet.c;
		c0_2 fields = fieldSet.a;
		// When c is set, the field iterator is wrapped in j0_2 before use.
		this.entry = wrapIterator ? new j0_2(((s.a) fields.e()).iterator(), 1) : ((s.a) fields.e()).iterator();
		Iterator iterator = (Iterator) this.entry;
		// written holds the next pending field, or null when there is none.
		if (iterator.hasNext()) {
			this.written = (Map.Entry) iterator.next();
		}
		this.closed = false;
	}

	/**
	 * Writes each pending field whose number is below i and stops at the first at or above it.
	 * That one stays pending for a later call.
	 */
	public final void writeUntil(int i, zi.h_2 output) {
		while (this.written != null && ((o_2) ((Map.Entry) this.written).getKey()).b < i) {
			o_2 key = (o_2) ((Map.Entry) this.written).getKey();
			// In this role closed is a format flag. A non-repeated message field is then written
			// as a group: tag 1 start, type id as field 2, message as field 3, tag 1 end.
			if (this.closed && key.c.a == m0_2.MESSAGE && !key.d) {
				zi.b_2 value = (zi.b_2) ((Map.Entry) this.written).getValue();
				output.x(1, 3);
				output.x(2, 0);
				output.v(key.b);
				output.o(3, value);
				output.x(1, 4);
			} else {
				Object value = ((Map.Entry) this.written).getValue();
				l0_2 type = key.c;
				int number = key.b;
				if (key.d) {
					List list = (List) value;
					// Packed: one length-delimited tag, then the total encoded size, then bare
					// values. Unpacked elements each carry their own tag.
					if (key.e) {
						output.x(number, 2);
						int size = 0;
						for (Object element : list) {
							size += zi.k_2.c(type, element);
						}
						output.v(size);
						for (Object element : list) {
							zi.k_2.m(output, type, element);
						}
					} else {
						for (Object element : list) {
							zi.k_2.l(output, type, number, element);
						}
					}
				} else {
					zi.k_2.l(output, type, number, value);
				}
			}
			Iterator iterator = (Iterator) this.entry;
			if (iterator.hasNext()) {
				this.written = (Map.Entry) iterator.next();
			} else {
				this.written = null;
			}
		}
	}
}
